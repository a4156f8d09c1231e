package com.fenvezo.polyunion.bean;

/**
 * Both methods always throw NullPointerException and never return a value.
 */
public class AdCapabilities {
    /** Download-confirm settings per network; null or 0 leaves each network's own default. */
    private Object baiduImeiCallback;
    private Object gdtImeiCallback;
    private int gdtDownloadPolicy;
    private int baiduDownloadPolicy;

    public Object getBaiduImeiCallback() {
        return baiduImeiCallback;
    }

    public Object getGdtImeiCallback() {
        return gdtImeiCallback;
    }

    public int getGdtDownloadPolicy() {
        return gdtDownloadPolicy;
    }

    public int getBaiduDownloadPolicy() {
        return baiduDownloadPolicy;
    }

    public boolean isSupported() {
        throw new NullPointerException();
    }

    public boolean isReady() {
        throw new NullPointerException();
    }

}
