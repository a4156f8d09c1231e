/*
 * List view that keeps two item-click listeners and, on every click, calls the internal one before
 * the external one. Each constructor registers one dispatcher with the superclass. The overridden
 * setOnItemClickListener only stores the external listener, so callers replacing it never remove
 * the dispatcher.
 */
package com.fenvezo.polyunion.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;

/***
 * 辅助类，在外部点击监听之外先分发给内部监听
 */

public class FenvezoTTDislikeListView extends TTDislikeListView {

    private OnItemClickListener internalItemClickListener;
    /**
     * Whatever callers pass to setOnItemClickListener; null is allowed and simply skipped.
     */
    private OnItemClickListener externalItemClickListener;

    public FenvezoTTDislikeListView(Context context) {
        super(context);
        dispatchItemClicks();
    }

    public void setInternalItemClickListener(@Nullable OnItemClickListener mInternalListener) {
        this.internalItemClickListener = mInternalListener;
    }

    @Override
    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        this.externalItemClickListener = listener;
    }

    private void dispatchItemClicks() {
        // Calling super bypasses the override, which would otherwise store the dispatcher as the
        // external listener and lose the chain.
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Because the internal listener runs first, the dislike dialog reports the reason,
                // and may dismiss, before any external listener runs.
                if (internalItemClickListener != null) {
                    internalItemClickListener.onItemClick(parent, view, position, id);
                }
                if (externalItemClickListener != null) {
                    externalItemClickListener.onItemClick(parent, view, position, id);
                }
            }
        });
    }

    public FenvezoTTDislikeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dispatchItemClicks();
    }

    public FenvezoTTDislikeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dispatchItemClicks();
    }




}
