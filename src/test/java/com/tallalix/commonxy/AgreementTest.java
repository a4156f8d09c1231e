package com.tallalix.commonxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.tallalix.commonxy.activity.XyDetailActivity;
import com.tallalix.commonxy.dialog.XyMainDialog;
import com.tallalix.commonxy.view.XyMainView;
import com.tallalix.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AgreementTest {

    @Test
    public void agreeingInTheDialogStoresTheFlag() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] agreed = {0};
        SpannableStringBuilder text = new SpannableStringBuilder("Read the terms");
        text.setSpan(XySpanStyle.clickSpan(activity, "https://terms.example/"), 9, 14, 0);
        XyMainDialog dialog = new XyMainDialog(activity, new XyMainUtil.Builder().spann(text)
                .viewInterface(new XyMainView.XyMainViewInterface() {
                    @Override
                    public void agree() {
                        agreed[0]++;
                    }

                    @Override
                    public void cancel() {
                    }
                }).build());
        dialog.show();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();

        ClickableSpan link = ((android.text.Spanned) ((TextView) root.findViewById(R.id.content)).getText())
                .getSpans(0, 14, ClickableSpan.class)[0];
        link.onClick(root);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(XyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("https://terms.example/", detail.getStringExtra(XyDetailActivity.XY_URL));

        XySharePreference.getINSTANCE(activity).setValue(false);
        root.findViewById(R.id.agree).performClick();
        assertTrue(XySharePreference.getINSTANCE(activity).getValue());
        assertEquals(1, agreed[0]);
    }

    @Test
    public void disagreeingOnTheDetailPageClearsTheFlag() {
        Application app = RuntimeEnvironment.getApplication();
        XySharePreference.getINSTANCE(app).setValue(true);
        Intent intent = new Intent(app, XyDetailActivity.class)
                .putExtra(XyDetailActivity.XY_URL, "https://terms.example/")
                .putExtra(XyDetailActivity.TIP_TEXT, "Sure?");
        ActivityController<XyDetailActivity> controller = Robolectric.buildActivity(XyDetailActivity.class,
                new Intent(app, XyDetailActivity.class).putExtra(XyDetailActivity.XY_URL, "https://privacy.example/")).setup();
        // The same page reused for another link shows that link's page and tip.
        controller.newIntent(intent);
        XyDetailActivity activity = controller.get();
        assertEquals("https://terms.example/", shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.more).getVisibility());

        activity.findViewById(R.id.more).performClick();
        activity.findViewById(R.id.smview).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Sure?", ((TextView) sheet.findViewById(R.id.content)).getText().toString());
        sheet.findViewById(R.id.ok).performClick();

        assertFalse(XySharePreference.getINSTANCE(app).getValue());
        assertTrue(activity.isFinishing());
    }
}
