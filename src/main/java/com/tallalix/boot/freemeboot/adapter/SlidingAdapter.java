/*
 * Feeds a ViewPager two full-size, centre-cropped ImageViews. The first tries the device's current
 * wallpaper through WallpaperManager. The second always shows R.drawable.default_wallpaper, which
 * is also what the first shows when the wallpaper can't be read.
 */
package com.tallalix.boot.freemeboot.adapter;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.tallalix.launcher.R;

/**
 * The guide's wallpaper pager: page 0 shows the current wallpaper, page 1 the program's default
 * wallpaper.
 */
public class SlidingAdapter extends PagerAdapter {
    private final Context context;

    public SlidingAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Fixed at two pages; position 0 is the only one that reads the wallpaper.
        return 2;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself as the page key, so a page matches only its
        // own view.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Drawable drawable = null;
        if (position == 0) {
            try {
                drawable = WallpaperManager.getInstance(context).getDrawable();
            } catch (Throwable ignored) {
                // No wallpaper service (or no readable wallpaper): the default one is shown.
            }
        }
        // Reached with null for position 1, and on position 0 when the wallpaper read failed or
        // returned nothing.
        if (drawable != null) {
            image.setImageDrawable(drawable);
        } else {
            image.setImageResource(R.drawable.default_wallpaper);
        }
        container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the ImageView added in instantiateItem, so removing it undoes that add.
        container.removeView((View) object);
    }
}
