package com.fenvezo.polyunion.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;

/**
 * The dialog that asks before a GDT ad downloads an app: it names the app's info page, and tells
 * the ad whether the user confirmed or cancelled (closing it counts as cancelled).
 */
public class ConfirmDialog extends Dialog {
    private final String infoUrl;
    private final DownloadConfirmCallBack callBack;
    private boolean answered = false;

    public ConfirmDialog(Activity activity, String infoUrl, DownloadConfirmCallBack callBack) {
        super(activity);
        this.infoUrl = infoUrl;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = AdUiUtils.dp2px(getContext(), 16);
        root.setPadding(pad, pad, pad, pad);
        TextView message = new TextView(getContext());
        message.setText("下载应用？\n" + (infoUrl == null ? "" : infoUrl));
        root.addView(message);
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(getContext());
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(false);
            }
        });
        Button confirm = new Button(getContext());
        confirm.setText("下载");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(true);
            }
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        root.addView(buttons);
        setContentView(root);
    }

    private void answer(boolean confirmed) {
        if (!answered && callBack != null) {
            answered = true;
            if (confirmed) {
                callBack.onConfirm();
            } else {
                callBack.onCancel();
            }
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        if (!answered && callBack != null) {
            answered = true;
            callBack.onCancel();
        }
        super.dismiss();
    }
}
