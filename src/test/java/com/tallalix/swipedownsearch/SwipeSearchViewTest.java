/*
 * Exercises the opened swipe-down search end to end. open() reaches it through
 * SwipeDownFromHomeTest.openSearch and keeps the Launcher and its AnimHintEditText in fields that
 * search, card and chips read, so open() must run before them. Cards are found by id under the
 * search view, find and texts walk the view tree, and waitFor lets server answers and database
 * work arrive. Other tests follow the search into the screens it starts, the QR scanner and the
 * app detail dialog, rebuilding each from the Intent the Launcher recorded and feeding the scanner
 * a synthetic camera frame.
 */
package com.tallalix.swipedownsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.tallalix.launcher.Launcher;
import com.tallalix.launcher.config.DialogActivity;
import com.tallalix.swipedownsearch.newview.AnimHintEditText;
import com.tallalix.swipedownsearch.newview.HistoryFlexboxLayout;
import com.tallalix.swipedownsearch.newview.SettingActivity;
import com.tallalix.swipedownsearch.newview.SettingCustomSwitch;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.SearchViewModel;
import com.tallalix.thridprovider.RecommendBackendTest;
import com.tallalix.thridprovider.downloadapk._new.ItemBean;
import com.tallalix.zxing.android.CaptureActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The swipe-down search view with its cards, from the home activity through the program's own Hilt
 * graph, with the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SwipeSearchViewTest {
    /**
     * Touching this field initialises RecommendBackendTest and so starts the StubServer whose
     * answers fill the hot word, liked app and detail views.
     */
    static final String SERVER = RecommendBackendTest.SERVER;

    private Launcher home;
    private AnimHintEditText box;

    private void open() {
        home = SwipeDownFromHomeTest.openSearch();
        box = find(home.getBaseSearchView(), AnimHintEditText.class);
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View card(int id) {
        return home.getBaseSearchView().findViewById(id);
    }

    /**
     * At most 100 rounds of 50 ms with the main looper idled each round. It returns quietly on
     * timeout, so the next assertion fails with its own message.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Sets the text and fires the IME search action, as the keyboard's search key does, then idles
     * so the submitted word reaches the model and the history.
     */
    private void search(String text) {
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the word shown in each chip of the history card's flexbox, in layout order.
     */
    private List<String> chips() {
        HistoryFlexboxLayout flex = find(card(R.id.history_card), HistoryFlexboxLayout.class);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < flex.getChildCount(); i++) {
            texts.add(((TextView) flex.getChildAt(i).findViewById(R.id.text)).getText().toString());
        }
        return texts;
    }

    /** Turns a switch of the search settings screen, as the user does. */
    private static void toggle(int switchId) {
        // Builds a fresh SettingActivity on each call. Because the assertion demands that the
        // switch starts on, each switch can be turned off only once per test, and the search reads
        // the new stored state afterwards.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SettingCustomSwitch button = settings.findViewById(switchId).findViewById(R.id.switch_button_lock);
        assertTrue(button.isChecked());
        button.toggle();
    }

    @Test
    public void twoSearchesGoToHistoryAndAnEmptySearchStoresNothing() throws Exception {
        open();
        // Scoped to the Launcher, the same owner the search must use for searchText to reflect
        // what the box submits.
        SearchViewModel model = new ViewModelProvider(home).get(SearchViewModel.class);
        search("alpha");
        assertEquals("alpha", model.searchText.getValue());
        search("beta");
        // The box is cleared before waiting because the history card is checked with the box
        // empty; both submitted words must then appear as exactly two chips.
        box.setText("");
        waitFor(() -> card(R.id.history_card).getVisibility() == View.VISIBLE && chips().size() == 2);
        assertTrue(chips().contains("alpha") && chips().contains("beta"));

        // Without hot words the box shows its plain hint, which is no search word.
        toggle(R.id.hotword);
        // With hot words off and the box empty, pressing the search button submits an empty word.
        // searchText becomes "" and the history still holds only the two earlier chips.
        home.getBaseSearchView().findViewById(R.id.search_edit_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", model.searchText.getValue());
        assertEquals(2, chips().size());
    }

    @Test
    public void pasteHotWordAndLikeAppCardsFill() throws Exception {
        // The clipboard is filled before open(), so the paste card can pick the text up when the
        // search opens.
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("t", "copied words"));
        open();
        waitFor(() -> card(R.id.hotword_card).getVisibility() == View.VISIBLE
                && card(R.id.likeapp_card).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, card(R.id.paste_card).getVisibility());
        assertEquals("copied words", ((TextView) card(R.id.paste_card).findViewById(R.id.text)).getText().toString());
        View hot = card(R.id.hotword_card);
        assertEquals("Weather this weekend", ((TextView) hot.findViewById(R.id.text1)).getText().toString());
        // The liked-app card's content holds one grid as its first child; the server's answer must
        // give it five entries, the first with a non-empty label.
        ViewGroup grid = (ViewGroup) ((ViewGroup) card(R.id.likeapp_card).findViewById(R.id.content)).getChildAt(0);
        assertEquals(5, grid.getChildCount());
        assertFalse(((TextView) grid.getChildAt(0).findViewById(R.id.text)).getText().toString().isEmpty());
    }

    @Test
    public void settingsSwitchHidesTheHistoryCard() throws Exception {
        // Turned off before open(), so the search reads the stored setting as it builds; the check
        // right after confirms the preference was written.
        toggle(R.id.history);
        assertFalse(BaseSearchView.getBoolean(RuntimeEnvironment.getApplication(), SettingActivity.HISTORY_SWITCH, true));
        // A history row exists, so the card is hidden because of the switch and not because the
        // history is empty.
        com.tallalix.swipedownsearch.sql.SQLUtil.insertHistory(RuntimeEnvironment.getApplication(), "gamma");
        open();
        // The condition is never true, so this waits the full five seconds, letting any late
        // history load run before the card is checked.
        waitFor(() -> false);
        assertEquals(View.GONE, card(R.id.history_card).getVisibility());
    }

    /** The scan screen that the search's scan button opens, before the user answers the camera prompt. */
    private CaptureActivity scan() {
        open();
        home.getBaseSearchView().findViewById(R.id.scan).performClick();
        // The scan button starts CaptureActivity through the Launcher. Robolectric records the
        // Intent instead of launching it, so the test builds the activity from that Intent.
        Intent started = shadowOf(home).getNextStartedActivity();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, started).setup().get();
        // Camera permission is not granted yet, so setup must ask for it first.
        assertEquals(Manifest.permission.CAMERA, shadowOf(capture).getLastRequestedPermission().requestedPermissions[0]);
        return capture;
    }

    /** The user's answer to the camera prompt. */
    private static void answer(CaptureActivity capture, int result) {
        // Reuses the request code of the activity's last request, so onRequestPermissionsResult
        // matches the answer to its own prompt.
        capture.onRequestPermissionsResult(shadowOf(capture).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{result});
    }

    @Test
    public void scanOpensTheCameraOnceAllowedAndPutsTheQrTextOnTheClipboard() throws Exception {
        CaptureActivity capture = scan();
        SurfaceView preview = find(capture.getWindow().getDecorView(), SurfaceView.class);
        org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // The fake holder does not call back by itself, so each registered callback is told the
        // surface exists. The loop iterates a copy in case a callback changes the list.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        // Granted in the package manager before the answer, so any permission check the activity
        // makes afterwards also passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        answer(capture, PackageManager.PERMISSION_GRANTED);

        // The camera is a private field, read by reflection to learn the preview size the frame
        // must match.
        Field field = CaptureActivity.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(capture);
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix matrix = new QRCodeWriter().encode("hello qr", BarcodeFormat.QR_CODE, size.width, size.height);
        // NV21 layout: width*height luminance bytes followed by half as many chroma bytes, so
        // 320x240 gives 76800 + 38400 = 115200. Only the luminance plane is filled, dark modules
        // as 0 and light as 255, and the chroma stays zero.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Row-major indexing: pixel (x, y) is byte y*width + x, while matrix.get takes x
                // before y.
                frame[y * size.width + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        // Delivering the frame runs the decode. A successful read must copy the text to the
        // clipboard and finish the scanner.
        shadowOf(camera).invokePreviewCallback(frame);
        ClipboardManager cm = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello qr", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(capture.isFinishing());
    }

    @Test
    public void theScanOpensTheCameraAgainAfterAPause() throws Exception {
        // Granted before the scanner starts, so it opens the camera without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        open();
        home.getBaseSearchView().findViewById(R.id.scan).performClick();
        ActivityController<CaptureActivity> controller = Robolectric.buildActivity(CaptureActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        SurfaceView preview = find(controller.get().getWindow().getDecorView(), SurfaceView.class);
        org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        Field field = CaptureActivity.class.getDeclaredField("camera");
        field.setAccessible(true);
        // Pausing must release the camera and clear the field, and resuming must open it again;
        // the two reflection reads check both.
        controller.pause();
        assertNull(field.get(controller.get()));
        controller.resume();
        assertNotNull(field.get(controller.get()));
    }

    @Test
    public void refusedCameraClosesTheScan() {
        CaptureActivity capture = scan();
        answer(capture, PackageManager.PERMISSION_DENIED);
        assertTrue(capture.isFinishing());
    }

    @Test
    public void likeAppOpensItsDetailFromTheDetailServer() throws Exception {
        // Storage permission is granted up front so that tapping an app does not stop at a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open();
        waitFor(() -> card(R.id.likeapp_card).getVisibility() == View.VISIBLE);
        ViewGroup grid = (ViewGroup) ((ViewGroup) card(R.id.likeapp_card).findViewById(R.id.content)).getChildAt(0);
        // Tapping the first liked app starts DialogActivity with the ItemBean as a serializable
        // extra.
        grid.getChildAt(0).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, started).setup().get();
        ItemBean item = (ItemBean) started.getSerializableExtra(DialogActivity.EXTRA_RECOMMEND_APP);
        View root = dialog.getWindow().getDecorView();
        // The developer and description come after the dialog opens, so the test waits until the
        // server's developer text shows. The dialog must then show the item's own title next to
        // the server's details.
        waitFor(() -> texts(root).stream().anyMatch(t -> t.startsWith("Lens Labs")));
        List<String> texts = texts(root);
        assertTrue(texts.toString(), texts.contains(item.getTitle()));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("Lens Labs")));
        assertTrue(texts.toString(), texts.contains("Hourly and ten-day forecasts, rain radar and warnings for the places you save."));
    }

    @Test
    public void detailWithoutAnAnswerKeepsTheItem() throws Exception {
        // For this package the detail response brings nothing new. The dialog must keep showing
        // the item's own title and intro with the install button.
        ItemBean item = new ItemBean();
        item.setTitle("Pocket Stars");
        item.setIntro("Stars in your pocket");
        item.setPackageName("com.example.unknown");
        open();
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class,
                new Intent(home, DialogActivity.class).putExtra(DialogActivity.EXTRA_RECOMMEND_APP, item)).setup().get();
        // Waits on the log line written when the detail response arrives, because the screen does
        // not change to signal it.
        waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("getWashAndRecommendDetail##onResponse")));
        assertEquals(Arrays.asList("Pocket Stars", "Stars in your pocket", "Install"), texts(dialog.findViewById(android.R.id.content)));
    }

    /** The texts of the shown text views under root, in order. */
    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root instanceof TextView && root.isShown()) {
            texts.add(((TextView) root).getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }
}
