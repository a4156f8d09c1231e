/*
 * Sends a request-failure tracking call for one ad slot. It first reports the failure to the
 * AdReporter, then fires an HTTP GET from a background thread. The error code, an optional reason
 * and the values set through setErrorInfo are appended to the tracking URL.
 */
package com.fenvezo.polyunion.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fenvezo.polyunion.bean.AdReporter;
import com.fenvezo.polyunion.view.AdUiUtils;
import com.fenvezo.polyunion.view.PolyLog;
import com.fenvezo.union.AdView;

public class AdReqReporter {

    /**
     * The defaults "error" and -99 go out in the URL unless setErrorInfo is called first.
     */
    private String sdkSearchId = "error";
    private int criteriaId = -99;
    private String reqUrl = "";
    private String reqParams = "";
    private AdReporter adBean;
    private String posId;
    private String adId;

    public AdReqReporter(@NonNull AdReporter adBean, String posId, String adId) {
        this.adBean = adBean;
        this.posId = posId;
        this.adId = adId;
    }

    public void setErrorInfo(int criteriaId, String sdksearchid) {
        sdkSearchId = sdksearchid;
        this.criteriaId = criteriaId;
    }

    public void reportError(Context context, int errCode) {
        sendReqMonitor(context, errCode, "");
    }

    /**
     * The tracking URL, the id JSON and the request parameters are each built only while blank and
     * reused on later calls. idsJson is a static on AdUiUtils, so one fill serves every reporter.
     */
    public void sendReqMonitor(Context context, final int errCode, final String errMsg){
        if (!AdUiUtils.isNotBlank(reqUrl)) {
            reqUrl = TrackUrlUtil.buildSlotTrackUrl("REQ", adId);
        }
        if (!AdUiUtils.isNotBlank(AdUiUtils.idsJson)) {
            AdUiUtils.idsJson = AdView.getOtherSDKCheckJson(context, posId, adId, 0);
        }
        if (!AdUiUtils.isNotBlank(reqParams)) {
            reqParams = AdView.getOtherDspReqparams(context, GlobalConfig.appId, adId);
        }
        // Nothing is reported, not even to adBean, when no URL could be built or the URL lacks the
        // "REQ" marker.
        if (!AdUiUtils.isNotBlank(reqUrl) || !reqUrl.contains("REQ")) {
            return;
        }

        PolyLog.info("sendRealReqMonitor-----errCode= " + errCode + ",errMsg= " + errMsg + ",url= " + reqUrl);
        adBean.reportRequestFailure(errCode, errMsg);
        AsyncRunner.executeInBackground(new Runnable() {
            @Override
            public void run(){
                // Fields are read when the task runs, not when it is queued. Example: errCode 5
                // with an empty errMsg appends "&type=5&sdksearchid=error" and "&criteriaId=-99"
                // with no "&reason=" part.
                String reqMonitorUrl = AdUiUtils.replaceDeviceIds(reqUrl).replace("req_param_sub", reqParams);
                if (!TextUtils.isEmpty(errMsg)) {
                    reqMonitorUrl += "&reason=" + errMsg;
                }
                reqMonitorUrl = reqMonitorUrl + "&type=" + errCode
                        + "&sdksearchid=" + sdkSearchId
                        + "&sdk_ver=9.0.7.3&criteriaId=" + criteriaId;
                AdUiUtils.getAsync("REQ", reqMonitorUrl);
            }
        });
    }
}
