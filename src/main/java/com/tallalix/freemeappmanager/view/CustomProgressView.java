/*
 * Draws a striped storage bar and animates a free-space readout each time the window becomes
 * visible. The host must pass a TextView and an ImageView through setFreeSpaceText before the view
 * is shown, because onWindowVisibilityChanged writes to both. On each VISIBLE event the view reads
 * free and total storage and slides the icon by a distance proportional to the free fraction.
 * While that one-second slide runs, textUpdateHandler steps the label from the total size down to
 * the free size. When the slide ends, any pending steps are cancelled and the exact free value is
 * written. Most methods first ask PatchProxy for a result and return it without running their body
 * when it reports isSupported.
 */
package com.tallalix.freemeappmanager.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallalix.freemeappmanager.util.SizeConverter;
import com.tallalix.freemelite.common.util.DeviceUtils;
import com.tallalix.launcher.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CustomProgressView extends View {
    public static final String TAG = "CustomProgressView";


    /**
     * Passed to every PatchProxy.proxy call in the outer class; the anonymous classes below
     * declare their own field of the same name, which shadows this one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Length of the icon slide in milliseconds. The text countdown (19 steps, 50 ms apart, about
     * 900 ms) finishes inside it, and onAnimationEnd then writes the final value.
     */
    private long animationDuration = 1000;

    /**
     * Storage sizes as returned by DeviceUtils, refreshed on each VISIBLE event; usedSpace is
     * derived as totalSpace minus freeSpace.
     */
    private float freeSpace;
    private float totalSpace;
    private float usedSpace;

    private TextView freeSpaceText;
    private ImageView freeSpaceIcon;
    /**
     * Cached from onMeasure; onDraw uses viewHeight as the bottom edge of every stripe.
     */
    private int viewWidth;
    private int viewHeight;

    private Path path;
    private Paint paint;

    public CustomProgressView(Context context) {
        this(context, null);
    }

    public CustomProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns one lazily created Paint that is reused across draws and re-applies anti-aliasing
     * and fill style on every call. onDraw resets the Paint and then calls getPaint() again before
     * setColor, so these two settings survive the reset.
     */
    private Paint getPaint() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 876, new Class[]{}, Paint.class);
        if (patchProxyResult.isSupported) {
            return (Paint) patchProxyResult.result;
        }
        if (paint == null) {
            paint = new Paint();
        }
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    /**
     * Converts dp to pixels and adds 0.5 so the int cast rounds to nearest instead of truncating:
     * at density 3.0, 3.5 dp gives 10.5 + 0.5 = 11 px.
     */
    public static int dip2px(Context context, float dpValue) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, new Float(dpValue)}, null, changeQuickRedirect, true, 878, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        return (int) ((dpValue * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    @TargetApi(17)
    public boolean isRtl(Resources resources) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{resources}, this, changeQuickRedirect, false, 879, new Class[]{Resources.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL; Configuration.getLayoutDirection exists
        // only from API 17, hence the annotation.
        return (resources.getConfiguration().getLayoutDirection() != 1) ? false : true;
    }



  
    @Override
    public void onDraw(Canvas canvas) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 875, new Class[]{Canvas.class}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        super.onDraw(canvas);
        getPaint().reset();
        getPaint().setColor(getResources().getColor(R.color.progress_total_rect_color));
        // A fresh Path on each draw keeps stripes from earlier frames from piling up in the same
        // path.
        this.path = new Path();
        // Filled segments alternate with gaps: every even-numbered 3.5dp slot is drawn
        for (int i = 2; i <= 80; i += 2) {
            // The slot width is rounded to whole pixels before it is multiplied. With 11 px slots,
            // the 40 rectangles (i = 2, 4, ..., 80) cover 11-22, 33-44, ... 869-880 px, each
            // running from the top to viewHeight.
            this.path.moveTo(dip2px(getContext(), 3.5f) * (i - 1), 0.0f);
            this.path.lineTo(dip2px(getContext(), 3.5f) * i, 0.0f);
            this.path.lineTo(dip2px(getContext(), 3.5f) * i, this.viewHeight);
            this.path.lineTo(dip2px(getContext(), 3.5f) * (i - 1), this.viewHeight);
            this.path.close();
        }
        canvas.drawPath(this.path, getPaint());
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 874, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewHeight = getMeasuredHeight();
        this.viewWidth = getMeasuredWidth();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, 877, new Class[]{Integer.TYPE}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        super.onWindowVisibilityChanged(visibility);
        // Only the transition to VISIBLE restarts the readout; becoming hidden leaves the label,
        // the icon and any running animation as they are.
        if (visibility == View.VISIBLE) {
            this.freeSpace = DeviceUtils.getSDAvailableSize(getContext());
            this.totalSpace = DeviceUtils.getSDTotalSize(getContext());
            this.usedSpace = this.totalSpace - this.freeSpace;
            // The label starts at the total size, and the countdown then lowers it toward the free
            // size.
            this.freeSpaceText.setText(SizeConverter.BTrim.convert(this.totalSpace));
            // Reset so the handler's 19-step countdown starts over on every VISIBLE event.
            this.updateStep = 1;
            // The icon travels the free fraction of a 280 dp track: with 16 of 64 units free at
            // density 3.0, dis = 0.25 * 840 = 210 px.
            float dis = (this.freeSpace / this.totalSpace) * dip2px(getContext(), 280.0f);
            ObjectAnimator translationX;
            // The icon moves toward the start edge: right (positive X) in right-to-left layouts,
            // left (negative X) otherwise.
            if (isRtl(getResources())) {
                translationX = ObjectAnimator.ofFloat(this.freeSpaceIcon, View.TRANSLATION_X, 0.0f, dis);
            } else {
                translationX = ObjectAnimator.ofFloat(this.freeSpaceIcon, View.TRANSLATION_X, 0.0f, -dis);
            }
            translationX.addListener(new Animator.AnimatorListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 882, new Class[]{Animator.class}, Void.TYPE);
                    if (patchProxyResult.isSupported) {
                        return;
                    }
                    // Drops any countdown step still queued, so it cannot overwrite the exact
                    // value set on the next line.
                    CustomProgressView.this.textUpdateHandler.removeMessages(0);
                    CustomProgressView.this.freeSpaceText.setText(SizeConverter.BTrim.convert(CustomProgressView.this.totalSpace - CustomProgressView.this.usedSpace));
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 881, new Class[]{Animator.class}, Void.TYPE);
                    if (patchProxyResult.isSupported) {
                        return;
                    }
                    // Sends the first countdown message with no delay; each handled message then
                    // schedules the next one itself.
                    CustomProgressView.this.textUpdateHandler.sendEmptyMessage(0);
                }
            });
            translationX.setDuration(this.animationDuration);
            translationX.start();
        }
    }
    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the view; each message shows one countdown step.
     */
    private Handler textUpdateHandler = new Handler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message msg) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 880, new Class[]{Message.class}, Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
            super.handleMessage(msg);
            // Steps 1 to 19 show total - used * step / 19, so step 19 equals the free size. For
            // example, with total 64 and used 38, step 1 shows 62 and step 19 shows 26. Once
            // updateStep reaches 20, no further message is scheduled.
            if (CustomProgressView.this.updateStep < 20) {
                CustomProgressView.this.freeSpaceText.setText(SizeConverter.BTrim.convert(CustomProgressView.this.totalSpace - (((CustomProgressView.this.usedSpace * CustomProgressView.this.updateStep) * 1.0f) / 19.0f)));
                CustomProgressView.this.updateStep++;
                CustomProgressView.this.textUpdateHandler.sendEmptyMessageDelayed(0, 50L);
            }
        }
    };
    /**
     * Countdown position from 1 to 20; it is declared after the handler but is only read after
     * onWindowVisibilityChanged has reset it.
     */
    private int updateStep = 1;

    /**
     * Must be called before the window first becomes visible. A null text view is ignored, and
     * both previous references are kept.
     */
    public void setFreeSpaceText(TextView freeSpaceText, ImageView freeSpaceIcon) {
        if (freeSpaceText != null) {
            this.freeSpaceText = freeSpaceText;
            this.freeSpaceIcon =  freeSpaceIcon;
        }
    }
}
