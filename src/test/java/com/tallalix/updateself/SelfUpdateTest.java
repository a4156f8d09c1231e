/*
 * Robolectric tests drive the self-update flow against a StubServer: the scheduled query, download
 * and MD5 check, the installer intent, the manual check's toasts, the check dialog, the
 * new-version notification and the cleanup after an install. setUp clears static state that
 * outlives a test: the UpdateMonitor instance, UpdateManager's lastClickTime and FileProvider's
 * path cache. It then hands a fresh temporary folder to the server through the stub.data property
 * and posts a sticky battery broadcast. Network work runs on background threads, so tests poll
 * with waitFor, which runs the main looper between checks.
 */
package com.tallalix.updateself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.tallalix.freemelite.update.VersionUpdateManager;
import com.tallalix.stubserver.StubServer;
import com.tallalix.updateself.activity.UpdateCheckDialogActivity;
import com.tallalix.updateself.app.UpdateSelfService;
import com.tallalix.updateself.download.DownloadInfo;
import com.tallalix.updateself.download.HttpManager;
import com.tallalix.updateself.helper.NotificationHelper;
import com.tallalix.updateself.helper.Util;
import com.tallalix.updateself.update.UpdateManager;
import com.tallalix.updateself.update.UpdateMonitor;
import com.tallalix.updateself.util.CPResourceUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Random;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelfUpdateTest {
    /**
     * A new folder per test; tests put APKs named by package and version number in its update
     * subfolder, whose path the server gets through stub.data.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private Application app;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Nulled so the monitor is built again for this test's Application instead of one kept
        // from an earlier test.
        reset(UpdateMonitor.class, "sInstance", null);
        // Static, so a time left by an earlier test's manual check is reset to 0 before each test.
        reset(UpdateManager.class, "lastClickTime", 0L);
        // FileProvider keeps the paths of an earlier test's data folder.
        Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        // Cleared again in tearDown so the path does not carry over into other test classes.
        System.setProperty("stub.data", data.getRoot().getPath());
        data.newFolder("update");
        // Level 80 of scale 100, so code reading the sticky battery broadcast sees 80 percent.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        // Port 0 is passed; tests that need the address read it back through url().
        server = StubServer.start(0);
    }

    @After
    public void tearDown() {
        // In the network-error test this is the second stop of the same server.
        server.stop();
        System.clearProperty("stub.data");
        // The plain Application of these tests never runs onTerminate, which releases it.
        VersionUpdateManager.release();
    }

    @Test
    public void startCommandQueriesDownloadsChecksAndInstallsNewerVersion() throws Exception {
        // 200,000 bytes from a Random seeded with 1, so each run writes the same content and a
        // stable MD5.
        byte[] apk = new byte[200_000];
        new Random(1).nextBytes(apk);
        // Version 2 in the name; the equal-version test shows that 1 gives no new version, so 2 is
        // offered as newer.
        Files.write(new File(data.getRoot(), "update/com.tallalix.launcher_2.apk").toPath(), apk);
        // The scheduled query then runs with elapsed time six minutes past boot, not near zero.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(6));
        // ShadowStatFs gets 100,000 blocks in total, free and available for external storage, so
        // the 200,000-byte download has room.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000);

        // initalize must both set an alarm and record a started UpdateSelfService intent carrying
        // MSG_QUERY_UPDATE.
        VersionUpdateManager.initalize(app);
        assertNotNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(UpdateSelfService.MSG_QUERY_UPDATE, start.getIntExtra(UpdateSelfService.START_FLAG, -1));
        // Robolectric only records started services, so the recorded intent is fed to a built
        // service (flags 0, startId 1).
        ServiceController<UpdateSelfService> service = Robolectric.buildService(UpdateSelfService.class, start).create().startCommand(0, 1);

        // The installer starts only after the background download, so this polls for up to about
        // ten seconds; a timeout leaves install null and the next assertion fails.
        Intent install = waitFor(() -> shadowOf(app).peekNextStartedActivity() != null) ? shadowOf(app).getNextStartedActivity() : null;
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // A content URI under the FileProvider authority rather than a file URI, which Android
        // refuses to share with other apps from API 24 on.
        assertEquals("com.tallalix.launcher.update", install.getData().getAuthority());
        DownloadInfo info = Util.getDownloadInfo(app);
        // The saved MD5 must equal the file's own, and the bytes must be exactly those placed on
        // the server.
        assertEquals(Util.getFileMd5(info.getApkFile(app).getPath()), info.md5);
        assertTrue(java.util.Arrays.equals(apk, Files.readAllBytes(info.getApkFile(app).toPath())));
        // Ends the service's lifecycle so it does not outlive the test.
        service.destroy();
    }

    @Test
    public void manualCheckOfEqualVersionSaysNoNewVersion() throws Exception {
        // An APK with version 1 is not newer, so the check ends with the no-new-version toast and
        // no new info is saved.
        Files.write(new File(data.getRoot(), "update/com.tallalix.launcher_1.apk").toPath(), new byte[]{1, 2, 3});
        assertEquals(app.getString(CPResourceUtil.getStringId(app, "updateself_no_new")), manualCheckToast());
        assertNull(Util.getNewInfo(app));
    }

    @Test
    public void manualCheckWithServerStoppedSaysNetworkError() throws Exception {
        // The address is kept before the stop so the client can still be pointed at it through
        // StubServer.PROPERTY; connecting then fails and the network-error toast results.
        String url = server.url();
        server.stop();
        System.setProperty(StubServer.PROPERTY, url);
        assertEquals(app.getString(CPResourceUtil.getStringId(app, "updateself_network_error")), manualCheckToast());
    }

    @Test
    public void checkDialogKeepsInstallAndExitApart() throws Exception {
        HttpManager.NewUpdateInfo info = new HttpManager.NewUpdateInfo();
        info.verCode = 2;
        // With saved info at version 2, the dialog's update button shows the update-now text.
        Util.saveNewInfo(app, info);
        UpdateCheckDialogActivity dialog = Robolectric.buildActivity(UpdateCheckDialogActivity.class).setup().get();
        TextView update = dialog.findViewById(CPResourceUtil.getId(app, "update"));
        assertEquals(app.getString(CPResourceUtil.getStringId(app, "updateself_update_now")), update.getText().toString());
        // Exit only finishes the dialog; no activity is started.
        dialog.findViewById(CPResourceUtil.getId(app, "exit")).performClick();
        assertTrue(dialog.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());

        // "Install now" opens the system installer on the downloaded APK.
        DownloadInfo download = new DownloadInfo("md5", "http://x/a.apk", 1, 2, 3);
        Util.saveDownloadInfo(app, download);
        // Three bytes suffice: the file only has to exist where getApkFile points.
        Files.write(download.getApkFile(app).toPath(), new byte[]{1, 2, 3});
        // A new instance is needed because the first dialog is finishing.
        UpdateCheckDialogActivity again = Robolectric.buildActivity(UpdateCheckDialogActivity.class).setup().get();
        again.findViewById(CPResourceUtil.getId(app, "update")).performClick();
        assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());
    }

    @Test
    public void newVersionNotificationHasItsButton() {
        HttpManager.NewUpdateInfo info = new HttpManager.NewUpdateInfo();
        info.verCode = 2;
        info.totelsize = 1024;
        Util.saveNewInfo(app, info);
        // Called after the new info is saved; the notification posted under NOTIFY_ID must use the
        // end-button layout.
        new NotificationHelper(app).notifyUpdateNewVersion();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(CPResourceUtil.getLayoutId(app, "updateself_notification_endbutton"),
                shadowOf(manager).getNotification(NotificationHelper.NOTIFY_ID).contentView.getLayoutId());
    }

    @Test
    public void nextStartAfterUpdateTellsInstalledAndCleansUp() throws Exception {
        DownloadInfo info = new DownloadInfo("md5", "http://x/a.apk", 1, 2, 3);
        Util.saveDownloadInfo(app, info);
        // Download info, old version 0 and an APK on disk together make the state left behind
        // before an install.
        Util.saveOldVersion(app, 0);
        File apk = info.getApkFile(app);
        Files.write(apk.toPath(), new byte[]{1, 2, 3});

        // Building the monitor alone must post the notification, delete the APK and clear the
        // download info, as the assertions below check.
        UpdateMonitor.getInstance(app);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(manager).getNotification(NotificationHelper.NOTIFY_ID));
        assertFalse(apk.exists());
        assertNull(Util.getDownloadInfo(app));
    }

    /**
     * Starts a manual check, runs the service on the MSG_MANUAL_QUERY intent it recorded and
     * returns the latest toast's text; fails if no toast shows within about ten seconds.
     */
    private String manualCheckToast() throws Exception {
        UpdateMonitor.doManualUpdate(app);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(UpdateSelfService.MSG_MANUAL_QUERY, start.getIntExtra(UpdateSelfService.START_FLAG, -1));
        Robolectric.buildService(UpdateSelfService.class, start).create().startCommand(0, 1);
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null));
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper until the condition holds (background threads do the network work). */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 50 ms, about ten seconds, before false; idling first lets posted
        // main-thread work run before each check.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /**
     * Sets a private static field by reflection; the null receiver means a non-static field cannot
     * be set this way.
     */
    static void reset(Class<?> type, String field, Object value) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
