/*
 * Shares setup, polling and lookups between the ad tests. start opens a StubServer, empties the
 * handler's collected reports and tracks, and switches on the two default networks. It then runs
 * the SDK init and returns only once init has succeeded and the app id is stored. stop clears
 * every fill flag and stops the server. The lookups hold each list's monitor while scanning, and
 * return the first entry that matches.
 */
package com.fenvezo.polyunion;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.fenvezo.polyunion.util.GlobalConfig;
import com.fenvezo.polyunion.view.AdView;
import com.fenvezo.polyunion.view.InitSDKConfig;
import com.google.gson.JsonObject;
import com.huawei.hms.ads.HwAds;
import com.jd.ad.sdk.JadYunSdk;
import com.kwad.sdk.api.KsAdSDK;
import com.tallalix.stubserver.PolyAdHandler;
import com.tallalix.stubserver.StubServer;

import java.util.function.BooleanSupplier;

/** The stand-in server, the layer's start (as the app does it) and waiting for the answers. */
final class PolyTestSupport {
    static final String APP_ID = "tallalix_launcher";

    private PolyTestSupport() {
    }

    static StubServer start(Context context) throws Exception {
        StubServer server = StubServer.start(0);
        // Cleared before this test's init, so entries left by an earlier test can never satisfy
        // report or track.
        PolyAdHandler.reports().clear();
        PolyAdHandler.tracks().clear();
        TTAdSdk.fill = true;
        KsAdSDK.fill = true;
        AdView.initSDK(context, new InitSDKConfig.Builder().AppId(APP_ID).build());
        // Both conditions are needed: init must report success, and the app id must be read back
        // from the store as APP_ID.
        waitFor(() -> GlobalConfig.initSuccess && AdViewAppId.saved(context));
        return server;
    }

    static void stop(StubServer server) {
        TTAdSdk.fill = false;
        KsAdSDK.fill = false;
        HwAds.fill = false;
        JadYunSdk.fill = false;
        server.stop();
    }

    /** Runs the main looper until the condition holds (at most 10 s of wall time). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A wall-clock deadline, because idle does not move real time. Each pass drains the main
        // looper and then sleeps 20 ms, giving other threads time to deliver.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A final idle runs tasks posted during the pass that made the condition true, before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a track call of this type has reached the stand-in server. */
    static String track(String type) {
        return track(type, null);
    }

    /** Whether a track call of this type (and of this channel, unless null) has reached the stand-in server. */
    static String track(String type, String channel) {
        synchronized (PolyAdHandler.tracks()) {
            for (String query : PolyAdHandler.tracks()) {
                // The type must open the query as type=<type>&, and the channel must appear as a
                // whole &channel=<c>& field. So channel 8 never matches 85, and a channel at the
                // very end of the query does not match either.
                if (query != null && query.startsWith("type=" + type + "&")
                        && (channel == null || query.contains("&channel=" + channel + "&"))) {
                    return query;
                }
            }
        }
        return null;
    }

    /** The first event report of this eid that has reached the stand-in server. */
    static JsonObject report(String eid) {
        synchronized (PolyAdHandler.reports()) {
            for (JsonObject report : PolyAdHandler.reports()) {
                // Reports without an eid are skipped; the earliest matching report wins.
                if (report.has("eid") && eid.equals(report.get("eid").getAsString())) {
                    return report;
                }
            }
        }
        return null;
    }

    static final class AdViewAppId {
        static boolean saved(Context context) {
            return APP_ID.equals(com.fenvezo.polyunion.util.AdConfigStore.getAppId(context));
        }
    }
}

