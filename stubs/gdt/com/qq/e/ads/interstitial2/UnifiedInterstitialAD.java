/*
 * Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: GDTAdSdk.fill (splash loads; the other loads never fill).
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    /**
     * Every load here reports "no fill" on the main thread; show, close and destroy below do
     * nothing.
     */
    public void loadAD() {
        GDTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(5004, "no fill"));
            }
        });
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }

    public String getECPMLevel() {
        return "";
    }

    public void show() {
    }

    public void showAsPopupWindow() {
    }

    public void close() {
    }

    public void destroy() {
    }
}
