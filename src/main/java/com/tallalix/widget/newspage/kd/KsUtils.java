/*
 * Wraps the KsAdSDK load manager in a lazily created singleton. Each call builds a KsScene from a
 * content id and asks for either a content page or a feed page; the getKsFeedPage overload without
 * arguments uses FEED_CONTENT_ID. kd_lastType and kd_lastId are public static mutable fields that
 * any caller may read or overwrite.
 */
package com.tallalix.widget.newspage.kd;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsFeedPage;
import com.kwad.sdk.api.KsScene;

/**
 * Loads Kuaishou content and feed pages through the Kuaishou SDK's load manager, and remembers
 * the last short-video page shown (kd_lastType, kd_lastId).
 */
public class KsUtils {
    public static long COMMON_CONTENT_ID = 5183000001L;
    public static long FEED_CONTENT_ID = 5183000002L;
    public static long MORE_FEED_CARD_CONTENT_ID_FOR_SWIPE_VIDEO = 5183000003L;
    public static String kd_lastType = "kd_show_";
    /**
     * Holds COMMON_CONTENT_ID until some caller records another page.
     */
    public static long kd_lastId = COMMON_CONTENT_ID;

    private static volatile KsUtils instance;
    private final Context context;

    private KsUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static KsUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (KsUtils.class) {
                if (instance == null) {
                    instance = new KsUtils(context);
                }
            }
        }
        return instance;
    }

    public KsContentPage getKsContentPage(long contentId) {
        return KsAdSDK.getLoadManager().loadContentPage(new KsScene.Builder(contentId).build());
    }

    public KsFeedPage getKsFeedPage(long contentId) {
        return KsAdSDK.getLoadManager().loadFeedPage(new KsScene.Builder(contentId).build());
    }

    public KsFeedPage getKsFeedPage() {
        return getKsFeedPage(FEED_CONTENT_ID);
    }
}
