/*
 * Request body built from a Context through RequestBase that carries a list of strings in
 * yybPackage, which is set and read through plain accessors.
 */
package com.tallalix.thridprovider.downloadapk._new;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class WashPackagesRequest extends RequestBase {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<String> yybPackage;

    public WashPackagesRequest(Context context) {
        super(context);
    }

    public List<String> getYybPackage() {
        return this.yybPackage;
    }

    public void setYybPackage(List<String> yybPackage) {
        this.yybPackage = yybPackage;
    }
}
