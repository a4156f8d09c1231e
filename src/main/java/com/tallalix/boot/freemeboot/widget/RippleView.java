/*
 * Draws a reveal effect over an image: a filled circle whose colour comes from the bitmap's
 * palette grows from a chosen screen point on each frame until it reaches the view's height. At
 * that point the bitmap becomes another view's background and this view fades out. Callers chain
 * setBitmap, setPositionView and setShowView, then call startAnimation. Drawing depends on all of
 * these, and on onSizeChanged having set maxRadius.
 */
package com.tallalix.boot.freemeboot.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.palette.graphics.Palette;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RippleView extends ImageView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Paint paint;

    private PorterDuffXfermode eraseXfermode;
    private PorterDuffXfermode srcInXfermode;

    private Bitmap bitmap;

    private int viewWidth;
    private int viewHeight;

    private boolean animating;
    private int centerX;
    private int centerY;
    /**
     * Grows by radiusStep on each frame while animating.
     */
    private int radius;
    /**
     * Set to the view height in onSizeChanged; the animation stops once radius reaches it.
     */
    private int maxRadius;
    private View showView;
    /**
     * Itself grows by 6 on each frame, so the circle speeds up as it expands.
     */
    private int radiusStep = 5;

    private Rect clipRect;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 391, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        paint = new Paint();
        eraseXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        srcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        paint.setAntiAlias(false);
        paint.setFilterBitmap(true);
    }

    /**
     * Each frame paints the circle before super.onDraw, so the image content lands on top of it.
     * invalidate() keeps requesting frames until the radius passes maxRadius.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 394, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        if (animating) {
            canvas.drawCircle(centerX, centerY, radius, paint);
            paint.setXfermode(null);
            // From radius 0 and step 5, the radius runs 5, 16, 33, 56, 85, growing by 11, 17, 23
            // and so on.
            radius += radiusStep;
            radiusStep += 6;
            if (radius < maxRadius) {
                invalidate();
            } else {
                // showView and bitmap must both be set by now, since they are used here without
                // checks.
                showView.setBackground(new BitmapDrawable(bitmap));
                // Fades this view from opaque to transparent over one second, revealing showView
                // with its new background.
                ObjectAnimator alpha = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).setDuration(1000);
                alpha.setInterpolator(new DecelerateInterpolator());
                alpha.start();
                // Clearing the flag ends the invalidate loop; later draws only run the ImageView's
                // own drawing.
                animating = false;
            }
        }

        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 392, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, changeQuickRedirect, false, 393, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        // The circle stops growing at a radius equal to the height, not at the diagonal.
        maxRadius = h;
        clipRect = new Rect(0, 0, w, h);
        this.viewWidth = w;
        this.viewHeight = h;
    }

    /**
     * Palette.generate() runs synchronously here on the caller's thread. The muted swatch colour
     * fills the circle, with a fixed light blue used when no muted swatch is found.
     */
    public RippleView setBitmap(Bitmap bitmap) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 397, new Class[]{Bitmap.class}, RippleView.class);
        if (proxy.isSupported) {
            return (RippleView) proxy.result;
        }
        this.bitmap = bitmap;
        Palette.Builder from = Palette.from(this.bitmap);
        Palette generate = from.generate();
        paint.setColor(generate.getMutedColor(Color.rgb(135, 206, 255)));
        return this;
    }

    /**
     * The centre is the screen position of positionView's top-left corner, used directly as a
     * coordinate inside this view. It lines up with positionView only if this view's origin is the
     * screen's origin.
     */
    public RippleView setPositionView(View positionView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{positionView}, this, changeQuickRedirect, false, 396, new Class[]{View.class}, RippleView.class);
        if (proxy.isSupported) {
            return (RippleView) proxy.result;
        }
        int[] location = new int[2];
        positionView.getLocationOnScreen(location);
        centerX = location[0];
        centerY = location[1];
        return this;
    }

    public RippleView setShowView(View showView) {
        this.showView = showView;
        return this;
    }

    /**
     * Must run after the setters, because onDraw reads centre, paint colour, bitmap and showView
     * once animating is true.
     */
    public void startAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 395, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setVisibility(VISIBLE);
        animating = true;
        invalidate();
    }
}
