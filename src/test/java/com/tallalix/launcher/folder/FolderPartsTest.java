/*
 * Unit checks on two folder helpers. AdFenvezoManager caches folder ads by slot, with a
 * thirty-minute lifetime measured from each AdBean's request time. The freezer beans are filled by
 * Gson from JSON lists, and their app entries compare equal by package and user.
 */
package com.tallalix.launcher.folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.fenvezo.polyunion.view.NativeAdsResponse;
import com.google.gson.Gson;
import com.tallalix.launcher.compat.UserHandleCompat;
import com.tallalix.launcher.folder.ad.AdBean;
import com.tallalix.launcher.folder.ad.AdFenvezoManager;
import com.tallalix.launcher.folder.freezer.FreezerAppBean;
import com.tallalix.launcher.folder.freezer.FreezerBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FolderPartsTest {

    @Test
    public void folderAdsAreKeptForThirtyMinutes() {
        AdFenvezoManager manager = AdFenvezoManager.getInstance();
        // A request time 29 minutes before now lies inside the 30-minute window, so the same
        // object comes back. At 31 minutes the entry lies outside the window, so the lookup
        // returns null.
        AdBean fresh = bean("folder-1", System.currentTimeMillis() - 29 * 60 * 1000L);
        manager.put(fresh);
        assertSame(fresh, manager.getFirstAdItem("folder-1"));

        manager.put(bean("folder-2", System.currentTimeMillis() - 31 * 60 * 1000L));
        assertNull(manager.getFirstAdItem("folder-2"));
        // Dropped from the cache, so the caller loads again.
        assertNull(manager.getFirstAdItem("folder-2"));
    }

    @Test
    public void freezerListsParseAndAppsCompareByPackageAndUser() {
        FreezerBean freezer = new Gson().fromJson(
                "{\"system_black_app\":[\"com.a\"],\"third_white_app\":[\"com.b\",\"com.c\"]}", FreezerBean.class);
        // Gson maps the JSON keys straight onto fields of the same names, as the getters show.
        assertEquals(List.of("com.a"), freezer.getSystem_black_app());
        assertEquals(List.of("com.b", "com.c"), freezer.getThird_white_app());

        Set<FreezerAppBean> apps = new HashSet<>();
        apps.add(new FreezerAppBean("com.b", UserHandleCompat.myUserHandle()));
        apps.add(new FreezerAppBean("com.b", UserHandleCompat.myUserHandle()));
        // Two beans for the same package and user collapse into one set entry, which depends on
        // equals and hashCode agreeing for them.
        assertEquals(1, apps.size());
    }

    private static AdBean bean(String slot, long requestTime) {
        AdBean bean = new AdBean();
        bean.setSlotId(slot);
        bean.setRequestTime(requestTime);
        // An empty response list keeps the bean complete without real ad data.
        bean.setAdsResponses(new ArrayList<NativeAdsResponse>());
        return bean;
    }
}
