/*
 * Lists ten anchors: four edges of the view, four edges of its text content, and the two centre
 * lines.
 */
package com.tallalix.pagerindicator.buildins.commonnavigator.titles.badge;

/**
 * Where a BadgeRule places a badge: against an edge of the title view, an edge of its text
 * content, or its centre line.
 */
public enum BadgeAnchor {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    CONTENT_LEFT,
    CONTENT_TOP,
    CONTENT_RIGHT,
    CONTENT_BOTTOM,
    CENTER_X,
    CENTER_Y
}
