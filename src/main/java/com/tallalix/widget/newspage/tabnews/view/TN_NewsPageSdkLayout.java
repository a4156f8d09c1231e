/*
 * The host drives this view through NewsViewProvider: it sets the channel and other options, then
 * initNewsPageSdk picks a feed and starts the first load. Every load goes through loadNews, which
 * uses the loading flag so only one request is in flight at a time. INIT and PULL_DOWN replace the
 * adapter's cards and stamp lastRefreshTime, while PULL_UP appends cards. After a replacing load,
 * the big-news or Migu card is added when bigNewsSwitch allows it.
 */
package com.tallalix.widget.newspage.tabnews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallalix.freemelite.common.util.NewspageSwitchManager;
import com.tallalix.shared.NewsViewProvider;
import com.tallalix.widget.newspage.R;
import com.tallalix.widget.newspage.binding.base.MultiTypeDataBoundAdapter;
import com.tallalix.widget.newspage.entities.data.item.BaseItem;
import com.tallalix.widget.newspage.entities.data.item.TN_BaiduBaseItem;
import com.tallalix.widget.newspage.tabnews.callBack.SdkCallBack;
import com.tallalix.widget.newspage.tabnews.callBack.SdkCallBackFactory;
import com.tallalix.widget.newspage.tabnews.utils.LogUtil;
import com.tallalix.widget.newspage.v2.server.TN_ServerConfigUtilV2;
import com.tallalix.widget.newspage.v2.view.TN_NewsPageLayoutBaseV2;

import java.util.List;

/**
 * The news feed view (layout news_page_sdk): the cards of a channel from a provider's feed, with
 * the big-news card (source 1) or the Migu card (source 2) at the second place when switched on. It refreshes when shown, at most every 10 min
 * on Wi-Fi and 30 min on mobile, and loads the next page at the end of the list. A card's
 * "dislike" removes it and, for a Baidu card, sends the feedback.
 */
public class TN_NewsPageSdkLayout extends TN_NewsPageLayoutBaseV2 implements NewsViewProvider {
    /**
     * Null until initNewspageSdk runs, and null for an unknown provider; while it is null no load
     * starts.
     */
    private SdkCallBack sdkCallBack;
    /**
     * Passed unchanged to every requestNews call. Set it before initNewsPageSdk, because that call
     * starts the first load at once.
     */
    private String channel = "";
    private boolean swipeView;
    private boolean lockScreenUi;
    private long ksId;

    public TN_NewsPageSdkLayout(Context context) {
        this(context, null);
    }

    public TN_NewsPageSdkLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TN_NewsPageSdkLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        recyclerView = findViewById(R.id.tn_news_list);
        // The views are looked up in onFinishInflate because the children exist only after
        // inflation.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MultiTypeDataBoundAdapter();
        // The adapter reports each dislike back to dislike with the card object and its adapter
        // position.
        adapter.setOnDislikeListener(this::dislike);
        initView(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // dy > 0 means the user is scrolling down, and canScrollVertically(1) returning
                // false means the bottom is reached. This fires on every scroll event at the
                // bottom; the loading guard in loadNews drops the repeats.
                if (dy > 0 && !view.canScrollVertically(1)) {
                    loadNews(PULL_UP);
                }
            }
        });
    }

    @Override
    public View getView(Context context) {
        // The provided view is this view itself; the context argument is not used.
        return this;
    }

    @Override
    public void setChannel(String channel) {
        this.channel = channel;
    }

    @Override
    public void setSwipeView(boolean swipeView) {
        this.swipeView = swipeView;
    }

    public void setKsid(long ksId) {
        this.ksId = ksId;
    }

    @Override
    public void setKsId(long ksId) {
        setKsid(ksId);
    }

    /** The lock-screen look: the cards over the lock screen's picture. */
    public void setLockScreenUi() {
        this.lockScreenUi = true;
        // Fully transparent, so the lock screen's picture shows behind the cards.
        setBackgroundColor(0x00000000);
    }

    public boolean isLockScreenUi() {
        return lockScreenUi;
    }

    /** Picks the provider's feed and loads its first page. */
    public void initNewspageSdk(int provider) {
        sdkCallBack = SdkCallBackFactory.create(mContext, provider);
        LogUtil.d(TAG, "initNewspageSdk provider " + provider + " -> " + sdkCallBack);
        // Loads at once, so a channel set only afterwards misses this first request, which then
        // goes out for the empty channel.
        refreshAll();
    }

    @Override
    public void initNewsPageSdk(int provider) {
        initNewspageSdk(provider);
    }

    /** Restores the big-news rotation where the user left it. */
    public void initUserData() {
        setBigNewsIndex();
    }

    @Override
    public void onViewShow() {
        // isRefreshTimeOk judges whether enough time has passed; a refresh starts only when it
        // agrees.
        if (isRefreshTimeOk(mContext)) {
            refreshAll();
        }
    }

    @Override
    public void refreshAll() {
        loadNews(INIT);
    }

    private void loadNews(final int type) {
        // A request made while another is in flight is dropped, not queued; for example, a PULL_UP
        // during the first page's load is ignored.
        if (sdkCallBack == null || loading) {
            return;
        }
        // The flag is set before the request and cleared in both callbacks, which the feed
        // delivers on the main thread.
        loading = true;
        sdkCallBack.requestNews(channel, type, new SdkCallBack.NewsCallBack() {
            @Override
            public void onNews(List<BaseItem> items) {
                loading = false;
                // The next page is appended and lastRefreshTime is left alone, so paging does not
                // postpone the next timed refresh.
                if (type == PULL_UP) {
                    adapter.addItems(items);
                    return;
                }
                // Only INIT and PULL_DOWN reach this point. They restart the refresh interval and
                // replace every card.
                lastRefreshTime = System.currentTimeMillis();
                adapter.setItems(items);
                if (!bigNewsSwitch()) {
                    return;
                }
                // The switch bean's source 2 picks the Migu card; any other value picks the
                // server's big-news cards.
                if (NewspageSwitchManager.getInstance().getNewspageSwitchBean(mContext).getBigNewsSource() == 2) {
                    // Index 1 is the second place, so the first feed card stays on top.
                    addMigu(1);
                } else {
                    // The big-news list is fetched from the server and stored first.
                    // addBigNewsInner then runs on the main thread even when the fetch failed,
                    // because updateBigNews posts the runner either way.
                    new TN_ServerConfigUtilV2(mContext).updateBigNews(() -> addBigNewsInner());
                }
            }

            @Override
            public void onError(String msg) {
                // The cards already shown are kept; only the guard is released, so the next scroll
                // or show can try again.
                loading = false;
                LogUtil.e(TAG, "news err: " + msg);
            }
        });
    }

    /** Removes a card the user dislikes; a Baidu card's dislike goes to Baidu. */
    public void dislike(Object item, int position) {
        // The card leaves the list first, so the view updates whether or not feedback is sent.
        adapter.removeItem(position);
        if (item instanceof TN_BaiduBaseItem) {
            // Other card types are only removed from the list.
            postBaiduDislike((BaseItem) item);
        }
    }
}
