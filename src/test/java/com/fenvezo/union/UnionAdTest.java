package com.fenvezo.union;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import com.tallalix.stubserver.StubServer;
import com.tallalix.stubserver.UnionHandler;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnionAdTest {
    private StubServer server;
    private Activity activity;
    private final List<String> events = new ArrayList<String>();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AdView.preLoad(activity);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        assertTrue("tracked: " + UnionHandler.trackedEvents() + " events: " + events, condition.call());
    }

    AdViewListener recorder(final String name) {
        return new AdViewListener() {
            @Override
            public void onAdShow() {
                events.add(name + " show");
            }

            @Override
            public void onAdFailed(String reason) {
                events.add(name + " failed " + reason);
            }

            @Override
            public void onAdClick(String url) {
                events.add(name + " click " + url);
            }
        };
    }

    static ImageView firstImage(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageView found = firstImage(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void bannerAndSplashShowAndTheirTrackUrlsReachTheServer() throws Exception {
        AdView banner = new AdView(activity, AdSize.Banner, "app", "banner", null);
        banner.setListener(recorder("banner"));
        AdView splash = new AdView(activity, AdSize.SplashAd, "app", "splash", null);
        splash.setListener(recorder("splash"));
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(banner);
        content.addView(splash);
        // Robolectric leaves the window GONE: show it to the banner as the system would.
        banner.dispatchWindowVisibilityChanged(View.VISIBLE);

        waitFor(() -> events.contains("banner show") && events.contains("splash show")
                && UnionHandler.trackedEvents().contains("impression banner")
                && UnionHandler.trackedEvents().contains("impression splash"));

        firstImage(banner).performClick();
        waitFor(() -> UnionHandler.trackedEvents().contains("click banner"));
        Intent landing = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), landing.getComponent().getClassName());
        assertTrue(landing.getStringExtra("url").endsWith("/union/files/landing.html"));
        AppActivity page = Robolectric.buildActivity(AppActivity.class, landing).setup().get();
        assertNotNull(page.getWindow().getDecorView());
    }

    @Test
    public void aDownloadAdsApkIsDownloadedByTheServiceAndReachesInstall() throws Exception {
        AdView banner = new AdView(activity, AdSize.Banner, "app", "download", null);
        banner.setListener(recorder("download"));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(banner);
        banner.dispatchWindowVisibilityChanged(View.VISIBLE);
        waitFor(() -> events.contains("download show"));

        firstImage(banner).performClick();
        Application app = RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowStatFs.registerStats(
                new java.io.File(app.getFilesDir(), "fenvezo.sdk/fenvezo.ad.apk"), 1000, 1000, 1000);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(FenveZoService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(FenveZoService.class, start).create().startCommand(0, 1);

        final Intent[] install = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                install[0] = next;
            }
            return install[0] != null;
        });
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("com.tallalix.launcher.fenvezo_fileprovider", install[0].getData().getAuthority());
        assertTrue(UnionHandler.trackedEvents().contains("download download"));
    }

    @Test
    public void theRewardVideoPlaysAndCallsItsListener() throws Exception {
        AdView reward = new AdView(activity, AdSize.VideoAd, "app", "reward", null);
        final List<String> calls = new ArrayList<String>();
        reward.setRewardVideoListener(new RewardVideoListener() {
            @Override
            public void onAdReady() {
                calls.add("ready");
            }

            @Override
            public void onAdShow() {
                calls.add("show");
            }

            @Override
            public void onPlayCompleted() {
                calls.add("completed");
            }

            @Override
            public void onAdFailed(String reason) {
                calls.add("failed " + reason);
            }
        });
        waitFor(() -> reward.isVideoAdOk());
        reward.showVideoAd();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RewardVideoActivity.class.getName(), play.getComponent().getClassName());
        RewardVideoActivity player = Robolectric.buildActivity(RewardVideoActivity.class, play).setup().get();
        VideoView video = (VideoView) firstVideo(player.getWindow().getDecorView());
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        waitFor(() -> UnionHandler.trackedEvents().contains("complete reward"));
        assertTrue(calls.toString(), calls.contains("show") && calls.contains("completed"));
    }

    @Test
    public void nativeFeedAndNativeVideoAdsLoadFromTheServer() throws Exception {
        final List<String> titles = new ArrayList<String>();
        NativeAds feed = new NativeAds(activity, "app", "feed", 1);
        feed.setListener(new NativeAdsListener() {
            @Override
            public void onAdReady(ArrayList<com.fenvezo.union.core.NativeAdResponse> ads) {
                titles.add(ads.get(0).getTitle());
                ads.get(0).setAdImpression(new View(activity));
            }

            @Override
            public void onAdFailed(String reason) {
                titles.add("failed " + reason);
            }
        });
        // callers pass (appId, slotId) into the parameters named (slotId, appId), as polyunion does
        NativeVideoAd video = new NativeVideoAd(activity, VideoLayoutType.Normal, "app", "video", null);
        video.setListener(new NativeVideoAdListener() {
            @Override
            public void onAdReady(ArrayList<NativeVideoResponse> ads) {
                titles.add(ads.get(0).getTitle() + " " + ads.get(0).getVideoUrl());
            }

            @Override
            public void onAdFailed(String reason) {
                titles.add("failed " + reason);
            }
        });
        waitFor(() -> titles.size() == 2 && UnionHandler.trackedEvents().contains("impression feed"));
        assertTrue(titles.toString(), titles.contains("Stand-in feed ad"));
        assertTrue(titles.toString(), titles.get(titles.get(0).startsWith("Stand-in video") ? 0 : 1).endsWith("/union/files/ad.mp4"));
    }

    @Test
    public void aSlotsAdTypeGoesWithItsRequest() throws Exception {
        AdView.setAdType("typed", 5);
        JSONObject request = new JSONObject(AdView.getOtherDspReqparams(activity, "app", "typed"));
        assertEquals(5, request.getJSONArray("adslots").getJSONObject(0).getInt("adtype"));
    }

    @Test
    public void theLogWriterWritesTheQueueAndStopsOnceItIsEmpty() throws Exception {
        AdView.writeMsg("{\"type\":\"test record\"}");
        final java.io.File log = com.fenvezo.union.util.AdCacheFiles.getReqResLogFile(activity);
        waitFor(() -> new String(java.nio.file.Files.readAllBytes(log.toPath())).contains("test record"));
        assertTrue(com.fenvezo.union.util.DateFormats.isActive());
        // the re-check 5 s later stops the idle writer
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
            return !com.fenvezo.union.util.DateFormats.isActive();
        });
        assertTrue(com.fenvezo.union.util.ReportManager.getInstance().isEmpty());
    }

    @Test
    public void theReceiverInstallsAnAdDownloadWhenTheDownloadManagerCompletesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        android.app.DownloadManager dm = (android.app.DownloadManager) app.getSystemService(Application.DOWNLOAD_SERVICE);
        java.io.File apk = new java.io.File(app.getFilesDir(), "ad.apk");
        android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(
                android.net.Uri.parse("http://127.0.0.1/app.apk")).setDestinationUri(android.net.Uri.fromFile(apk));
        long id = dm.enqueue(request);
        shadowOf(request).setStatus(android.app.DownloadManager.STATUS_SUCCESSFUL);
        app.getSharedPreferences("fenvezo_union_cache", 0).edit()
                .putString("DOWNLIST", "[{\"downloadid\":" + id + "}]").commit();

        app.sendBroadcast(new Intent(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .setPackage(app.getPackageName()).putExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getPath(), install.getData().getPath());
    }

    static View firstVideo(View view) {
        if (view instanceof VideoView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstVideo(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
