/*
 * A FlexboxLayout whose measured height is clipped to lineNum rows, each history_item_height tall,
 * so wrapped rows past that limit lie outside its measured bounds; FlexboxLayout still measures
 * the width and the children.
 */
package com.tallalix.swipedownsearch.newview;

import com.tallalix.swipedownsearch.R;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HistoryFlexboxLayout extends FlexboxLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Defaults to one row.
     */
    private int lineNum = 1;

    public HistoryFlexboxLayout(Context context) {
        super(context);
    }

    public HistoryFlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HistoryFlexboxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 8595, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Cap the height to lineNum rows of history items
            int maxHeight = (int)((float)this.lineNum * this.getContext().getResources().getDimension(R.dimen.history_item_height));
            int measuredHeight = this.getMeasuredHeight();
            // With lineNum 2 and a 40px item height the cap is 80: a measured height of 120
            // becomes 80, while 60 stays 60; lineNum 0 collapses the height to 0.
            this.setMeasuredDimension(getMeasuredWidth(), measuredHeight <= maxHeight ? measuredHeight : maxHeight);
        }
    }

    /**
     * Does not request a new layout, so the new limit applies only at the next measure pass.
     */
    public void setLineNum(int lineNum) {
        this.lineNum = lineNum;
    }
}
