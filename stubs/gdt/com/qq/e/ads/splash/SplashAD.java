/*
 * Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * This network has no switch here: every GDT load answers "no fill".
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        GDTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(5004, "no fill"));
            }
        });
    }

    public String getECPMLevel() {
        return "";
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }
}
