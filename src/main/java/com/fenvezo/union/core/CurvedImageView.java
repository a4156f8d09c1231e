/*
 * Clips an image view's drawing to a shape with a curved bottom edge. The path runs from the
 * top-left corner down to 18 dp above the bottom and bows through a quadratic curve to the same
 * height on the right. It then closes along the top, so the image shows only inside that shape.
 */
package com.fenvezo.union.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.fenvezo.union.util.DeviceUtil;

public class CurvedImageView extends ImageView {
   /**
    * Screen density, read once at construction and used to turn the 18 dp inset into pixels.
    */
   float density;
    public CurvedImageView(Context context) {
        super(context);
        DisplayMetrics metrics=DeviceUtil.getMetricsNow(context);
        density=metrics.density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, 0);
        // The (int) cast truncates, so density 2 gives a 36 px inset and density 1.5 gives 27 px.
        path.lineTo(0,this.getHeight() - (int)(18*density));
        // With the control point at the bottom centre, the curve's midpoint is at (2h + 2(h -
        // 18d)) / 4 = h - 9d, so the lowest edge sits 9 dp above the view's bottom, not at it.
        path.quadTo(this.getWidth() / 2, this.getHeight(), this.getWidth(),
                this.getHeight() - (int)(18*density));
        path.lineTo(this.getWidth(), 0);
        path.close();


        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // The clip has to be set before super.onDraw, or the image would be drawn unclipped.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
