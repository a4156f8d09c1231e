/*
 * Leaves start and repeat empty, so subclasses of this Animation.AnimationListener only have to
 * write onAnimationEnd.
 */
package com.tallalix.boot.freemeboot.commoninterface;

import android.view.animation.Animation;

/**
 * An Animation.AnimationListener whose users only need the end.
 */
public abstract class BootAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
