/*
 * Callback that receives an ad's JSON data together with its ClickInfo.
 */
package com.fenvezo.union.util;

import com.fenvezo.union.core.ClickInfo;

import org.json.JSONObject;

public interface ResultCallback {
    public void onResult(JSONObject adData, ClickInfo clickinfo);
}
