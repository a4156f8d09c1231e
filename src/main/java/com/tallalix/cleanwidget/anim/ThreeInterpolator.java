/*
 * Eases an animation in with a cubic curve, returning the input cubed: 0.5 gives 0.125, and 1
 * stays 1.
 */
package com.tallalix.cleanwidget.anim;

import android.view.animation.Interpolator;

import com.meituan.robust.ChangeQuickRedirect;

public class ThreeInterpolator implements Interpolator {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public float getInterpolation(float x) {
        return x * x * x;
    }
}
