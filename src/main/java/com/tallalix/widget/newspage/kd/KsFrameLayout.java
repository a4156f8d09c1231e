/*
 * FrameLayout whose children cannot block interception. Every requestDisallowInterceptTouchEvent
 * call reaches FrameLayout as false, so this layout and its ancestors can still intercept touch
 * events, for example a pager taking over a horizontal swipe.
 */
package com.tallalix.widget.newspage.kd;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class KsFrameLayout extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The constructors only pass their arguments to FrameLayout; the four-argument one needs API
     * 21 (Lollipop).
     */
    public KsFrameLayout(@NonNull Context context) {
        super(context);
    }

    public KsFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public KsFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public KsFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        if (PatchProxy.proxy(new Object[]{new Byte(disallowIntercept ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11790, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The argument is ignored: a child asking for true still results in false, so a parent can
        // take over a gesture the child started.
        super.requestDisallowInterceptTouchEvent(false);
    }
}
