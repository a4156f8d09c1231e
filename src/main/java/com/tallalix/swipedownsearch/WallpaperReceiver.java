/*
 * Forwards every broadcast it receives, whatever its intent, to the single callback given at
 * construction.
 */
package com.tallalix.swipedownsearch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WallpaperReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ReceiveCallBack callBack;

    public WallpaperReceiver(ReceiveCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 8351, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Context and intent are ignored, and a null callBack would throw a NullPointerException
        // here.
        callBack.callback();
    }

    /**
     * Takes no arguments, so the implementer cannot tell which intent caused the call.
     */
    public static interface ReceiveCallBack {

        void callback();
    }
}
