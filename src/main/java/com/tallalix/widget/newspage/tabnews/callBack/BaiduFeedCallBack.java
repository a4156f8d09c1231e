/*
 * Loads one page of feed cards per request. requestNews works out the page index, builds a JSON
 * body and posts it with TN_HttpUtils.postThread. The answer is parsed in that callback, and the
 * result or the error goes to the NewsCallBack on the main thread through mainHandler. pageIndex
 * is the only state kept between calls. parse keeps only image and news items.
 */
package com.tallalix.widget.newspage.tabnews.callBack;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.tallalix.widget.newspage.Config;
import com.tallalix.widget.newspage.entities.data.item.BaseItem;
import com.tallalix.widget.newspage.entities.data.item.TN_BaiduBaseItem;
import com.tallalix.widget.newspage.entities.data.item.TN_BaiduImageItem;
import com.tallalix.widget.newspage.entities.data.item.TN_BaiduNewItemBean;
import com.tallalix.widget.newspage.entities.data.item.TN_BaiduNewsItem;
import com.tallalix.widget.newspage.tabnews.utils.LogUtil;
import com.tallalix.widget.newspage.tabnews.utils.TN_HttpUtils;
import com.tallalix.widget.newspage.v2.view.TN_NewsPageLayoutBaseV2;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The Baidu content feed: POSTs {appsid, provider, timestamp, data: {channelId, pageIndex,
 * pageSize}} to <server>/baidu/listV2 and parses the TN_BaiduNewItemBean answer, whose items
 * carry their card as a JSON text ("news" a TN_BaiduNewsItem, "image" a TN_BaiduImageItem).
 */
public class BaiduFeedCallBack implements SdkCallBack {
    public static final String APPSID = "YOUR_BAIDU_APPSID";
    public static final int PAGE_SIZE = 10;
    private static final String TAG = "BaiduFeedCallBack";
    private final int provider;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Image cards are built by their own constructor from the raw JSON element, so Gson calls that
     * constructor instead of filling the fields by reflection.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(TN_BaiduImageItem.class, (JsonDeserializer<TN_BaiduImageItem>) (json, type, context) -> new TN_BaiduImageItem(json, context))
            .create();
    /**
     * Changed only in requestNews; it starts at 1 for the first load.
     */
    private int pageIndex = 1;

    BaiduFeedCallBack(Context context, int provider) {
        this.provider = provider;
    }

    @Override
    public int getProvider() {
        return provider;
    }

    @Override
    public void requestNews(String channel, int type, final NewsCallBack callBack) {
        // PULL_UP moves to the next page and any other type restarts at 1: after a fresh load and
        // two pull-ups the index is 3, and a refresh then sends 1.
        pageIndex = type == TN_NewsPageLayoutBaseV2.PULL_UP ? pageIndex + 1 : 1;
        String body;
        try {
            JSONObject data = new JSONObject();
            data.put("channelId", channel);
            data.put("pageIndex", pageIndex);
            data.put("pageSize", PAGE_SIZE);
            JSONObject request = new JSONObject();
            request.put("appsid", APPSID);
            request.put("provider", provider);
            // The timestamp is in seconds: 1234567 ms becomes 1234.
            request.put("timestamp", System.currentTimeMillis() / 1000);
            request.put("data", data);
            body = request.toString();
        } catch (Exception e) {
            // An error while building the body is reported at once on the caller's thread, before
            // any request is sent. The network path instead posts its outcome to the main thread.
            callBack.onError(e.toString());
            return;
        }
        TN_HttpUtils.postThread(Config.getServerUrl() + "/baidu/listV2", body, null, "UTF-8", TAG, true, result -> {
            final List<BaseItem> items;
            try {
                // Every parse failure becomes onError with no items, including a null answer, a
                // bad code or malformed JSON. Both outcomes are posted through mainHandler, so
                // NewsCallBack always hears back on the main thread.
                items = parse(result);
            } catch (Exception e) {
                LogUtil.e(TAG, "feed answer err: " + e);
                mainHandler.post(() -> callBack.onError(String.valueOf(e)));
                return;
            }
            mainHandler.post(() -> callBack.onNews(items));
        });
    }

    List<BaseItem> parse(String result) {
        if (result == null) {
            throw new IllegalStateException("no answer");
        }
        TN_BaiduNewItemBean bean = gson.fromJson(result, TN_BaiduNewItemBean.class);
        // A missing baseResponse or any code other than 0 counts as failure; the message names the
        // code, or "none" when baseResponse is missing.
        if (bean.getBaseResponse() == null || bean.getBaseResponse().getCode() != 0) {
            throw new IllegalStateException("server code " + (bean.getBaseResponse() == null ? "none" : bean.getBaseResponse().getCode()));
        }
        List<BaseItem> items = new ArrayList<>();
        // A null items list gives an empty list, which still counts as success with no cards.
        if (bean.getItems() != null) {
            for (TN_BaiduNewItemBean.ItemsBean item : bean.getItems()) {
                TN_BaiduBaseItem card;
                // Items of unknown type are skipped instead of failing the whole page, so a page
                // of 10 items can yield fewer cards.
                if ("image".equals(item.getType())) {
                    card = gson.fromJson(item.getData(), TN_BaiduImageItem.class);
                } else if ("news".equals(item.getType())) {
                    card = gson.fromJson(item.getData(), TN_BaiduNewsItem.class);
                } else {
                    continue;
                }
                // setAppid comes from TN_BaiduBaseItem, the common base of both card types, so
                // this one call covers either kind.
                card.setAppid(APPSID);
                items.add(card);
            }
        }
        return items;
    }
}
