/*
 * Scales the circle view's background evenly on each frame of a ValueAnimator, copying the current
 * animated value to both its X and Y scale.
 */
package com.tallalix.cleanwidget.anim;

import android.animation.ValueAnimator;

import com.tallalix.cleanwidget.CleanCircleView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BgUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CleanCircleView circleView;

    public BgUpdateListener(CleanCircleView circleView) {
        this.circleView = circleView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 492, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast needs a Float-valued animator, such as one made with ValueAnimator.ofFloat; an
        // Integer animated value would throw ClassCastException here.
        float scale = (float) animation.getAnimatedValue();

        circleView.background.setScaleX(scale);
        circleView.background.setScaleY(scale);
    }
}
