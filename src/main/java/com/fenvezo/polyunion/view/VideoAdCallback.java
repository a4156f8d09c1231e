package com.fenvezo.polyunion.view;

import com.fenvezo.polyunion.bean.AdReporter;
import com.fenvezo.polyunion.bean.AdSlotGroup.AdChannel;
import com.fenvezo.polyunion.bean.RouteItem;
import com.fenvezo.union.NativeVideoAdListener;
import com.fenvezo.union.NativeVideoResponse;

import java.util.ArrayList;

/**
 * Bridges FENVEZO video callbacks to the loader. Both outcomes are posted to the main handler, so
 * loader state changes on the main thread, as with the timeout.
 */
public class VideoAdCallback
        implements NativeVideoAdListener {
    final MultiSourceAdLoader loader;
    final AdChannel channel;
    final AdReporter reporter;
    final int index;
    final RouteItem route;

    VideoAdCallback(MultiSourceAdLoader loaderRef, AdChannel chan, AdReporter rep,
                    int idx, RouteItem rt) {
        loader = loaderRef;
        channel = chan;
        reporter = rep;
        index = idx;
        route = rt;
    }

    @Override
    public void onAdFailed(String s) {
        loader.mainHandler.post(new VideoFailTask(this));
    }

    @Override
    public void onAdReady(ArrayList<NativeVideoResponse> list) {
        loader.mainHandler.post(new VideoReadyTask(this, list));
    }
}
