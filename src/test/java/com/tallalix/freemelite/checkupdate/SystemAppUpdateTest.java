/*
 * Runs the system-app update flow against a local server pointed, through the stub.data property,
 * at a temporary folder of APKs. After UpdateMonitor is built, a connectivity broadcast makes it
 * look up updates for installed system apps, download the newer APKs and check their MD5. It then
 * stores them in AppRepository and starts the installer. setUp resets the singletons and
 * FileProvider's path cache by reflection so nothing carries over between tests. waitFor keeps
 * idling the main looper because the downloads finish on other threads.
 */
package com.tallalix.freemelite.checkupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;

import com.tallalix.freemelite.checkupdate.db.AppDatabase;
import com.tallalix.freemelite.checkupdate.db.repository.AppRepository;
import com.tallalix.freemelite.checkupdate.http.bean.SystemApplicationCheckUpdatesBean;
import com.tallalix.stubserver.StubServer;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.liulishuo.okdownload.StatusUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SystemAppUpdateTest {
    /** ServerUtil reads the server's address once, so one server serves every test here. */
    private static StubServer server;

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Registers okdownload's provider so the library gets its context, as the provider would
        // at app start.
        Robolectric.setupContentProvider(OkDownloadProvider.class);
        // Gives external storage ample free space, so space checks don't stop the downloads.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000);
        // Nulls each class's static instance field, so getInstance builds a new one against this
        // test's application and folder.
        for (Class<?> type : new Class<?>[]{UpdateMonitor.class, AppRepository.class, AppDatabase.class, DownloadManager.class}) {
            Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        // FileProvider caches a path strategy per authority; clearing the cache stops a strategy
        // built in an earlier test from being reused.
        Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        // Points the server at this test's folder; the folder differs in every test.
        System.setProperty("stub.data", data.getRoot().getPath());
        data.newFolder("checkupdate");
        if (server == null) {
            server = StubServer.start(0);
        }
        Settings.System.putInt(app.getContentResolver(), "allow_security_auto_update", 1);
    }

    @After
    public void tearDown() {
        System.clearProperty("stub.data");
    }

    @Test
    public void queryListsTheOlderSystemAppsDownloadsStoresAndInstalls() throws Exception {
        // Installed versions 1, 3 and 5 are offered 2, 4 and 5. Clock and notes are older and get
        // installed, while music is already current, hence two installs and two stored beans.
        installSystemApp("com.example.clock", 1);
        installSystemApp("com.example.notes", 3);
        installSystemApp("com.example.music", 5);
        apk("com.example.clock_2.apk", "clock two");
        apk("com.example.notes_4.apk", "notes four");
        apk("com.example.music_5.apk", "music five");

        buildAndConnect();

        List<Intent> installs = waitForInstalls(2);
        assertEquals(2, installs.size());
        List<SystemApplicationCheckUpdatesBean> stored = AppRepository.getInstance(app).getAllCheckUpdateBeans();
        assertEquals(2, stored.size());
        for (SystemApplicationCheckUpdatesBean bean : stored) {
            assertTrue(bean.getLocalPath().endsWith(".apk"));
            assertTrue(new File(bean.getLocalPath()).exists());
        }
        assertEquals("application/vnd.android.package-archive", installs.get(0).getType());
    }

    @Test
    public void damagedDownloadFailsItsMd5AndIsRetriedOnTheNextConnection() throws Exception {
        installSystemApp("com.example.clock", 1);
        File apk = apk("com.example.clock_2.apk", "damaged");
        // The .md5 sidecar holds the hash of "clock two" while the APK holds "damaged", so the
        // downloaded file must fail its check.
        Files.write(new File(apk.getPath() + ".md5").toPath(), md5("clock two").getBytes(StandardCharsets.UTF_8));

        buildAndConnect();
        // Waits until the bean for version 2 has a local path whose file is gone and whose
        // okdownload task is no longer running, meaning the damaged download was rejected and
        // removed.
        assertTrue(waitFor(() -> {
            SystemApplicationCheckUpdatesBean bean = AppRepository.getInstance(app).getCheckUpdateBean("com.example.clock", 2);
            return bean != null && bean.getLocalPath() != null && !new File(bean.getLocalPath()).exists()
                    && StatusUtil.getStatus(bean.getDstDownloadUrl(), new File(bean.getLocalPath()).getParent(),
                    new File(bean.getLocalPath()).getName()) != StatusUtil.Status.RUNNING;
        }));
        // peek leaves the queue as it is; no installer may have been started.
        assertNull(shadowOf(app).peekNextStartedActivity());

        // With the served file corrected, the next connectivity broadcast must retry the download
        // and install once.
        Files.write(apk.toPath(), "clock two".getBytes(StandardCharsets.UTF_8));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(1, waitForInstalls(1).size());
    }

    private void buildAndConnect() {
        // The monitor is built before the broadcast that starts the check.
        new UpdateMonitor.Build(app).setChannel("channel").setBrand("brand").setCustom("custom").build();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private void installSystemApp(String packageName, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // FLAG_SYSTEM makes the package count as a system app for the update query.
        info.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Writes content as the APK offered under that name.
     */
    private File apk(String name, String content) throws Exception {
        File file = new File(data.getRoot(), "checkupdate/" + name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static String md5(String content) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8))) {
            // b & 0xff turns a signed byte into 0..255 so that %02x always gives two hex digits;
            // for example, -1 becomes 255 and prints ff.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * Drains every started activity on each pass, because getNextStartedActivity removes what it
     * returns. It returns what was collected even when the wait ends short of count, leaving the
     * caller to assert the size.
     */
    private List<Intent> waitForInstalls(int count) throws InterruptedException {
        List<Intent> installs = new ArrayList<>();
        waitFor(() -> {
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                installs.add(next);
            }
            return installs.size() >= count;
        });
        return installs;
    }

    /**
     * Makes up to 200 passes 50 ms apart, about 10 s, idling the main looper before each check. It
     * returns false instead of failing, so each caller chooses its own assertion.
     */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
