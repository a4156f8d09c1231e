/*
 * Stand-in for the Sogou feed ads SDK (com.sogou.feedads), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: AdClient.fill (feed loads; the other loads never fill).
 */
package com.sogou.feedads.api.opensdk;

public class SGAdError {
    private final int errorCode;
    private final String errorMessage;

    public SGAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
