package com.tallalix.business;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tallalix.business.airfind.AppRecommendRequestBean;
import com.tallalix.freemelite.common.util.encrypt.MD5Util;
import com.tallalix.strategy.AppRequestStrategy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppRecommendRequestTest {

    @Test
    public void requestIsSignedOverItsPage() {
        AppRequestStrategy strategy = new AppRequestStrategy();
        strategy.from = 20;
        strategy.to = 10;
        AppRecommendRequestBean bean = AppRecommendRequestBean.newAppRecommendRequestBean(
                CommonBean.newCommonBean(RuntimeEnvironment.getApplication()), new TagBean(), strategy);

        JsonObject json = new Gson().toJsonTree(bean).getAsJsonObject();
        assertEquals(10, json.get("to").getAsInt());
        assertEquals(20, json.get("from").getAsInt());
        assertEquals(MD5Util.encypt("2010"), json.getAsJsonObject("common").get("sign").getAsString());
        assertEquals("en", json.getAsJsonObject("common").get("language").getAsString());
    }
}
