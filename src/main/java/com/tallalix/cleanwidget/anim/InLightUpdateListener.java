/*
 * Scales the circle view's inLight evenly, applying each frame's animated value to both axes.
 */
package com.tallalix.cleanwidget.anim;

import android.animation.ValueAnimator;

import com.tallalix.cleanwidget.CleanCircleView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class InLightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CleanCircleView circleView;

    public InLightUpdateListener(CleanCircleView circleView) {
        this.circleView = circleView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 499, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        // The animator must produce Float values, or this cast throws. A value of 1 leaves inLight
        // at its laid-out size, and 2 doubles it along both axes.
        float scale = (float) animation.getAnimatedValue();
        circleView.inLight.setScaleX(scale);
        circleView.inLight.setScaleY(scale);
    }
}
