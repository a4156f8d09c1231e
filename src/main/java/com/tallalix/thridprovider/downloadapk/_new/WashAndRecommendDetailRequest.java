/*
 * Adds one field, detailPackageName, to the device data RequestBase collects; it is separate from
 * the inherited clientPackage, which holds the calling app's own package name.
 */
package com.tallalix.thridprovider.downloadapk._new;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

public class WashAndRecommendDetailRequest extends RequestBase {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String detailPackageName;

    public WashAndRecommendDetailRequest(Context context) {
        super(context);
    }

    public String getDetailPackageName() {
        return this.detailPackageName;
    }

    public void setDetailPackageName(String detailPackageName) {
        this.detailPackageName = detailPackageName;
    }
}
