package com.fenvezo.polyunion.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.lang.ref.SoftReference;

/**
 * Toutiao splash "click-eye": after the splash, its view shrinks into a small window at the lower
 * right corner of the next screen and stays there until the ad says it is finished. Holds the
 * splash ad and view between the splash and the next screen.
 */
public class SplashClickEyeManager {
    private static final int ANIMATION_TIME = 300;
    private static volatile SplashClickEyeManager instance;

    private final int eyeWidth;
    private final int eyeHeight;
    private final int eyeMargin;
    private TTSplashAd splashAd;
    private SoftReference<View> splashView;
    private final int[] originLocation = new int[2];
    private int originWidth;
    private int originHeight;
    private boolean supportSplashClickEye = false;

    public interface AnimationCallBack {
        void animationStart(int animationTime);

        void animationEnd();
    }

    private SplashClickEyeManager(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        eyeWidth = Math.round(Math.min(dm.widthPixels, dm.heightPixels) * 0.3f);
        eyeHeight = Math.round(eyeWidth * 16 / 9f);
        eyeMargin = Math.round(16 * dm.density);
    }

    public static SplashClickEyeManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SplashClickEyeManager.class) {
                if (instance == null) {
                    instance = new SplashClickEyeManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public TTSplashAd getSplashAd() {
        return splashAd;
    }

    public boolean isSupportSplashClickEye() {
        return supportSplashClickEye;
    }

    public void setSupportSplashClickEye(boolean support) {
        this.supportSplashClickEye = support;
    }

    public void clearSplashStaticData() {
        splashAd = null;
        splashView = null;
        supportSplashClickEye = false;
    }

    /** Keeps the ad and its view, and where the view sits on screen now. */
    public void setSplashInfo(TTSplashAd ad, View view, View decorView, Activity activity) {
        this.splashAd = ad;
        this.splashView = new SoftReference<>(view);
        view.getLocationOnScreen(originLocation);
        originWidth = view.getWidth() > 0 ? view.getWidth() : decorView.getWidth();
        originHeight = view.getHeight() > 0 ? view.getHeight() : decorView.getHeight();
    }

    /**
     * Moves the splash view over decorView at its old place, shrinks it into the corner, then puts
     * it (in a small frame) into target. Returns that frame.
     */
    public View startSplashClickEyeAnimation(final View splash, final ViewGroup decorView, final ViewGroup target,
                                             final AnimationCallBack callBack) {
        if (splash == null || target == null) {
            return null;
        }
        ViewUtils.removeFromParent(splash);
        final int parentWidth = decorView.getWidth();
        final int parentHeight = decorView.getHeight();
        int width = originWidth > 0 ? originWidth : parentWidth;
        int height = originHeight > 0 ? originHeight : parentHeight;
        decorView.addView(splash, new FrameLayout.LayoutParams(width, height));
        splash.setPivotX(0);
        splash.setPivotY(0);
        splash.setX(originLocation[0]);
        splash.setY(originLocation[1]);
        final float scaleX = width == 0 ? 1f : eyeWidth / (float) width;
        final float scaleY = height == 0 ? 1f : eyeHeight / (float) height;
        final float toX = parentWidth - eyeMargin - eyeWidth;
        final float toY = parentHeight - eyeMargin - eyeHeight;
        final FrameLayout eyeFrame = new FrameLayout(target.getContext());
        if (callBack != null) {
            callBack.animationStart(ANIMATION_TIME);
        }
        splash.animate().scaleX(scaleX).scaleY(scaleY).x(toX).y(toY).setDuration(ANIMATION_TIME)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        ViewUtils.removeFromParent(splash);
                        splash.setScaleX(1);
                        splash.setScaleY(1);
                        splash.setX(0);
                        splash.setY(0);
                        eyeFrame.addView(splash, new FrameLayout.LayoutParams(eyeWidth, eyeHeight));
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(eyeWidth, eyeHeight);
                        eyeFrame.setX(toX);
                        eyeFrame.setY(toY);
                        target.addView(eyeFrame, lp);
                        if (callBack != null) {
                            callBack.animationEnd();
                        }
                    }
                }).start();
        return eyeFrame;
    }

    /** The same, for the splash view kept by setSplashInfo, on the next activity's window. */
    public View startSplashClickEyeAnimationInTwoActivity(ViewGroup decorView, ViewGroup target, AnimationCallBack callBack) {
        if (decorView == null || target == null || splashAd == null || splashView == null || splashView.get() == null) {
            return null;
        }
        return startSplashClickEyeAnimation(splashView.get(), decorView, target, callBack);
    }
}
