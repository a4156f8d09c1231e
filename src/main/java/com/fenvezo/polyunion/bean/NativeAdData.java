package com.fenvezo.polyunion.bean;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvezo.polyunion.view.NativeAdsResponse;

/**
 * Holds one native ad, either as parsed parts (title, bitmaps) or as a ready-made View. The fields
 * of the other form keep their defaults.
 */
public class NativeAdData {
    String title = "";
    String description = "";
    Bitmap icon = null;
    Bitmap image = null;
    boolean video = false;
    int pattern;
    int type;
    NativeAdsResponse response;
    private View adView;

    /**
     * icon is declared non-null, while image may be null. adView stays null with this constructor.
     */
    public NativeAdData(NativeAdsResponse response, String title,
                        String description, int pattern, String resp1, String resp2,
                        @NonNull Bitmap icon, Bitmap image, boolean video, int type) {
        this.response = response;
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.image = image;
        this.video = video;
        this.type = type;
        this.pattern = pattern;
    }

    /**
     * title and description stay empty, the bitmaps stay null and pattern stays 0.
     */
    public NativeAdData(NativeAdsResponse response, View view, boolean video, int type) {
        this.response = response;
        this.adView = view;
        this.video = video;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public View getAdView() {
        return adView;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public int getPattern() {
        return pattern;
    }

    public Bitmap getImage() {
        return image;
    }

    public NativeAdsResponse getResponse() {
        return response;
    }

    public String getTitle() {
        return title;
    }

    public boolean isVideo() {
        return video;
    }

    /** The popup's click behaviour, kept in pattern (2 = download an app). */
    public int getInteractionType() {
        return pattern;
    }

    /** Whether the popup counts down, kept in video. */
    public boolean isShowCountdown() {
        return video;
    }

    /** The countdown in seconds, kept in type. */
    public int getCountdownSeconds() {
        return type;
    }

    public NativeAdsResponse getNativeAd() {
        return response;
    }
}
