/*
 * Mutable description of one tab: a name plus two int values, icon and tag, set together by the
 * three-argument constructor or one at a time by the setters.
 */
package com.tallalix.freemelite.themeclub.model;

public class TabModel extends BaseModel {

    private String mTabName;

    private int mTabIcon;

    private int mTabTag;

    /**
     * Leaves the name null and both ints at 0 until the setters run.
     */
    public TabModel() {
    }

    public TabModel(String tabName, int tabIcon, int tabTag) {

        mTabName = tabName;
        mTabIcon = tabIcon;
        mTabTag = tabTag;
    }

    public int getTabIcon() {

        return mTabIcon;
    }

    public String getTabName() {

        return mTabName;
    }

    public int getTabTag() {

        return mTabTag;
    }

    public void setTabIcon(int tabIcon) {

        mTabIcon = tabIcon;
    }

    public void setTabName(String tabName) {

        mTabName = tabName;
    }

    public void setTabTag(int tabTag) {

        mTabTag = tabTag;
    }
}
