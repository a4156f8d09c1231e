/*
 * Stand-in for the ByteDance (Pangle) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: TTAdSdk.fill (feed, express, splash, reward and full-screen video loads).
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TTNativeAd {
    public interface AdInteractionListener {
        void onAdClicked(View p0, TTNativeAd p1);

        void onAdCreativeClick(View p0, TTNativeAd p1);

        void onAdShow(TTNativeAd p0);
    }

    private final Context context;
    private final String title;
    private final String description;
    private final String packageName;

    /** An ad built from the slot: its code id and its number n within the answer. */
    TTNativeAd(Context context, AdSlot slot, int n) {
        this.context = context;
        this.title = "Ad " + slot.getCodeId() + " #" + n;
        this.description = "Stand-in ad " + n + " of slot " + slot.getCodeId();
        this.packageName = "standin.ad.s" + slot.getCodeId() + ".n" + n;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSource() {
        return "toutiao";
    }

    public TTImage getIcon() {
        return new TTImage(TTAdSdk.creative("ad_icon.png"));
    }

    public List<TTImage> getImageList() {
        List<TTImage> images = new ArrayList<>();
        images.add(new TTImage(TTAdSdk.creative("ad_image.png")));
        return images;
    }

    /** 4 = download an app. */
    public int getInteractionType() {
        return 4;
    }

    /** 3 = one large image. */
    public int getImageMode() {
        return 3;
    }

    public int getAppScore() {
        return 5;
    }

    /**
     * Always 0 here, where the real SDK gives the size of the advertised app.
     */
    public long getAppSize() {
        return 0;
    }

    public Map<String, Object> getMediaExtraInfo() {
        HashMap<String, Object> info = new HashMap<>();
        info.put("ad_package_name", packageName);
        return info;
    }

    /**
     * Always a plain TextView of the title, where the real SDK gives the video view of a video ad.
     */
    public View getAdView() {
        TextView view = new TextView(context);
        view.setText(title);
        view.setBackgroundColor(Color.rgb(0xff, 0xe0, 0xb2));
        return view;
    }

    public void setActivityForDownloadApp(Activity activity) {
    }

    /**
     * Dropped here, so no download progress ever reaches the listener, unlike the real SDK.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** Reports the ad shown at once; a click on any of the views reports a click. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           final AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked(v, TTNativeAd.this);
            }
        };
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(click);
            }
        }
        if (creativeViews != null) {
            for (final View v : creativeViews) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onAdCreativeClick(view, TTNativeAd.this);
                    }
                });
            }
        }
        listener.onAdShow(this);
    }
}
