/*
 * Reads the MAC of the interface named wlan0 from the list of network interfaces and formats it as
 * colon-separated hex.
 */
package com.tallalix.freemelite.common.util;

import android.content.Context;

import java.net.NetworkInterface;
import java.util.Collections;

public final class MacDevice {
    private MacDevice() {
    }

    /** The MAC address of wlan0 as "aa:bb:...", or "" when the device does not give it. */
    public static String getMacAddress(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only wlan0 is looked at; when no interface has that name the loop ends and "" is
                // returned.
                if (!"wlan0".equalsIgnoreCase(ni.getName())) {
                    continue;
                }
                byte[] mac = ni.getHardwareAddress();
                // A wlan0 without a hardware address also yields "", since no other interface is
                // tried.
                if (mac == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // Masking with 0xff turns the signed byte into 0..255, so a byte of -1 prints
                    // as ff and not ffffffff.
                    sb.append(String.format("%02x", b & 0xff));
                }
                return sb.toString();
            }
        } catch (Exception ignored) {
        }
        return "";
    }
}
