/*
 * Resets the circle view's outLight when its animation ends. The view is made fully transparent
 * and returned to normal scale, so it stays invisible at its laid-out size.
 */
package com.tallalix.cleanwidget.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.tallalix.cleanwidget.CleanCircleView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OutLightAnimatorListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CleanCircleView circleView;

    public OutLightAnimatorListener(CleanCircleView circleView) {
        this.circleView = circleView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 501, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        // Android calls onAnimationEnd after a cancel as well, so a cancelled outLight animation
        // gets the same reset.
        circleView.outLight.setAlpha(0f);
        circleView.outLight.setScaleX(1f);
        circleView.outLight.setScaleY(1f);
    }
}
