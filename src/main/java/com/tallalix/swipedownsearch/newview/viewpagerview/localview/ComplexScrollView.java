/*
 * NestedScrollView subclass that adds no behaviour of its own; its three constructors mirror the
 * View ones, so it can be declared in XML layouts, where inflation uses the two-argument form.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.localview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/** The scrolling root of the "complex" results page. */
public class ComplexScrollView extends NestedScrollView {
    public ComplexScrollView(Context context) {
        super(context);
    }

    public ComplexScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComplexScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
