/*
 * Downscales a bitmap to fit a bounding box, never enlarging it.
 */
package com.tallalix.freemelite.common.util;

import android.graphics.Bitmap;
import android.util.Log;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    /**
     * Scales the bitmap down, keeping its aspect, so that it fits in width x height; a bitmap that
     * already fits is returned as it is.
     */
    public static Bitmap decodeSampleFromBitmap(Bitmap bitmap, int width, int height, String tag) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        // The smaller of the two ratios keeps both sides inside the box: a 400x200 bitmap in
        // 100x100 gives min(0.25, 0.5) = 0.25, so 100x50.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        if (scale >= 1f) {
            return bitmap;
        }
        // Rounding can reach zero for a very thin bitmap, so each side is held at least 1, which
        // createScaledBitmap requires.
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        Log.d(tag, "decodeSampleFromBitmap " + bitmap.getWidth() + "x" + bitmap.getHeight() + " -> " + w + "x" + h);
        // Filtering smooths the result; a new bitmap is returned and the input is not recycled
        // here.
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }
}
