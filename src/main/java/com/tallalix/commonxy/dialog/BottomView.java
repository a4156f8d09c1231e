/*
 * Base for content views hosted by CommonDialog: the dialog passes itself in through
 * setBottomDialog in its onCreate, calls show() after showing, and routes cancel() to
 * dialogCancel(), which subclasses implement to close it.
 */
package com.tallalix.commonxy.dialog;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BottomView extends ConstraintLayout {
    public BottomView(Context context) {
        super(context);
    }

    /**
     * Null until CommonDialog.onCreate runs, so getBottomDialog can't be used before the dialog is
     * first shown.
     */
    private CommonDialog bottomDialog;

    public CommonDialog getBottomDialog() {
        return bottomDialog;
    }

    public void setBottomDialog(CommonDialog bottomDialog) {
        this.bottomDialog = bottomDialog;
    }

    /**
     * Empty hook, called by CommonDialog.show unless the host activity is finishing.
     */
    public void show(){}

    protected abstract void dialogCancel();

    public BottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
