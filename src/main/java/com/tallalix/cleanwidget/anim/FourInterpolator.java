/*
 * Eases an animation in with a quartic curve, returning the input to the fourth power: 0.5 gives
 * 0.0625, and 1 stays 1.
 */
package com.tallalix.cleanwidget.anim;

import android.view.animation.Interpolator;

import com.meituan.robust.ChangeQuickRedirect;

public class FourInterpolator implements Interpolator {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public float getInterpolation(float x) {
        return x * x * x * x;
    }
}
