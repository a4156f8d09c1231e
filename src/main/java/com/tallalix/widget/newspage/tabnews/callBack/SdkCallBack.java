/*
 * Contract between a news list and a content provider. The list asks requestNews for a page of a
 * channel and says whether it is a first load, a refresh or the next page. The cards or an error
 * come back through NewsCallBack.
 */
package com.tallalix.widget.newspage.tabnews.callBack;

import com.tallalix.widget.newspage.entities.data.item.BaseItem;

import java.util.List;

/** A news provider's feed: loads a page of cards of a channel. */
public interface SdkCallBack {
    interface NewsCallBack {
        /** On the main thread with the cards of the page (empty when there are none). */
        void onNews(List<BaseItem> items);

        /** On the main thread when the page could not be loaded. */
        void onError(String msg);
    }

    /** type: TN_NewsPageLayoutBaseV2.INIT, PULL_DOWN or PULL_UP. */
    void requestNews(String channel, int type, NewsCallBack callBack);

    int getProvider();
}
