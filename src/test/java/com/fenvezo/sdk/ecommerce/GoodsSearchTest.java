/*
 * Tests the goods search SDK against a StubServer. The search helper runs one query for a search
 * id with a page size of 1 and polls until the callback answers. The test checks that two searches
 * for one id return the id's two goods between them. It then checks that the landing-page activity
 * loads the jump URL given in its intent.
 */
package com.fenvezo.sdk.ecommerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.fenvezo.sdk.ecommerce.config.EcConfig;
import com.fenvezo.sdk.ecommerce.impl.GoodsItem;
import com.fenvezo.sdk.ecommerce.listener.SearchCallback;
import com.fenvezo.sdk.ecommerce.request.SearchParams;
import com.tallalix.launcher.R;
import com.tallalix.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GoodsSearchTest {

    /**
     * Returns the names of one search's goods followed by "done", or a single error entry. The
     * assert fails the test on an error, or if nothing answered within about 500 rounds of 20 ms.
     */
    static List<String> search(Application app, String word) throws Exception {
        final List<String> names = new ArrayList<String>();
        EcSdkManager.search(app, new SearchParams.Builder("goods").setSearchId(word).setSize(1).build(),
                new SearchCallback() {
                    @Override
                    public void onSuccess(List<GoodsItem> list) {
                        for (GoodsItem item : list) {
                            names.add(item.getName());
                        }
                        names.add("done");
                    }

                    @Override
                    public void onError(int code, String msg) {
                        names.add("error " + code + " " + msg);
                    }
                });
        for (int i = 0; i < 500 && names.isEmpty(); i++) {
            Thread.sleep(20);
            // The real sleep gives other threads time to run; idleFor also moves the main looper's
            // clock by 20 ms and runs whatever falls due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // names is the assertion message, so an error entry or an empty list shows in the failure.
        assertTrue(names.toString(), names.contains("done"));
        return names;
    }

    static List<String> concat(List<String> a, List<String> b) {
        List<String> all = new ArrayList<String>(a);
        all.addAll(b);
        return all;
    }

    @Test
    public void successivePagesOfASearchIdAndOneOpensInTheLandingPage() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            Application app = RuntimeEnvironment.getApplication();
            assertTrue(EcSdkManager.init(app, new EcConfig.Builder().setReferer("https://shop.example").build()));
            // One good a page; the searcher keeps its page across searches, so the second search
            // asks for the next page and gets the search id's other good.
            List<String> first = search(app, "tea_goods");
            List<String> second = search(app, "tea_goods");
            // Compared as sets, so the two "done" markers collapse into one and the order of the
            // goods does not matter. The same good returned on both pages would still fail, since
            // Tea cup would be missing.
            assertEquals(new java.util.HashSet<String>(java.util.Arrays.asList("Green tea", "Tea cup", "done")),
                    new java.util.HashSet<String>(concat(first, second)));

            // A good opens its jump URL in the landing page (GoodsItem.open's intent; the searcher
            // keeps the context of the first init, which an earlier test may have made).
            String jump = server.url() + "/union/files/landing.html";
            Intent open = new Intent(app, EcWebActivity.class).putExtra("dest_url", jump);
            // setup takes the activity through create, start and resume, by which point its
            // WebView must have loaded dest_url.
            EcWebActivity page = Robolectric.buildActivity(EcWebActivity.class, open).setup().get();
            ShadowWebView web = shadowOf((android.webkit.WebView) page.findViewById(R.id.fenvezo_ec_landing_page_webview));
            assertEquals(jump, web.getLastLoadedUrl());
        } finally {
            server.stop();
        }
    }
}
