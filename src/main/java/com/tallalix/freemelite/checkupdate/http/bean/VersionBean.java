/*
 * A plain model of one entry in the server's version list: a model name, its version number and an
 * interval. Any field the JSON lacks keeps its Java default, null or 0.
 */
package com.tallalix.freemelite.checkupdate.http.bean;

/**
 * The server's version of one of its data models; "systemApplicationCheckUpdate" is the one of
 * the update list, with the hours to wait before the next query.
 */
public class VersionBean {
    private String model;
    private int version;
    /**
     * 0 when the reply carries no interval.
     */
    private int interval;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }
}
