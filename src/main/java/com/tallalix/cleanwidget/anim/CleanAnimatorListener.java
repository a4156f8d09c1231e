/*
 * Chains animations on the widget view. When the animator it listens to finishes, it asks the
 * widget to post its icon zoom-in animation.
 */
package com.tallalix.cleanwidget.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.tallalix.cleanwidget.CleanWidgetView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CleanAnimatorListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CleanWidgetView widgetView;

    public CleanAnimatorListener(CleanWidgetView widgetView) {
        this.widgetView = widgetView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 494, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        // Android also calls onAnimationEnd after a cancel, so the zoom-in is posted even when the
        // earlier animation is cut short.
        widgetView.postIconZoomInAnimator();
    }
}
