/*
 * Draws its own hint over an EditText and animates a change of hint with a vertical slide.
 * animHintString starts a 400 ms ValueAnimator that drives progress from 0 to 1 and redraws on
 * each frame. onDraw uses progress to move the outgoing hint up and out while the incoming one
 * rises onto the baseline. setHintString cancels any slide and shows its text at once. Both
 * setters keep the content description equal to the current hint, and nothing is drawn while the
 * field holds text.
 */
package com.tallalix.swipedownsearch.newview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The search box's text field. While it is empty it draws its own hint, which HintAnimUtils
 * changes to the next hot word by sliding the new hint up from below the old one.
 */
public class AnimHintEditText extends EditText {
    private final Paint hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Current hint; never null, since both setters map null to empty.
     */
    private CharSequence animHint = "";
    private CharSequence lastHint = "";
    /** True while the plain hint shows: it is no hot word. */
    private boolean plainHint;
    /** 0 shows lastHint, 1 shows animHint. */
    private float progress = 1f;
    private ValueAnimator animator;

    public AnimHintEditText(Context context) {
        super(context);
        init();
    }

    public AnimHintEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AnimHintEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Copies text size and hint color once at construction, so a later text-size change does
        // not reach hintPaint; only setPaintColor changes the color afterwards.
        hintPaint.setTextSize(getTextSize());
        hintPaint.setColor(getCurrentHintTextColor());
    }

    public void setPaintColor(int color) {
        hintPaint.setColor(color);
        invalidate();
    }

    /** The hot word shown now as the hint; empty while the plain hint shows. */
    public CharSequence getAnimHintString() {
        return plainHint ? "" : animHint;
    }

    /** Shows the hint at once, without the slide. */
    public void setHintString(String hint) {
        if (animator != null) {
            animator.cancel();
        }
        // Both hints get the same text and progress is set to 1, so onDraw draws only animHint at
        // the baseline.
        lastHint = animHint = hint == null ? "" : hint;
        plainHint = true;
        progress = 1f;
        setContentDescription(animHint);
        invalidate();
    }

    /** Slides the given hint in. */
    public void animHintString(String hint) {
        // The hint on screen becomes the outgoing one; if a slide was mid-way, it restarts from
        // that slide's target text, not from its current position.
        lastHint = animHint;
        animHint = hint == null ? "" : hint;
        plainHint = false;
        setContentDescription(animHint);
        if (animator != null) {
            animator.cancel();
        }
        // Each call builds a fresh animator; cancelling the old one first keeps its listener from
        // also writing progress.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(400);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(getText())) {
            return;
        }
        // getScrollX is added because the canvas is translated by the view's scroll; this keeps
        // the hint at the left padding.
        float x = getCompoundPaddingLeft() + getScrollX();
        float base = getBaseline();
        int height = getHeight();
        if (progress < 1f && !TextUtils.isEmpty(lastHint)) {
            // The outgoing hint moves up by progress times the view height; at progress 0.5 in a
            // 100 px view it sits 50 px above the baseline.
            canvas.drawText(lastHint.toString(), x, base - progress * height, hintPaint);
        }
        // The incoming hint starts one full view height below the baseline and reaches it at
        // progress 1; at 0.25 in a 100 px view it is 75 px below.
        canvas.drawText(animHint.toString(), x, base + (1f - progress) * height, hintPaint);
    }
}
