/*
 * Lays out a horizontal row whose title takes all spare width through weight 1 on a zero-width
 * view. The switch is created lazily on the first setChecked or setOnCheckedChangeListener call,
 * and creating it also installs the row click that toggles it. A row that never gets a switch gets
 * no click handling here. The title can come from android:text in XML.
 */
package com.tallalix.freemelite.common.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

/**
 * One settings row: a title and, when a checked-change listener or checked state is set, a
 * switch. A click on the row toggles the switch when there is one.
 */
public class TallalixPreference extends LinearLayout {
    private final TextView titleView;
    private Switch switchView;

    public TallalixPreference(Context context) {
        this(context, null);
    }

    public TallalixPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        if (attrs != null) {
            // android:text is read as a resource id first. A result of 0 means the text was a
            // literal or missing; then the raw string is used, and null leaves the title empty.
            int titleRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0);
            CharSequence title = titleRes != 0 ? context.getText(titleRes)
                    : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text");
            if (title != null) {
                titleView.setText(title);
            }
        }
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    private Switch switchView() {
        if (switchView == null) {
            switchView = new Switch(getContext());
            addView(switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // A later setOnClickListener call by a caller replaces this toggle.
            super.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // toggle flips the state and fires the checked-change listener, just as a tap
                    // on the switch would.
                    switchView.toggle();
                }
            });
        }
        // The switch is created at most once; later calls return the same switch, so neither the
        // view nor the click listener is added twice.
        return switchView;
    }

    public void setChecked(boolean checked) {
        switchView().setChecked(checked);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        switchView().setOnCheckedChangeListener(listener);
    }
}
