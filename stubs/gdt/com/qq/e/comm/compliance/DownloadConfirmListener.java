/*
 * Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * This network has no switch here: every GDT load answers "no fill".
 */
package com.qq.e.comm.compliance;

import android.app.Activity;

public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity p0, int p1, String p2, DownloadConfirmCallBack p3);
}
