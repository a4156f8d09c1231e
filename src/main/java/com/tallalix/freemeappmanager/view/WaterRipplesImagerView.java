/*
 * Draws a filled circle behind its image, with radius and opacity driven by a progress value from
 * 0 to 1. The RIPPLE_RADIUS_PROGRESS Property lets an ObjectAnimator call setRippleRadiusProgress
 * on every frame. That method stores the value and requests a redraw, and onDraw turns the value
 * into a radius and an alpha. startAnimation checks and then sets a boolean preference, so once
 * the flag is stored later calls do nothing. An end listener returns progress to zero.
 */
package com.tallalix.freemeappmanager.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Property;
import android.widget.ImageView;

import com.tallalix.freemelite.common.util.PreferencesUtil;
import com.tallalix.launcher.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class WaterRipplesImagerView extends ImageView {
    /**
     * Passed to the PatchProxy.proxy calls in the outer class; the anonymous classes declare their
     * own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Paint paint;

    public WaterRipplesImagerView(Context context) {
        this(context, null);
    }

    public WaterRipplesImagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterRipplesImagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 885, new Class[0], Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        this.paint = new Paint();
        // Only the colour is set here, because onDraw overwrites the alpha on every frame.
        this.paint.setColor(getResources().getColor(R.color.app_manager_animation_color));
    }

    /**
     * Read by RIPPLE_RADIUS_PROGRESS.get when an animator asks for the current value.
     */
    public float getRippleRadiusProgress() {
        return this.rippleRadius;
    }


    @Override
    public void onDraw(Canvas canvas) {
        float alpha;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 886, new Class[]{Canvas.class}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        float progress = this.rippleRadius;
        // Full opacity for the first half, then a linear fade: progress 0.75 gives (1 - 0.75) * 2
        // = 0.5, which is paint alpha 127, and progress 1.0 gives 0.
        if (progress > 0.5d) {
            alpha = (1.0f - progress) * 2.0f;
        } else {
            alpha = 1.0f;
        }
        this.paint.setAlpha((int) (alpha * 255.0f));
        // The radius is progress times half the width, so at progress 1 the circle touches the
        // left and right edges. The circle is drawn before super.onDraw so the image sits on top
        // of it.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, (this.rippleRadius * getWidth()) / 2.0f, this.paint);
        super.onDraw(canvas);
    }

    /**
     * A progress value, not pixels: 0 means no circle, and 1 means a circle as wide as the view.
     */
    private float rippleRadius = 0.0f;

    /**
     * Typed property that ObjectAnimator uses instead of looking up methods by name; each
     * animation frame calls set, which redraws the view.
     */
    public static final Property<WaterRipplesImagerView, Float> RIPPLE_RADIUS_PROGRESS = new Property<WaterRipplesImagerView, Float>(Float.class, "rippleRadiusProgress") {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Float get(WaterRipplesImagerView rippleView) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rippleView}, this, changeQuickRedirect, false, 889, new Class[]{WaterRipplesImagerView.class}, Float.class);
            if (patchProxyResult.isSupported) {
                return (Float) patchProxyResult.result;
            }
            return Float.valueOf(rippleView.getRippleRadiusProgress());
        }

        public void set(WaterRipplesImagerView rippleView, Float radiusProgress) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rippleView, radiusProgress}, this, changeQuickRedirect, false, 890, new Class[]{WaterRipplesImagerView.class, Float.class}, Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
            rippleView.setRippleRadiusProgress(radiusProgress.floatValue());
        }
    };

    public void setRippleRadiusProgress(float progress) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Float(progress)}, this, changeQuickRedirect, false, 887, new Class[]{Float.TYPE}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        this.rippleRadius = progress;
        // postInvalidate requests the redraw from any thread, not only the UI thread.
        postInvalidate();
    }

    public void startAnimation() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 888, new Class[0], Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        // Once the flag is stored, later calls return here, including calls on new view instances.
        if (PreferencesUtil.getBoolean(getContext(), "started_animation", false)) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, RIPPLE_RADIUS_PROGRESS, 0.0f, 1.0f);
        animator.setDuration(1200L);
        // Five repeats give six runs of 1200 ms, about 7.2 s in total, and each run restarts at
        // radius 0.
        animator.setRepeatCount(5);
        animator.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationEnd(Animator animation) {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 893, new Class[]{Animator.class}, Void.TYPE);
                if (patchProxyResult.isSupported) {
                    return;
                }
                // Leaves a zero-radius circle so nothing stays painted behind the image after the
                // last run.
                WaterRipplesImagerView.this.setRippleRadiusProgress(0.0f);
            }
        });
        animator.start();
        // The flag is written as soon as the animation starts, so a run that is cut short still
        // counts as played.
        PreferencesUtil.putBoolean(getContext(), "started_animation", true);
    }
}
