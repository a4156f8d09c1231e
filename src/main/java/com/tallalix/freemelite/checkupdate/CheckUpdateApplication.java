/*
 * Application entry point that logs its creation and then runs the framework's onCreate.
 */
package com.tallalix.freemelite.checkupdate;

import android.app.Application;

import com.tallalix.freemelite.checkupdate.util.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CheckUpdateApplication extends Application {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate() {
        // A loaded Robust patch that claims method id 1014 replaces this whole body, which skips
        // both the log and super.onCreate.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1014, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LogUtil.d("CheckUpdateApplication onCreate");
        super.onCreate();
    }
}
