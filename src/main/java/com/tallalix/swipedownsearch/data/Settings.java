/*
 * Holds one settings search result: a display name, an icon and the suggestion it came from. Each
 * is set independently through setters, and there is no constructor.
 */
package com.tallalix.swipedownsearch.data;

import android.graphics.drawable.Drawable;

import com.tallalix.swipedownsearch.entities.data.TN_Suggestion;
import com.meituan.robust.ChangeQuickRedirect;

public class Settings {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Drawable icon;

    private String settingName;
    /**
     * Not read to fill settingName or icon, so those two can drift from this suggestion.
     */
    private TN_Suggestion tn_suggestion;

    public Drawable getIcon() {
        return icon;
    }

    public String getSettingName() {
        return settingName;
    }

    public TN_Suggestion getTn_suggestion() {
        return tn_suggestion;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setSettingName(String settingName) {
        this.settingName = settingName;
    }

    public void setTn_suggestion(TN_Suggestion suggestion) {
        this.tn_suggestion = suggestion;
    }
}
