/*
 * Checks the app recommendation backend through HttpService against the StubServer:
 * recommendations, keyword search, report sending, and the download-to-install path through
 * DownloadUtil, StartRun, the PackageInstaller and ApkReceiver. setUp grants the permissions the
 * requests need to read device data and installs one package so that the filtering of installed
 * apps can be seen. Asynchronous results are awaited with a latch or by polling ShadowLog and
 * RecommendHandler.reports(). Because reports() collects every report the server received across
 * tests, counts are compared against a value taken before the action.
 */
package com.tallalix.thridprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.os.Handler;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.tallalix.start.StartRun;
import com.tallalix.stubserver.RecommendHandler;
import com.tallalix.stubserver.StubServer;
import com.tallalix.thridprovider.downloadapk.ApkReceiver;
import com.tallalix.thridprovider.downloadapk.DownloadUtil;
import com.tallalix.thridprovider.downloadapk._new.HttpService;
import com.tallalix.thridprovider.downloadapk._new.ItemBean;
import com.tallalix.thridprovider.downloadapk._new.PackageCallback;
import com.tallalix.thridprovider.downloadapk._new.PackageSubject;
import com.tallalix.thridprovider.downloadapk._new.RecommendAppCallback;
import com.tallalix.thridprovider.downloadapk._new.RecommendAppModel;
import com.tallalix.thridprovider.downloadapk._new.SearchAppItemBean;

import java.net.URL;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecommendBackendTest {
    /** One stand-in server for the whole run: Config.Url reads its address once. */
    public static final String SERVER = startServer();

    private Application app;

    /**
     * Config.Url reads "launcher.server" once, when first used (perhaps by another test whose
     * server has stopped since): a stand-in server is started at the address it holds.
     */
    static String startServer() {
        try {
            // With no address recorded yet, a server is started on port 0, meaning any free port,
            // and the property is then read as its address.
            if (System.getProperty(StubServer.PROPERTY) == null) {
                StubServer.start(0);
            }
            URL base = new URL(com.tallalix.thridprovider.downloadapk._new.Config.Url.URL_RECOMMEND_SEARCH);
            // A successful connection means a server still listens at the address Config.Url
            // holds, so that address is kept.
            try (java.net.Socket probe = new java.net.Socket(base.getHost(), base.getPort())) {
                return System.getProperty(StubServer.PROPERTY);
            } catch (java.io.IOException stopped) {
                // Nothing listens there any more, so a new server is started on that very port,
                // because Config.Url will not read a new address.
                return StubServer.start(base.getPort()).url();
            }
        } catch (Exception e) {
            // Any failure here fails the static initialisation of this class, and with it every
            // test class that reads SERVER.
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.ACCESS_COARSE_LOCATION");
        PackageInfo installed = new PackageInfo();
        // Installed so the recommendation can be checked for leaving this package out.
        installed.packageName = "com.example.musicbox";
        shadowOf(app.getPackageManager()).installPackage(installed);
    }

    private List<ItemBean> recommend() throws Exception {
        // A one-element array lets the anonymous callback hand back its model. The latch is
        // counted down on failure as well, so a failed call releases await at once instead of
        // after ten seconds.
        final RecommendAppModel[] result = new RecommendAppModel[1];
        final CountDownLatch latch = new CountDownLatch(1);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new HttpService().getRecommendApp(null, null, activity, 10, "test", new RecommendAppCallback() {
            @Override
            public void onResponse(RecommendAppModel model) {
                result[0] = model;
                latch.countDown();
            }

            @Override
            public void onFailure() {
                latch.countDown();
            }
        });
        assertTrue(latch.await(10, TimeUnit.SECONDS));
        return result[0].getData().getAppList();
    }

    @Test
    public void recommendationLeavesOutInstalledApps() throws Exception {
        List<ItemBean> apps = recommend();
        // Six apps remain, and none of them is the package installed in setUp.
        assertEquals(6, apps.size());
        for (ItemBean app : apps) {
            assertFalse(app.getPackageName().equals("com.example.musicbox"));
        }
    }

    @Test
    public void searchFindsAppsByKeyword() throws Exception {
        List<SearchAppItemBean> found = new HttpService().getSearchApps(app, "music", 20);
        assertEquals(2, found.size());
        assertEquals("Music Box", found.get(0).getAppName());
    }

    @Test
    public void reportCarriesItsPackages() throws Exception {
        ItemBean bean = recommend().get(0);
        // reports() spans all tests, so only growth from this count is checked; the report must
        // add at least two entries.
        int before = RecommendHandler.reports().size();
        new HttpService().reportActionForRecommendApp(app, bean);
        // Polls the AnalyticsDelegate log for the success state for up to about five seconds,
        // without idling the looper.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("AnalyticsDelegate").stream()
                .noneMatch(l -> l.msg.contains("state=suc_null_3")); i++) {
            Thread.sleep(50);
        }
        assertTrue(ShadowLog.getLogsForTag("AnalyticsDelegate").stream()
                .anyMatch(l -> l.msg.contains("packages=," + bean.getPackageName()) && l.msg.contains("state=suc_null_3")));
        assertTrue(RecommendHandler.reports().size() >= before + 2);
    }

    /** The DownloadManager, played as the start command plays it, fetches the file and completes. */
    private long downloadAndComplete(ItemBean bean) throws Exception {
        // DownloadUtil only enqueues the download. completeDownload then plays the finished
        // download as the start command does, and the idle runs what that posts, up to the install
        // decision.
        long id = DownloadUtil.download(app, bean.getDownloadUrl(), bean.getPackageName(), bean, null, null);
        StartRun.completeDownload(app, id);
        shadowOf(Looper.getMainLooper()).idle();
        return id;
    }

    /** Whether the PackageInstaller opened an install session for the download. */
    private boolean installStarted(List<Integer> sessions) throws InterruptedException {
        // Waits at most about five seconds for a session, idling the main looper so that session
        // callbacks posted to its Handler are delivered.
        for (int i = 0; i < 100 && sessions.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return !sessions.isEmpty();
    }

    private List<Integer> watchInstalls() {
        // A concurrent list, because session ids are appended from callbacks while the test polls
        // its size.
        final List<Integer> sessions = new java.util.concurrent.CopyOnWriteArrayList<>();
        app.getPackageManager().getPackageInstaller().registerSessionCallback(new PackageInstaller.SessionCallback() {
            @Override public void onCreated(int sessionId) { sessions.add(sessionId); }
            @Override public void onBadgingChanged(int sessionId) { }
            @Override public void onActiveChanged(int sessionId, boolean active) { }
            @Override public void onProgressChanged(int sessionId, float progress) { }
            @Override public void onFinished(int sessionId, boolean success) { }
        }, new Handler(Looper.getMainLooper()));
        return sessions;
    }

    @Test
    public void downloadWithMatchingMd5ReachesInstall() throws Exception {
        ItemBean bean = recommend().get(0);
        assertNotNull(bean.getApkMd5());
        List<Integer> sessions = watchInstalls();
        downloadAndComplete(bean);
        assertTrue(installStarted(sessions));

        // The install lands: listeners hear of it and the server gets the install report (event 5).
        final ItemBean[] added = new ItemBean[1];
        PackageCallback listener = new PackageCallback() {
            @Override public void onPackageAdded(ItemBean dataBean) { added[0] = dataBean; }
            @Override public void onPackageRemoved(String pkgName) { }
        };
        // The listener is registered only around the broadcast and removed afterwards, so later
        // tests do not hear it.
        new PackageSubject().register(listener);
        // Plays the platform's package-added broadcast, whose data is a package: URI naming the
        // installed app.
        new ApkReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + bean.getPackageName())));
        new PackageSubject().unRegister(listener);
        assertEquals(bean.getTitle(), added[0].getTitle());
        // The install report arrives asynchronously, so this polls for up to five seconds for a
        // report whose event is 5.
        for (int i = 0; i < 100 && RecommendHandler.reports().stream().noneMatch(r -> r.get("event") != null && r.get("event").getAsInt() == 5); i++) {
            Thread.sleep(50);
        }
        assertTrue(RecommendHandler.reports().toString(), RecommendHandler.reports().stream().anyMatch(r -> r.get("event") != null && r.get("event").getAsInt() == 5
                && bean.getPackageName().equals(r.get("packageName").getAsString())));
    }

    @Test
    public void downloadWithWrongMd5DoesNotInstall() throws Exception {
        ItemBean bean = recommend().get(1);
        // Overwrites the digest the server sent, so it no longer matches the downloaded file and
        // no install session may open.
        bean.setApkMd5("00000000000000000000000000000000");
        List<Integer> sessions = watchInstalls();
        downloadAndComplete(bean);
        // Here installStarted waits its full five seconds, because no session should appear.
        assertFalse(installStarted(sessions));
    }
}
