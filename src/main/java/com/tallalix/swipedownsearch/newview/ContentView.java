/*
 * A FrameLayout that runs an optional CloseInput callback whenever a touch event is dispatched to
 * it, before any child sees the event, and then carries on with normal dispatch unchanged.
 */
package com.tallalix.swipedownsearch.newview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ContentView extends FrameLayout {
    /**
     * Static hook read by PatchProxy at the start of dispatchTouchEvent; when the proxy reports
     * the call as supported, its result is returned instead of running the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private CloseInput closeInput;

    public ContentView(@NonNull Context context) {
        super(context);
    }

    public ContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ContentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public interface CloseInput {
        void callback();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 8579, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // This runs for every event of a gesture (down, each move, up), so the callback can fire
        // many times per touch; a null listener is simply skipped.
        if (closeInput != null) {
            closeInput.callback();
        }
        // The result of normal dispatch is returned as is, so the callback never consumes or
        // changes the event.
        return super.dispatchTouchEvent(ev);
    }

    public void setCloseInput(CloseInput closeInput) {
        this.closeInput = closeInput;
    }
}
