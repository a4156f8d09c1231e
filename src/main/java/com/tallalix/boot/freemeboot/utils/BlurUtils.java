/*
 * Cheap blur for a bitmap: it shrinks the bitmap eightfold, then runs the same one-dimensional box
 * average along the rows and then down the columns of the small copy, which together act as a
 * square box blur. The source is left untouched; the caller gets a new, smaller ARGB_8888 bitmap.
 */
package com.tallalix.boot.freemeboot.utils;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap: scales it down by SCALE, runs a box blur of RADIUS twice (rows, then columns)
 * and returns the small blurred copy; a view stretching it back adds to the blur.
 */
public final class BlurUtils {
    private static final int SCALE = 8;
    private static final int RADIUS = 6;

    private BlurUtils() {
    }

    public static Bitmap createBlurBitmap(Bitmap source) {
        // Example: 1080x1920 gives 135x240; max(1, ...) keeps a source narrower than 8 px from
        // producing a zero size.
        int w = Math.max(1, source.getWidth() / SCALE);
        int h = Math.max(1, source.getHeight() / SCALE);
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // Rows: step 1 within a row, lineStep w to the next row; the result goes to tmp.
        boxBlur(pixels, tmp, w, h, 1, w);
        // Columns: h pixels per column, step w down the column, lineStep 1 to the next column;
        // writes back into pixels.
        boxBlur(tmp, pixels, h, w, w, 1);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * Averages each pixel with its RADIUS neighbours along one direction. lines x length pixels;
     * step moves along a line, lineStep to the next line.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped to the line, so edge pixels average fewer neighbours (n
                // counts them) instead of reading out of bounds; inside the line it covers 13
                // pixels.
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++) {
                    int c = in[base + k * step];
                    // The unsigned shift keeps alpha in 0..255; each sum peaks at 13 × 255, far
                    // from overflow.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
