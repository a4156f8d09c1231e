/*
 * Shared constructor plumbing for the page's FrameLayout items, so subclasses get a context and a
 * per-class log tag without repeating them.
 */
package com.tallalix.widget.newspage.tabnews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Base of the news page's item layouts: keeps the context and a log tag of the subclass. */
public abstract class BasePageItemLayout extends FrameLayout {
    /**
     * getClass() returns the runtime subclass, so each subclass logs under its own simple name.
     */
    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;

    public BasePageItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
    }
}
