/*
 * Listener with two no-argument notifications for configuration responses.
 */
package com.tallalix.widget.newspage.v2.server;

public interface TN_ServerConfigCallback {

    void onResponseOK();

    void onCityResponseOK();

}
