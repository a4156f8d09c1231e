package com.tallalix.launcher.folder.freezer;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * Two package-name lists, both null until set and stored by reference. The accessor names differ
 * from the field names.
 */
public class FreezerBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<String> systemBlackApp;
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
