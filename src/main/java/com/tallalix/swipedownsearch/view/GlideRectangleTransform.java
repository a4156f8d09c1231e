/*
 * A Glide bitmap transformation that rounds an icon's corners and can add a border. transform
 * paints the source through a shader into a pooled bitmap of the same size, then strokes the
 * optional border on top. equals, hashCode and updateDiskCacheKey are all built from the three
 * fields, so Glide caches each configuration separately and reuses results only for matching ones.
 */
package com.tallalix.swipedownsearch.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Draws an icon with rounded corners of the given radius (px) and, when borderWidth is above 0, a
 * border of that width in borderColor.
 */
public class GlideRectangleTransform extends BitmapTransformation {
    private final int borderWidth;
    private final int borderColor;
    private final int radius;

    public GlideRectangleTransform(Context context, int borderWidth, int borderColor, int radius) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The source's own size is used, not outWidth and outHeight, so this transformation never
        // resizes the image.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The output bitmap has the same size as the source, so the shader maps it one to one and
        // CLAMP only matters at the edges.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(0, 0, width, height);
        // The same radius is used for both axes, so the corners are circular arcs.
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setColor(borderColor);
            border.setStrokeWidth(borderWidth);
            // A stroke is centred on its path, so the rectangle is inset by half the width to keep
            // the border inside the bitmap. A width of 4 insets it 2 px on each side.
            float half = borderWidth / 2f;
            canvas.drawRoundRect(new RectF(half, half, width - half, height - half), radius, radius, border);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Glide uses this key for cached results, so all three fields must be in it.
        messageDigest.update(("GlideRectangleTransform" + borderWidth + borderColor + radius).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        // Glide compares transformations when it matches cached images, so equal fields must mean
        // equal objects.
        return o instanceof GlideRectangleTransform && ((GlideRectangleTransform) o).borderWidth == borderWidth
                && ((GlideRectangleTransform) o).borderColor == borderColor && ((GlideRectangleTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Built from the same fields as equals, so equal transformations always get equal hashes.
        return ("GlideRectangleTransform" + borderWidth + borderColor + radius).hashCode();
    }
}
