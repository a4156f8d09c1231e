/*
 * Plain holder of two integer switches that NewspageSwitchManager reads and writes. The fields
 * carry no checks, so any int the server or the preferences give is kept as it is.
 */
package com.tallalix.freemelite.common.server.bean;

/**
 * The server's news-page switches: bigNewsSource picks the big-news card (1 the ad card, 2 the
 * Migu card) and bigNewsMiguSwitch turns the Migu card on (1).
 */
public class NewspageSwitchBean {
    private int bigNewsSource;
    private int bigNewsMiguSwitch;

    public int getBigNewsSource() {
        return bigNewsSource;
    }

    public void setBigNewsSource(int bigNewsSource) {
        this.bigNewsSource = bigNewsSource;
    }

    public int getBigNewsMiguSwitch() {
        return bigNewsMiguSwitch;
    }

    public void setBigNewsMiguSwitch(int bigNewsMiguSwitch) {
        this.bigNewsMiguSwitch = bigNewsMiguSwitch;
    }
}
