package com.tallalix.freemelite.themeclub;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import org.robolectric.RuntimeEnvironment;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.tallalix.freemelite.themeclub.common.AsyncHandler;
import com.tallalix.freemelite.themeclub.common.ThemeClubConfig;
import com.tallalix.freemelite.themeclub.db.ThemeClubDatabase;
import com.tallalix.freemelite.themeclub.db.entity.ThemeEntity;
import com.tallalix.freemelite.themeclub.download.DownloadConfig;
import com.tallalix.freemelite.themeclub.download.DownloadGlobalSupporter;
import com.tallalix.freemelite.themeclub.ui.activity.MainActivity;
import com.tallalix.freemelite.themeclub.ui.activity.MineSystemThemeDetailActivity;
import com.tallalix.freemelite.themeclub.ui.activity.MoreMineSourceActivity;
import com.tallalix.freemelite.themeclub.ui.activity.ThemePreviewActivity;
import com.tallalix.launcher.config.Settings;
import com.tallalix.start.StartRun;
import com.tallalix.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;


@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThemeClubTest {
    private static final String OCEAN = "com.tallalix.theme.ocean";
    private static final String FOREST = "com.tallalix.theme.forest";
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Theme packages with assets description.xml and preview pictures, as the start command installs them.
        StartRun.installTheme(app, OCEAN, "Ocean");
        StartRun.installTheme(app, FOREST, "Forest");
        ThemeClubApplication.initalize(app);
        waitForWorker();
    }

    /** Lets the theme club's worker thread finish what was posted, then the main looper. */
    private static void waitForWorker() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncHandler.post(done::countDown);
        done.await();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Names of the installed rows, read on the worker thread (Room refuses the main thread). */
    private List<String> installedThemes() throws InterruptedException {
        List<String> names = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        AsyncHandler.post(() -> {
            for (ThemeEntity entity : ThemeClubDatabase.getInstance(app).themeDao().getAllTheme()) {
                if (entity.getIsInstall() == 1) {
                    names.add(entity.getName());
                }
            }
            done.countDown();
        });
        done.await();
        return names;
    }

    @Test
    public void initalizeListsTheInstalledThemes() throws Exception {
        List<String> names = installedThemes();
        assertTrue(names.toString(), names.contains("Ocean") && names.contains("Forest"));
    }

    @Test
    public void theMainScreenAsksForConsentThenShowsTheTabsOfOwnThemes() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        android.view.View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Before you start, please read how we use your data. We need storage access to save themes and "
                + "network access to download them. See the privacy policy",
                ((android.widget.TextView) dialog.findViewById(R.id.content)).getText().toString());
        dialog.findViewById(R.id.agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = main.findViewById(R.id.main_tablayout);
        assertEquals(2, tabs.getTabCount());
        ViewPager pager = main.findViewById(R.id.main_viewpapger);
        RecyclerView grid = pager.getChildAt(0).findViewById(R.id.themeclub_mine_source_list);
        assertEquals(3, grid.getAdapter().getItemCount());

        // Opened again for its second tab, the club shows that tab.
        controller.pause().resume().pause();
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("themeclubtype", 1));
        controller.resume();
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    @Test
    public void theClubListsPreviewsAndAppliesAThemeAndDropsARemovedOne() throws Exception {
        Intent mine = new Intent(app, MoreMineSourceActivity.class).putExtra("moremineflag", ThemeClubConfig.FragmentTag.MINE_THEME_FRAGMENT);
        ActivityController<MoreMineSourceActivity> club = Robolectric.buildActivity(MoreMineSourceActivity.class, mine).setup();
        RecyclerView grid = club.get().findViewById(R.id.more_mine_theme_recyclerview);
        // The default theme of the launcher and the two theme packages.
        assertEquals(3, awaitCount(grid, 3));

        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        int ocean = installedThemes().indexOf("Ocean");
        grid.findViewHolderForAdapterPosition(ocean).itemView.performClick();
        Intent detailIntent = shadowOf(club.get()).getNextStartedActivity();
        MineSystemThemeDetailActivity detail = Robolectric.buildActivity(MineSystemThemeDetailActivity.class, detailIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView previews = detail.findViewById(R.id.rv_system_theme_preview);
        assertEquals(2, previews.getAdapter().getItemCount());
        previews.measure(1080, 1920);
        previews.layout(0, 0, 1080, 1920);
        previews.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent previewIntent = shadowOf(detail).getNextStartedActivity();
        ActivityController<ThemePreviewActivity> preview = Robolectric.buildActivity(ThemePreviewActivity.class, previewIntent).setup();
        ViewPager pager = preview.get().findViewById(R.id.vp_theme_preview);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Back from the background, the preview stays on the page the user turned to.
        pager.setCurrentItem(0);
        preview.pause().stop().restart().start().resume();
        assertEquals(0, pager.getCurrentItem());

        detail.findViewById(R.id.sysytem_theme_detail_aply).performClick();
        assertEquals(OCEAN, Settings.getThemePackageName(app));

        shadowOf(app.getPackageManager()).removePackage(FOREST);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + FOREST)));
        shadowOf(Looper.getMainLooper()).idle();
        waitForWorker();
        assertEquals(2, awaitCount(grid, 2));
    }

    /** The grid's size once Room's LiveData, queried on its own thread, has reached it (or after 1 s). */
    private static int awaitCount(RecyclerView grid, int count) throws InterruptedException {
        for (int i = 0; i < 50 && grid.getAdapter().getItemCount() != count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return grid.getAdapter().getItemCount();
    }

    @Test
    public void aThemeDownloadFromTheServerCompletes() throws Exception {
        StubServer server = StubServer.start(0);
        // Robolectric reports no free space unless told; FileDownloader checks it before writing.
        ShadowStatFs.registerStats(new File(DownloadConfig.getSDPath()), 1000, 1000, 1000);
        // Robolectric binds no service by itself: hand FileDownloader the binder of its own service.
        Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get().onBind(bind));
        try {
            String name = "com.tallalix.theme.ocean.apk";
            DownloadGlobalSupporter.getSingleInstance().singleDownload(ThemeClubConfig.HTTP.getThemeClubUrl() + "/theme/download/" + name, name);
            File target = new File(DownloadConfig.getSaveDownloadPath() + name);
            byte[] expected = Files.readAllBytes(StubServer.dataFile("themeclub/" + name).toPath());
            for (int i = 0; i < 250 && !(target.isFile() && target.length() == expected.length); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertArrayEquals(expected, Files.readAllBytes(target.toPath()));
        } finally {
            server.stop();
        }
    }
}
