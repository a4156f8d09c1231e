/*
 * Immutable record of one click: the down and up points, the size of the view they were measured
 * in, how long the press lasted and how long the ad took to load, all fixed at construction;
 * toString shows only the two durations.
 */
package com.fenvezo.union.core;

/**
 * 点击信息，展示信息，点击位置等
 */
public class ClickInfo {

    public final int downX;
    public final int downY;
    public final int upX;
    public final int upY;
    public final int viewWidth;
    public final int viewHeight;
    public final long clickDuration;
    public final long loadDuration;

    public ClickInfo(int downX, int downY, int upX, int upY, int viewWidth, int viewHeight, long clickDuration, long loadDuration) {
        this.downX = downX;
        this.downY = downY;
        this.upX = upX;
        this.upY = upY;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.clickDuration = clickDuration;
        this.loadDuration = loadDuration;
    }

    @Override
    public String toString(){
        return "load_duration: "+loadDuration+" --- click_duration: "+clickDuration;
    }
}
