package com.fenvezo.polyunion.bean;

import android.content.Context;
import android.os.SystemClock;

import com.fenvezo.polyunion.util.AsyncRunner;
import com.fenvezo.polyunion.util.GlobalConfig;
import com.fenvezo.polyunion.view.AdUiUtils;
import com.fenvezo.polyunion.view.PolyLog;
import com.fenvezo.union.AdView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One group of ad slots for a placement. It holds at most five channels, kept in JSON order and
 * deduplicated by slotId.
 */
public class AdSlotGroup {
    private String posId;
    private int criteriaId;
    private String sdkSearchId;
    private int priority = -1;
    private ArrayList<AdChannel> channels;

    public AdSlotGroup(String posId, String sdkSearchId, int criteriaId, JSONArray slots, int priority) {
        this.posId = posId;
        this.sdkSearchId = sdkSearchId;
        this.criteriaId = criteriaId;
        this.priority = priority;

        // Null or empty slots leave channels null rather than an empty list.
        if(null == slots || slots.length() <= 0){
            return;
        }
        ArrayList<AdChannel> tmpChannels = new ArrayList<AdChannel>();
        List<String> slotIds = new ArrayList<String>();
        for (int i = 0; i < slots.length(); i++) {
            JSONObject slot = slots.optJSONObject(i);
            String slotId = slot.optString("slotId", "");
            // The first occurrence of a slotId wins. A missing slotId counts as "", so only one
            // such slot is kept.
            if(slotIds.contains(slotId)){
                continue;
            }

            // style and isApi are integer flags, and any non-zero value means true. The last
            // argument becomes slotPriority and holds the isSafeCompliant value: -1, 0 or 1.
            AdChannel tmp = new AdChannel(this,
                    slot.optString("appId", ""),
                    slot.optString("slotId", ""),
                    slot.optInt("channel"),
                    slot.optInt("style", 0) != 0,
                    slot.optInt("isApi", 0) != 0,
                    this.parseSafeCompliant(slot));
            tmpChannels.add(tmp);
            slotIds.add(slotId);

            //最多5个搜索位，超过的，丢弃。
            if(tmpChannels.size() >= 5){
                break;
            }
        }

        this.channels = tmpChannels;
    }

    public String getSdkSearchId() {
        return sdkSearchId;
    }

    /**
     * Returns 1 or 0 when isSafeCompliant can be read as a boolean. Returns -1 when it is missing
     * or cannot be read.
     */
    private int parseSafeCompliant(JSONObject slot) {
        int isSafeCompliant = -1;

        try{
            isSafeCompliant = slot.getBoolean("isSafeCompliant")?1:0;
        }catch (Exception e){

        }
        return isSafeCompliant;
    }

    /**
     * Null when the constructor received no slots.
     */
    public ArrayList<AdChannel> getChannels() {
        return channels;
    }

    public int getCriteriaId() {
        return criteriaId;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * One slot within the group. It reports request, impression, click and close events by filling
     * placeholders in the tracking URLs set on it.
     */
    public class AdChannel {
        private AdSlotGroup group;
        private String  appId;
        private String  slotId;
        private  int    channel;
        private boolean style;
        private boolean api;//0：三方，1：FenveZo
        private String  reqUrl;
        private String  viewUrl;
        private String  clickUrl;
        private String  closeUrl;

        private int     errorCode = 0;
        private long    reqStartTime = 0; //发出请求时间
        private long    showStartTime = 0;  //广告展示时间
        private long    loadStartTime = 0;  //广告返回时间，回川成功
        private long    resViewDiff = 0;  //广告返回与真正的展示出去
        private int  slotPriority =  -1;
        private AdSource source;

        public AdChannel(AdSlotGroup group, String appId, String slotId, int channel,
                         boolean style, boolean api,int slotPriority){
            this.group = group;

            this.appId = appId;
            this.slotId = slotId;
            this.channel = channel;
            this.style = style;
            this.api = api;
            // API slots always count as FENVEZO, whatever their channel code.
            if(api){
                this.source = AdSource.FENVEZO;
            }else{
                this.source = AdSource.getAdSourceByCode(channel);
            }
            this.slotPriority = slotPriority;
        }

        public void setViewUrl(String viewUrl) {
            this.viewUrl = viewUrl;
        }

        public int getCriteriaId(){
            return group.getCriteriaId();
        }

        public int getPriority(){
            return group.getPriority();
        }

        public int getErrorCode() {
            return errorCode;
        }

        public int getSlotPriority() {
            return slotPriority;
        }

        public String getSdkSearchId() {
            return group.getSdkSearchId();
        }

        public String getSlotId() {
            return slotId;
        }

        public String getReqUrl() {
            return reqUrl;
        }

        public boolean isApi() {
            return api;
        }

        public boolean isStyle() {
            return style;
        }

        /**
         * Starts the clock for resreqdifftime. If this is never called, that parameter is sent
         * empty.
         */
        public void recordRequestStart(){
            reqStartTime = SystemClock.elapsedRealtime();
        }

        public void setCloseUrl(String closeUrl) {
            this.closeUrl = closeUrl;
        }

        public void setReqUrl(String reqUrl) {
            this.reqUrl = reqUrl;
        }

        public int getChannel() {
            return channel;
        }

        public String getPosId() {
            return group.posId;
        }

        public String getAppId() {
            return appId;
        }

        public void reportClose(Context context){
            reportClose(context, false);
        }

        /**
         * Only the first impression sets showStartTime, and the click and close diffs are measured
         * from it. resViewDiff uses wall-clock time against loadStartTime.
         */
        public void reportImpression(Context context){
            if(showStartTime == 0){
                showStartTime = SystemClock.elapsedRealtime();
            }
            resViewDiff = System.currentTimeMillis() - loadStartTime;

            // Wall-clock time that shadows the field. It is sent as showadstart, whereas the field
            // holds elapsedRealtime for the diffs.
            final long showStartTime = System.currentTimeMillis();
            AsyncRunner.executeInBackground(new Runnable() {
                @Override
                public void run() {
                    sendImpression(context,showStartTime, true);
                }
            });
        }

        public void setClickUrl(String clickUrl) {
            this.clickUrl = clickUrl;
        }

        /**
         * Runs on the background runner. Nothing is sent unless closeUrl, after device-id
         * substitution, is non-blank and contains CLOSE.
         */
        public void reportClose(Context context, boolean isFenvezoClose){
            AsyncRunner.executeInBackground(new Runnable() {
                @Override
                public void run() {
                    String tmpUrl = AdUiUtils.replaceDeviceIds(closeUrl);
                    if(AdUiUtils.isNotBlank(tmpUrl) && tmpUrl.contains("CLOSE")){
                        PolyLog.info("channel.setOtherDspAdClose");
                        String reqParamSub = AdView.getOtherDspReqparams(context,
                                GlobalConfig.appId,
                                group.posId);

                        // Every literal req_param_sub is replaced with the other-DSP request
                        // parameters for this placement.
                        tmpUrl = tmpUrl.replace("req_param_sub", reqParamSub);
                        StringBuilder sb = new StringBuilder();
                        sb.append(tmpUrl)
                                .append("&errorcode=").append(getErrorCode())
                                .append("&criteriaId=").append(group.getCriteriaId())
                                .append("&sdksearchid=").append(group.getSdkSearchId())
                                .append("&showclosediff=").append((showStartTime == 0)?"":(SystemClock.elapsedRealtime() - showStartTime))
                                .append("&sdk_ver=").append("9.0.7.3")
                                .append("&isFenveZoCloseBtn=").append(String.valueOf(isFenvezoClose));

                        AdUiUtils.getAsync("CLOSE", sb.toString());
                    }
                }
            });
        }

        public AdSource getSource() {
            return source;
        }

        /**
         * is_return_sub is always filled with true here. Appended keys start with '&', so the URL
         * is expected to already carry a query.
         */
        private void sendImpression(Context context, long showStartTime, boolean isFenvezoImpress){
            String tmpUrl = AdUiUtils.replaceDeviceIds(viewUrl);
            if(AdUiUtils.isNotBlank(tmpUrl) && tmpUrl.contains("VIEW")){
                PolyLog.info("channel.setOtherDspAdImpression");
                tmpUrl = tmpUrl.replace("is_return_sub", String.valueOf(true));
                String reqParamSub = AdView.getOtherDspReqparams(context,
                        GlobalConfig.appId,
                        getPosId());

                tmpUrl = tmpUrl.replace("req_param_sub", reqParamSub);

                StringBuilder sb = new StringBuilder();
                sb.append(tmpUrl)
                        .append("&errorcode=").append(getErrorCode())
                        .append("&criteriaId=").append(group.getCriteriaId())
                        .append("&sdksearchid=").append(group.getSdkSearchId())
                        .append("&showadstart=").append(showStartTime)
                        .append("&resviewdiff=").append((resViewDiff == 0)?"":resViewDiff)
                        .append("&sdk_ver=").append("9.0.7.3");

                AdUiUtils.getAsync("VIEW", sb.toString());
            }
        }

        public void reportClick(Context context){
            AsyncRunner.executeInBackground(new Runnable() {
                @Override
                public void run() {
                    sendClick(context, true);
                }
            });
        }

        /**
         * isReturn fills is_return_sub. showclickdiff is empty when no impression has been
         * recorded.
         */
        private void sendClick(Context context, boolean isReturn){
            String tmpUrl = AdUiUtils.replaceDeviceIds(clickUrl);
            if(AdUiUtils.isNotBlank(tmpUrl) && tmpUrl.contains("CLICK")){
                PolyLog.info("channel.setOtherDspAdClick");
                tmpUrl = tmpUrl.replace("is_return_sub", String.valueOf(isReturn));
                String reqParamSub = AdView.getOtherDspReqparams(context,
                        GlobalConfig.appId,
                        group.posId);

                tmpUrl = tmpUrl.replace("req_param_sub", reqParamSub);

                StringBuilder sb = new StringBuilder();
                sb.append(tmpUrl)
                        .append("&errorcode=").append(getErrorCode())
                        .append("&criteriaId=").append(group.getCriteriaId())
                        .append("&sdksearchid=").append(group.getSdkSearchId())
                        .append("&showclickdiff=").append((showStartTime == 0)?"":(SystemClock.elapsedRealtime() - showStartTime))
                        .append("&sdk_ver=").append("9.0.7.3");

                AdUiUtils.getAsync("CLICK", sb.toString());
            }
        }

        /**
         * Only a successful return stamps loadStartTime, which reportImpression then uses for
         * resViewDiff.
         */
        public void reportRequest(Context context, boolean isReturn, String errorMsg){
            if (isReturn) {
                loadStartTime = System.currentTimeMillis();
            }

            final boolean tmpIsReturn = isReturn;
            final String tmpErrorMsg = errorMsg;

            AsyncRunner.executeInBackground(new Runnable() {
                @Override
                public void run() {
                    sendRequestResult(context,tmpIsReturn, tmpErrorMsg, true);
                }
            });
        }

        /**
         * On success the message goes to reason and sdkerror reads "success". On failure reason is
         * empty and sdkerror carries the message. A null message becomes "".
         */
        private void sendRequestResult(Context context, boolean isReturn, String message, boolean return_from_cache){
            if(message == null) message = "";
            String tmpUrl = AdUiUtils.replaceDeviceIds(reqUrl);
            if(AdUiUtils.isNotBlank(tmpUrl) && tmpUrl.contains("ADREQ")){
                PolyLog.info("channel.setOtherDspAdReturned");
                tmpUrl = tmpUrl.replace("is_return_sub", String
                        .valueOf(isReturn));
                String reqParamSub = AdView.getOtherDspReqparams(context,
                        GlobalConfig.appId, group.posId);
                tmpUrl = tmpUrl.replace("req_param_sub", reqParamSub);

                StringBuilder sb = new StringBuilder();
                sb.append(tmpUrl)
                        .append("&reason=").append(isReturn?message:"")
                        .append("&errorcode=").append(getErrorCode())
                        .append("&criteriaId=").append(group.getCriteriaId())
                        .append("&sdkerror=").append(isReturn?"success":message)
                        .append("&sdksearchid=").append(group.getSdkSearchId())
                        .append("&resreqdifftime=").append((reqStartTime == 0)?"":(SystemClock.elapsedRealtime() - reqStartTime))
                        .append("&sdk_ver=").append("9.0.7.3");

                AdUiUtils.getAsync("AREQ", sb.toString());
            }
        }
    }
}
