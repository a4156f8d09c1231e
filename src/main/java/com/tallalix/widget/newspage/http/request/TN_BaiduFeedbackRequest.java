/*
 * A bean to be serialised as the feedback body. Only appsid can be read back; every other field
 * has a setter only, and the reason lists sit in the nested data object.
 */
package com.tallalix.widget.newspage.http.request;

import java.util.List;

/**
 * Body of the Baidu "dislike" feedback POST: the document, the device (IMEI, its MD5, Android id),
 * the reasons, a timestamp in seconds and signature = MD5(timestamp + token + JSON of data).
 */
public class TN_BaiduFeedbackRequest {
    private String appsid;
    private String docId;
    private String timestamp;
    private String signature;
    private String imei;
    private String imeiMd5;
    private String androidId;
    private ListDataRequestFeedback data;

    /**
     * Holds reason ids and reason texts as two separate lists; nothing here keeps them the same
     * length.
     */
    public static class ListDataRequestFeedback {
        private List<String> dislikeReasonIds;
        private List<String> dislikeReasons;

        public void setDislikeReasonIds(List<String> dislikeReasonIds) {
            this.dislikeReasonIds = dislikeReasonIds;
        }

        public void setDislikeReasons(List<String> dislikeReasons) {
            this.dislikeReasons = dislikeReasons;
        }
    }

    public String getAppsid() {
        return appsid;
    }

    public void setAppsid(String appsid) {
        this.appsid = appsid;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImeiMd5(String imeiMd5) {
        this.imeiMd5 = imeiMd5;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setData(ListDataRequestFeedback data) {
        this.data = data;
    }
}
