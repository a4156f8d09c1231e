/*
 * Turns a View click into a call on a shared Listener, passing along the callbackId fixed at
 * construction. One Listener can therefore serve many views and tell them apart by that id.
 */
package com.tallalix.widget.newspage.generated.callback;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OnClickListener implements android.view.View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;
  final Listener listener;
    final int callbackId;
    public OnClickListener(Listener listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        // When the patch proxy reports the call as supported, the click is not forwarded to the
        // listener.
        if (PatchProxy.proxy(new Object[]{callbackArg_0}, this, changeQuickRedirect, false, 11638, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
            return;
        }
        listener._internalCallbackOnClick(callbackId, callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);

    }
}
