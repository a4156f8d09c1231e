package com.fenvezo.polyunion.view;

import com.fenvezo.polyunion.bean.AdSlotGroup;

/**
 * Applies the route config on the main thread, then starts channels in the mode chosen by the
 * listener setter. The group priority is stored as dspCode.
 */
public class NativeAd$RequestCallback$SuccessRunnable implements Runnable {
    final long time;
    final AdSlotGroup group;
    final NativeAd$RequestCallback callback;

    NativeAd$RequestCallback$SuccessRunnable(NativeAd$RequestCallback callback, long time, AdSlotGroup group) {
        this.callback = callback;
        this.time = time;
        this.group = group;
    }

    @Override
    public void run() {
        callback.owner.configHttpTime = time;
        callback.owner.criteriaId = group.getCriteriaId();
        callback.owner.sdkSearchId = group.getSdkSearchId();
        callback.owner.dspCode = group.getPriority();
        callback.owner.sources = group.getChannels();
        if (callback.owner.sources != null && callback.owner.sources.size() != 0) {
            if (callback.allSources) {
                callback.owner.loadSources();
            } else {
                callback.owner.tryNextSource("源广告位id不可用");
            }

        } else {
            callback.owner.requesting.set(false);
            callback.owner.reportResult(false, "SDK httpGetDspInfo back error");
            callback.owner.notifyFailed("SDK error");
        }
    }
}
