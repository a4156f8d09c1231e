package com.tallalix.boot.freemeboot.viewpager;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ZoomOutPageTransFormer implements ViewPager.PageTransformer{
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final float MIN_SCALE = 0.63f;
    private static final float MIN_ALPHA = 0.5f;

    @SuppressLint("NewApi")
    @Override
    public void transformPage(View view, float position) {
        // When a hot patch handles this call, the patch replaces the whole body.
        if (PatchProxy.proxy(new Object[]{view, new Float(position)}, this, changeQuickRedirect, false, 383, new Class[]{View.class, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0);

        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));

            // Scale is clamped at MIN_SCALE. Position 0.2 gives 0.8, and position 0.5 or beyond
            // gives 0.63. The margins are the gap the shrunken page leaves on each side.
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;

            // -0 compares equal to 0, so position 0 takes the else branch, where both margins are
            // zero.
            if (position < -0) {//左边
                // Shift toward the centre by the horizontal gap less half the vertical gap, so
                // shrunken neighbours sit closer.
                view.setTranslationX(horzMargin-vertMargin/2);
            } else {//右边
                view.setTranslationX(-horzMargin + vertMargin/2);
            }
            // Scale the page down (between MIN_SCALE and 1)
            view.setScaleX(scaleFactor);//这个是x的缩放
            // Alpha runs from MIN_ALPHA at MIN_SCALE to 1 at full size. Scale 0.8 gives about
            // 0.73.
            view.setScaleY(scaleFactor);//这个是y的缩放

            // Fade the page relative to its size.
            view.setAlpha(MIN_ALPHA +
                    (scaleFactor - MIN_SCALE) /
                            (1 - MIN_SCALE) * (1 - MIN_ALPHA));

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);
        }

    }
}
