/*
 * Tests LoadPatchService's hot patch. setUp compiles two patch classes into hotpatch/patch.jar
 * inside a temporary folder, points the stub.data property at that folder and keeps one StubServer
 * for the whole class. The first two tests start the service and watch
 * DataBinderMapperImpl.changeQuickRedirect, which a loaded patch sets and tearDown clears. The
 * third checks that a later application start launches the service once the guide has been
 * accepted.
 */
package com.tallalix.robust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.liulishuo.okdownload.OkDownloadProvider;
import com.tallalix.boot.freemeboot.LauncherGuideManager;
import com.tallalix.freemelite.LauncherApplication;
import com.tallalix.freemelite.checkupdate.DataBinderMapperImpl;
import com.tallalix.freemelite.common.setting.TallalixSettings;
import com.tallalix.stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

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
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HotPatchTest {
    /** LoadPatchService reads the server's address once, so one server serves every test here. */
    private static StubServer server;

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(OkDownloadProvider.class);
        // The OkDownload provider is created explicitly. Free space of 100 000 blocks is
        // registered for the files dir, where the service saves the patch under zmPatch.
        ShadowStatFs.registerStats(app.getFilesDir(), 100_000, 100_000, 100_000);
        System.setProperty("stub.data", data.getRoot().getPath());
        // Every test gets a freshly built jar in its own temporary folder, at hotpatch/patch.jar.
        buildPatchJar(new File(data.newFolder("hotpatch"), "patch.jar"));
        if (server == null) {
            server = StubServer.start(0);
        }
        // Consent is switched on here and reset in tearDown, because the static value would
        // otherwise stay set across tests in the class.
        TallalixSettings.protoOk = true;
    }

    @After
    public void tearDown() {
        // changeQuickRedirect is static, so clearing it keeps one test's loaded patch from
        // redirecting calls in the next test.
        DataBinderMapperImpl.changeQuickRedirect = null;
        TallalixSettings.protoOk = false;
        System.clearProperty("stub.data");
    }

    @Test
    public void fetchedVerifiedPatchRedirectsThePatchedMethod() throws Exception {
        // Unpatched, BR id 0 converts to "_all". After the patch loads, the redirect returns
        // "patched" for the same call.
        assertEquals("_all", new DataBinderMapperImpl().convertBrIdToString(0));
        startService();
        assertTrue(waitFor(() -> DataBinderMapperImpl.changeQuickRedirect != null));
        assertEquals("patched", new DataBinderMapperImpl().convertBrIdToString(0));
    }

    @Test
    public void patchWithWrongMd5IsNotLoaded() throws Exception {
        // Overwrites the checksum file beside the jar with a 32-hex-digit value that the test
        // expects not to match the jar.
        Files.write(new File(data.getRoot(), "hotpatch/patch.jar.md5").toPath(), "0123456789abcdef0123456789abcdef".getBytes());
        startService();
        File saved = new File(app.getFilesDir(), "zmPatch/patch.jar");
        // The jar is still saved into zmPatch under the files dir; only loading it is refused.
        assertTrue(waitFor(saved::exists));
        // A condition that is never true runs the full 100 rounds, about 5 s, which gives a load
        // time to happen before the null check.
        waitFor(() -> false);
        assertNull(DataBinderMapperImpl.changeQuickRedirect);
    }

    @Test
    public void laterStartOfTheProgramStartsThePatchService() {
        // The guide was accepted; then the process starts again with the manifest's application.
        LauncherGuideManager.getInstance(app).markFirstRunActivityShown();
        // A second application instance stands for a later process start. attach is
        // package-private in Application, so it is called through reflection to give the instance
        // the test application's base context.
        LauncherApplication later = new LauncherApplication();
        ReflectionHelpers.callInstanceMethod(Application.class, later, "attach",
                ReflectionHelpers.ClassParameter.from(Context.class, app.getBaseContext()));
        later.onCreate();
        assertEquals(LoadPatchService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    private void startService() {
        // The service's work is triggered by create() followed by startCommand with flags 0 and
        // startId 1.
        Robolectric.buildService(LoadPatchService.class, new Intent(app, LoadPatchService.class)).create().startCommand(0, 1);
    }

    /** The stand-in's patch (data/hotpatch/src): a redirect of DataBinderMapperImpl.convertBrIdToString and its info class. */
    private void buildPatchJar(File jar) throws Exception {
        File classes = data.newFolder("patchclasses");
        File src = new File("stubs/server/data/hotpatch/src/com/tallalix/freemelite/launcher/patch");
        // The system compiler builds the sources against the test's own classpath, so they link
        // against DataBinderMapperImpl. javac.run returns 0 only on success. The source path is
        // relative to the working directory.
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        assertEquals(0, javac.run(null, null, null, "-cp", System.getProperty("java.class.path"), "-d", classes.getPath(),
                new File(src, "BrRedirect.java").getPath(), new File(src, "PatchesInfoImpl.java").getPath()));
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
            for (String name : new String[]{"BrRedirect", "PatchesInfoImpl"}) {
                // Entries keep the package path, so a class loader reading the jar finds each
                // class by its name.
                String entry = "com/tallalix/freemelite/launcher/patch/" + name + ".class";
                out.putNextEntry(new ZipEntry(entry));
                out.write(Files.readAllBytes(new File(classes, entry).toPath()));
                out.closeEntry();
            }
        }
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checks up to 100 times, about 5 s in all, idling the looper before each check and
        // sleeping 50 ms after each miss. It returns whether the condition held.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
