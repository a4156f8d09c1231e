/*
 * Drives three views of the circle view from one Float animator. Each frame writes the same value
 * to the X and Y scale of background, inClicle and outCircle, so the three keep identical size at
 * every frame.
 */
package com.tallalix.cleanwidget.anim;

import android.animation.ValueAnimator;

import com.tallalix.cleanwidget.CleanCircleView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CircleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CleanCircleView circleView;

    public CircleUpdateListener(CleanCircleView circleView) {
        this.circleView = circleView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 493, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        // One value feeds all six setters: 0.5, for example, draws each of the three views at half
        // its laid-out size.
        float scale = (float) animation.getAnimatedValue();
        circleView.background.setScaleX(scale);
        circleView.background.setScaleY(scale);
        circleView.inClicle.setScaleX(scale);
        circleView.inClicle.setScaleY(scale);
        circleView.outCircle.setScaleX(scale);
        circleView.outCircle.setScaleY(scale);
    }
}
