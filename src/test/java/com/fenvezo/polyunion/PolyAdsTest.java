/*
 * Drives the ad aggregation layer end to end under Robolectric. Each test builds a request for one
 * ad type and slot, lets the StubServer answer with the slot's strategy, and waits on the main
 * looper for listener callbacks. Recorder and RewardRecorder append those callbacks as tags to the
 * shared events list. Network SDKs are steered by static fill flags, set in start and reset in
 * stop, and assertions read the reports and track queries that the server collected. Several tests
 * assert an event's position in events, not just its presence.
 */
package com.fenvezo.polyunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.fenvezo.polyunion.bean.AdSource;
import com.fenvezo.polyunion.listener.AdViewListener;
import com.fenvezo.polyunion.listener.NativeAdsListener;
import com.fenvezo.polyunion.listener.NativeInterstialAdListener;
import com.fenvezo.polyunion.listener.RewardVideoListener;
import com.fenvezo.polyunion.view.AdConfig;
import com.fenvezo.polyunion.view.AdRequestConfig;
import com.fenvezo.polyunion.view.AdView;
import com.fenvezo.polyunion.view.NativeAd;
import com.fenvezo.polyunion.view.NativeAdsResponse;
import com.fenvezo.polyunion.view.NativeInterstialAd;
import com.google.gson.JsonArray;
import com.huawei.hms.ads.HwAds;
import com.jd.ad.sdk.JadYunSdk;
import com.kwad.sdk.api.KsAdSDK;
import com.tallalix.stubserver.StubServer;
import com.tallalix.swipedownsearch.data.LikeApp;
import com.tallalix.swipedownsearch.databinding.BaseNewCardBinding;
import com.tallalix.swipedownsearch.newview.cardview.LikeAppView;
import com.tallalix.swipedownsearch.newview.getdata.LikeAppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** One request per ad type, each through a strategy from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PolyAdsTest {
    private StubServer server;
    private Activity activity;
    /**
     * A new list for each test, since JUnit creates a new test instance per method. Entries are
     * tags such as "ready", "show", "dismissed" or "failed:" followed by the reason.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // setup takes the activity through create, start and resume, so views can be attached and
        // dialogs shown. The server starts after it because start runs the SDK init with this
        // activity as context.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        server = PolyTestSupport.start(activity);
    }

    @After
    public void tearDown() {
        PolyTestSupport.stop(server);
    }

    /**
     * Every request has a 5 s timeout; callers add sizes or containers before build.
     */
    private AdRequestConfig.Builder config(int type, String slot) {
        return new AdRequestConfig.Builder().AdSize(type).slotId(slot).requestTimeOutMillis(5000);
    }

    /** The strategy lists GDT (no fill) then Toutiao: the splash falls through and shows Toutiao's. */
    @Test
    public void splashFallsThroughToTheSecondNetwork() throws Exception {
        RelativeLayout container = new RelativeLayout(activity);
        activity.setContentView(container);
        AdView adView = new AdView(activity, config(AdConfig.AD_TYPE_SPLASH, "theme_splash")
                .widthPX(1080).heightPX(1920).splashContainer(container).build());
        adView.setListener(new Recorder());

        PolyTestSupport.waitFor(() -> events.contains("show"));
        // The first event must be ready, so nothing was shown or reported failed before the ad was
        // ready.
        assertEquals("ready", events.get(0));
        // The container's first child is a TextView whose text contains 1002, the dsp slot id that
        // the VIEW track below also carries.
        assertTrue(((TextView) container.getChildAt(0)).getText().toString().contains("1002"));
        // The route report: GDT's "no fill", then Toutiao's success; and the channel's VIEW track.
        PolyTestSupport.waitFor(() -> PolyTestSupport.report("AD_RESPONSE") != null && PolyTestSupport.track("VIEW") != null);
        // route has one entry per network tried, in strategy order, so its size of 2 shows both
        // were tried and no more.
        JsonArray route = PolyTestSupport.report("AD_RESPONSE").getAsJsonObject("edata").getAsJsonArray("route");
        assertEquals(2, route.size());
        assertEquals("34", route.get(0).getAsJsonObject().get("channel").getAsString());
        assertTrue(route.get(0).getAsJsonObject().get("result").getAsString().contains("no fill"));
        assertEquals("success", route.get(1).getAsJsonObject().get("result").getAsString());
        assertTrue(PolyTestSupport.track("VIEW").contains("dsp_slotid=1002"));

        // The shown splash times out: the host hears the end and the automatic close is reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        PolyTestSupport.waitFor(() -> events.contains("dismissed") && PolyTestSupport.report("AD_CLOSE") != null);
        assertEquals("1", PolyTestSupport.report("AD_CLOSE").getAsJsonObject("edata").get("isauto").getAsString());
    }

    /** A slot the strategy server does not know ends at once: no network is tried. */
    @Test
    public void unknownSlotFailsWithoutTryingANetwork() throws Exception {
        AdView adView = new AdView(activity, config(AdConfig.AD_TYPE_INTERSTITIAL, "no_such_slot").build());
        adView.setListener(new Recorder());

        PolyTestSupport.waitFor(() -> !events.isEmpty());
        // The failure reason is compared verbatim. The absence of any ADREQ track on the server
        // shows that no network request was made.
        assertEquals("failed:无可用dsp广告位", events.get(0));
        assertTrue(PolyTestSupport.track("ADREQ") == null);
    }

    @Test
    public void bannerShowsTheFirstNetworksAd() throws Exception {
        // The Huawei network fills only when this flag is set; stop resets it so later tests start
        // unfilled.
        HwAds.fill = true;
        AdView adView = new AdView(activity, config(AdConfig.AD_TYPE_BANNER, "poly_banner").widthDp(360).heightDp(57).build());
        activity.setContentView(adView);
        adView.setListener(new Recorder());

        PolyTestSupport.waitFor(() -> events.contains("show"));
        assertTrue(findText(adView, "Huawei banner ad 2001"));
    }

    @Test
    public void interstitialLoadsThenShows() throws Exception {
        JadYunSdk.fill = true;
        AdView adView = new AdView(activity, config(AdConfig.AD_TYPE_INTERSTITIAL, "poly_interstitial").widthDp(300).heightDp(300).build());
        adView.setListener(new Recorder());

        // Loading and showing are separate steps: the test polls isInterstialAdOk, then
        // showInterstialAd puts the ad in a dialog, and that latest dialog is searched for the JD
        // ad's text.
        PolyTestSupport.waitFor(adView::isInterstialAdOk);
        adView.showInterstialAd();
        PolyTestSupport.waitFor(() -> events.contains("show"));
        assertTrue(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "JD interstitial ad 3001"));
    }

    @Test
    public void rewardVideoRewardsAfterPlaying() throws Exception {
        AdView adView = new AdView(activity, config(AdConfig.AD_TYPE_REWARDVIDEO, "poly_reward").build());
        adView.setRewardVideoListener(new RewardRecorder());

        PolyTestSupport.waitFor(adView::isRewardVideoOk);
        adView.showRewardVideoAd();
        PolyTestSupport.waitFor(() -> events.contains("close"));
        // The reward must come after show. The events text is the failure message, so a wrong
        // order prints the whole sequence.
        assertTrue(events.toString(), events.indexOf("reward") > events.indexOf("show"));
    }

    @Test
    public void fullScreenVideoPlaysToTheEnd() throws Exception {
        AdView adView = new AdView(activity, config(AdConfig.AD_TYPE_FULLSCREEN_VIDEO, "poly_fullscreen").build());
        adView.setListener(new Recorder());

        // Unlike the interstitial, this waits for the ready callback rather than polling a flag
        // before showing.
        PolyTestSupport.waitFor(() -> events.contains("ready"));
        adView.showFullScreenVideoAd();
        PolyTestSupport.waitFor(() -> events.contains("dismissed"));
        assertTrue(events.contains("show"));
        // One more idle runs any callbacks still queued after the first dismissal, so a second
        // dismissed from the video's end would be counted.
        shadowOf(Looper.getMainLooper()).idle();
        // The video's end leaves the ad on screen: only its close dismisses it.
        assertEquals(events.toString(), 1, java.util.Collections.frequency(events, "dismissed"));
    }

    @Test
    public void nativeAdsMergeEveryNetworkInRouteOrder() throws Exception {
        List<NativeAdsResponse> ads = new ArrayList<>();
        new NativeAd(activity, new AdRequestConfig.Builder().slotId("swipe_search_like_app").requestCount(2)
                .isNativeAd(true).requestTimeOutMillis(5000).build()).setAllSourceListener(new NativeAdsListener() {
            @Override
            public void onAdReady(ArrayList<NativeAdsResponse> list) {
                ads.addAll(list);
                events.add("ready");
            }

            @Override
            public void onAdFailed(String reason) {
                events.add("failed:" + reason);
            }
        });

        PolyTestSupport.waitFor(() -> !events.isEmpty());
        // Toutiao answers #1 to #3, Kuaishou #1 to #5 (its own slot), then the goods of the slot's search id.
        List<String> names = new ArrayList<>();
        for (NativeAdsResponse ad : ads) {
            // Goods items (AdSource.EC) are named by title and app ads by package name, so one
            // list covers both kinds.
            names.add(ad.getAdSource() == AdSource.EC ? ad.getmTitle() : ad.getmPackageName());
        }
        assertEquals("[standin.ad.s6001.n1, standin.ad.s6001.n2, standin.ad.s6001.n3, standin.ad.s6002.n1, "
                + "standin.ad.s6002.n2, standin.ad.s6002.n3, standin.ad.s6002.n4, standin.ad.s6002.n5, Red running shoes, Leather shoes, Green tea]", names.toString());
        // The test ends only after an ADREQ track for channel 85 has reached the server, so that
        // request is checked as well as the merged list.
        PolyTestSupport.waitFor(() -> PolyTestSupport.track("ADREQ", "85") != null);
    }

    /** Neither network fills: the like-app card gets the goods that the stand-in keeps for the slot's search id. */
    @Test
    public void likeAppCardFallsThroughToGoods() throws Exception {
        // Both flags that start switched on are turned off, so only the goods remain for the card.
        TTAdSdk.fill = false;
        KsAdSDK.fill = false;
        List<String> titles = new ArrayList<>();
        // The callback's items are raw objects; each is cast to LikeApp to read its title.
        LikeAppUtils.getAdApp(activity, data -> {
            for (Object app : data) {
                titles.add(((LikeApp) app).getTitle());
            }
            events.add("data");
        });

        PolyTestSupport.waitFor(() -> events.contains("data"));
        assertEquals("[Red running shoes, Leather shoes, Green tea]", titles.toString());
    }

    /** The like-app card registers its Kuaishou cells: they count a view, and a tap on one a click. */
    @Test
    public void likeAppCardCountsKuaishouAds() throws Exception {
        TTAdSdk.fill = false;
        // As at start: utilcode, which the wash-app request reads the device id through, is set up by its provider.
        com.blankj.utilcode.util.Utils.init(activity.getApplication());
        LinearLayout page = new LinearLayout(activity);
        activity.setContentView(page);
        // Inflating with attach set to true puts the card inside page, where the text search below
        // can find its cells.
        new LikeAppView(BaseNewCardBinding.inflate(activity.getLayoutInflater(), page, true), null).requestData();

        PolyTestSupport.waitFor(() -> PolyTestSupport.track("VIEW", "85") != null);
        ArrayList<View> cells = new ArrayList<>();
        // Cells are found by their visible "Open" text. performClick on the view two levels above
        // the first match acts as the user's tap on that cell.
        page.findViewsWithText(cells, "Open", View.FIND_VIEWS_WITH_TEXT);
        ((View) cells.get(0).getParent().getParent()).performClick();
        PolyTestSupport.waitFor(() -> PolyTestSupport.track("CLICK", "85") != null);
    }

    @Test
    public void nativeInterstitialShowsAsPopup() throws Exception {
        NativeInterstialAd ad = new NativeInterstialAd(activity, config(0, "poly_popup").widthDp(300).build());
        ad.setListener(new NativeInterstialAdListener() {
            @Override
            public void onAdReady() {
                events.add("ready");
            }

            @Override
            public void onAdFailed(String reason) {
                events.add("failed:" + reason);
            }

            @Override
            public void onAdShow() {
                events.add("show");
            }

            @Override
            public void onAdClick(String pkg) {
                events.add("click");
            }

            @Override
            public void onAdDismissed() {
                events.add("dismissed");
            }

            @Override
            public void onError(String reason) {
                events.add("error:" + reason);
            }
        });

        // isAdReady is polled instead of waiting for a ready event; showAd must then produce
        // onAdShow.
        PolyTestSupport.waitFor(ad::isAdReady);
        ad.showAd();
        PolyTestSupport.waitFor(() -> events.contains("show"));
    }

    /**
     * Depth-first search of the view tree for any TextView whose text contains the fragment, since
     * an ad's text may sit at any depth inside the network's view.
     */
    private static boolean findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (findText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Turns every AdViewListener callback into a tag in events; click URLs and dismiss params are
     * dropped.
     */
    private class Recorder implements AdViewListener {
        @Override
        public void onAdReady() {
            events.add("ready");
        }

        @Override
        public void onAdShow() {
            events.add("show");
        }

        @Override
        public void onAdClick(String url) {
            events.add("click");
        }

        @Override
        public void onAdDismissed(String params) {
            events.add("dismissed");
        }

        @Override
        public void onAdFailed(String reason) {
            events.add("failed:" + reason);
        }

        @Override
        public void onAdSwitch() {
            events.add("switch");
        }
    }

    /**
     * Does the same for reward-video callbacks, including cached and complete, which are recorded
     * but not asserted on.
     */
    private class RewardRecorder implements RewardVideoListener {
        @Override
        public void onAdClick() {
            events.add("click");
        }

        @Override
        public void onAdClose() {
            events.add("close");
        }

        @Override
        public void onAdFailed(String reason) {
            events.add("failed:" + reason);
        }

        @Override
        public void onAdReady() {
            events.add("ready");
        }

        @Override
        public void onAdReward() {
            events.add("reward");
        }

        @Override
        public void onAdShow() {
            events.add("show");
        }

        @Override
        public void onVideoCached() {
            events.add("cached");
        }

        @Override
        public void onVideoComplete() {
            events.add("complete");
        }
    }
}
