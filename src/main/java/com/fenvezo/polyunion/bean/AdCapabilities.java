package com.fenvezo.polyunion.bean;

/**
 * Both methods always throw NullPointerException and never return a value.
 */
public class AdCapabilities {

    public boolean isSupported() {
        throw new NullPointerException();
    }

    public boolean isReady() {
        throw new NullPointerException();
    }

}
