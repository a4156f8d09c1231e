/*
 * Shrinks a view in place with two scale animators played together: horizontally to its own
 * height-to-width ratio times 0.8, and vertically to 0.8. A wide button thus ends as a square 80%
 * of its height, and the view keeps that final scale.
 */
package com.tallalix.boot.freemeboot.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Morphs a wide button into a small round dot: it shrinks the view's width to its height and
 * then both a little more.
 */
public class MorphingAnimation {
    private Animator.AnimatorListener listener;

    public void setAnimatorListener(Animator.AnimatorListener listener) {
        this.listener = listener;
    }

    public void smallStart(View view, int duration) {
        // Example: 600x150 px gives 0.25, then 0.2 after the 0.8 factor, ending at 120x120; an
        // unmeasured view falls back to 0.2, that is 0.16.
        float toScaleX = view.getWidth() > 0 && view.getHeight() > 0 ? (float) view.getHeight() / view.getWidth() : 0.2f;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1f, toScaleX * 0.8f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.8f));
        set.setDuration(duration);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        // The listener must be set before smallStart; only sets started afterwards get it.
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }
}
