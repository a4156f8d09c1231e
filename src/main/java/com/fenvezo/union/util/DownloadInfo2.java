/*
 * Wraps one download record parsed from JSON and keeps only its download id, which stays 0 when
 * the object is null or has no "downloadid".
 */
package com.fenvezo.union.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadInfo2 {

    long downloadId;

    public DownloadInfo2(JSONObject o){
        if(o!= null){
            String curl = o.optString("curl","");
            String filepath = o.optString("filepath","");
            long starttime = o.optLong("starttime",0);
            downloadId = o.optLong("downloadid",0);
            try {

                // The id is read before these parses, so a malformed array only prints a trace and
                // leaves downloadId set.
                JSONArray dUrls = new JSONArray(o.optString("durl","[]"));
                JSONArray iUrls = new JSONArray(o.optString("iurl","[]"));
                JSONArray aUrls = new JSONArray(o.optString("aurl","[]"));
                String pkg     = o.optString("package_name","");
                String title   = o.optString("title","");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public long getDownloadId(){
        return downloadId;
    }

}
