/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: KsAdSDK.fill (native and feed loads; splash and video loads never fill).
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

public class KsNativeAd {
    public interface AdInteractionListener {
        void onAdClicked(View p0, KsNativeAd p1);

        void onAdShow(KsNativeAd p0);

        boolean handleDownloadDialog(DialogInterface.OnClickListener p0);
    }

    private final long posId;
    private final int n;

    /** An ad built from the scene: its pos id and its number n within the answer. */
    KsNativeAd(long posId, int n) {
        this.posId = posId;
        this.n = n;
    }

    /** The title line of a Kuaishou native ad. */
    public String getAdDescription() {
        return "Ad " + posId + " #" + n;
    }

    public String getActionDescription() {
        return "Open";
    }

    public String getAdSource() {
        return "kuaishou";
    }

    /** 1 = download an app. */
    public int getInteractionType() {
        return 1;
    }

    /** 2 = one image. */
    public int getMaterialType() {
        return 2;
    }

    public List<KsImage> getImageList() {
        List<KsImage> images = new ArrayList<>();
        images.add(new KsImage(KsAdSDK.creative("ad_image.png")));
        return images;
    }

    public KsImage getVideoCoverImage() {
        return null;
    }

    public String getVideoUrl() {
        return "";
    }

    public int getVideoDuration() {
        return 0;
    }

    public String getAppIconUrl() {
        return KsAdSDK.creative("ad_icon.png");
    }

    public String getAppName() {
        return "App " + posId + " #" + n;
    }

    public String getAppPackageName() {
        return "standin.ad.s" + posId + ".n" + n;
    }

    public long getAppPackageSize() {
        return 0;
    }

    public String getAppDownloadCountDes() {
        return "";
    }

    public float getAppScore() {
        return 5;
    }

    public String getAppVersion() {
        return "1.0";
    }

    public int getECPM() {
        return -1;
    }

    public View getVideoView(Context context, KsAdVideoPlayConfig config) {
        return null;
    }

    /**
     * Ignored in this stub, unlike the Kuaishou SDK, which reports the app download's progress to
     * it.
     */
    public void setDownloadListener(KsAppDownloadListener listener) {
    }

    /** Reports the ad shown at once; a click on any of the views reports a click. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, final AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onAdClicked(view, KsNativeAd.this);
                    }
                });
            }
        }
        // Reported at once here, even if the container is never displayed; the Kuaishou SDK
        // reports a show when the ad is seen on screen.
        listener.onAdShow(this);
    }
}
