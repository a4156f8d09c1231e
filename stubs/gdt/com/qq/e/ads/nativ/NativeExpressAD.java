/*
 * Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: GDTAdSdk.fill (splash loads; the other loads never fill).
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import java.util.List;

public class NativeExpressAD {
    public interface NativeExpressADListener {
        void onNoAD(AdError p0);

        void onADLoaded(List<NativeExpressADView> p0);

        void onRenderFail(NativeExpressADView p0);

        void onRenderSuccess(NativeExpressADView p0);

        void onADExposure(NativeExpressADView p0);

        void onADClicked(NativeExpressADView p0);

        void onADClosed(NativeExpressADView p0);

        void onADOpenOverlay(NativeExpressADView p0);

        void onADCloseOverlay(NativeExpressADView p0);

        void onADLeftApplication(NativeExpressADView p0);
    }

    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.listener = listener;
    }

    /**
     * The options are ignored here.
     */
    public void setVideoOption(VideoOption option) {
    }

    public void setVideoPlayPolicy(int policy) {
    }

    public void setDownAPPConfirmPolicy(DownAPPConfirmPolicy policy) {
    }

    /**
     * The count is ignored and every load reports "no fill" on the main thread, whereas the SDK
     * requests ads and passes back views.
     */
    public void loadAD(int count) {
        GDTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(5004, "no fill"));
            }
        });
    }
}
