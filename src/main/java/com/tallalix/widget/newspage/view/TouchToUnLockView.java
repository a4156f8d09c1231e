/*
 * Turns a vertical drag on the control into unlock progress. The finger's upward travel since
 * touch-down is divided by twice the view's height; that share is reported while moving and
 * compared with 1 on release to unlock or abort. Touches are handled only once a listener is set;
 * without one, events go to the default FrameLayout handling. A looping alpha animation on the
 * centred hint text is started and stopped by the host on its own.
 */
package com.tallalix.widget.newspage.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tallalix.widget.newspage.R;

/**
 * The slide-up unlock control: a pulsing hint; a slide up over the distance of the control's
 * height times 2 unlocks, a shorter one is aborted. The listener hears the touch, each step's
 * share of the distance, and the end.
 */
public class TouchToUnLockView extends FrameLayout {
    private OnTouchToUnlockListener listener;
    private final TextView hint;
    private ObjectAnimator pulse;
    /**
     * Raw screen Y of the last ACTION_DOWN; every later share is measured from it.
     */
    private float downY;

    public interface OnTouchToUnlockListener {
        void onTouchLockArea();

        void onSlideToUnlock();

        void onSlidePercent(float percent);

        void onSlideAbort();
    }

    public TouchToUnLockView(Context context) {
        this(context, null);
    }

    public TouchToUnLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hint = new TextView(context);
        hint.setText(R.string.tn_slide_to_unlock);
        hint.setTextColor(0xFFFFFFFF);
        hint.setGravity(Gravity.CENTER);
        addView(hint, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnTouchToUnlockListener(OnTouchToUnlockListener listener) {
        this.listener = listener;
    }

    /**
     * At least 1, so a view not yet laid out, with height 0, never divides by zero.
     */
    private float distance() {
        return Math.max(1, getHeight() * 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        // Computed before the switch, so on ACTION_DOWN it uses the previous gesture's downY and
        // is ignored. Example: height 100 gives a distance of 200; a finger 150 px above its down
        // point gives 0.75, so release aborts.
        float percent = (downY - event.getRawY()) / distance();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                listener.onTouchLockArea();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A downward drag gives a negative share, which is reported as 0. An upward drag
                // past the distance is not capped and can report more than 1.
                listener.onSlidePercent(Math.max(0, percent));
                return true;
            case MotionEvent.ACTION_UP:
                if (percent >= 1f) {
                    listener.onSlideToUnlock();
                } else {
                    listener.onSlideAbort();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                listener.onSlideAbort();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * The animator is built once and reused: alpha goes 1 to 0.3 in 1.2 s, then back, forever.
     */
    public void startAnim() {
        if (pulse == null) {
            pulse = ObjectAnimator.ofFloat(hint, "alpha", 1f, 0.3f);
            pulse.setDuration(1200);
            pulse.setRepeatMode(ValueAnimator.REVERSE);
            pulse.setRepeatCount(ValueAnimator.INFINITE);
        }
        pulse.start();
    }

    public void stopAnim() {
        if (pulse != null) {
            pulse.cancel();
        }
        // Cancelling leaves alpha wherever the animation stood, so the hint is reset to fully
        // opaque.
        hint.setAlpha(1f);
    }
}
