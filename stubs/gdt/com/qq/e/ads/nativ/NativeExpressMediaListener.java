/*
 * Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: GDTAdSdk.fill (splash loads; the other loads never fill).
 */
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeExpressMediaListener {
    void onVideoInit(NativeExpressADView p0);

    void onVideoLoading(NativeExpressADView p0);

    void onVideoReady(NativeExpressADView p0, long p1);

    void onVideoStart(NativeExpressADView p0);

    void onVideoPause(NativeExpressADView p0);

    void onVideoComplete(NativeExpressADView p0);

    void onVideoError(NativeExpressADView p0, AdError p1);

    void onVideoPageOpen(NativeExpressADView p0);

    void onVideoPageClose(NativeExpressADView p0);

    void onVideoCached(NativeExpressADView p0);
}
