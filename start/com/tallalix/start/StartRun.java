package com.tallalix.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Runs inside Robolectric's runner for Start: starts the component, acts, prints, draws. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {
    static final String ARGS = "start.args";
    private static final String HOME = "com.tallalix.launcher.Launcher";

    private Activity activity;

    @Test
    public void run() throws Exception {
        String joined = System.getProperty(ARGS, "");
        List<String> args = new ArrayList<>(joined.isEmpty() ? List.of() : List.of(joined.split("\u0000")));
        String component = !args.isEmpty() && !args.get(0).contains(":") && !args.get(0).equals("back")
                ? args.remove(0) : HOME;
        Application app = RuntimeEnvironment.getApplication();
        Class<?> cls = Class.forName(component);
        Intent intent = new Intent(app, cls);
        String shot = "start-screenshot.png";
        List<String> actions = new ArrayList<>();
        for (String arg : args) {
            if (arg.startsWith("extra:")) {
                String[] kv = arg.substring(6).split("=", 2);
                intent.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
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
            follow();
        }
        if (activity != null) {
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + activity.getClass().getName());
            print(root, "");
            draw(root, shot);
        }
    }

    private Activity start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        return controller.get();
    }

    /** Shows the activity the current one started, as the system would. */
    private void follow() throws ClassNotFoundException {
        while (activity != null) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                return;
            }
            System.out.println("-> " + next.getComponent().getClassName());
            activity = start(next);
            idle(500);
        }
    }

    private void act(String action) {
        System.out.println("> " + action);
        if (action.equals("back")) {
            activity.onBackPressed();
        } else if (action.startsWith("wait:")) {
            idle(Long.parseLong(action.substring(5)));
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
            view.performClick();
        } else if (action.startsWith("type:")) {
            String[] kv = action.substring(5).split("=", 2);
            ((EditText) find(kv[0])).setText(kv[1]);
        } else {
            throw new IllegalArgumentException("Unknown action " + action);
        }
    }

    private View find(String name) {
        View root = activity.getWindow().getDecorView();
        View found = findByIdName(root, name);
        if (found == null) {
            found = findByText(root, name);
        }
        if (found == null) {
            throw new IllegalArgumentException("No view with id or text " + name);
        }
        return found;
    }

    private View findByIdName(View view, String name) {
        if (name.equals(idName(view)) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByIdName(group.getChildAt(i), name);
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
            while (!clickable.isClickable() && clickable.getParent() instanceof View) {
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

    private String idName(View view) {
        if (view.getId() == View.NO_ID) {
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

    private void draw(View root, String file) throws Exception {
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
