/*
 * Holds a single string, classType, that is read and written through its getter and setter without
 * any checks on the value.
 */
package com.tallalix.swipedownsearch.entities.data;

import com.meituan.robust.ChangeQuickRedirect;

public class BaseItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String classType;

    public String getClassType() {
        return this.classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }
}
