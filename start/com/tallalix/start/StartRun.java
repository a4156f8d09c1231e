package com.tallalix.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSurfaceView;

/** Runs inside Robolectric's runner for Start: starts the component, acts, prints, draws. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {
    static final String ARGS = "start.args";
    private static final String HOME = "com.tallalix.launcher.Launcher";

    private Activity activity;
    private ActivityController<? extends Activity> controller;
    private final Deque<ActivityController<? extends Activity>> back = new ArrayDeque<>();
    private int downloads;
    private int serviceStarts;
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    @Test
    public void run() throws Exception {
        String joined = System.getProperty(ARGS, "");
        List<String> args = new ArrayList<>(joined.isEmpty() ? List.of() : List.of(joined.split("\u0000")));
        String component = !args.isEmpty() && !args.get(0).contains(":") && !args.get(0).equals("back")
                ? args.remove(0) : HOME;
        Application app = RuntimeEnvironment.getApplication();
        installProviders(app);
        // The device's storage: 4 GB, half of it free; its battery: 80 %, not charging.
        ShadowStatFs.registerStats("/", 1_000_000, 500_000, 500_000);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        Class<?> cls = Class.forName(component);
        Intent intent = new Intent(app, cls);
        String shot = "start-screenshot.png";
        List<String> actions = new ArrayList<>();
        for (String arg : args) {
            if (arg.startsWith("extra:")) {
                String[] kv = arg.substring(6).split("=", 2);
                intent.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
            } else if (arg.startsWith("app:")) {
                String[] kv = arg.substring(4).split("=", 2);
                installApp(app, kv[0], kv.length > 1 ? kv[1] : kv[0]);
            } else if (arg.startsWith("theme:")) {
                String[] kv = arg.substring(6).split("=", 2);
                installTheme(app, kv[0], kv.length > 1 ? kv[1] : kv[0]);
            } else if (arg.startsWith("file:")) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, arg.substring(5));
                values.put(MediaStore.Files.FileColumns.RELATIVE_PATH, "Documents/");
                System.out.println("MediaStore: " + app.getContentResolver().insert(MediaStore.Files.getContentUri("external"), values));
            } else if (arg.startsWith("sysapp:")) {
                String[] kv = arg.substring(7).split("=", 2);
                PackageInfo info = new PackageInfo();
                info.packageName = kv[0];
                info.versionCode = Integer.parseInt(kv[1]);
                info.applicationInfo = new ApplicationInfo();
                info.applicationInfo.packageName = kv[0];
                info.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
                shadowOf(app.getPackageManager()).installPackage(info);
            } else if (arg.startsWith("system:")) {
                String[] kv = arg.substring(7).split("=", 2);
                Settings.System.putInt(app.getContentResolver(), kv[0], Integer.parseInt(kv[1]));
            } else if (arg.startsWith("grant:")) {
                // The user allows a permission that the program asks for.
                shadowOf(app).grantPermissions(arg.substring(6));
            } else if (arg.equals("log:stdout")) {
                ShadowLog.stream = System.out;
            } else if (arg.startsWith("fill:")) {
                // An ad network stand-in (stubs/) that returns ads instead of "no fill".
                Class.forName(arg.substring(5)).getField("fill").setBoolean(null, true);
            } else if (arg.startsWith("shot:")) {
                shot = arg.substring(5);
            } else {
                actions.add(arg);
            }
        }
        if (Activity.class.isAssignableFrom(cls)) {
            activity = start(intent);
        } else if (Service.class.isAssignableFrom(cls)) {
            @SuppressWarnings("unchecked")
            Class<? extends Service> service = (Class<? extends Service>) cls;
            Robolectric.buildService(service, intent).create().startCommand(0, 1);
            System.out.println("Started service " + component);
        } else if (BroadcastReceiver.class.isAssignableFrom(cls)) {
            ((BroadcastReceiver) cls.getDeclaredConstructor().newInstance()).onReceive(app, intent);
            System.out.println("Delivered to receiver " + component);
        }
        idle(500);
        follow();
        for (String action : actions) {
            act(action);
            idle(300);
            DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
            while (downloads < shadowOf(dm).getRequestCount()) {
                completeDownload(app, downloads++);
                idle(300);
            }
            follow();
        }
        if (activity != null) {
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + activity.getClass().getName());
            print(root, "");
            if (window() != root) {
                System.out.println("== dialog");
                print(window(), "");
            }
            draw(root, window(), shot);
        }
    }

    /** Creates the manifest's content providers, as the system does when the process starts. */
    private static void installProviders(Application app) throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers == null ? new ProviderInfo[0] : info.providers) {
            ContentProvider instance = (ContentProvider) Class.forName(provider.name).getDeclaredConstructor().newInstance();
            instance.attachInfo(app, provider);
            ShadowContentResolver.registerProviderInternal(provider.authority, instance);
        }
    }

    /**
     * Plays the device's DownloadManager for one request: fetches its file into its destination,
     * marks it successful and broadcasts the completion.
     */
    public static void completeDownload(Application app, long id) throws IOException {
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(dm).getRequest(id));
        File file = new File(request.getDestination().getPath());
        file.getParentFile().mkdirs();
        try (InputStream in = new URL(request.getUri().toString()).openStream(); FileOutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        }
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        System.out.println("Downloaded " + request.getUri() + " to " + file);
    }

    /** Installs a launchable app on the host device, as a phone would have. */
    private static void installApp(Application app, String pkg, String label) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(component).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(component, filter);
        pm.getInternalMutablePackageInfo(pkg).applicationInfo.nonLocalizedLabel = label;
    }

    /** Installs a theme package: its assets hold description.xml and the preview pictures. */
    public static void installTheme(Application app, String pkg, String title) throws IOException {
        File apk = new File(app.getCacheDir(), pkg + ".apk");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(new int[]{0xFF000000 | title.hashCode()}, 1, 1, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/description.xml"));
            zip.write(("<theme><title>" + title + "</title><author>Start</author><version>1</version><type>theme</type></theme>")
                    .getBytes(StandardCharsets.UTF_8));
            for (String name : new String[]{"theme_preview_thumb.jpg", "theme_preview_op1.jpg", "theme_preview_op2.jpg"}) {
                zip.putNextEntry(new ZipEntry("assets/preview-xxhdpi/" + name));
                zip.write(jpeg.toByteArray());
            }
        }
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.sourceDir = apk.getAbsolutePath();
        info.applicationInfo.publicSourceDir = apk.getAbsolutePath();
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private Activity start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(cls, intent).setup();
        showSurfaces(controller.get().getWindow().getDecorView());
        return controller.get();
    }

    /** A device brings up the surfaces of an activity's SurfaceViews once the activity is shown. */
    private static void showSurfaces(View view) {
        if (view instanceof SurfaceView && view.isShown()) {
            ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) view).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                callback.surfaceCreated(holder);
            }
            holder.emitSurfaceChanged(PixelFormat.RGBX_8888, view.getWidth(), view.getHeight());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            showSurfaces(((ViewGroup) view).getChildAt(i));
        }
    }

    /**
     * The system destroys a finished activity. Frames are held meanwhile: an endless animation
     * (the guide's exit explosion) ends only once its activity is destroyed.
     */
    private void destroy() {
        ShadowChoreographer.setPaused(true);
        controller.pause().stop().destroy();
        ShadowChoreographer.setPaused(false);
    }

    /** Runs the services that the program started, as the system would; one instance per class. */
    @SuppressWarnings("unchecked")
    private void runServices() throws ClassNotFoundException {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (next.getComponent() == null) {
                continue;
            }
            String name = next.getComponent().getClassName();
            if (RuntimeEnvironment.getApplication().getPackageManager().resolveService(next, 0) == null) {
                System.out.println("=> no service of this device is " + name);
                continue;
            }
            System.out.println("=> " + name);
            ServiceController<? extends Service> service = services.get(name);
            if (service == null) {
                service = Robolectric.buildService((Class<? extends Service>) Class.forName(name), next).create();
                services.put(name, service);
            } else {
                service.withIntent(next);
            }
            service.startCommand(0, ++serviceStarts);
            idle(100);
        }
    }

    /** Shows the activity the current one started, or the one below a finished one, as the system would. */
    private void follow() throws ClassNotFoundException {
        runServices();
        if (activity != null && activity.isFinishing() && !back.isEmpty()
                && shadowOf(activity).peekNextStartedActivity() == null) {
            destroy();
            controller = back.pop();
            controller.restart().resume();
            activity = controller.get();
            System.out.println("<- " + activity.getClass().getName());
            idle(500);
        }
        while (activity != null) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                ResolveInfo info = activity.getPackageManager().resolveActivity(next, 0);
                if (info != null) {
                    next.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                }
            }
            if (next != null && next.getComponent() == null) {
                System.out.println("-> no activity of this device handles " + next);
            }
            if (next == null || next.getComponent() == null) {
                return;
            }
            if (!next.getComponent().getPackageName().equals(activity.getPackageName())) {
                // Another app opens (an app icon): the host device holds none of its code.
                System.out.println("-> " + next.getComponent().flattenToShortString());
                continue;
            }
            System.out.println("-> " + next.getComponent().getClassName());
            if (activity.isFinishing()) {
                destroy();
            } else {
                controller.pause().stop();
                back.push(controller);
            }
            activity = start(next);
            pass(500);
        }
    }

    private void act(String action) throws Exception {
        System.out.println("> " + action + " @" + SystemClock.uptimeMillis());
        if (action.equals("back")) {
            activity.onBackPressed();
        } else if (action.startsWith("start:")) {
            // The user opens another entry of the program, as from its icon.
            controller.pause().stop();
            back.push(controller);
            activity = start(new Intent().setClassName(activity, action.substring(6)));
        } else if (action.startsWith("remove:")) {
            // The user uninstalls a package; the system tells the receivers.
            String pkg = action.substring(7);
            ShadowPackageManager pm = shadowOf(activity.getPackageManager());
            PackageInfo info = pm.getInternalMutablePackageInfo(pkg);
            if (info == null) {
                System.out.println("no package " + pkg + " is installed");
                return;
            }
            for (ActivityInfo removed : info.activities == null ? new ActivityInfo[0] : info.activities) {
                pm.removeActivity(new ComponentName(pkg, removed.name));
            }
            pm.removePackage(pkg);
            activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + pkg)));
        } else if (action.equals("net:change")) {
            ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
                callback.onAvailable(cm.getActiveNetwork());
            }
            activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                    .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, cm.getActiveNetworkInfo()));
        } else if (action.startsWith("camera:")) {
            showCamera(action.substring(7).replace('_', ' '));
        } else if (action.equals("prompt:allow") || action.equals("prompt:deny")) {
            // The user answers the permission prompt of the activity on top.
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request == null) {
                System.out.println("no permission prompt is open");
                return;
            }
            boolean allow = action.endsWith("allow");
            int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            if (allow) {
                shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            }
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        } else if (action.startsWith("clip:")) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("start", action.substring(5)));
        } else if (action.startsWith("wait:")) {
            pass(Long.parseLong(action.substring(5)));
        } else if (action.equals("swipe:down")) {
            View root = activity.getWindow().getDecorView();
            float x = root.getWidth() / 2f;
            long t = SystemClock.uptimeMillis();
            root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 200, 0));
            for (int i = 1; i <= 10; i++) {
                root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, 200 + i * 80, 0));
            }
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, 1000, 0));
        } else if (action.startsWith("tap:")) {
            View view = find(action.substring(4));
            View item = view;
            while (item.getParent() instanceof View && !(item.getParent() instanceof AdapterView)) {
                item = (View) item.getParent();
            }
            if (!view.isClickable() && item.getParent() instanceof AdapterView) {
                // A tap on an item of a list or grid is that list's item click.
                AdapterView<?> list = (AdapterView<?>) item.getParent();
                int position = list.getPositionForView(item);
                list.performItemClick(item, position, list.getItemIdAtPosition(position));
            } else {
                view.performClick();
            }
        } else if (action.startsWith("type:")) {
            String[] kv = action.substring(5).split("=", 2);
            View view = find(kv[0]);
            while (!(view instanceof EditText) && view instanceof ViewGroup) {
                view = ((ViewGroup) view).getChildAt(0);
            }
            ((EditText) view).setText(kv[1]);
        } else {
            throw new IllegalArgumentException("Unknown action " + action);
        }
    }

    /**
     * The camera sees a QR code of the text: the camera that the activity opened delivers one NV21
     * frame of its preview size to its preview callback.
     */
    private void showCamera(String text) throws Exception {
        for (Field field : activity.getClass().getDeclaredFields()) {
            if (field.getType() == Camera.class) {
                field.setAccessible(true);
                Camera camera = (Camera) field.get(activity);
                if (camera == null) {
                    break;
                }
                Camera.Size size = camera.getParameters().getPreviewSize();
                BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
                byte[] frame = new byte[size.width * size.height * 3 / 2];
                for (int y = 0; y < size.height; y++) {
                    for (int x = 0; x < size.width; x++) {
                        frame[y * size.width + x] = (byte) (code.get(x, y) ? 0 : 255);
                    }
                }
                shadowOf(camera).invokePreviewCallback(frame);
                return;
            }
        }
        System.out.println("no camera is open");
    }

    /** The window on top: a showing dialog's, else the activity's. */
    private View window() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    /** A view by id name, text or class name in the window on top; PARENT/CHILD finds CHILD inside PARENT. */
    private View find(String name) {
        View found = window();
        for (String part : name.split("/")) {
            View root = found;
            found = findFirst(root, view -> part.equals(idName(view)));
            if (found == null) {
                found = findByText(root, part);
            }
            if (found == null) {
                // Arguments are split at blanks: an underscore in a text may stand for a blank.
                found = findByText(root, part.replace('_', ' '));
            }
            if (found == null) {
                found = findFirst(root, view -> view.getClass().getSimpleName().equals(part));
            }
            if (found == null) {
                throw new IllegalArgumentException("No view with id or text " + name);
            }
        }
        return found;
    }

    /** The first shown view, depth first, that the test accepts. */
    private static View findFirst(View view, Predicate<View> test) {
        if (test.test(view) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findFirst(group.getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View findByText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            View clickable = view;
            // An item of a list or grid ends the search: the list (clickable itself) clicks its items.
            while (!clickable.isClickable() && clickable.getParent() instanceof View && !(clickable.getParent() instanceof AdapterView)) {
                clickable = (View) clickable.getParent();
            }
            return clickable.isClickable() ? clickable : view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) == 0) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        String id = idName(view);
        if (id != null) {
            line.append(" #").append(id);
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            line.append(" hint \"").append(((TextView) view).getHint()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    /** Draws the activity's window and over it, where the window manager puts it, a showing dialog's. */
    private void draw(View root, View dialog, String file) throws Exception {
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != root) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) dialog.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            }
            Rect frame = new Rect();
            Gravity.apply(params.gravity, dialog.getWidth(), dialog.getHeight(), new Rect(0, 0, width, height), params.x, params.y, frame);
            canvas.translate(frame.left, frame.top);
            dialog.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }

    /**
     * Lets time pass: worker threads (debounces, downloads, loaders) run on the real clock, so real
     * time passes too, in 100 steps of at least 50 ms on the looper's clock, 10 ms of real time each.
     * An activity started meanwhile is followed at once and gets the rest of the time.
     */
    private void pass(long total) throws ClassNotFoundException {
        long step = Math.max(50, total / 100);
        for (long left = total; left > 0; left -= step) {
            idle(Math.min(left, step));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            follow();
        }
    }

    /**
     * Runs the main looper's tasks one at a time up to the given time. An endless animation (the
     * guide's exit explosion) would keep one whole idle from ever returning.
     */
    private static void idle(long millis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + millis;
        while (true) {
            Duration next = looper.getNextScheduledTaskTime();
            if (next.isZero() || next.toMillis() > end) {
                break;
            }
            looper.runOneTask();
        }
        if (SystemClock.uptimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(end - SystemClock.uptimeMillis()));
        }
    }
}
