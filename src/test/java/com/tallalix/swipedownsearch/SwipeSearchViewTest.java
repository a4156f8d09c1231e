package com.tallalix.swipedownsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.tallalix.swipedownsearch.newview.AnimHintEditText;
import com.tallalix.swipedownsearch.newview.ContentFragment;
import com.tallalix.swipedownsearch.newview.ContentFragment_GeneratedInjector;
import com.tallalix.swipedownsearch.newview.ContentFragment_MembersInjector;
import com.tallalix.swipedownsearch.newview.HistoryFlexboxLayout;
import com.tallalix.swipedownsearch.newview.SettingActivity;
import com.tallalix.swipedownsearch.newview.SettingCustomSwitch;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.SearchViewModel;
import com.tallalix.thridprovider.RecommendBackendTest;
import com.tallalix.zxing.android.CaptureActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The swipe-down search view with its cards. The app's Hilt graph is not in the build yet, so the
 * host activity gives the view's and fragment's generated injectors what the graph would: the
 * SearchPresenter of the search tabs' test host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwipeSearchViewTest {
    static final String SERVER = RecommendBackendTest.SERVER;

    public static class HostActivity extends HiltTabsTest.HostActivity {
        SwipeSearchNewView view;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            view = new SwipeSearchNewView(this);
            setContentView(view);
        }

        @Override
        public Object generatedComponent() {
            return new Component(this);
        }
    }

    static class Component extends HiltTabsTest.Component implements ViewComponentManager.ViewComponentBuilderEntryPoint,
            ContentFragment_GeneratedInjector {
        Component(HostActivity host) { super(host); }
        @Override public void injectContentFragment(ContentFragment f) { ContentFragment_MembersInjector.injectSearchPresenter(f, host.presenter); }
        @Override public ViewComponentBuilder viewComponentBuilder() { return new ViewBuilder(); }

        class ViewBuilder implements ViewComponentBuilder, ViewComponent, SwipeSearchNewView_GeneratedInjector {
            @Override public ViewComponentBuilder view(View view) { return this; }
            @Override public ViewComponent build() { return this; }
            @Override public void injectSwipeSearchNewView(SwipeSearchNewView v) { SwipeSearchNewView_MembersInjector.injectSearchPresenter(v, host.presenter); }
        }
    }

    private HostActivity activity;
    private SearchViewModel model;
    private AnimHintEditText box;

    @Before
    public void setUp() {
        com.tallalix.freemelite.common.AsyncHandler.runOnUiThread(() -> { });
        // The request beans read the device id through utilcode, which the app sets up at start.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        model = new ViewModelProvider(activity).get(SearchViewModel.class);
        box = find(activity.view, AnimHintEditText.class);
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
        return activity.view.findViewById(id);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void search(String text) {
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> chips() {
        HistoryFlexboxLayout flex = find(card(R.id.history_card), HistoryFlexboxLayout.class);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < flex.getChildCount(); i++) {
            texts.add(((TextView) flex.getChildAt(i).findViewById(R.id.text)).getText().toString());
        }
        return texts;
    }

    @Test
    public void twoSearchesGoToHistoryAndAnEmptySearchUsesTheHint() throws Exception {
        activity.view.slideIn();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.view.getVisibility());
        search("alpha");
        assertEquals("alpha", model.searchText.getValue());
        search("beta");
        box.setText("");
        waitFor(() -> card(R.id.history_card).getVisibility() == View.VISIBLE && chips().size() == 2);
        assertTrue(chips().contains("alpha") && chips().contains("beta"));

        activity.view.findViewById(R.id.search_edit_iv).performClick();
        assertEquals(box.getAnimHintString().toString(), model.searchText.getValue());
        assertFalse(model.searchText.getValue().isEmpty());
    }

    @Test
    public void pasteHotWordAndLikeAppCardsFill() throws Exception {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("t", "copied words"));
        activity.view.slideIn();
        waitFor(() -> card(R.id.hotword_card).getVisibility() == View.VISIBLE
                && card(R.id.likeapp_card).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, card(R.id.paste_card).getVisibility());
        assertEquals("copied words", ((TextView) card(R.id.paste_card).findViewById(R.id.text)).getText().toString());
        View hot = card(R.id.hotword_card);
        assertEquals("Weather this weekend", ((TextView) hot.findViewById(R.id.text1)).getText().toString());
        ViewGroup grid = (ViewGroup) ((ViewGroup) card(R.id.likeapp_card).findViewById(R.id.content)).getChildAt(0);
        assertEquals(5, grid.getChildCount());
        assertFalse(((TextView) grid.getChildAt(0).findViewById(R.id.text)).getText().toString().isEmpty());
    }

    @Test
    public void settingsSwitchHidesTheHistoryCard() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SettingCustomSwitch history = settings.findViewById(R.id.history).findViewById(R.id.switch_button_lock);
        assertTrue(history.isChecked());
        history.toggle();
        assertFalse(BaseSearchView.getBoolean(settings, SettingActivity.HISTORY_SWITCH, true));

        com.tallalix.swipedownsearch.sql.SQLUtil.insertHistory(activity, "gamma");
        activity.view.slideIn();
        waitFor(() -> false);
        assertEquals(View.GONE, card(R.id.history_card).getVisibility());
    }

    @Test
    public void scanPutsTheQrTextOnTheClipboard() throws Exception {
        activity.view.findViewById(R.id.scan).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, started).setup().get();
        BitMatrix matrix = new QRCodeWriter().encode("hello qr", BarcodeFormat.QR_CODE, 200, 200);
        byte[] frame = new byte[200 * 200 * 3 / 2];
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                frame[y * 200 + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        assertTrue(capture.handleFrame(frame, 200, 200));
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello qr", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(capture.isFinishing());
    }
}
