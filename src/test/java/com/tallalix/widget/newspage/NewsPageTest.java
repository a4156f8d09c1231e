/*
 * Robolectric tests run the news page module against the stub server: start-up, the push service
 * storing the pushed channel, the feed's cards and dislike feedback, the card chosen for second
 * place by switch settings, refresh intervals and the lock screen feed. setUp drops the
 * TN_Repository singleton and starts a new server for each test. await idles the main looper every
 * 50 ms for up to about ten seconds and fails if the condition never holds. showFeed inflates the
 * feed into a bare Activity and waits until at least two cards exist both in the adapter and as
 * laid-out views.
 */
package com.tallalix.widget.newspage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.AppLog;
import com.bytedance.sdk.dp.DPSdk;
import com.tallalix.freemelite.common.server.bean.NewspageSwitchBean;
import com.tallalix.freemelite.common.util.NewspageSwitchManager;
import com.tallalix.stubserver.NewsPageHandler;
import com.tallalix.stubserver.StubServer;
import com.tallalix.widget.newspage.sevices.TN_PushService;
import com.tallalix.widget.newspage.tabnews.view.TN_NewsPageSdkLayout;
import com.tallalix.widget.newspage.entities.data.item.BigNewsItem;
import com.tallalix.widget.newspage.utils.DPHolder;
import com.tallalix.widget.newspage.v2.website.bean.BigNewsDataBeanMigu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsPageTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The repository is a process-wide singleton; an earlier test's one holds another app's files.
        java.lang.reflect.Field repository = com.tallalix.widget.newspage.download.db.TN_Repository.class
                .getDeclaredField("instance");
        repository.setAccessible(true);
        // Nulled so the next use builds a repository for this test's Application.
        repository.set(null, null);
        server = StubServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Idles the main looper until the condition holds (10 s at most). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // The condition is tested before each idle, so one already true returns at once; the final
        // assert turns a timeout into a failure.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void initNewsPageStartsTheModule() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NewsPageApplication.initNewsPage(app);

        // AppLog must carry the app id kept in DPHolder.
        assertEquals(DPHolder.DP_APP_ID, AppLog.getInitConfig().getAid());
        assertTrue(DPSdk.isInited());
        // Besides DPSdk reporting itself inited, the module's own stored init flag must be true.
        assertTrue(com.tallalix.widget.newspage.Config.getDPSKDInitValue(app));
        // The push service is started from background work, so the test waits for its intent
        // before taking it.
        await(() -> shadowOf(app).peekNextStartedService() != null);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(TN_PushService.class.getName(), started.getComponent().getClassName());
        // TN_Repository is set up on the module's thread pool.
        await(() -> app.getDatabasePath("tn_download.db").exists());
        assertTrue(app.getDatabasePath("tn_download.db").exists());

        // The service takes the provider and channel that the server pushes.
        Robolectric.buildService(TN_PushService.class, started).create().startCommand(0, 1);
        await(() -> "1001".equals(com.tallalix.widget.newspage.Config.getPushChannelNew(app)));
    }

    private TN_NewsPageSdkLayout showFeed(String channel) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TN_NewsPageSdkLayout feed = (TN_NewsPageSdkLayout) LayoutInflater.from(activity).inflate(R.layout.news_page_sdk, null);
        activity.setContentView(feed);
        feed.setChannel(channel);
        feed.initNewsPageSdk(1);
        // Both counts are needed: items reach the adapter before layout on the looper turns them
        // into RecyclerView children.
        await(() -> feed.adapter.getItemCount() >= 2 && ((RecyclerView) feed.findViewById(R.id.tn_news_list)).getChildCount() >= 2);
        return feed;
    }

    @Test
    public void feedShowsTheServersCardsAndADislikeSendsFeedback() throws Exception {
        TN_NewsPageSdkLayout feed = showFeed("1001");
        RecyclerView list = feed.findViewById(R.id.tn_news_list);
        View first = list.getChildAt(0);
        // The first two cards carry the titles the stub server sends for channel 1001, in that
        // order.
        assertEquals("City opens a new riverside park", ((TextView) first.findViewById(R.id.tn_news_title)).getText().toString());
        assertEquals("First snow in the hills", ((TextView) list.getChildAt(1).findViewById(R.id.tn_news_title)).getText().toString());

        // Dislike removes the card from the adapter at once, leaving one, while the feedback for
        // doc-1001-a reaches the server in the background.
        first.findViewById(R.id.tn_news_dislike).performClick();
        assertEquals(1, feed.adapter.getItemCount());
        await(() -> NewsPageHandler.FEEDBACK.contains("doc-1001-a"));
    }

    @Test
    public void bigNewsCardOrMiguCardTakesTheSecondPlace() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The switches come with the server's push answer.
        Robolectric.buildService(TN_PushService.class).create().startCommand(0, 1);
        await(() -> NewspageSwitchManager.getInstance().getNewspageSwitchBean(app).getBigNewsMiguSwitch() == 1);
        TN_NewsPageSdkLayout feed = showFeed("1001");
        // Three items: the two news cards and the big-news card at index 1.
        await(() -> feed.adapter.getItemCount() == 3);
        assertEquals("Winter sale on the app store", ((BigNewsItem) feed.adapter.getItem(1)).getTitle());

        NewspageSwitchBean source = NewspageSwitchManager.getInstance().getNewspageSwitchBean(app);
        // Source 2 selects the Migu card; the bean is saved back before refreshAll so the reload
        // sees it.
        source.setBigNewsSource(2);
        NewspageSwitchManager.getInstance().saveNewspageSwitchBean(app, source);
        feed.refreshAll();
        await(() -> feed.adapter.getItemCount() == 3 && feed.adapter.getItem(1) instanceof BigNewsDataBeanMigu);
        assertEquals("Evening news", ((BigNewsDataBeanMigu) feed.adapter.getItem(1)).getItemMigu1().getName());
    }

    @Test
    public void refreshWaitsTenMinutesOnWifiAndThirtyOnMobile() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TN_NewsPageSdkLayout feed = (TN_NewsPageSdkLayout) LayoutInflater.from(activity).inflate(R.layout.news_page_sdk, null);
        long now = System.currentTimeMillis();
        // With type 1 the wait is ten minutes: 9 minutes ago is too soon, 11 is due.
        assertFalse(feed.getRefreshState(activity, now - 9 * 60_000, 1));
        assertTrue(feed.getRefreshState(activity, now - 11 * 60_000, 1));
        // With type 2 it is thirty: 29 minutes is too soon, 31 is due.
        assertFalse(feed.getRefreshState(activity, now - 29 * 60_000, 2));
        assertTrue(feed.getRefreshState(activity, now - 31 * 60_000, 2));
        // A last refresh one minute in the future also counts as due, so a clock set back does not
        // block refreshing.
        assertTrue(feed.getRefreshState(activity, now + 60_000, 2));
    }

    @Test
    public void lockScreenShowsTheFeed() throws Exception {
        LockScreenActivity activity = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        ViewGroup content = activity.findViewById(R.id.tn_fl_content);
        TN_NewsPageSdkLayout feed = (TN_NewsPageSdkLayout) content.getChildAt(0);
        // The lock screen puts the feed as first child of tn_fl_content and marks it as lock
        // screen UI.
        assertTrue(feed.isLockScreenUi());
        // Exactly two items, whose first title differs from the channel 1001 feed.
        await(() -> feed.adapter.getItemCount() == 2);
        assertEquals("Train timetable changes next week", ((com.tallalix.widget.newspage.entities.data.item.BaseItem) feed.adapter.getItem(0)).getTitle());
    }
}
