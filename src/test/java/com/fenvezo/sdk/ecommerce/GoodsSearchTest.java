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

    static List<String> search(Application app, String word) throws Exception {
        final List<String> names = new ArrayList<String>();
        final List<GoodsItem> items = new ArrayList<GoodsItem>();
        EcSdkManager.search(app, new SearchParams.Builder("goods").setSearchId(word).setSize(1).build(),
                new SearchCallback() {
                    @Override
                    public void onSuccess(List<GoodsItem> list) {
                        items.addAll(list);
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(names.toString(), names.contains("done"));
        if (!items.isEmpty()) {
            items.get(0).open();
        }
        return names;
    }

    @Test
    public void twoKeywordsGiveDifferentGoodsAndOneOpensInTheLandingPage() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            Application app = RuntimeEnvironment.getApplication();
            assertTrue(EcSdkManager.init(app, new EcConfig.Builder().setReferer("https://shop.example").build()));
            List<String> shoes = search(app, "shoes");
            List<String> tea = search(app, "tea");
            // one good a page; the searcher keeps its page across searches, so "tea" asks for page 2
            assertEquals("[Red running shoes, done]", shoes.toString());
            assertEquals("[Tea cup, done]", tea.toString());

            shadowOf(app).getNextStartedActivity();
            Intent open = shadowOf(app).getNextStartedActivity();
            assertEquals(EcWebActivity.class.getName(), open.getComponent().getClassName());
            EcWebActivity page = Robolectric.buildActivity(EcWebActivity.class, open).setup().get();
            ShadowWebView web = shadowOf((android.webkit.WebView) page.findViewById(R.id.fenvezo_ec_landing_page_webview));
            assertEquals(open.getStringExtra("dest_url"), web.getLastLoadedUrl());
            assertTrue(web.getLastLoadedUrl().endsWith("/union/files/landing.html"));
        } finally {
            server.stop();
        }
    }
}
