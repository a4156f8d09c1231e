/*
 * Reports the device's connectivity and builds HTTP connections for it. Static helpers open an
 * HttpURLConnection with default timeouts, using the system proxy on mobile data, classify a
 * connectivity broadcast, and cache the Wi-Fi MAC address in sWifiMac. Instances hold a
 * ConnectivityManager, and getNetType maps the active network onto this class's TYPE_ codes, which
 * the other instance methods test or name.
 */
package com.tallalix.updateself.helper;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;

public final class NetworkHelper {
    private static final String CHN_UNICOM_3GWAP = "3gwap";
    private static final String CHN_UNICOM_WAP = "uniwap";
    public static String CONNECTION_MOBILE_DEFAULT_HOST = "10.0.0.172";
    public static int CONNECTION_MOBILE_DEFAULT_PORT = 80;
    /**
     * Read timeout in milliseconds (30 s); CONNECTION_TIMEOUT is the connect timeout (10 s).
     */
    public static final int CONNECTION_SO_TIMEOUT = 30000;
    public static final int CONNECTION_TIMEOUT = 10000;
    public static final String DEFAULT_WIFI_MAC = "VENDORDEFAULTWIFIMAC";
    public static final int NETWORK_DISABLE = 0;
    private static final String TAG = "NetworkHelper";
    public static final int TYPE_CHN_UNICOM_WAP = 3;
    public static final int TYPE_MOBILE = 2;
    public static final int TYPE_UNKNOWN = 5;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_WIMAX = 4;
    /**
     * Cached MAC address; DEFAULT_WIFI_MAC, set in the static block, marks it as not yet read.
     */
    public static String sWifiMac;
    private Context mContext;
    private ConnectivityManager mConnectManager;

    static {
        NetworkHelper.sWifiMac = DEFAULT_WIFI_MAC;
    }

    public NetworkHelper(Context context) {
        super();
        this.mContext = context;
        this.mConnectManager = (ConnectivityManager) this.mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static HttpURLConnection createHttpConnection(Context context, String urlString) throws MalformedURLException {
        return NetworkHelper.createHttpConnection(context, urlString, CONNECTION_TIMEOUT, CONNECTION_SO_TIMEOUT);
    }

    public static HttpURLConnection createHttpConnection(Context context, String urlString, int connectTimeout, int readTimeout) throws MalformedURLException {
        HttpURLConnection connection;
        URL url;

        try {
            url = new URL(urlString);
            // A proxy is used only when getProxy finds a mobile default proxy, otherwise the
            // connection is direct. openConnection sends nothing; traffic starts when the caller
            // connects.
            final Proxy proxy = getProxy(context);
            Log.e("updateSelf", "createHttpConnection mProxy = " + proxy);
            if (proxy != null) {
                connection = (HttpURLConnection) url.openConnection(proxy);
            } else {
                connection = (HttpURLConnection) url.openConnection();
                Log.e("updateSelf", "createHttpConnection connection = " + connection.hashCode());
            }
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
        } catch (IOException e) {
            // the IOException is passed on unchanged although only MalformedURLException is declared
            throw rethrowUnchecked(e);
        }

        return connection;
    }

    /**
     * T is inferred as RuntimeException at the call site and the erased cast throws the original
     * checked exception unchanged. The RuntimeException return type only lets callers write throw
     * to satisfy flow analysis.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Expects a connectivity-change intent carrying EXTRA_NETWORK_INFO. It returns the
     * ConnectivityManager type, not this class's TYPE_ codes, only when that network is connected
     * and matches the type of the active, available, connected network. Otherwise, or on any
     * exception such as missing extras, it returns -1. Example: a Wi-Fi CONNECTED intent while
     * mobile data is active gives -1.
     */
    public static int getAvailableNetworkType(Context context, Intent intent) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = (NetworkInfo) intent.getExtras().get(ConnectivityManager.EXTRA_NETWORK_INFO);
            boolean connected = false;
            if (info.getState() == NetworkInfo.State.CONNECTED) {
                connected = true;
            }
            boolean available = false;
            final NetworkInfo activeNetinfo = connectivityManager.getActiveNetworkInfo();//获取当前活动的网络连接信息
            if (activeNetinfo != null) {
                if (activeNetinfo.isAvailable() && activeNetinfo.isConnected()) {
                    available = true;
                }
            }
            boolean isGoodAvailableNetwork = false;
            if (connected && available && info.getType() == activeNetinfo.getType()) {
                isGoodAvailableNetwork = true;
            }

            if (isGoodAvailableNetwork) {
                return activeNetinfo.getType();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return -1;
    }

    public static String getLocalMacAddress(Context context) {
        // Returns the cached address once a real one has been read; while it holds the sentinel,
        // every call queries WifiManager again.
        if (!sWifiMac.equals(DEFAULT_WIFI_MAC)) {
            return sWifiMac;
        }
        try {
            final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            final WifiInfo wifiinfo = wifiManager.getConnectionInfo();

            // A null address or an exception leaves the sentinel in place, and an empty address is
            // turned back into it below.
            if (wifiinfo.getMacAddress() != null) {
                sWifiMac = wifiinfo.getMacAddress();
            }
        } catch (Exception e) {

        }

        if (TextUtils.isEmpty(sWifiMac)) {
            sWifiMac = DEFAULT_WIFI_MAC;
        }
        return sWifiMac;
    }

    /**
     * Builds an HTTP proxy from the system default host and port only for an active mobile network
     * with a non-empty host and positive port. Any other case or error gives null, meaning a
     * direct connection.
     */
    private static Proxy getProxy(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        try {
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if ((netInfo != null) && (netInfo.getType() == ConnectivityManager.TYPE_MOBILE)) {
                final String defaultHost = android.net.Proxy.getDefaultHost();
                final int defaultPort = android.net.Proxy.getDefaultPort();

                if (!TextUtils.isEmpty(defaultHost) && defaultPort > 0) {
                    final InetSocketAddress address = new InetSocketAddress(defaultHost, defaultPort);
                    return new Proxy(Proxy.Type.HTTP, address);
                }
            }
        } catch (Exception e) {

        }

        return null;
    }

    public static boolean isWapConnection(Context context) {
        NetworkInfo networkInfo = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
            String extraInfo = networkInfo.getExtraInfo();
            // Substring match, so "3gwap", "uniwap" and any other name containing "wap" count.
            // Unlike getNetType, this checks the mobile network even when it is not the active
            // one.
            if (extraInfo != null)
                return extraInfo.contains("wap");
        }
        return false;
    }

    /**
     * Returns NETWORK_DISABLE (0) when there is no active network, it is not available, or the
     * lookup throws. All mobile sub-types become TYPE_MOBILE unless the extra info is exactly one
     * of the two WAP names, which gives TYPE_CHN_UNICOM_WAP.
     */
    public int getNetType() {
        try {
            NetworkInfo info = null;
            info = this.mConnectManager.getActiveNetworkInfo();
            if ((info != null) && info.isAvailable()) {
                switch (info.getType()) {
                    case ConnectivityManager.TYPE_WIFI:
                        return TYPE_WIFI;
                    case ConnectivityManager.TYPE_MOBILE:
                    case ConnectivityManager.TYPE_MOBILE_MMS:
                    case ConnectivityManager.TYPE_MOBILE_SUPL:
                    case ConnectivityManager.TYPE_MOBILE_DUN:
                    case ConnectivityManager.TYPE_MOBILE_HIPRI:
                        final String extraInfo = info.getExtraInfo();
                        if (CHN_UNICOM_3GWAP.equals(extraInfo) || CHN_UNICOM_WAP.equals(extraInfo)) {
                            return TYPE_CHN_UNICOM_WAP;
                        }
                        return TYPE_MOBILE;
                    case ConnectivityManager.TYPE_WIMAX:
                        return TYPE_WIMAX;
                    default:
                        return TYPE_UNKNOWN;
                }
            }
        } catch (Exception e) {

        }
        return NETWORK_DISABLE;
    }

    public String getNetTypeString() {
        int type = this.getNetType();
        // Both mobile codes give "mobile"; TYPE_UNKNOWN and any other value fall to "unknown".
        switch (type) {
            default:
                return "unknown";
            case TYPE_WIFI:
                return "wifi";
            case TYPE_WIMAX:
                return "wimax";
            case TYPE_MOBILE:
            case TYPE_CHN_UNICOM_WAP:
                return "mobile";
            case NETWORK_DISABLE:
                return "none";
        }
    }

    public boolean isChinaUnicomWap() {
        return this.getNetType() == TYPE_CHN_UNICOM_WAP;
    }

    public boolean isMobileActive() {
        // False on a WAP connection, which getNetType reports as TYPE_CHN_UNICOM_WAP.
        return this.getNetType() == TYPE_MOBILE;
    }

    public boolean isNetEnable() {
        return this.getNetType() != NETWORK_DISABLE;
    }

    public boolean isWifiActive() {
        return this.getNetType() == TYPE_WIFI;
    }
}
