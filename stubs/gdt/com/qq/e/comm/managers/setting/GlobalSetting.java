/*
 * Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * This network has no switch here: every GDT load answers "no fill".
 */
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    private static boolean agreePrivacyStrategy = true;

    public static void setAgreePrivacyStrategy(boolean agree) {
        agreePrivacyStrategy = agree;
    }
}
