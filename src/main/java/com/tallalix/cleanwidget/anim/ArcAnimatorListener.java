/*
 * Hides each child of the circle view's arcLayout when an animation ends, by setting its scale and
 * alpha to zero. It then returns arcLayout itself to full scale, so the container is back at
 * normal size with its contents invisible.
 */
package com.tallalix.cleanwidget.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.tallalix.cleanwidget.CleanCircleView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ArcAnimatorListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CleanCircleView circleView;

    public ArcAnimatorListener(CleanCircleView circleView) {
        this.circleView = circleView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // When a Robust patch in changeQuickRedirect handles this call, isSupported is true and
        // the body below is skipped.
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 491, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        // The child count is read again on each pass; with no children only the container is
        // reset.
        for (int i = 0; i < circleView.arcLayout.getChildCount(); ++i) {
            View child = circleView.arcLayout.getChildAt(i);
            child.setScaleX(0f);
            child.setScaleY(0f);
            child.setAlpha(0f);
        }
        // The container's scale is restored only after every child has been hidden.
        circleView.arcLayout.setScaleX(1f);
        circleView.arcLayout.setScaleY(1f);
    }
}
