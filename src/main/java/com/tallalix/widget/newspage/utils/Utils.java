/*
 * Reports which kind of network the device is connected through, as one of three int constants.
 */
package com.tallalix.widget.newspage.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utils {
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;

    /** The connected network: 1 Wi-Fi, 2 mobile (any other connected kind too), 0 none. */
    public static int getAvailableNetWorkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when there is no default network. A known network that is
        // not connected yet, such as one still connecting, also counts as none.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Anything other than Wi-Fi, such as Ethernet or Bluetooth tethering, is reported as
        // mobile.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }
}
