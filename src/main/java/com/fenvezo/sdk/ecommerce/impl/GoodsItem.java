/*
 * Builds goods entries from search-result JSON and opens an entry's link in EcWebActivity.
 * fromJson keeps the application context passed in by the searcher and rejects entries that have
 * no "jump" link. open sends that link and the entry's referer as intent extras.
 */
package com.fenvezo.sdk.ecommerce.impl;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fenvezo.polyunion.view.PolyLog;
import com.fenvezo.sdk.ecommerce.EcWebActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GoodsItem implements Serializable {

    /**
     * Transient, so a deserialized copy has a null context and open cannot start the activity.
     */
    private transient Context context;

    private String name;
    private String desc;
    private List<String> imageUrls = new ArrayList<>();
    private String thumbnailUrl;
    private String jumpUrl;
    private String referer = "";
    private String shopType = "";


    private GoodsItem(Context context) {
        this.context = context;
    }

    static GoodsItem fromJson(Context context, JSONObject item) {

        // A null or empty object, or one whose jump string is missing or empty, yields null; the
        // searcher drops those entries.
        if(item != null && item.length() > 0) {

            String jumpUrl = item.optString("jump", "");
            PolyLog.debug("jumoUrl=" + jumpUrl);
            if(TextUtils.isEmpty(jumpUrl)) {
                return null;
            }

            GoodsItem ret = new GoodsItem(context);
            ret.name = item.optString("goodsName", "");
            ret.desc = item.optString("goodsDesc", "");
            String imgUrl = item.optString("goodsImageUrl", "");
            // Empty image URLs are skipped, so this list holds zero or one element.
            if(!TextUtils.isEmpty(imgUrl)) {
                ret.imageUrls.add(imgUrl);
            }
            ret.thumbnailUrl = item.optString("goodsThumbnailUrl", "");
            ret.jumpUrl = jumpUrl;

            ret.referer = item.optString("referer", "");
            ret.shopType = item.optString("shopType", "");

            return ret;
        }

        return null;

    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public String getShopType() {
        return shopType;
    }

    public String getName() {
        return name;
    }

    public void open() {
        Intent intent = new Intent(context, EcWebActivity.class);
        // Needed because the stored context is the application context, and starting an activity
        // from a non-activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("dest_url", jumpUrl);
        intent.putExtra("referer", referer);
        context.startActivity(intent);
    }

    public String getDesc() {
        return desc;
    }
}
