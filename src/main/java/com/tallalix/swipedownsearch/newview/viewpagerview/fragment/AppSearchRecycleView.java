/*
 * A RecyclerView whose measured height is capped by a value set from outside. AppSearchFragment
 * sets that value to the space left above its bottom view.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.fragment;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AppSearchRecycleView extends RecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Zero means no cap; any other value is the largest height onMeasure will report.
     */
    private int maxHeight = 0;

    public AppSearchRecycleView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthSpec), new Integer(heightSpec)}, this, changeQuickRedirect, false, 8818, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        super.onMeasure(widthSpec, heightSpec);
        // After the normal measure, only the height is clipped. A 1400 px measurement with
        // maxHeight 1000 becomes 1000, while 800 stays 800.
        if (maxHeight != 0) {
            int height = getMeasuredHeight();
            setMeasuredDimension(getMeasuredWidth(), height > maxHeight ? maxHeight : height);
        }
    }

    public void setMaxHeight(int maxHeight) {
        // Only stores the cap; callers must request a layout for it to take effect.
        this.maxHeight = maxHeight;
    }

    public AppSearchRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AppSearchRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
