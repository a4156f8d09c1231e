/*
 * Overlay that breaks a target view into 144 particles on a 12 by 12 grid over its bounds and
 * flies them outward for one second. attach2Window puts it over the activity's content. explode
 * samples the target's colours, seeds each particle's position, velocity, size and colour, and
 * drives a progress value from 0 to 1, which onDraw turns into position, radius and fade. The end
 * listener is told when progress finishes; nothing here removes the overlay.
 */
package com.tallalix.boot.freemeboot.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.tallalix.boot.freemeboot.commoninterface.OnAnimationEndListener;
import com.tallalix.boot.freemeboot.utils.Utils;

import java.util.Random;

/**
 * A full-window overlay that breaks a view into coloured particles flying out from its place.
 * The particles take the view's own colours (from a picture of it), or random colours when it
 * has none.
 */
public class ExplosionView extends View {
    /**
     * 12 cells per side, so 144 particles per explosion.
     */
    private static final int GRID = 12;
    /**
     * Milliseconds; onDraw uses it to turn progress back into seconds.
     */
    private static final long DURATION = 1000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final int[] location = new int[2];
    /**
     * Parallel arrays indexed by particle k = i * GRID + j: start position, velocity in px per
     * second, and base radius.
     */
    private float[] px, py, vx, vy, size;
    private int[] color;
    private float progress;
    private OnAnimationEndListener listener;

    public ExplosionView(Context context) {
        super(context);
    }

    public static ExplosionView attach2Window(Activity activity) {
        // android.R.id.content holds the activity's layout, so the overlay covers it and, added
        // last, draws above its other children.
        ViewGroup root = activity.findViewById(android.R.id.content);
        ExplosionView view = new ExplosionView(activity);
        root.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public void setOnAnimatorListener(OnAnimationEndListener listener) {
        this.listener = listener;
    }

    public void explode(View target) {
        Rect bounds = new Rect();
        // Both locations are in window coordinates; subtracting the overlay's own turns the
        // target's place into coordinates this view draws in.
        target.getLocationInWindow(location);
        int[] self = new int[2];
        getLocationInWindow(self);
        // A zero-sized target still gets a 1x1 area so the particles have a place, but no picture
        // is drawn for it.
        int w = Math.max(target.getWidth(), 1), h = Math.max(target.getHeight(), 1);
        bounds.set(location[0] - self[0], location[1] - self[1], location[0] - self[0] + w, location[1] - self[1] + h);
        Bitmap picture = null;
        if (target.getWidth() > 0 && target.getHeight() > 0) {
            picture = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            // Renders the target's current look into the bitmap so the particles can take its
            // colours.
            target.draw(new Canvas(picture));
        }
        int n = GRID * GRID;
        px = new float[n];
        py = new float[n];
        vx = new float[n];
        vy = new float[n];
        size = new float[n];
        color = new int[n];
        // Pixels per second of travel at full spread.
        float speed = Utils.dp2Px(160);
        for (int i = 0; i < GRID; i++) {
            for (int j = 0; j < GRID; j++) {
                int k = i * GRID + j;
                // Cell centres: 0.5/12 ≈ 0.042 for i = 0, up to ≈ 0.958 for i = 11.
                float fx = (i + 0.5f) / GRID, fy = (j + 0.5f) / GRID;
                px[k] = bounds.left + fx * w;
                py[k] = bounds.top + fy * h;
                // Points away from the target's centre (fx - 0.5 lies in -0.46..0.46), jittered by
                // up to ±0.25, then scaled by twice the speed; a left-edge particle moves left.
                vx[k] = (fx - 0.5f + (random.nextFloat() - 0.5f) * 0.5f) * speed * 2;
                // Same as for x, minus 0.3 × speed, so the whole cloud drifts upward.
                vy[k] = (fy - 0.5f + (random.nextFloat() - 0.5f) * 0.5f) * speed * 2 - speed * 0.3f;
                // Radius between 2 dp and 5 dp.
                size[k] = Utils.dp2Px(2) + random.nextFloat() * Utils.dp2Px(3);
                // fx*(w-1) stays inside the bitmap; with w = 100 and fx ≈ 0.958 it reads column
                // 94.
                int c = picture == null ? 0 : picture.getPixel((int) (fx * (w - 1)), (int) (fy * (h - 1)));
                // Fully transparent samples get a random colour so they stay visible; so does
                // every particle when there is no picture.
                color[k] = (c >>> 24) == 0 ? Utils.createRandomColor() : c;
            }
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION);
        // The interpolated progress slows near the end, so the particles decelerate.
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                // Each frame redraws the whole overlay with the new progress.
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before the first explode, and the frame at progress 1 clears the
        // particles.
        if (px == null || progress >= 1f) {
            return;
        }
        // Seconds elapsed on the interpolated timeline: 1.0 at the end, since DURATION is 1000 ms.
        float t = progress * DURATION / 1000f;
        paint.setAlpha((int) (255 * (1f - progress)));
        for (int k = 0; k < px.length; k++) {
            paint.setColor(color[k]);
            // setColor replaces the alpha too, so the fade has to be applied after it for each
            // particle.
            paint.setAlpha((int) (255 * (1f - progress)));
            // Position is start plus velocity × t; the radius shrinks to half and alpha falls from
            // 255 to 0 as progress reaches 1.
            canvas.drawCircle(px[k] + vx[k] * t, py[k] + vy[k] * t, size[k] * (1f - progress * 0.5f), paint);
        }
    }
}
