/*
 * Builds, in code, a vertical stack: a horizontal bar, then a divider 1 pixel high. The bar holds
 * the back button, a title TextView that stretches between the buttons, and the refresh button.
 * The title is read from the XML attributes once and can be replaced later with setTitle. Callers
 * wire the buttons through setBackListener and setRefreshListener, and switch the divider with
 * setDividerVisible.
 */
package com.tallalix.freemelite.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The title bar of the settings screens: a back button, the title (the layout's android:text),
 * an optional refresh button (shown once a refresh listener is set) and a divider line below.
 */
public class Titlebar extends LinearLayout {
    private final Button backButton;
    private final TextView titleView;
    private final Button refreshButton;
    private final View divider;

    public Titlebar(Context context) {
        this(context, null);
    }

    public Titlebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new Button(context);
        backButton.setText("Back");
        bar.addView(backButton);
        titleView = new TextView(context);
        // Width 0 with weight 1 lets the title take the space between the two buttons, so the
        // refresh button sits at the right end.
        bar.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        if (attrs != null) {
            // A resource id is resolved through the context, and a literal string is used as it
            // is. Unlike InfoItemLayout, setText runs even when the attribute is absent; it then
            // gets null, which TextView shows as empty text.
            int titleRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0);
            titleView.setText(titleRes != 0 ? context.getText(titleRes)
                    : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text"));
        }
        refreshButton = new Button(context);
        refreshButton.setText("Refresh");
        // GONE takes no space, so the title stretches to the right edge until setRefreshListener
        // gets a non-null listener.
        refreshButton.setVisibility(GONE);
        bar.addView(refreshButton);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        divider = new View(context);
        divider.setBackgroundColor(0xFFCCCCCC);
        // The divider stays hidden until setDividerVisible(true).
        divider.setVisibility(GONE);
        // The LayoutParams height is in pixels, so the divider is one physical pixel high at any
        // density.
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setDividerVisible(boolean visible) {
        divider.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBackListener(View.OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    public void setRefreshListener(View.OnClickListener listener) {
        refreshButton.setOnClickListener(listener);
        // Passing null removes the listener and hides the button again, so button visibility
        // always follows whether a listener is set.
        refreshButton.setVisibility(listener == null ? GONE : VISIBLE);
    }

    public View getRefreshButton() {
        return refreshButton;
    }
}
