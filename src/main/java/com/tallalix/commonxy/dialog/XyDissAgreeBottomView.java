/*
 * Bottom sheet confirming a refusal: it inflates its layout into itself, optionally replaces the
 * message, and wires two buttons. The ok button calls the abstract ok(), left to the creator; the
 * cancel button, and CommonDialog.cancel, close the dialog through superCancel.
 */
package com.tallalix.commonxy.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tallalix.commonxy.R;

public abstract class XyDissAgreeBottomView extends BottomView {

    private View dissAgreeView;

    public XyDissAgreeBottomView(Context context) {
        // Empty text keeps the layout's own message.
        this(context, "");
    }

    public XyDissAgreeBottomView(Context context, String params) {
        super(context);
        dissAgreeView = LayoutInflater.from(getContext())
                .inflate(R.layout.xy_dissagree_bottomview, this, true);
        // TextUtils.isEmpty is true for null and "", so either keeps the default message.
        if (!TextUtils.isEmpty(params)) {
            ((TextView) dissAgreeView.findViewById(R.id.content)).setText(params);
        }
        bindClickListeners();
    }

    private void bindClickListeners() {
        dissAgreeView.findViewById(R.id.ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ok();
            }
        });
        dissAgreeView.findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogCancel();
            }
        });
    }

    public abstract void ok();

    /**
     * Depends on setBottomDialog having run in CommonDialog.onCreate; before that getBottomDialog
     * returns null.
     */
    @Override
    protected void dialogCancel(){
        getBottomDialog().superCancel();
    }
}
