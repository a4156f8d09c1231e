/*
 * Stand-in for the JD JAD ad SDK (com.jd.ad.sdk), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: JadYunSdk.fill (interstitial loads; the other loads never fill).
 */
package com.jd.ad.sdk.imp.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import com.jd.ad.sdk.JadYunSdk;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.work.JadPlacementParams;

public class JadInterstitial {
    private final JadListener listener;
    private final TextView view;

    public JadInterstitial(Activity activity, JadPlacementParams params, final JadListener listener) {
        this.listener = listener;
        // This stub builds the ad view up front from the placement id; no ad is fetched.
        view = new TextView(activity);
        view.setText("JD interstitial ad " + params.getPlacementId());
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(0xff, 0xe0, 0xb2));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked();
            }
        });
    }

    /** With the switch on: an ad built from the placement id, loaded and rendered. */
    public void loadAd() {
        JadYunSdk.post(new Runnable() {
            @Override
            public void run() {
                if (!JadYunSdk.fill) {
                    listener.onAdLoadFailed(JadYunSdk.NO_FILL, "no fill");
                    return;
                }
                // Load and render are reported back to back in one posted task.
                listener.onAdLoadSuccess();
                listener.onAdRenderSuccess(view);
            }
        });
    }

    public void destroy() {
    }

    /** Shows the rendered ad in a dialog; closing the dialog dismisses the ad. */
    public void showInterstitialAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.onAdDismissed();
            }
        });
        dialog.show();
        listener.onAdExposure();
    }
}
