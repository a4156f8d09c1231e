/*
 * Holds one SMS search result: the message body, phone number, icon, the source SMS item and a
 * suggestion. Each has its own setter, and all fields are null until set.
 */
package com.tallalix.swipedownsearch.data;

import android.graphics.drawable.Drawable;

import com.tallalix.swipedownsearch.entities.data.TN_Suggestion;
import com.tallalix.swipedownsearch.entities.data.item.SmsItem;
import com.meituan.robust.ChangeQuickRedirect;

public class Sms {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept by reference and not used to fill body or phoneNumber, so those may differ from it.
     */
    private SmsItem smsItem;
    private Drawable icon;
    private String body;
    private String phoneNumber;

    public String getBody() {
        return body;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public SmsItem getSmsItem() {
        return smsItem;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSmsItem(SmsItem smsItem) {
        this.smsItem = smsItem;
    }

    /**
     * Declared after the methods; Java field order does not affect access, and it defaults to null
     * like the others.
     */
    private TN_Suggestion tn_suggestion;

    public TN_Suggestion getTn_suggestion() {
        return tn_suggestion;
    }

    public void setTn_suggestion(TN_Suggestion tn_suggestion) {
        this.tn_suggestion = tn_suggestion;
    }
}
