package com.tallalix.launcher.folder.freezer;

import com.meituan.robust.ChangeQuickRedirect;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Two package-name lists, both null until set and stored by reference. The accessor names differ
 * from the field names; the JSON keys are the accessors' (system_black_app, third_white_app).
 */
public class FreezerBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("system_black_app")
    private List<String> systemBlackApp;
    @SerializedName("third_white_app")
    private List<String> thirdWhiteApp;

    public List<String> getSystem_black_app() {
        return systemBlackApp;
    }

    public List<String> getThird_white_app() {
        return thirdWhiteApp;
    }

    public void setSystem_black_app(List<String> systemBlackApp) {
        this.systemBlackApp = systemBlackApp;
    }

    public void setThird_white_app(List<String> thirdWhiteApp) {
        this.thirdWhiteApp = thirdWhiteApp;
    }
}
