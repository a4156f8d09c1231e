/*
 * ImageView that always shows R.drawable.clean_icon, with the widget label as its accessibility
 * text, whether it is built in code or from XML.
 */
package com.tallalix.cleanwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The clean widget's icon; CleanIconUpdateListener zooms it out and in around a clean.
 */
public class CleanIconView extends ImageView {
    public CleanIconView(Context context) {
        this(context, null);
    }

    public CleanIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so this image replaces any src given in the XML attributes.
        setImageResource(com.tallalix.launcher.R.drawable.clean_icon);
        setContentDescription(context.getString(com.tallalix.launcher.R.string.clean_widget_label));
    }
}
