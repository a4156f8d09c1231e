/*
 * Contract through which the news feed view is obtained and configured: channel, swipe mode and
 * content id are set, then the view is fetched and told when it is shown.
 */
package com.tallalix.shared;

import android.content.Context;
import android.view.View;

/**
 * Gives the swipe-down search's news tab the news feed view of the news page, set up for the
 * search (channel, swipe mode, Kuaishou content id) before it is shown.
 */
public interface NewsViewProvider {
    View getView(Context context);

    void setChannel(String channel);

    void setSwipeView(boolean swipeView);

    void setKsId(long ksId);

    void initNewsPageSdk(int type);

    void onViewShow();
}
