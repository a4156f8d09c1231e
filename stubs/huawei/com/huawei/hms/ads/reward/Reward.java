/*
 * Stand-in for the Huawei HMS Ads Kit (com.huawei.hms.ads), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * This network has no switch here: every Huawei load answers "no fill".
 */
package com.huawei.hms.ads.reward;

public class Reward {
    public String getName() {
        return "";
    }
}
