/*
 * Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk.api), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: BaiduAds.fill (feed loads; banner, splash, interstitial and reward loads never fill).
 */
package com.baidu.mobads.sdk.api;

import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class NativeResponse {
    public interface AdInteractionListener {
        void onAdUnionClick();

        void onADExposed();

        void onADStatusChanged();

        void onAdClick();
    }

    public interface AdPrivacyListener {
        void onADPermissionClose();

        void onADPermissionShow();

        void onADPrivacyClick();
    }

    public enum MaterialType {
        NORMAL("normal"), VIDEO("video"), HTML("html");

        private final String value;

        MaterialType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private final String adPlaceId;
    private final int n;

    /** An ad built from the request: its ad place id and its number n within the answer. */
    NativeResponse(String adPlaceId, int n) {
        this.adPlaceId = adPlaceId;
        this.n = n;
    }

    public String getTitle() {
        return "Ad " + adPlaceId + " #" + n;
    }

    public String getDesc() {
        return "Stand-in ad " + n + " of slot " + adPlaceId;
    }

    public String getIconUrl() {
        return "";
    }

    public String getImageUrl() {
        return "";
    }

    public List<String> getMultiPicUrls() {
        return new ArrayList<>();
    }

    public String getBrandName() {
        return "baidu";
    }

    public String getBaiduLogoUrl() {
        return "";
    }

    public long getAppSize() {
        return 0;
    }

    public String getAppPackage() {
        return "standin.ad.s" + adPlaceId + ".n" + n;
    }

    public String getAppVersion() {
        return "";
    }

    public String getPublisher() {
        return "";
    }

    public String getAppPrivacyLink() {
        return "";
    }

    public String getAppPermissionLink() {
        return "";
    }

    public MaterialType getMaterialType() {
        return MaterialType.NORMAL;
    }

    public int getDuration() {
        return 0;
    }

    public String getVideoUrl() {
        return "";
    }

    public int getStyleType() {
        return 28;
    }

    public String getECPMLevel() {
        return "";
    }

    public int getDownloadStatus() {
        return -1;
    }

    public void handleClick(View view, boolean confirmDownload) {
    }

    public void setAdPrivacyListener(AdPrivacyListener listener) {
    }

    /** Reports the ad shown at once; a click on the view reports a click. */
    public void registerViewForInteraction(View view, final AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
        listener.onADExposed();
    }
}
