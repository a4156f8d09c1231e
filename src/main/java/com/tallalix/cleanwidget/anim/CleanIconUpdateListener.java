/*
 * Scales the icon view itself evenly, applying each frame's animated Float value to both its X and
 * Y scale.
 */
package com.tallalix.cleanwidget.anim;

import android.animation.ValueAnimator;

import com.tallalix.cleanwidget.CleanIconView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CleanIconUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CleanIconView iconView;

    public CleanIconUpdateListener(CleanIconView iconView) {
        this.iconView = iconView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 495, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        // A value of 0 collapses the icon to nothing and 1 shows it at its laid-out size; values
        // above 1 enlarge it.
        float scale = (float) animation.getAnimatedValue();
        iconView.setScaleX(scale);
        iconView.setScaleY(scale);
    }
}
