package com.fenvezo.polyunion.view;

import com.fenvezo.polyunion.bean.AdErrorReport;
import com.fenvezo.polyunion.bean.AdSlotGroup;
import com.fenvezo.polyunion.util.AsyncRunner;

/**
 * Stamps config timings on the calling thread, then posts the rest to the main thread, where the
 * channel logic runs.
 */
public class NativeAd$RequestCallback implements AdView.RequestCallback {
    final boolean allSources;
    final NativeAd owner;

    NativeAd$RequestCallback(NativeAd owner, boolean allSources) {
        this.owner = owner;
        this.allSources = allSources;
    }

    @Override
    public void onDspSuccess(AdSlotGroup adSlotGroup, long httpTime) {
        owner.configGetTime = System.currentTimeMillis() - owner.configStart;
        // Set only on success; configEndFreqDiff is measured from it.
        owner.configEndTime = System.currentTimeMillis();
        AsyncRunner.postToMainThread(new NativeAd$RequestCallback$SuccessRunnable(this, httpTime, adSlotGroup));
    }

    @Override
    public void onDspError(AdErrorReport adErrorReport, String sdkSearchId, int criteriaId, int dspCode, long httpTime) {
        owner.configGetTime = System.currentTimeMillis() - owner.configStart;
        AsyncRunner.postToMainThread(new NativeAd$RequestCallback$FailureRunnable(this, httpTime, criteriaId, sdkSearchId, dspCode, adErrorReport));
    }
}
