/*
 * Decides, on each received broadcast, whether to query for updates. It acts only when
 * UpdateMonitor yields an instance, the network is connected, the system setting
 * allow_security_auto_update equals 1 and the action is a connectivity change; it then either
 * starts a fresh query or reprocesses stored records.
 */
package com.tallalix.freemelite.checkupdate.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.tallalix.freemelite.checkupdate.UpdateMonitor;
import com.tallalix.freemelite.checkupdate.util.AppUtils;
import com.tallalix.freemelite.checkupdate.util.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UpdateAppReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;


    public void onReceive(Context context, Intent intent) {
        // When the patch proxy reports the call as supported, the whole body below is skipped.
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 1123, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        LogUtil.d("onReceive intent = " + intent);
        if (UpdateMonitor.getInstance(context) != null) {
            String action = intent.getAction();
            if (AppUtils.isNetworkConnected(context)) {
                // A missing setting reads as 0, so auto update counts as off unless the value is
                // exactly 1.
                if (Settings.System.getInt(context.getContentResolver(), "allow_security_auto_update", 0) != 1) {
                    LogUtil.e("onReceive auto is false. so return");
                } else {
                    LogUtil.e("onReceive action " + action);
                    if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                        // When isNeedQuery returns false, handleDbForRetry works from stored data
                        // instead of a new query.
                        if (UpdateMonitor.getInstance(context).isNeedQuery()) {
                            UpdateMonitor.getInstance(context).startUpdateQuery();
                        } else {
                            LogUtil.e("onReceive time is too short!! so handle old data. not request the server");
                            UpdateMonitor.getInstance(context).handleDbForRetry();
                        }
                    }
                }
            }
        }
    }
}
