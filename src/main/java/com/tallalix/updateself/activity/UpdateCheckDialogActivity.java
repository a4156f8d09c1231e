/*
 * Shows the update-available dialog. show() launches the activity through an implicit action that
 * is limited to the app's own package. onCreate builds the content from a layout and strings
 * looked up by name through CPResourceUtil. The version line joins the versionname extra with the
 * cached update info from Util.getNewInfo, and that info's dContent becomes the changelog text.
 * The update button hands off to FileManager.startInstall and closes the dialog, while the exit
 * button only closes it. Any exception during setup is logged and the activity finishes, so no
 * partial dialog is shown.
 */
package com.tallalix.updateself.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tallalix.updateself.download.HttpManager;
import com.tallalix.updateself.helper.FileManager;
import com.tallalix.updateself.helper.Logcat;
import com.tallalix.updateself.helper.TextHelper;
import com.tallalix.updateself.helper.Util;
import com.tallalix.updateself.util.CPResourceUtil;

public class UpdateCheckDialogActivity extends Activity {

    protected Context mApp;

    /**
     * On API 21 and later, lets the layout extend under the status and navigation bars and paints
     * both bars transparent. Older versions keep the default window, so the API 21 window calls
     * are never reached there.
     */
    private void setStatusNavBarColor(Activity activity) {
        final Window window = activity.getWindow();

        if (Build.VERSION.SDK_INT >= 21) {
            // The translucent flags are cleared first because setStatusBarColor and
            // setNavigationBarColor have no effect while they are set.
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must also be on for the colours to apply.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    public static void show(Context context, String versionname) {
        Logcat.d("TallalixLiteOdm", ">>>>>>>>intall UpdateCheckDialogActivity show= ");
        // The activity is resolved by action string rather than by class, and setPackage keeps the
        // match inside this app. FLAG_ACTIVITY_NEW_TASK is needed because the caller may pass a
        // non-Activity context, such as a service or the application.
        Intent intent = new Intent("com.tallalix.updateself.activity.CheckDialogActivity");
        intent.setPackage(Util.getPackageName(context.getApplicationContext()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("versionname", versionname);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setStatusNavBarColor(this);
            mApp = this.getApplicationContext();
            // Layout, view and string ids all come from CPResourceUtil by name, so these names
            // must match the resource names exactly.
            View rootview = View.inflate(this, CPResourceUtil.getLayoutId(mApp, "update_self_check_dialog_content"), null);
            setContentView(rootview);
            // If this returns null, the later mNewInfo field reads throw, and the catch block
            // turns that into finish().
            HttpManager.NewUpdateInfo mNewInfo = Util.getNewInfo(mApp);
            Intent intent = getIntent();
            String versionname = "";
            if (intent != null) {
                versionname = intent.getStringExtra("versionname");
            }
            ((TextView) rootview.findViewById(CPResourceUtil.getId(this.mApp, "appname")))
                    .setText(this.mApp.getString(CPResourceUtil.getStringId(this.mApp, "updateself_verison_update_title")));
            ((TextView) rootview.findViewById(CPResourceUtil.getId(this.mApp, "title")))
                    .setText(this.mApp.getString(CPResourceUtil.getStringId(this.mApp, "updateself_find_verison_update")));
            ((TextView) rootview.findViewById(CPResourceUtil.getId(this.mApp, "appversion"))).setText("V" + versionname + "_" + mNewInfo.verCode);
            final TextView messageText = (TextView) rootview.findViewById(CPResourceUtil.getId(this.mApp, "message"));
            messageText.setText(TextHelper.formatChangelog(mNewInfo.dContent));
            // A TextView's line count is only known after layout, so the check is posted to run
            // after the view has been measured. A changelog that wraps onto several lines is
            // left-aligned, while a single line keeps the layout's own gravity.
            messageText.post(new Runnable() {
                @Override
                public void run() {
                    Logcat.d("TallalixLiteOdm", ">>>>>>>>intall onCreate messageText.getLineCount()= " + messageText.getLineCount());
                    if (messageText.getLineCount() > 1) {
                        messageText.setGravity(Gravity.LEFT);
                    }
                }
            });

            String title = this.mApp.getString(CPResourceUtil.getStringId(this.mApp, "updateself_update_now"));
            TextView titletxt = ((TextView) rootview.findViewById(CPResourceUtil.getId(this.mApp, "update")));
            // The update and exit views are optional in the layout, and each one is wired only
            // when it is found.
            if (titletxt != null) {
                titletxt.setText(title);
                titletxt.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The dialog closes straight after handing the install to FileManager and
                        // does not wait for any install result.
                        FileManager.startInstall(mApp);
                        finish();
                    }
                });
            }
            String mexit = this.mApp.getString(CPResourceUtil.getStringId(this.mApp, "updateself_exit"));
            TextView mexittxt = ((TextView) rootview.findViewById(CPResourceUtil.getId(this.mApp, "exit")));
            if (mexittxt != null) {
                mexittxt.setText(mexit);
                mexittxt.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        } catch (Exception e) {
            Logcat.e("TallalixLiteOdm", "UpdateCheckDialogActivity err:" + e);
            finish();
        }
    }
}
