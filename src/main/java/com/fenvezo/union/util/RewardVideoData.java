/*
 * An immutable holder, built once per reward ad and passed through RewardVideoManager to the
 * reward activity. The constructor stores the given references directly, so the JSON objects and
 * bitmaps are shared with the caller, not copied. urlsOf looks up the track URLs of one event in
 * trackingUrls.
 */
package com.fenvezo.union.util;

import android.graphics.Bitmap;

import com.fenvezo.union.core.VideoAd;

import org.json.JSONArray;
import org.json.JSONObject;

/** What the reward activity shows: the downloaded video, texts, images and track URLs. */
public final class RewardVideoData {
    public final String videoPath;
    public final String description;
    public final String title;
    public final int interactionType;
    public final int adSource;
    public final JSONObject deviceData;
    public final Bitmap image;
    public final Bitmap logo;
    public final Bitmap frame;
    public final Bitmap endImage;
    public final Bitmap endIcon;
    /** [{"tracking_event": n, "tracking_url": [..]}]; event 1 is the impression. */
    public final JSONArray trackingUrls;
    public final JSONArray playPercentages;
    public final JSONObject videoInfo;
    public final VideoAd videoAd;

    public RewardVideoData(String videoPath, String description, String title, int interactionType, int adSource,
                           JSONObject deviceData, Bitmap image, Bitmap logo, Bitmap frame, Bitmap endImage,
                           Bitmap endIcon, JSONArray trackingUrls, JSONArray playPercentages, JSONObject videoInfo,
                           VideoAd videoAd) {
        this.videoPath = videoPath;
        this.description = description;
        this.title = title;
        this.interactionType = interactionType;
        this.adSource = adSource;
        this.deviceData = deviceData;
        this.image = image;
        this.logo = logo;
        this.frame = frame;
        this.endImage = endImage;
        this.endIcon = endIcon;
        this.trackingUrls = trackingUrls;
        this.playPercentages = playPercentages;
        this.videoInfo = videoInfo;
        this.videoAd = videoAd;
    }

    /** The track URLs of one event ("tracking_event"), or an empty list. */
    public JSONArray urlsOf(int event) {
        if (trackingUrls != null) {
            for (int i = 0; i < trackingUrls.length(); i++) {
                JSONObject o = trackingUrls.optJSONObject(i);
                // optInt returns 0 when the key is missing, so event 0 also matches entries that
                // have no tracking_event.
                if (o != null && o.optInt("tracking_event") == event && o.optJSONArray("tracking_url") != null) {
                    return o.optJSONArray("tracking_url");
                }
            }
        }
        // A new empty array on every miss, so callers can loop over the result without a null
        // check.
        return new JSONArray();
    }
}
