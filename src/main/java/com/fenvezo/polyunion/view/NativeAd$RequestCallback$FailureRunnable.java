package com.fenvezo.polyunion.view;

import com.fenvezo.polyunion.bean.AdErrorReport;

/**
 * Stores the failing response's ids and timing so the RES report carries them, then stops the
 * request. The error message goes into the report's timeout field and to the listener.
 */
public class NativeAd$RequestCallback$FailureRunnable implements Runnable {
    final int criteriaId;
    final long time;
    final NativeAd$RequestCallback callback;
    final AdErrorReport error;
    final String searchId;
    final int dspCode;

    NativeAd$RequestCallback$FailureRunnable(NativeAd$RequestCallback callback, long time, int criteriaId, String searchId, int dspCode, AdErrorReport error) {
        this.callback = callback;
        this.time = time;
        this.criteriaId = criteriaId;
        this.searchId = searchId;
        this.dspCode = dspCode;
        this.error = error;
    }

    @Override
    public void run() {
        callback.owner.configHttpTime = time;
        callback.owner.criteriaId = criteriaId;
        callback.owner.sdkSearchId = searchId;
        callback.owner.dspCode = dspCode;
        callback.owner.requesting.set(false);
        callback.owner.reportResult(false, error.getErrMsg());
        callback.owner.notifyFailed(error.getErrMsg());
    }
}
