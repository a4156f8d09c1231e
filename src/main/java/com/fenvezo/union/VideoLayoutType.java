/*
 * Video layouts, each with the integer code it stands for; only Normal, code 1, exists.
 */
package com.fenvezo.union;

/** The layout of a native video ad. */
public enum VideoLayoutType {
    Normal(1);

    private final int value;

    VideoLayoutType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
