/*
 * Full-size layer that stacks the clean animation's parts in the centre, background at the bottom
 * and star on top, all sized from R.dimen.clean_circle_size. play() builds a fresh AnimatorSet for
 * each run. Each part has its own animator, and the anim package listeners receive its values
 * together with this view. Most parts run together, and the star's rotation follows the
 * background. The public fields are how those listeners reach the parts; the two launcher methods
 * fade the home screen out and in.
 */
package com.tallalix.cleanwidget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tallalix.cleanwidget.anim.ArcAnimatorListener;
import com.tallalix.cleanwidget.anim.BgUpdateListener;
import com.tallalix.cleanwidget.anim.CircleUpdateListener;
import com.tallalix.cleanwidget.anim.CleanStarAnimatorListener;
import com.tallalix.cleanwidget.anim.FourInterpolator;
import com.tallalix.cleanwidget.anim.InCircleUpdateListener;
import com.tallalix.cleanwidget.anim.InLightUpdateListener;
import com.tallalix.cleanwidget.anim.OutCircleUpdateListener;
import com.tallalix.cleanwidget.anim.OutLightAnimatorListener;
import com.tallalix.cleanwidget.anim.OutLightUpdateListener;
import com.tallalix.cleanwidget.anim.ThreeInterpolator;
import com.tallalix.launcher.R;

/**
 * The circles, lights, arcs and star that play over the home screen while memory is cleaned. The
 * home screen itself (launcherView) is hidden while the star turns and shown again after it.
 */
public class CleanCircleView extends FrameLayout {
    /**
     * Holds three small arcs side by side; play() animates every child it finds here.
     */
    public ViewGroup arcLayout;
    public View background;
    public View inClicle;
    public View outCircle;
    public View inLight;
    public View outLight;
    public View cleanStart;
    /**
     * May be null; the launcher fades then do nothing.
     */
    private final View launcherView;

    public CleanCircleView(Context context, View launcherView) {
        super(context);
        this.launcherView = launcherView;
        // Children added later draw on top, so the order of the add calls below is the stacking
        // order.
        int size = getResources().getDimensionPixelSize(R.dimen.clean_circle_size);
        background = add(R.drawable.clean_background, size);
        outLight = add(R.drawable.clean_light, size);
        // Example for size 400: outer circle 300, inner light and circle 200, arcs 50, star 100.
        outCircle = add(R.drawable.clean_circle_out, size * 3 / 4);
        inLight = add(R.drawable.clean_light, size / 2);
        inClicle = add(R.drawable.clean_circle_in, size / 2);
        arcLayout = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            View arc = new View(context);
            arc.setBackgroundResource(R.drawable.clean_arc);
            arcLayout.addView(arc, new LinearLayout.LayoutParams(size / 8, size / 8));
        }
        addView(arcLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        cleanStart = add(R.drawable.clean_star, size / 4);
        // Starts hidden; play() does not show it itself.
        cleanStart.setVisibility(View.GONE);
    }

    private View add(int drawable, int size) {
        View view = new View(getContext());
        view.setBackgroundResource(drawable);
        // Every part is a centred square of the given size.
        addView(view, new LayoutParams(size, size, Gravity.CENTER));
        return view;
    }

    /** Plays the whole clean animation once (the listeners move each part), then hides itself. */
    public Animator play() {
        ValueAnimator bg = ValueAnimator.ofFloat(0f, 1f);
        bg.addUpdateListener(new BgUpdateListener(this));
        // Dips to 0.9 and returns to 1 within one run.
        ValueAnimator circles = ValueAnimator.ofFloat(1f, 0.9f, 1f);
        circles.setInterpolator(new ThreeInterpolator());
        circles.addUpdateListener(new CircleUpdateListener(this));
        ValueAnimator inCircle = ValueAnimator.ofFloat(0.6f, 1f);
        inCircle.addUpdateListener(new InCircleUpdateListener(this));
        ValueAnimator outCircle = ValueAnimator.ofFloat(1.2f, 1f);
        outCircle.setInterpolator(new FourInterpolator());
        outCircle.addUpdateListener(new OutCircleUpdateListener(this));
        ValueAnimator inLightAnim = ValueAnimator.ofFloat(0f, 1f);
        inLightAnim.addUpdateListener(new InLightUpdateListener(this));
        ValueAnimator outLightAnim = ValueAnimator.ofFloat(1f, 1.5f);
        outLightAnim.addUpdateListener(new OutLightUpdateListener(this));
        outLightAnim.addListener(new OutLightAnimatorListener(this));
        AnimatorSet arcs = new AnimatorSet();
        // playTogether on the same set adds each arc's three animators, so all arcs grow from
        // nothing and fade in at once.
        for (int i = 0; i < arcLayout.getChildCount(); i++) {
            View arc = arcLayout.getChildAt(i);
            arcs.playTogether(ObjectAnimator.ofFloat(arc, View.SCALE_X, 0f, 1f),
                    ObjectAnimator.ofFloat(arc, View.SCALE_Y, 0f, 1f), ObjectAnimator.ofFloat(arc, View.ALPHA, 0f, 1f));
        }
        arcs.addListener(new ArcAnimatorListener(this));
        ObjectAnimator star = ObjectAnimator.ofFloat(cleanStart, View.ROTATION, 0f, 360f);
        star.addListener(new CleanStarAnimatorListener(this));

        AnimatorSet set = new AnimatorSet();
        // All seven start at the same time.
        set.playTogether(bg, circles, inCircle, outCircle, inLightAnim, outLightAnim, arcs);
        // Adds one order rule: the star rotation starts when bg ends, and the links made by
        // playTogether stay.
        set.playSequentially(bg, star);
        // Applies to every child and overrides their own durations, so each part takes 400 ms and
        // the star turns from 400 ms to 800 ms.
        set.setDuration(400);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs after the star too, since the set ends only when its last child ends.
                setVisibility(View.GONE);
            }
        });
        // A reused view was left GONE by its last run, so it is shown again before starting.
        setVisibility(View.VISIBLE);
        set.start();
        // Returned so a caller can cancel the run or wait for its end.
        return set;
    }

    public void animateHideLauncher() {
        if (launcherView != null) {
            // Fades only; the launcher's visibility is left as it is.
            launcherView.animate().alpha(0f).setDuration(150).start();
        }
    }

    public void animateShowLauncher() {
        if (launcherView != null) {
            launcherView.animate().alpha(1f).setDuration(150).start();
        }
    }
}
