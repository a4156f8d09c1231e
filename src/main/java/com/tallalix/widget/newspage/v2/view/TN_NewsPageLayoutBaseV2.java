/*
 * Abstract RecyclerView page layout that concrete news pages build on. It decides whether a page
 * is due for a refresh from the network type and the last refresh time. It reports a dislike of a
 * Baidu feed item by first fetching a token, then posting a signed feedback request. It also keeps
 * a rotating big-news card at adapter position 1. The rotation position lives in bigNewsIndex and
 * is persisted through Config, so setBigNewsIndex should run before addBigNewsInner to resume
 * where the previous instance stopped.
 */
package com.tallalix.widget.newspage.v2.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tallalix.freemelite.common.server.bean.NewspageSwitchBean;
import com.tallalix.freemelite.common.util.NewspageSwitchManager;
import com.tallalix.widget.newspage.Config;
import com.tallalix.widget.newspage.binding.base.MultiTypeDataBoundAdapter;
import com.tallalix.widget.newspage.entities.data.item.BaseItem;
import com.tallalix.widget.newspage.entities.data.item.BigNewsItem;
import com.tallalix.widget.newspage.entities.data.item.TN_BaiduBaseItem;
import com.tallalix.widget.newspage.http.request.TN_BaiduFeedbackRequest;
import com.google.gson.Gson;
import com.tallalix.widget.newspage.tabnews.utils.LogUtil;
import com.tallalix.widget.newspage.tabnews.utils.TN_HttpUtils;
import com.tallalix.widget.newspage.tabnews.view.BasePageItemLayout;
import com.tallalix.widget.newspage.utils.AppUtils;
import com.tallalix.widget.newspage.utils.MD5Utils;
import com.tallalix.widget.newspage.utils.TN_AnalyticsManager;
import com.tallalix.widget.newspage.utils.Utils;
import com.tallalix.widget.newspage.v2.ConfigV2;
import com.tallalix.widget.newspage.v2.server.TN_ServerConfigUtilV2;
import com.tallalix.widget.newspage.v2.server.helper.V2SearchHelper;
import com.tallalix.widget.newspage.v2.website.bean.BigNewsDataBeanMigu;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public abstract class TN_NewsPageLayoutBaseV2 extends BasePageItemLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int INIT = 1;
    public static final int PULL_DOWN = 3;
    public static final int PULL_UP = 2;
    protected boolean loading = false;
    /**
     * Stays -1 until something records a refresh. With -1, getRefreshState computes an elapsed
     * time equal to the current epoch milliseconds plus 1, far above either threshold, so the
     * first check always asks for a refresh.
     */
    protected long lastRefreshTime = -1;
    /**
     * Must be assigned by the subclass before initView is called, because initView dereferences
     * it.
     */
    protected RecyclerView recyclerView;
    /**
     * Must be set before addBigNewsInner or addMigu run, since both read its item count and the
     * item at position 1; initView does not assign it.
     */
    public MultiTypeDataBoundAdapter adapter;
    /**
     * Position in V2SearchHelper's big-news list of the next item to show. It advances by one per
     * display and wraps to 0 once it reaches the list size.
     */
    private int bigNewsIndex = 0;


    public TN_NewsPageLayoutBaseV2(Context context) {
        this(context, null);
    }

    public TN_NewsPageLayoutBaseV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TN_NewsPageLayoutBaseV2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public abstract void refreshAll();

    /**
     * Returns true when the view's adapter position is at or beyond the last index, and false when
     * the RecyclerView has no adapter. Example: with 5 items, position 4 gives true, while a view
     * with no adapter position (NO_POSITION, -1) gives false.
     */
    public boolean isLastItem(RecyclerView parent, View view) {
        // PatchProxy.proxy offers this call to any replacement implementation registered in
        // changeQuickRedirect. When it reports isSupported, the replacement's result is returned
        // and the code below is skipped. Every method in this class opens with the same guard.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, view}, this, changeQuickRedirect, false, 13197, new Class[]{RecyclerView.class, View.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (parent.getAdapter() == null) {
            return false;
        } else {
            if (parent.getChildAdapterPosition(view) >= parent.getAdapter().getItemCount() - 1) {
                return true;
            }
            return false;
        }
    }

    public void initView(RecyclerView.Adapter adapter) {
        if (PatchProxy.proxy(new Object[]{adapter}, this, changeQuickRedirect, false, 13198, new Class[]{RecyclerView.Adapter.class}, Void.TYPE).isSupported) {
            return;
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * Reports only TN_BaiduBaseItem items flagged isPostDislike; any other item is ignored without
     * a log. Step one posts to the token URL from Config with the item's appid. The callback then
     * builds the feedback request, signs it with the returned token, and sends it with doJsonPost,
     * logging the response.
     */
    public void postBaiduDislike(final BaseItem baseItem) {
        if (PatchProxy.proxy(new Object[]{baseItem}, this, changeQuickRedirect, false, 13199, new Class[]{BaseItem.class}, Void.TYPE).isSupported) {
            return;
        }
        if (baseItem instanceof TN_BaiduBaseItem) {
            if (((TN_BaiduBaseItem) baseItem).isPostDislike()) {
                TN_HttpUtils.postThread(Config.getTokenUrl(this.mContext) + "/baidu/tokenV2?appid=" + ((TN_BaiduBaseItem) baseItem).getAppid(), "", null, "UTF-8", "appsid", false, new TN_HttpUtils.HttpCallBack() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void response(String response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 13208, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        try {
                            // The token is nested: the response's data field is itself a JSON
                            // string that is parsed again to read token. A missing field throws,
                            // and the catch at the end only logs the error, so no feedback is
                            // sent.
                            String token = new JSONObject(new JSONObject(response).getString("data")).getString("token");
                            LogUtil.d("tn_dislike", "postBaiduDislike appsid token received");
                            TN_BaiduFeedbackRequest feedbackRequest = new TN_BaiduFeedbackRequest();
                            // Seconds, not milliseconds. The same value feeds both the timestamp
                            // field and the signature, so the two must come from this one
                            // variable.
                            long currentTimeMillis = System.currentTimeMillis() / 1000;
                            feedbackRequest.setTimestamp("" + currentTimeMillis);
                            TN_BaiduFeedbackRequest.ListDataRequestFeedback listDataRequestFeedback = new TN_BaiduFeedbackRequest.ListDataRequestFeedback();
                            ArrayList reasonIds = new ArrayList();
                            ArrayList reasonTexts = new ArrayList();
                            List<TN_BaiduBaseItem.DislikeReasonsBean> dislikeReasons = ((TN_BaiduBaseItem) baseItem).getDislikeReasons();
                            // With a null reason list the request goes out with no reason ids or
                            // texts set at all.
                            if (dislikeReasons != null) {
                                for (TN_BaiduBaseItem.DislikeReasonsBean dislikeReasonsBean : dislikeReasons) {
                                    if (dislikeReasonsBean.isSelected()) {
                                        reasonIds.add(dislikeReasonsBean.getIdX());
                                        reasonTexts.add(dislikeReasonsBean.getReason());
                                    }
                                }
                                // Nothing selected: report every reason
                                if (reasonIds.size() == 0 && reasonTexts.size() == 0) {
                                    for (TN_BaiduBaseItem.DislikeReasonsBean dislikeReasonsBean : dislikeReasons) {
                                        reasonIds.add(dislikeReasonsBean.getIdX());
                                        reasonTexts.add(dislikeReasonsBean.getReason());
                                    }
                                }
                                listDataRequestFeedback.setDislikeReasonIds(reasonIds);
                                listDataRequestFeedback.setDislikeReasons(reasonTexts);
                            }
                            feedbackRequest.setData(listDataRequestFeedback);
                            // The signature is the MD5 of the seconds, the token and the trimmed
                            // Gson JSON of the data object, concatenated in that order. For
                            // example, seconds 100 and token t hash "100t" followed by that JSON.
                            // It is computed over the object already set at the previous line, so
                            // changing that object afterwards would break the match.
                            feedbackRequest.setSignature(MD5Utils.string2MD5(currentTimeMillis + token + new Gson().toJson(listDataRequestFeedback).trim()));
                            feedbackRequest.setAppsid(((TN_BaiduBaseItem) baseItem).getAppid());
                            feedbackRequest.setDocId(((TN_BaiduBaseItem) baseItem).getId());
                            String imei = AppUtils.getImei(TN_NewsPageLayoutBaseV2.this.mContext);
                            feedbackRequest.setImei(imei);
                            feedbackRequest.setImeiMd5(MD5Utils.string2MD5(imei));
                            feedbackRequest.setAndroidId(AppUtils.getAndroidIdForPhone(TN_NewsPageLayoutBaseV2.this.mContext).trim());
                            String json = new Gson().toJson(feedbackRequest);
                            LogUtil.d("tn_dislike", "appsid requestStr=" + json + ",appsid" + feedbackRequest.getAppsid());
                            // The feedback host can be overridden through the launcher.server
                            // system property; otherwise the Baidu open API host is used.
                            LogUtil.d("tn_dislike", "appsid response=" + TN_HttpUtils.doJsonPost(System.getProperty("launcher.server", "https://cpu-openapi.baidu.com") + "/user/feedback", json, null, "UTF-8", "appsid"));
                        } catch (Exception e) {
                            LogUtil.e("tn_dislike", "post dislike err:" + e.toString());
                        }
                    }
                });
            }
        }
    }

    /**
     * Loads the persisted rotation position into bigNewsIndex; the log shows the value held before
     * loading.
     */
    public void setBigNewsIndex() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13203, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LogUtil.d(TAG, "setBigNewsIndex " + bigNewsIndex);
        this.bigNewsIndex = Config.getBignewsIndex(this.mContext);
    }

    /**
     * Stores bigNewsIndex through Config. Because addBigNewsInner saves right after advancing, the
     * stored value is always the next item to show.
     */
    public void saveBigNewsIndex() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13204, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LogUtil.d(TAG, "saveBigNewsIndex " + bigNewsIndex);
        Config.setBignewsIndex(this.mContext, this.bigNewsIndex);
    }

    /**
     * Keeps the big-news card at adapter position 1 and does nothing on an empty adapter. If
     * V2SearchHelper has no big news, any BigNewsItem at position 1 is removed. If there is
     * exactly one item and its toString matches the card already shown, nothing changes, so the
     * same impression is not reported twice. Otherwise the item at bigNewsIndex is placed at
     * position 1, the index advances and is saved, and the impression may be reported.
     */
    public void addBigNewsInner() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13205, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.adapter.getItemCount() >= 1) {
            List<BigNewsItem> bigNews = V2SearchHelper.getHelper(this.mContext).getBigNews();
            LogUtil.e(TAG, "tn_bignews, addBigNewsInner bigNews =" + (bigNews != null ? Integer.valueOf(bigNews.size()) : null));
            if (bigNews == null || bigNews.size() <= 0) {
                if (this.adapter.getItemCount() > 1 && (this.adapter.getItem(1) instanceof BigNewsItem)) {
                    this.adapter.removeItem(1);
                }
            } else if (bigNews.size() != 1 || this.adapter.getItemCount() <= 1 || !(this.adapter.getItem(1) instanceof BigNewsItem) || !this.adapter.getItem(1).toString().equals(bigNews.get(0).toString())) {
                // Rotate through the big news items, wrapping around at the end
                this.bigNewsIndex = this.bigNewsIndex >= V2SearchHelper.getHelper(this.mContext).getBigNews().size() ? 0 : this.bigNewsIndex;
                // Example: with 3 items and a saved index of 3, the index wraps to 0, item 0 is
                // shown, and 1 is saved. A list that shrank from 5 items to 2 with index 4 also
                // restarts at 0.
                BigNewsItem bigNewsItem = bigNews.get(this.bigNewsIndex);
                this.adapter.removeItemForBigNews(bigNewsItem, 1);
                this.bigNewsIndex++;
                // Saved before impression reporting, so the next item is remembered even if the
                // reporting below throws.
                saveBigNewsIndex();
                // Impressions are reported only for items whose isStatistics is 1. An empty
                // statistics title is sent as title_emptyV3 so the analytics value is never blank.
                if (bigNewsItem.getIsStatistics() == 1) {
                    String statisticsTitle = bigNewsItem.getStatisticsTitle();
                    HashMap hashMap = new HashMap();
                    hashMap.put("Impression_BigNewsItem", TextUtils.isEmpty(statisticsTitle) ? "title_emptyV3" : statisticsTitle);
                    TN_AnalyticsManager.analyticsImpressionBigNews(this.mContext, hashMap);
                    String impressionUrl = bigNewsItem.getImpressionUrl();
                    // Both tracking GETs fire only when the impression URL contains the __IMEI__
                    // placeholder, which is replaced by the device IMEI. A URL without the
                    // placeholder sends neither request. The second request always goes to the
                    // same fixed tracking address, whatever the item.
                    if (!TextUtils.isEmpty(impressionUrl) && impressionUrl.contains("__IMEI__")) {
                        String imeiImpressionUrl = impressionUrl.replace("__IMEI__", AppUtils.getImei(this.mContext));
                        LogUtil.e("tn_bignews", "impressionUrl:" + imeiImpressionUrl);
                        new TN_HttpUtils.TN_GetTask(imeiImpressionUrl, "zrzr_bignew").execute(new Void[0]);
                        new TN_HttpUtils.TN_GetTask("http://ads.tracker.example/track.shtml?c=nHfsnWRdn1nYnM39faPYTh7WpdqYXgK-5NuFwNThugu-UMwxpyfqULNYNZF9mv_hUyNbpyDquAqdmhk-nH7sIBu1UAqY5ywEIyF_uHDkTZmb&track=VIEW&media=double11pv&rUrl=http%3A%2F%2Fwww.vendor.example", "zrzr_bignew").execute(new Void[0]);
                    }
                }
            } else {
                LogUtil.d(TAG, "tn_bignews, addBigNewsInner it is the same ad the last; do nothing");
            }
        }
    }

    /**
     * Asks TN_ServerConfigUtilV2 for Migu entries and merges them in the callback. A null list or
     * an empty adapter leaves the page unchanged. The item examined is at index 1, or index 0 when
     * only one item exists. If that item is already a BigNewsDataBeanMigu, the entries are
     * appended to it in place. Otherwise a new bean holding them is handed to removeItemForBigNews
     * at the caller's position, which need not equal the index examined. Example: with one item,
     * index 0 is checked.
     */
    public void addMigu(final int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 13206, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        new TN_ServerConfigUtilV2(this.mContext).getMiguInfo(list -> {
            if (PatchProxy.proxy(new Object[]{new Integer(position), list}, this, changeQuickRedirect, false, 13207, new Class[]{Integer.TYPE, List.class}, Void.TYPE).isSupported) {
                return;
            }
            if (list != null) {
                int itemCount = TN_NewsPageLayoutBaseV2.this.adapter.getItemCount();
                LogUtil.d(TAG, "zr_bigNewsMigu addBigNews bigNewsMigus : " + list.size() + ", " + itemCount);
                LogUtil.d(TAG, "zr_bigNewsMigu addBigNews bigNewsMigus : " + String.valueOf(list));
                if (itemCount >= 1) {
                    int index = itemCount > 1 ? 1 : 0;
                    Object item = TN_NewsPageLayoutBaseV2.this.adapter.getItem(index);
                    LogUtil.d(TAG, "zr_bigNewsMigu index=" + index + ", item=" + String.valueOf(item.getClass()));
                    if (item instanceof BigNewsDataBeanMigu) {
                        BigNewsDataBeanMigu miguBean = (BigNewsDataBeanMigu) item;
                        miguBean.addBigNewsItemMigus(list);
                        LogUtil.d(TAG, "zr_bigNewsMigu 1 miguBean=" + miguBean.getItemMigu1().getName());
                    } else {
                        BigNewsDataBeanMigu miguBean = new BigNewsDataBeanMigu();
                        miguBean.addBigNewsItemMigus(list);
                        TN_NewsPageLayoutBaseV2.this.adapter.removeItemForBigNews(miguBean, position);
                        LogUtil.e(TAG, "zr_bigNewsMigu 2 miguBean=" + miguBean);
                    }
                }
            }
        });
    }

    /**
     * Big news is on in exactly two cases. Either the source is 1 and ConfigV2's big-news switch
     * is 1, or the source is 2 and the bean's Migu switch is 1. Example: source 2 with the Migu
     * switch at 1 returns true whatever ConfigV2 holds, while source 1 with ConfigV2 at 0 returns
     * false. Any other source value returns false.
     */
    public boolean bigNewsSwitch() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13202, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        NewspageSwitchBean newspageSwitchBean = NewspageSwitchManager.getInstance().getNewspageSwitchBean(this.mContext);
        int bigNewsSource = newspageSwitchBean.getBigNewsSource();
        LogUtil.d(TAG, "zr_bigNewsMigu bigNewsSwitch BigNewsSource : " + bigNewsSource);
        if ((ConfigV2.getBigNewsSwitch(this.mContext) != 1 || bigNewsSource != 1) && (newspageSwitchBean.getBigNewsMiguSwitch() != 1 || bigNewsSource != 2)) {
            return false;
        }
        return true;
    }

    /**
     * Only networkType 1 and 2 can return true; any other type never refreshes. The context
     * argument is not read. The comparison is strictly greater, so exactly 600000 ms elapsed on
     * type 1 does not refresh. Example: 700000 ms since the last refresh gives true on type 1 and
     * false on type 2.
     */
    public boolean getRefreshState(Context context, long lastTime, int networkType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Long(lastTime), new Integer(networkType)}, this,
                changeQuickRedirect, false, 13201, new Class[]{Context.class, Long.TYPE, Integer.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        boolean shouldRefresh = false;
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.d("txhlog", "last  --> " + new Date(lastTime) + ", current --> " + new Date(currentTimeMillis));
        // Wifi refreshes after 10 minutes, mobile after 30; a clock set back also refreshes
        if (networkType == 1) {
            long elapsed = currentTimeMillis - lastTime;
            if (elapsed > 600000 || currentTimeMillis < lastTime) {
                shouldRefresh = true;
            }
            LogUtil.d("txhlog", "wifi time1 --> " + elapsed + ",10 minutes: time2 --> 600000");
        } else if (networkType == 2) {
            long elapsed = currentTimeMillis - lastTime;
            if (elapsed > 1800000 || currentTimeMillis < lastTime) {
                shouldRefresh = true;
            }
            LogUtil.d("txhlog", "moblie time1 --> " + elapsed + ",30 minutes: time2 --> 1800000");
        }
        LogUtil.d("txhlog", "getRefreshState=" + shouldRefresh);
        return shouldRefresh;
    }

    /**
     * The shorter wifi threshold is tried only when the current network type is 1. If that test
     * fails, or the network is any other type, the mobile threshold decides. Example: on wifi 5
     * minutes after a refresh both tests fail and false is returned. With no recognised network,
     * 40 minutes elapsed still returns true through the mobile rule.
     */
    public boolean isRefreshTimeOk(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 13200, new Class[]{Context.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (Utils.getAvailableNetWorkType(context) == 1 && getRefreshState(context, this.lastRefreshTime, 1)) {
            LogUtil.e(TAG, " WIFI refreshAll");
            return true;
        } else if (!getRefreshState(this.mContext, this.lastRefreshTime, 2)) {
            return false;
        } else {
            LogUtil.e(TAG, " MOBILE refreshAll");
            return true;
        }
    }
}
