/*
 * Collects the device facts picked by the three constructor flags and turns them into JSON with
 * Gson.
 */
package com.tallalix.widget.newspage.http.request;

import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.tallalix.widget.newspage.utils.AppUtils;

/**
 * The device facts the novel pages are opened with (JSON in the "all" parameter): the package,
 * and as asked the IMEI, the Android id and the model.
 */
public class TN_TallalixNovelRequest {
    private String pkg;
    private String imei;
    private String androidId;
    private String model;

    /**
     * Fields that are not set stay null, and Gson drops null fields by default, so with all three
     * flags false the JSON holds only pkg.
     */
    public TN_TallalixNovelRequest(Context context, boolean withImei, boolean withAndroidId, boolean withModel) {
        this.pkg = context.getPackageName();
        if (withImei) {
            this.imei = AppUtils.getImei(context);
        }
        if (withAndroidId) {
            this.androidId = AppUtils.getAndroidIdForPhone(context);
        }
        if (withModel) {
            this.model = Build.MODEL;
        }
    }

    public String toJsonStr() {
        return new Gson().toJson(this);
    }
}
