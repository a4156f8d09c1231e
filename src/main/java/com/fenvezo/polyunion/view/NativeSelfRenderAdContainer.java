package com.fenvezo.polyunion.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * The app's container for a self-rendered native ad. NativeAdsResponse moves its children into
 * one NativeSelfRenderAdInnerContainer at index 0 before it binds an ad to them.
 */
public class NativeSelfRenderAdContainer extends FrameLayout {

    public NativeSelfRenderAdContainer(@NonNull Context context) {
        super(context);
    }

    public NativeSelfRenderAdContainer(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
