/*
 * Runs the splash "click eye" hand-off in the activity opened after a splash ad. If
 * SplashClickEyeManager reports support, the manager adds the shrink view to this activity's
 * window, the activity transition is suppressed and a listener is registered on the stored splash
 * ad. When the animation ends, the ad is told it has finished. The listener's finish callback then
 * removes the view and clears the manager's static data.
 */
package com.fenvezo.polyunion.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.lang.ref.SoftReference;

public class SplashUtils {

    /**
     * The animation-end callback notifies the splash ad that the manager holds at the moment this
     * view is added.
     */
    private static View addSplashClickEyeView(final Activity activity) {
        final SplashClickEyeManager clickEyeManager = SplashClickEyeManager.getInstance(activity);
        final TTSplashAd splashAd = clickEyeManager.getSplashAd();
        return clickEyeManager.startSplashClickEyeAnimationInTwoActivity((ViewGroup) activity.getWindow().getDecorView(),
                (ViewGroup) activity.findViewById(android.R.id.content),
                new SplashClickEyeManager.AnimationCallBack() {
                    @Override
                    public void animationStart(int animationTime) {
                    }

                    @Override
                    public void animationEnd() {
                        splashAd.splashClickEyeAnimationFinish();
                    }
                });
    }

    public static void initSplashClickEyeData(final Activity mActivity) {
        SplashClickEyeManager clickEyeManager = SplashClickEyeManager.getInstance(mActivity);
        if (!clickEyeManager.isSupportSplashClickEye()) {
            return;
        }
        View clickEyeView = addSplashClickEyeView(mActivity);
        if (clickEyeView != null) {
            // Zero enter and exit animations keep the window transition from playing over the
            // click eye view.
            mActivity.overridePendingTransition(0, 0);
        }
        TTSplashAd splashAd = clickEyeManager.getSplashAd();
        ClickEyeListener clickEyeListener = new ClickEyeListener(clickEyeView, splashAd, mActivity);
        // Without a stored ad nothing is registered, so the finish callback that removes the view
        // never runs.
        if (splashAd != null) {
            splashAd.setSplashClickEyeListener(clickEyeListener);
        }
    }

    public static class ClickEyeListener implements ISplashClickEyeListener {

        private SoftReference<View> clickEyeView;
        private Activity activity;

        ClickEyeListener(View clickEyeView, TTSplashAd totSplashAd, Activity activity) {
            this.clickEyeView = new SoftReference<>(clickEyeView);
            new SoftReference<>(totSplashAd);
            this.activity = activity;
        }

        /**
         * Always returns false, whatever the SDK passes in.
         */
        @Override
        public boolean isSupportSplashClickEye(boolean isSupport) {
            //该广告不支持开屏点睛功能
            return false;
        }

        @Override
        public void onSplashClickEyeAnimationStart() {
        }

        @Override
        public void onSplashClickEyeAnimationFinish() {
            // Setting the reference to null after removal makes a repeated finish call skip the
            // view work; the manager's data is still cleared on every call.
            if (clickEyeView != null && clickEyeView.get() != null) {
                clickEyeView.get().setVisibility(View.GONE);
                ViewUtils.removeFromParent(clickEyeView.get());
                clickEyeView = null;
            }
            SplashClickEyeManager.getInstance(activity).clearSplashStaticData();
        }
    }
}
