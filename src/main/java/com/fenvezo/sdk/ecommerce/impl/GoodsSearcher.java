/*
 * Fetches pages of goods from a remote search endpoint on a background thread and returns parsed
 * GoodsItem lists through a SearchCallback on the main thread. Each instance keeps a paging
 * cursor, page and autoId, that every successful reply advances, so later searches on the same
 * instance continue from where the last one ended. Each path through fetchGoods ends in one
 * success or error report, which is skipped when the callback is null.
 */
package com.fenvezo.sdk.ecommerce.impl;

import android.content.Context;

import com.fenvezo.polyunion.util.AsyncRunner;
import com.fenvezo.polyunion.view.PolyLog;
import com.fenvezo.sdk.ecommerce.config.EcConfig;
import com.fenvezo.sdk.ecommerce.request.SearchParams;
import com.fenvezo.sdk.ecommerce.listener.SearchCallback;
import com.fenvezo.sdk.ecommerce.util.HttpFetcher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoodsSearcher {

    /**
     * The first request asks for page 1 with autoId 0; fetchGoods replaces both from each reply
     * that carries data.
     */
    private int page = 1;
    private int autoId = 0;

    private Context appContext;
    GoodsSearcher(Context context, EcConfig config) {
        // Keeps the application context, so items built later do not hold an activity; the config
        // is not kept.
        this.appContext = context.getApplicationContext();
    }

    void search(Context context, final SearchParams params, final SearchCallback callback) {
        AsyncRunner.executeInBackground(new Runnable() {
            @Override
            public void run() {
                fetchGoods(params, callback);
            }
        });

    }

    private void fetchGoods(SearchParams params, SearchCallback callback) {

        try {

            // The host comes from the "launcher.server" system property, with a built-in default
            // when it is unset. Values from params are appended without URL encoding, so they must
            // already be safe to place in a query.
            String reqUrl = System.getProperty("launcher.server", "https://shop-api.vendor.example") + "/sdk/goods/search/v2?" +
                    "slotStringId=" + params.slotId +
                    "&droiSearchId=" + params.searchId +
                    "&deviceId=" + params.deviceId +
                    "&autoId=" + autoId +
                    "&page=" + page +
                    "&size=" + params.size;

            PolyLog.debug("NativeAdEcommerce reqUrl=" + reqUrl);

            String response = HttpFetcher.fetch(reqUrl);
            PolyLog.debug("NativeAdEcommerce response=" + response);
            JSONObject resp = new JSONObject(response);
            // Only a body code of 200 counts as success; any other code, including a missing one
            // read as 0, is passed on with the server's message.
            boolean ret = 200 == resp.optInt("code");
            if(ret) {
                //resp data
                JSONObject data = resp.optJSONObject("data");
                if (data != null && data.length() > 0) {
                    // The next page is the reply's page plus one: a reply with page 3 makes the
                    // next request ask for page 4, and a reply without page resets it to 1.
                    page = data.optInt("page", 0);
                    page = page + 1;
                    autoId = data.optInt("autoId", 0);

                    // getJSONArray throws when "list" is missing or is not an array, and the catch
                    // then reports code 47001.
                    JSONArray jsonArray = data.getJSONArray("list");
                    if (jsonArray != null && jsonArray.length() != 0) {
                        ArrayList<GoodsItem> list = new ArrayList<>();
                        // Entries that are not objects or have no jump link are skipped, so a
                        // non-empty array can still produce an empty success list.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject item = jsonArray.optJSONObject(i);
                            GoodsItem goods = GoodsItem.fromJson(appContext, item);
                            if (goods != null) {
                                list.add(goods);
                            }
                        }
                        notifySuccess(callback, list);

                    } else {
                        //empty list
                        notifyError(callback, 47002, "empth list");
                    }

                } else {
                    //empty data
                    notifyError(callback, 47002, "empty data");
                }

            } else {
                notifyError(callback, resp.optInt("code"), resp.optString("message", ""));
            }

        } catch (Exception ex) {
            PolyLog.error(ex);
            notifyError(callback, 47001, ex.toString());
        }
    }



    private void notifySuccess(final SearchCallback callback, final List<GoodsItem> items) {

        if(callback == null) {
            return;
        }

        AsyncRunner.postToMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(items);
            }
        });
    }

    private void notifyError(final SearchCallback callback, final int code, final String msg) {

        if(callback == null) {
            return;
        }

        AsyncRunner.postToMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onError(code, msg);
            }
        });
    }


}
