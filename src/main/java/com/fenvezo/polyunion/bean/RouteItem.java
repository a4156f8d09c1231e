package com.fenvezo.polyunion.bean;

/**
 * One step of a request's route: the network's app id and slot id, the channel code and what the
 * step ended with ("success", an error text, ...).
 */
public class RouteItem {
    private final String appId;
    private final String slotId;
    private String result;
    private final String channel;

    public RouteItem(String appId, String slotId, String result, String channel) {
        this.appId = appId;
        this.slotId = slotId;
        this.result = result;
        this.channel = channel;
    }

    public String getAppId() {
        return appId;
    }

    public String getSlotId() {
        return slotId;
    }

    /** getAppId() and getSlotId() in the form AdReporter calls. */
    public String getSdkAppId() {
        return getAppId();
    }

    public String getSdkSlotId() {
        return getSlotId();
    }

    public String getChannel() {
        return channel;
    }

    /** The error text of a step that failed; empty for one that succeeded. */
    public String getErrMsg() {
        return "success".equals(result) ? "" : result;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
