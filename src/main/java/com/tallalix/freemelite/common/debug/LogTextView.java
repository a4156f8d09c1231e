/*
 * Adds only appendLine to TextView. It appends the text and then a newline, so each call adds one
 * line.
 */
package com.tallalix.freemelite.common.debug;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view that shows the log lines LogNodeUtil sends to it (see LogNodeUtil.setLogNode).
 */
public class LogTextView extends TextView {
    public LogTextView(Context context) {
        super(context);
    }

    public LogTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds one line at the end; must run on the UI thread. */
    public void appendLine(String line) {
        append(line);
        append("\n");
    }
}
