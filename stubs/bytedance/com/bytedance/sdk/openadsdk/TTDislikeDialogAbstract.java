/*
 * Stand-in for the ByteDance (Pangle) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: TTAdSdk.fill (feed, express, splash, reward and full-screen video loads).
 */
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;

public abstract class TTDislikeDialogAbstract extends Dialog {
    public TTDislikeDialogAbstract(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** The ids of the dislike list views in this dialog's layout. */
    public abstract int[] getTTDislikeListViewIds();
}
