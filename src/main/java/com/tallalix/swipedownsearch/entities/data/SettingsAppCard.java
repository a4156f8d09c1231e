/*
 * Card data that pairs a list of suggestions with an int type. The KEY constants give the values 1
 * to 4 for settings, file manager, SMS and contacts, but setType accepts any int.
 */
package com.tallalix.swipedownsearch.entities.data;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class SettingsAppCard {
    public static final int KEY_CONTACTS = 4;
    public static final int KEY_FILEMANAGER = 2;
    public static final int KEY_SETTINGS = 1;
    public static final int KEY_SMS = 3;
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<TN_Suggestion> suggestions;
    /**
     * Defaults to 0, which matches none of the KEY constants.
     */
    int type = 0;

    public List<TN_Suggestion> getSuggestions() {
        return this.suggestions;
    }

    public int getType() {
        return this.type;
    }

    public void setSuggestions(List<TN_Suggestion> suggestions) {
        this.suggestions = suggestions;
    }

    public void setType(int type) {
        this.type = type;
    }
}
