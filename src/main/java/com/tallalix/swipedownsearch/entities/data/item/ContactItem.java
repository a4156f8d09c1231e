/*
 * Describes one contact found by the local search, with a name, phone number and picture Uri. The
 * constructor tags it with the class type ContactItem.
 */
package com.tallalix.swipedownsearch.entities.data.item;

import android.net.Uri;

import com.tallalix.swipedownsearch.entities.data.BaseItem;

/** A contact that matched the local search. */
public class ContactItem extends BaseItem {
    private String name;
    private String phoneNumber;
    /**
     * A Uri rather than a Drawable, unlike AppItem, so the picture has to be loaded from it before
     * display.
     */
    private Uri icon;

    public ContactItem() {
        setClassType("ContactItem");
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Uri getIcon() {
        return icon;
    }

    public void setIcon(Uri icon) {
        this.icon = icon;
    }
}
