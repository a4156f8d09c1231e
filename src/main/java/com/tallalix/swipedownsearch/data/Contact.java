/*
 * Holds one contact search result: a name, a phone number, a phone id and an icon that is attached
 * afterwards.
 */
package com.tallalix.swipedownsearch.data;

import android.graphics.drawable.Drawable;

import com.meituan.robust.ChangeQuickRedirect;

public class Contact{

    public static ChangeQuickRedirect changeQuickRedirect;

    private Drawable icon;

    private String contactName;
    private String phoneNumber;
    private String phoneid;

    /**
     * Leaves icon null; callers assign it later through setIcon, so getIcon may return null for a
     * freshly built contact.
     */
    public Contact(String contactName, String phoneNumber, String phoneid)  {
        this.contactName = contactName;
        this.phoneNumber = phoneNumber;
        this.phoneid = phoneid;
        this.icon = null;
    }

    /**
     * Every field stays null until its setter runs; nothing here checks that name or number were
     * filled.
     */
    public Contact() {

    }

    public String getContactName() {
        return contactName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhoneid() {
        return phoneid;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhoneid(String phoneid) {
        this.phoneid = phoneid;
    }
}
