/*
 * Animates the switch between the workspace and the swipe-down search view, both ways over
 * DURATION (250 ms). Launcher calls swipdownsearchanimation when search opens.
 * swipdownsearchbackanimation handles the way back: it fades the workspace in and tells the search
 * view when the move starts and ends.
 */
package com.tallalix.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import com.tallalix.swipedownsearch.BaseSearchView;

/**
 * The moves between the workspace and the swipe-down search view.
 */
public class LauncherStateTransitionAnimation {
    public static final long DURATION = 250;

    /** Fades the workspace out as the search view comes in. */
    public void swipdownsearchanimation(final View workspaceRoot, final View searchView) {
        // The search view becomes visible at alpha 0 first, so the fade starts from nothing
        // instead of flashing at full opacity.
        searchView.setVisibility(View.VISIBLE);
        searchView.setAlpha(0f);
        searchView.animate().alpha(1f).setDuration(DURATION).start();
        workspaceRoot.animate().alpha(0f).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                // After the fade the workspace is also hidden, so it stops taking touches under
                // search; INVISIBLE keeps its layout space.
                workspaceRoot.setVisibility(View.INVISIBLE);
            }
        }).start();
    }

    /**
     * Brings the workspace back (to the alpha toAlpha) after the search view slides out; the
     * search view hears the start and the end of the move.
     */
    public void swipdownsearchbackanimation(final View workspaceRoot, final BaseSearchView searchView, final float toAlpha) {
        // Animates a 0-to-1 fraction rather than alpha itself, so the end value can be any
        // toAlpha; with toAlpha 0.8, the workspace alpha is 0.4 halfway through.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        // Undoes the INVISIBLE that swipdownsearchanimation set, before the first frame.
        workspaceRoot.setVisibility(View.VISIBLE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                workspaceRoot.setAlpha(toAlpha * (float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (searchView != null) {
                    searchView.backOnAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Sets the exact target at the end, so the workspace finishes at toAlpha whatever
                // the last frame was.
                workspaceRoot.setAlpha(toAlpha);
                if (searchView != null) {
                    searchView.backOnAnimationEnd(animation);
                }
            }
        });
        animator.start();
    }
}
