package com.fenvezo.polyunion.util;

import android.app.Activity;

import com.fenvezo.polyunion.view.ConfirmDialog;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * The download-confirm listener that GDT ads get before they download an app: it shows the
 * ConfirmDialog, or cancels when there is no live activity to show it in.
 */
public class DownloadConfirmHelper {
    public static final DownloadConfirmListener confirmListener = new DownloadConfirmListener() {
        @Override
        public void onDownloadConfirm(Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack callBack) {
            if (activity == null || activity.isFinishing()) {
                if (callBack != null) {
                    callBack.onCancel();
                }
                return;
            }
            new ConfirmDialog(activity, infoUrl, callBack).show();
        }
    };
}
