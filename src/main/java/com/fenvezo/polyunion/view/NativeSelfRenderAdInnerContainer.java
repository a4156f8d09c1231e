/*
 * A FrameLayout with only the context constructor, used as a container for self-rendered native
 * ads.
 */
package com.fenvezo.polyunion.view;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class NativeSelfRenderAdInnerContainer extends FrameLayout {

    public NativeSelfRenderAdInnerContainer(@NonNull Context context) {
        super(context);
    }
}
