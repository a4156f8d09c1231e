/*
 * Runs one native ad request for a slot. requestDspInfo arms a timeout timer and asks for the
 * slot's channel list. RequestCallback applies the answer through its runnables, then either
 * loadSources starts every usable channel on one shared loader, or tryNextSource tries channels
 * one at a time from the head of the list. requestNextDsp moves on after a channel fails. Each
 * attempted channel becomes a RouteItem in dspFailures, which reportResult sends through an
 * AdReporter and as a RES monitor URL on a background thread. Nothing starts until setListener or
 * setAllSourceListener is called.
 */
package com.fenvezo.polyunion.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fenvezo.polyunion.bean.AdErrorReport;
import com.fenvezo.polyunion.bean.AdReporter;
import com.fenvezo.polyunion.bean.AdSlotGroup;
import com.fenvezo.polyunion.bean.AdSlotGroup.AdChannel;
import com.fenvezo.polyunion.bean.AdSource;
import com.fenvezo.polyunion.bean.RouteItem;
import com.fenvezo.polyunion.listener.NativeAdsListener;
import com.fenvezo.polyunion.util.AdSdkInitializer;
import com.fenvezo.polyunion.util.AsyncRunner;
import com.fenvezo.polyunion.util.GlobalConfig;
import com.fenvezo.polyunion.util.TrackUrlUtil;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class NativeAd {
    /**
     * handleMessage only defers to super, so this handler is used just to run the delayed timeout
     * runnable on the main looper.
     */
    public static class MessageHandler extends Handler {
        MessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    NativeAdsListener adListener = null;
    AdChannel currentSource;
    Context context;
    private String appId;
    MultiDspNativeAdLoader fetcher;
    MultiSourceAdLoader dspRequester;
    RouteItem currentDsp;
    /**
     * Despite the name, this collects every attempted route item, including ones reportResult
     * marks "success". It is created lazily by whichever path first adds to it.
     */
    ArrayList<RouteItem> dspFailures;
    MessageHandler mainHandler = new MessageHandler(Looper.getMainLooper());

    /**
     * Starts true. It is cleared by the timeout timer, onDestroy, a failed config response, or
     * when no channels are left. checkAborted turns a false value into a failure.
     */
    AtomicBoolean requesting = new AtomicBoolean(true);
    boolean destroyed = false;
    /**
     * Set only by the delayed timer runnable. checkTimeout acts on it only when loadSources or
     * tryNextSource runs, so a timeout during a loader's work is noticed at the next channel step.
     */
    boolean timedOut = false;

    /**
     * These defaults stay in place until a config response arrives, and they are what reports
     * carry if it never does.
     */
    int criteriaId = -99;
    String sdkSearchId = "";
    int dspCode = -100;
    ArrayList<AdChannel> sources;

    String dspReqParams = "";
    String reqMonitorUrl = "";
    String resMonitorUrl = "";

    private String slotId;

    /**
     * The timing fields use -1 to mean not measured, and reportResult writes those as empty
     * parameters; initCallDiff uses 0 for the same purpose. callAdStart is written as is.
     */
    private long callAdStart = -1;
    long configStart = -1;
    long configHttpTime = -1;
    private long preConfigTime = -1;
    long configGetTime = -1;
    long configEndTime = -1;
    private long configEndFreqDiff = -1;
    private long initCallDiff = 0;

    private AdRequestConfig requestConfig;

    public NativeAd(@NonNull Context context, @NonNull AdRequestConfig requestConfig) {
        this.context = context;
        this.requestConfig = requestConfig;
        appId = com.fenvezo.polyunion.util.AdConfigStore.getAppId(this.context);
        slotId = this.requestConfig.getSlotId();
    }

    public AdSource getAdSource() {
        // Copies the field into a local so the null check and the getSource call see the same
        // channel.
        AdChannel currentSource = this.currentSource;

        if (currentSource != null) {
            return currentSource.getSource();
        } else {
            return null;
        }
    }

    /**
     * Clearing requesting makes the next tryNextSource stop through checkAborted. Only the
     * sequential loader is released here.
     */
    public void onDestroy() {
        requesting.set(false);
        destroyed = true;
        if (fetcher != null)
            fetcher.release();
    }

    /**
     * Records the current route item with the error as its result, then removes the current
     * channel from sources. For example, with sources [A, B] and A current, A is recorded and
     * removed, and tryNextSource starts B. If no channels remain, the overall failure is reported
     * and the listener is told.
     */
    protected void requestNextDsp(String errMsg) {
        if (currentDsp != null) {
            currentDsp.setResult(errMsg);
            if (dspFailures == null) {
                dspFailures = new ArrayList<>();
            }

            dspFailures.add(currentDsp);
            currentDsp = null;
        }

        // tryNextSource always picks sources.get(0), so removing the current channel makes the
        // next candidate the new head.
        if (sources != null && currentSource != null && sources.contains(currentSource)) {
            sources.remove(currentSource);
            currentSource = null;
        }

        if (sources == null || sources.size() == 0) {
            finishRequest(false);
            notifyFailed(errMsg);
        } else {
            tryNextSource(errMsg);
        }
    }

    public void setAllSourceListener(@NonNull NativeAdsListener adListener) {
        // A null listener returns without starting a request. With a listener, a successful config
        // runs loadSources, which starts all channels at once.
        if (adListener == null) {
            return;
        }
        this.adListener = adListener;
        requestDspInfo(true);
    }

    public void setListener(@NonNull NativeAdsListener adListener) {
        // Same as the all-source setter, but a successful config runs tryNextSource, which tries
        // one channel at a time.
        if (adListener == null) {
            return;
        }
        this.adListener = adListener;
        requestDspInfo(false);
    }

    /**
     * Unlike tryNextSource, this removes nothing from sources. It walks the list in order and
     * starts every installed channel that has a request tracking URL, or is an API channel, on one
     * shared loader, passing the index i. Channels whose SDK is not installed are skipped without
     * a route item. Afterwards currentSource and currentDsp refer to the last channel started.
     */
    final void loadSources() {
        if (checkTimeout()) {
            return;
        }

        if (dspRequester != null) {
            // Releases the previous loader's video ad before the loader is replaced.
            dspRequester.releaseVideoAd();
        }
        dspRequester = new MultiSourceAdLoader(context, this, requestConfig);
        for (int i = 0; i < sources.size(); i++) {
            AdChannel source = sources.get(i);
            if (source != null && source.getSource().isAdSourceInstalled()) {
                source.setViewUrl(TrackUrlUtil.buildTrackUrl("VIEW", source));
                source.setClickUrl(TrackUrlUtil.buildTrackUrl("CLICK", source));
                source.setCloseUrl(TrackUrlUtil.buildTrackUrl("CLOSE", source));
                source.setReqUrl(TrackUrlUtil.buildTrackUrl("ADREQ", source));
                // A non-API channel without an ADREQ tracking URL is recorded as a failure with a
                // fixed message and is never requested.
                if (!AdUiUtils.isNotBlank(source.getReqUrl()) && !source.isApi()) {
                    RouteItem dsp = new RouteItem(source.getAppId(), source.getSlotId(), "该广告位本地不存在监测配置", source.getChannel() + "");
                    if (dspFailures == null) {
                        dspFailures = new ArrayList<>();
                    }

                    dspFailures.add(dsp);
                } else {
                    currentSource = source;
                    currentDsp = new RouteItem(source.getAppId(), source.getSlotId(), "", source.getChannel() + "");
                    // Measured only at the first channel start: the milliseconds between the
                    // config response and that moment.
                    if (configEndFreqDiff == -1) {
                        configEndFreqDiff = System.currentTimeMillis() - configEndTime;
                    }
                    AdSdkInitializer.getInstance(context).initSdk(source, requestConfig);
                    // Sets the download-confirm flag on the shared requestConfig before the loader
                    // is started with that same object.
                    applyDownloadConfirm(source);
                    dspRequester.requestAds(currentSource, i, currentDsp);
                }
            }
        }
    }

    /**
     * Returns true once timedOut is set, after sending a type 1 REQ monitor and reporting. If
     * nothing has been recorded yet, it adds a merged-call timeout item and passes
     * "configHttpTime,configGetTime" as the timeout text: 320 and 450 give "320,450", and an
     * unmeasured first value gives ",450". Otherwise it appends an SDK_TIMEOUT item. Both branches
     * notify the listener.
     */
    private boolean checkTimeout() {
        if (timedOut) {
            sendRequestMonitor(1);
            if (dspFailures == null || dspFailures.size() == 0) {
                dspFailures = new ArrayList<>();
                RouteItem dspError = new RouteItem(appId, slotId, "合并接口调用超时", "FenveZoSDK");
                dspFailures.add(dspError);
                String configHttpTimeS = "";
                if (configHttpTime != -1) {
                    configHttpTimeS += configHttpTime;
                }
                if (configGetTime != -1) {
                    configHttpTimeS += "," + configGetTime;
                }
                reportResult(false, configHttpTimeS, "", null, false);
            } else {
                RouteItem dspError = new RouteItem(appId, slotId, "SDK_TIMEOUT", "FenveZoSDK");
                dspFailures.add(dspError);
                finishRequest(false);
            }
            notifyFailed("请求超时");
            return true;
        }
        return false;
    }

    /**
     * With no listener set, failures are dropped silently.
     */
    void notifyFailed(String errMsg) {
        if (adListener != null) {
            adListener.onAdFailed(errMsg);
        }
    }

    /**
     * Reports with empty timeout and strategy text. The current route item is marked success only
     * when isReturn is true.
     */
    void finishRequest(boolean isReturn) {
        reportResult(isReturn, "", "", null, false);
    }

    /**
     * tryNextSource calls checkTimeout first because the timer also clears requesting; that order
     * makes a timeout report as a timeout rather than as an interruption.
     */
    private boolean checkAborted() {
        if (!requesting.get()) {
            RouteItem stopError = new RouteItem(appId, slotId, "STOP_REQUESTAD,isAdDestroyed: " + destroyed, "FenveZoSDK");
            if (dspFailures == null) {
                dspFailures = new ArrayList<>();
            }
            dspFailures.add(stopError);
            finishRequest(false);
            notifyFailed("请求被中断");
            return true;
        }

        return false;
    }

    /**
     * Fills the REQ URL, the static AdUiUtils.idsJson and dspReqParams only when they are blank,
     * and reports the failure synchronously. The GET is sent in the background only if the URL is
     * non-blank and contains "REQ", with device ids replaced and req_param_sub substituted.
     */
    private void sendRequestMonitor(final int errCode) {
        if (!AdUiUtils.isNotBlank(reqMonitorUrl)) {
            reqMonitorUrl = TrackUrlUtil.buildSlotTrackUrl("REQ", slotId);
        }
        if (!AdUiUtils.isNotBlank(AdUiUtils.idsJson)) {
            AdUiUtils.idsJson = com.fenvezo.union.AdView.getOtherSDKCheckJson(context, appId, slotId, 0);
        }
        if (!AdUiUtils.isNotBlank(dspReqParams)) {
            dspReqParams = com.fenvezo.union.AdView.getOtherDspReqparams(context, GlobalConfig.appId, slotId);
        }

        AdReporter reporter = new AdReporter(context, slotId, sdkSearchId, criteriaId, dspCode);
        reporter.reportRequestFailure(errCode, "");

        AsyncRunner.executeInBackground(new Runnable() {
            @Override
            public void run() {
                if (AdUiUtils.isNotBlank(reqMonitorUrl) && reqMonitorUrl.contains("REQ")) {
                    PolyLog.info("sendRealReqMonitor-----errCode= " + errCode + ",url= " + reqMonitorUrl);
                    AdUiUtils.getAsync("REQ", AdUiUtils.replaceDeviceIds(reqMonitorUrl).replace("req_param_sub", dspReqParams) + "&type=" + errCode + "&sdksearchid=" + sdkSearchId + "&sdk_ver=9.0.7.3&criteriaId=" + criteriaId);
                }
            }
        });
    }

    /**
     * Works on the head of sources, so the caller must ensure the list is non-empty. An unusable
     * head is removed and recorded, and the method recurses; each step removes one element, so the
     * recursion depth is bounded by the list size. A usable head stays in sources until
     * requestNextDsp removes it.
     */
    void tryNextSource(String errMsg) {
        if (checkTimeout() || checkAborted()) {
            return;
        }

        AdChannel source = sources.get(0);
        if (source != null && !source.getSource().isAdSourceInstalled()) {
            PolyLog.error("未集成该广告SDK getAdSource: " + source.getSource());
            sources.remove(source);

            RouteItem dspError = new RouteItem(source.getAppId(), source.getSlotId(), "未集成该广告SDK", source.getChannel() + "");
            if (dspFailures == null) {
                dspFailures = new ArrayList<>();
            }
            dspFailures.add(dspError);

            if (sources != null && sources.size() != 0) {
                tryNextSource(errMsg);
            } else {
                // Clearing requesting here makes any later channel step stop through checkAborted.
                requesting.set(false);
                finishRequest(false);
                notifyFailed("未集成该广告SDK");
            }
        } else {
            source.setViewUrl(TrackUrlUtil.buildTrackUrl("VIEW", source));
            source.setClickUrl(TrackUrlUtil.buildTrackUrl("CLICK", source));
            source.setCloseUrl(TrackUrlUtil.buildTrackUrl("CLOSE", source));
            source.setReqUrl(TrackUrlUtil.buildTrackUrl("ADREQ", source));
            if (!AdUiUtils.isNotBlank(source.getReqUrl()) && !source.isApi()) {
                sources.remove(source);
                RouteItem dsp = new RouteItem(source.getAppId(), source.getSlotId(), "该广告位本地不存在监测配置", source.getChannel() + "");
                if (dspFailures == null) {
                    dspFailures = new ArrayList<>();
                }

                dspFailures.add(dsp);
                if (sources != null && sources.size() != 0) {
                    tryNextSource(errMsg);
                } else {
                    requesting.set(false);
                    finishRequest(false);
                    notifyFailed(errMsg);
                }
            } else {
                this.currentSource = source;
                this.currentDsp = new RouteItem(source.getAppId(), source.getSlotId(), "", source.getChannel() + "");
                if (configEndFreqDiff == -1) {
                    configEndFreqDiff = System.currentTimeMillis() - configEndTime;
                }
                AdSdkInitializer.getInstance(context).initSdk(source, requestConfig);
                applyDownloadConfirm(source);
                // Only one sequential loader exists at a time, so the previous one is released
                // before the new one is built for the current head.
                if (fetcher != null) {
                    fetcher.release();
                }

                fetcher = new MultiDspNativeAdLoader(context, this, currentSource, requestConfig);
            }
        }
    }

    /**
     * The string passed in becomes the report's timeout parameter. Callers also pass error texts
     * through it.
     */
    void reportResult(boolean isReturn, String timeout) {
        reportResult(isReturn, "", timeout, null, false);
    }

    /**
     * Every item in others is marked success and added; currentDsp is left untouched.
     */
    void reportResult(boolean isReturn, ArrayList<RouteItem> others) {
        reportResult(isReturn, "", "", others, true);
    }

    /**
     * Runs in order: lazy filling of URL, ids and params; moving success items into dspFailures; a
     * synchronous report through the sequential loader's reporter if one exists, otherwise through
     * a new AdReporter; then the background RES GET.
     */
    void reportResult(final boolean isReturn, final String timeout, final String strategyLinkError, ArrayList<RouteItem> others, boolean multiItem) {
        if (!AdUiUtils.isNotBlank(resMonitorUrl)) {
            resMonitorUrl = TrackUrlUtil.buildSlotTrackUrl("RES", slotId);
        }
        if (!AdUiUtils.isNotBlank(AdUiUtils.idsJson)) {
            AdUiUtils.idsJson = com.fenvezo.union.AdView.getOtherSDKCheckJson(context, appId, slotId, 0);
        }
        if (!AdUiUtils.isNotBlank(dspReqParams)) {
            dspReqParams = com.fenvezo.union.AdView.getOtherDspReqparams(context, GlobalConfig.appId, slotId);
        }
        if (multiItem && isReturn) {
            if (dspFailures == null) {
                dspFailures = new ArrayList<>();
            }
            if (others != null && others.size() != 0) {
                for (RouteItem item : others) {
                    item.setResult("success");
                    dspFailures.add(item);
                }
            }
        } else if (!multiItem && isReturn && currentDsp != null) {
            currentDsp.setResult("success");
            if (dspFailures == null) {
                dspFailures = new ArrayList<>();
            }
            dspFailures.add(currentDsp);
            currentDsp = null;
        }

        if (fetcher != null) {
            fetcher.reporter.reportRouteResult(isReturn, timeout, strategyLinkError, dspFailures);
        } else {
            AdReporter reporter = new AdReporter(context, slotId, sdkSearchId, criteriaId, dspCode);
            reporter.reportRouteResult(isReturn, timeout, strategyLinkError, dspFailures);
        }

        AsyncRunner.executeInBackground(new Runnable() {
            @Override
            public void run() {
                if (AdUiUtils.isNotBlank(resMonitorUrl) && resMonitorUrl.contains("RES")) {
                    PolyLog.info("sendRealResMonitor-----isReturn= " + isReturn + ",timeout= " + timeout + ",strategyLinkError= " + strategyLinkError + ",url= " + resMonitorUrl);
                    String url = AdUiUtils.replaceDeviceIds(resMonitorUrl).replace("req_param_sub", dspReqParams).replace("is_return_sub", isReturn + "") + "&route=";

                    // Each item is written as [appId_slotId_result(errMsg)] and joined with "__",
                    // with no trailing separator. The list is read when the background task runs,
                    // not when it was queued.
                    for (int i = 0; dspFailures != null && i < dspFailures.size(); i++) {
                        RouteItem item = dspFailures.get(i);
                        String costS = "[" + item.getAppId() + "_" + item.getSlotId() + "_" + item.getResult() + "(" + item.getErrMsg() + ")]";
                        url += costS;
                        if (i < dspFailures.size() - 1) {
                            url += "__";
                        }
                    }

                    if (!TextUtils.isEmpty(timeout)) {
                        url += "&timeout=" + timeout;
                    }
                    if (!TextUtils.isEmpty(strategyLinkError)) {
                        url += "&strategyLinkError=" + strategyLinkError;
                    }

                    // Unmeasured -1 fields and a zero initCallDiff become empty values here.
                    url += ("&initcalladdiff=" + (initCallDiff == 0 ? "" : initCallDiff) + "&configendfreqdiff=" + (configEndFreqDiff == -1 ? "" : configEndFreqDiff) + "&sdksearchid=" + sdkSearchId + "&sdk_ver=" + "9.0.7.3" + "&criteriaId=" + criteriaId + "&dspCode=" + dspCode + "&calladstart=" + callAdStart + "&preconfigtime=" + (preConfigTime == -1 ? "" : preConfigTime) + "&configstart=" + (configStart == -1 ? "" : configStart) + "&confighttptime=" + (configHttpTime == -1 ? "" : configHttpTime) + "&configgettime=" + (configGetTime == -1 ? "" : configGetTime));
                    AdUiUtils.getAsync("RES", url);
                }
            }
        });
    }

    private void requestDspInfo(final boolean allSourceCallback) {
        long sdkStartTime = SystemClock.elapsedRealtime();
        callAdStart = System.currentTimeMillis();
        // Milliseconds between AdView.initSdkTimePoint and this call.
        initCallDiff = callAdStart - AdView.initSdkTimePoint;
        try {
            // A blank app id fails at once, before the timer is armed, and sends no report.
            if (!AdUiUtils.isNotBlank(appId)) {
                notifyFailed("应用ID为空");
                return;
            }

            // Marks the request as timed out once the configured timeout elapses
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requesting.set(false);
                    timedOut = true;
                }
            }, requestConfig.getRequestTimeout());

            configStart = System.currentTimeMillis();
            // Elapsed realtime between entering this method and just before the config request.
            preConfigTime = SystemClock.elapsedRealtime() - sdkStartTime;
            AdUiUtils.requestDspInfoAsync(context, appId, slotId, new RequestCallback(this, allSourceCallback));
        } catch (Exception e) {
            // Exceptions are only logged; the listener is not notified.
            PolyLog.error(e);
        }
    }

    NativeAdsListener getAdListener() {
        return adListener;
    }

    /**
     * Priority 0 turns the dialog off and 1 turns it on. Any other value leaves requestConfig as
     * the previous channel set it.
     */
    private void applyDownloadConfirm(AdChannel source) {
        int adslotPriority = source.getSlotPriority();
        switch (adslotPriority) {
            case 0:
                requestConfig.setShowDownloadConfirmDialog(false);
                break;
            case 1:
                requestConfig.setShowDownloadConfirmDialog(true);
                break;
        }
    }

    /**
     * Takes the config result and records config timing immediately, then hands the state changes
     * to the runnables through AsyncRunner.postToMainThread.
     */
    static class RequestCallback implements AdView.RequestCallback {
        final boolean allSources;
        final NativeAd owner;

        RequestCallback(NativeAd owner, boolean allSources) {
            this.owner = owner;
            this.allSources = allSources;
        }

        @Override
        public void onDspSuccess(AdSlotGroup adSlotGroup, long httpTime) {
            owner.configGetTime = System.currentTimeMillis() - owner.configStart;
            // configEndTime is set only on success; after an error it stays -1.
            owner.configEndTime = System.currentTimeMillis();
            AsyncRunner.postToMainThread(new SuccessRunnable(this, httpTime, adSlotGroup));
        }

        @Override
        public void onDspError(AdErrorReport adErrorReport, String sdkSearchId, int criteriaId, int dspCode, long httpTime) {
            owner.configGetTime = System.currentTimeMillis() - owner.configStart;
            AsyncRunner.postToMainThread(new FailureRunnable(this, httpTime, criteriaId, sdkSearchId, dspCode, adErrorReport));
        }

        static class SuccessRunnable implements Runnable {
            final long time;
            final AdSlotGroup group;
            final RequestCallback callback;

            SuccessRunnable(RequestCallback callback, long time, AdSlotGroup group) {
                this.callback = callback;
                this.time = time;
                this.group = group;
            }

            /**
             * Copies the response identifiers onto the owner, storing the group priority as
             * dspCode. A null or empty channel list reports a fixed error text in the timeout slot
             * and notifies failure.
             */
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
                        // This message reaches the listener only if the channel list runs out
                        // because of missing tracking configuration.
                        callback.owner.tryNextSource("源广告位id不可用");
                    }

                } else {
                    callback.owner.requesting.set(false);
                    callback.owner.reportResult(false, "SDK httpGetDspInfo back error");
                    callback.owner.notifyFailed("SDK error");
                }
            }
        }

        static class FailureRunnable implements Runnable {
            final int criteriaId;
            final long time;
            final RequestCallback callback;
            final AdErrorReport error;
            final String searchId;
            final int dspCode;

            FailureRunnable(RequestCallback callback, long time, int criteriaId, String searchId, int dspCode, AdErrorReport error) {
                this.callback = callback;
                this.time = time;
                this.criteriaId = criteriaId;
                this.searchId = searchId;
                this.dspCode = dspCode;
                this.error = error;
            }

            /**
             * The error message is used both as the report's timeout text and as the listener's
             * failure message.
             */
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
    }
}
