/*
 * A plain ImageView subclass for the splash ad picture, with no behaviour of its own.
 */
package com.fenvezo.union.dialog;

import android.content.Context;
import android.widget.ImageView;

/** The splash ad's picture. */
public class SplashImageView extends ImageView {
    public SplashImageView(Context context) {
        super(context);
    }
}
