/*
 * Scales the circle view's inClicle evenly, copying each frame's animated value to both its X and
 * Y scale.
 */
package com.tallalix.cleanwidget.anim;

import android.animation.ValueAnimator;

import com.tallalix.cleanwidget.CleanCircleView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class InCircleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CleanCircleView circleView;

    public InCircleUpdateListener(CleanCircleView circleView) {
        this.circleView = circleView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 498, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        // The animator must produce Float values, or this cast throws ClassCastException. With
        // ofFloat(0f, 1f), for example, inClicle grows from nothing to full size.
        float scale = (float) animation.getAnimatedValue();
        circleView.inClicle.setScaleX(scale);
        circleView.inClicle.setScaleY(scale);
    }
}
