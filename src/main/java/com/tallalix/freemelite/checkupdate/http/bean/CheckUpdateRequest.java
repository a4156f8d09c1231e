/*
 * Check-update request payload that adds the calling app's own package name, version name and
 * version code to the fields DroiRequest fills from the same context and flags.
 */
package com.tallalix.freemelite.checkupdate.http.bean;

import android.content.Context;

import com.tallalix.freemelite.checkupdate.util.AppUtils;

public class CheckUpdateRequest extends DroiRequest {
    private String customerPackage;
    private String customerVersion;
    private int customerVersionCode;

    /**
     * All three values describe the app running this code, since each lookup uses
     * context.getPackageName(); the setters can overwrite them before the request is sent.
     */
    public CheckUpdateRequest(Context context, boolean test, boolean forceEmmc, boolean reCheck) {
        super(context, test, forceEmmc, reCheck);
        customerPackage = context.getPackageName();
        customerVersion = AppUtils.getVersionName(context, context.getPackageName());
        customerVersionCode = AppUtils.getVersionCode(context, context.getPackageName());
    }

    public String getCustomerPackage() {
        return customerPackage;
    }

    public String getCustomerVersion() {
        return customerVersion;
    }

    public int getCustomerVersionCode() {
        return customerVersionCode;
    }

    public void setCustomerPackage(String customerPackage) {
        this.customerPackage = customerPackage;
    }

    public void setCustomerVersion(String customerVersion) {
        this.customerVersion = customerVersion;
    }

    public void setCustomerVersionCode(int customerVersionCode) {
        this.customerVersionCode = customerVersionCode;
    }
}
