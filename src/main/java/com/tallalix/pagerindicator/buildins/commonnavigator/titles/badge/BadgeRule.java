/*
 * Holds where a badge is placed as a BadgeAnchor plus an int offset; both values come from the
 * constructor and can be replaced later through the setters.
 */
package com.tallalix.pagerindicator.buildins.commonnavigator.titles.badge;

import com.meituan.robust.ChangeQuickRedirect;

/**
 *  徽标规则
 *
 *
 * 设置对齐的位置和偏移量
 */
public class BadgeRule {
    public static ChangeQuickRedirect changeQuickRedirect;
    private BadgeAnchor anchor;
    /**
     * The offset is stored exactly as given, with no range check, so a negative value passes
     * through unchanged.
     */
    private int offset;

    public BadgeRule(BadgeAnchor anchor, int offset) {
        this.anchor = anchor;
        this.offset = offset;
    }

    public BadgeAnchor getAnchor() {
        return anchor;
    }

    public int getOffset() {
        return offset;
    }

    public void setAnchor(BadgeAnchor anchor) {
        this.anchor = anchor;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
