/*
 * Brackets an animation of the circle view's cleanStart view. At start it hides the launcher and
 * shows cleanStart, reset to no rotation and full scale. At end it removes cleanStart and shows
 * the launcher again, so the launcher is hidden for as long as the animation runs.
 */
package com.tallalix.cleanwidget.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.tallalix.cleanwidget.CleanCircleView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CleanStarAnimatorListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CleanCircleView circleView;

    public CleanStarAnimatorListener(CleanCircleView circleView) {
        this.circleView = circleView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 496, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        // GONE takes cleanStart out of layout as well as hiding it.
        circleView.cleanStart.setVisibility(View.GONE);
        circleView.animateShowLauncher();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 497, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        // The launcher is hidden first. cleanStart's rotation and scale are then reset, so each
        // run starts from rotation 0 and scale 1 wherever an earlier run stopped.
        circleView.animateHideLauncher();
        circleView.cleanStart.setVisibility(View.VISIBLE);
        circleView.cleanStart.setRotation(0f);
        circleView.cleanStart.setScaleX(1f);
        circleView.cleanStart.setScaleY(1f);
    }
}
