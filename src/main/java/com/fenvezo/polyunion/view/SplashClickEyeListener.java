/*
 * Receives the splash "click eye" callbacks from the TTSplashAd SDK and drives the
 * SplashClickEyeManager animation over the activity's content view. isSupportSplashClickEye stores
 * the SDK's support flag in the manager. The animation starts only when the constructor flag
 * allows it. On finish, the activity is closed only when both the constructor flag and the stored
 * support flag are true, and the manager's static data is then cleared in every case.
 */
package com.fenvezo.polyunion.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenvezo.polyunion.util.SplashClickEyeManager;
import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.lang.ref.SoftReference;

public class SplashClickEyeListener implements ISplashClickEyeListener {

    private Context context;
    private boolean enableClickEye = false;
    private SoftReference<Activity> activityRef;
    private TTSplashAd splashAd;
    private View clickEyeView;

    public SplashClickEyeListener(Activity activity, TTSplashAd ad, View view, boolean enableClickEye) {
        this.context = activity;
        // Each use of the activity first checks this SoftReference for null and does nothing if it
        // has been cleared.
        this.activityRef = new SoftReference<>(activity);
        this.splashAd = ad;
        this.clickEyeView = view;
        this.enableClickEye = enableClickEye;
    }

    private void startClickEyeAnimation() {
        if (activityRef.get() == null || splashAd == null || clickEyeView == null) {
            return;
        }
        SplashClickEyeManager manager = SplashClickEyeManager.getInstance(context);
        ViewGroup decorView = (ViewGroup) activityRef.get().findViewById(android.R.id.content);
        // The content view is passed as both view-group arguments. When the animation ends, the
        // SDK is told through splashClickEyeAnimationFinish.
        manager.startSplashClickEyeAnimation(clickEyeView, decorView, decorView, new SplashClickEyeManager.AnimationCallBack() {
            @Override
            public void animationStart(int animationTime) {

            }

            @Override
            public void animationEnd() {
                if (splashAd != null) {
                    splashAd.splashClickEyeAnimationFinish();
                }
            }
        });
    }


    @Override
    public boolean isSupportSplashClickEye(boolean isSupport) {
        PolyLog.info("isSupport===================" + isSupport);
        SplashClickEyeManager spManager = SplashClickEyeManager.getInstance(context);
        spManager.setSupportSplashClickEye(isSupport);
        // The flag is recorded in the manager, while false is returned for every input.
        return false;
    }

    @Override
    public void onSplashClickEyeAnimationFinish() {
        SplashClickEyeManager spManager = SplashClickEyeManager.getInstance(context);
        final boolean isSupport = spManager.isSupportSplashClickEye();
        if (enableClickEye && isSupport) {
            finishActivity();
        }
        // Runs whether or not the activity was finished, so the stored support flag does not carry
        // over to a later splash.
        spManager.clearSplashStaticData();
    }

    @Override
    public void onSplashClickEyeAnimationStart() {
        if (enableClickEye) {
            startClickEyeAnimation();
        }
    }

    private void finishActivity() {
        if (activityRef.get() == null) {
            return;
        }
        activityRef.get().finish();
    }
}
