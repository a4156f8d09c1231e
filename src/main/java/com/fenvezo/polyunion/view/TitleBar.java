/*
 * A FrameLayout title bar that draws a line across its bottom edge after its children have drawn.
 */
package com.fenvezo.polyunion.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.FrameLayout;

public class TitleBar extends FrameLayout {

    private int titleBarHeight;
    private Paint paint = new Paint();

    public static interface TitleBarCallback{}
    public void setTitleBarCallback(final TitleBarCallback callback) {

    }

    protected TitleBar() {
        super(null);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // The line sits in the last pixel row, at y = h - 1; for example, a height of 48 draws at
        // y 47. It uses a default Paint, which draws a black hairline.
        canvas.drawLine(0, h - 1, w, h - 1, paint);
    }

    public int getTitleBarHeight() {
        return titleBarHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


}
