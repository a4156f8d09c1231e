/*
 * Builds, in code, a horizontal row of two TextViews: a label that takes all spare width and a
 * value sized to its text at the right end. The label is read once from the XML attributes in the
 * constructor. The value is written and read afterwards through setDescription and getDescription,
 * which work on the same TextView.
 */
package com.tallalix.freemelite.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One read-only row of a settings screen: a label (the layout's android:text) and its value.
 */
public class InfoItemLayout extends LinearLayout {
    private final TextView labelView;
    private final TextView descriptionView;

    public InfoItemLayout(Context context) {
        this(context, null);
    }

    public InfoItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        labelView = new TextView(context);
        // Width 0 with weight 1 makes the label fill whatever the value leaves, which pushes the
        // value to the right edge.
        addView(labelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        descriptionView = new TextView(context);
        addView(descriptionView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (attrs != null) {
            // A resource reference such as @string/x gives a non-zero id that is resolved through
            // the context. A literal string gives 0 and is read as raw text. When the attribute is
            // missing the label stays empty.
            int labelRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0);
            CharSequence label = labelRes != 0 ? context.getText(labelRes)
                    : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text");
            if (label != null) {
                labelView.setText(label);
            }
        }
    }

    public void setDescription(CharSequence description) {
        descriptionView.setText(description);
    }

    public CharSequence getDescription() {
        return descriptionView.getText();
    }
}
