/*
 * Builds, in code, a modal dialog that confirms an app download. It shows an icon, name, version
 * and developer, links to permission and privacy pages, a download button and a give-up link. The
 * constructor sets up the window and creates every view, so setDialogInfo can fill them at any
 * time after construction. setAdInfo supplies the ad data that the download button hands to
 * AdUtil.handleAction, and setListener receives show, dismiss and click events. Each setter
 * returns the dialog for chaining, and the permission and privacy links share one WebDialog
 * created on first use.
 */
package com.fenvezo.union.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenvezo.union.AdViewListener;
import com.fenvezo.union.core.ClickInfo;
import com.fenvezo.union.core.TaskExecutor;
import com.fenvezo.union.util.AdUtil;
import com.fenvezo.union.util.DeviceUtil;

import org.json.JSONObject;

public class DownloadDialog extends Dialog {

    private final Context context;
    /**
     * Display density, read once. Layout sizes below are dp values multiplied by it, so 300 dp
     * becomes 600 px at density 2.0.
     */
    private final float density;

    private LinearLayout buttonLayout;
    private ImageView iconView;

    private TextView titleView;
    private TextView versionView;
    private TextView developerView;
    private TextView privacyView;
    private TextView permissionView;
    private TextView giveUpView;

    private JSONObject adInfo;
    private AdViewListener listener;
    private ClickInfo adData;

    private String title;
    private String version;
    private String developer;
    private String privacyUrl;
    private String permissionUrl;
    private String iconUrl;
    /**
     * Created on the first permission or privacy click and then reused for both links.
     */
    private WebDialog webDialog;

    public DownloadDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        // Window features must be requested before content is added, which is why this comes
        // before initViews and its addContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside do not close the dialog; the give-up link, the download button and
        // cancelling with back still do.
        this.setCanceledOnTouchOutside(false);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        this.density = DeviceUtil.getMetrics(context).density;
        initViews();
    }

    @Override
    public void dismiss() {
        // Every close path, including both clicks below and cancel, goes through here, so
        // onDialogDismissed fires after the window is gone.
        super.dismiss();
        if (listener != null) {
            listener.onDialogDismissed();
        }
    }

    @Override
    public void show() {
        // onDialogShow reaches only a listener that was set before show is called.
        super.show();
        if (listener != null) {
            listener.onDialogShow();
        }
    }

    private void bindData() {
        TaskExecutor.execute(new Runnable() {
            public void run() {
                // The icon is fetched on a TaskExecutor thread and applied through iconView.post
                // on the UI thread; whatever bitmap comes back, null included, is set.
                final Bitmap bp = AdUtil.fetchBitmap(iconUrl);
                iconView.post(new Runnable() {
                    public void run() {
                        iconView.setImageBitmap(bp);
                    }
                });
            }
        });
        // The texts are set at once while the icon arrives later. Version and developer keep the
        // same label prefixes that initViews puts in place.
        this.titleView.setText(this.title);
        this.versionView.setText("版本号：" + this.version);
        this.developerView.setText("开发者：" + this.developer);
    }

    /**
     * Both values are kept until the download button is clicked, so this must be called before the
     * user can click it.
     */
    public DownloadDialog setAdInfo(JSONObject adInfo, ClickInfo clickInfo) {
        this.adInfo = adInfo;
        this.adData = clickInfo;
        return this;
    }

    /**
     * 用代码构建下载确认弹窗的布局
     */
    private void initViews() {
        LinearLayout parts = new LinearLayout(context);
        parts.setGravity(Gravity.CENTER_HORIZONTAL);
        parts.setOrientation(LinearLayout.VERTICAL);
        // Padding is 30 dp on three sides and 20 dp at the bottom; at density 3.0 that is 90 px
        // and 60 px.
        int padding = (int) (30 * density);
        parts.setPadding(padding, padding, padding, (int) (20 * density));
        // The card is 300 dp wide and as tall as its content; the same params are used again when
        // the card is added as content.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (300 * density), LinearLayout.LayoutParams.WRAP_CONTENT);
        parts.setLayoutParams(lp);

        String backGroundColor = "#ffffff";
        // White card, with a corner value of 10 passed to AdUtil.applyRoundedBackground.
        AdUtil.applyRoundedBackground(context, parts, Color.parseColor(backGroundColor), 10);

        //IMAGE部分应用信息

        iconView = new ImageView(context);
        int widthAndHeight = (int) (80 * density);
        LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams
                (widthAndHeight, widthAndHeight);
        iconView.setLayoutParams(rlp);

        titleView = new TextView(context);
        titleView.setText("");
        titleView.setTextSize(7 * density);
        titleView.setTextColor(android.graphics.Color.BLACK);
        LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(LinearLayout
                .LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tlp.setMargins(0, (int) (8 * density), 0, 0);
        titleView.setLayoutParams(tlp);


        versionView = new TextView(context);
        versionView.setText("版本号：");
        versionView.setTextSize(5 * density);
        versionView.setTextColor(Color.rgb(128, 128, 128));
        LinearLayout.LayoutParams vlp = new LinearLayout.LayoutParams(LinearLayout
                .LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        vlp.setMargins(0, (int) (7 * density), 0, 0);
        versionView.setLayoutParams(vlp);

        developerView = new TextView(context);
        developerView.setText("开发者：");
        developerView.setTextSize(5 * density);
        developerView.setTextColor(Color.rgb(128, 128, 128));
        LinearLayout.LayoutParams dlp = new LinearLayout.LayoutParams(LinearLayout
                .LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dlp.setMargins(0, (int) (5 * density), 0, 0);
        developerView.setLayoutParams(dlp);

        // Row holding the permission and privacy links; their inner margins of 14 dp each leave 28
        // dp between them.
        LinearLayout hori = new LinearLayout(context);
        hori.setGravity(Gravity.CENTER_HORIZONTAL);
        hori.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams hlp = new LinearLayout.LayoutParams(LinearLayout
                .LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        hlp.setMargins(0, (int) (10 * density), 0, (int) (10 * density));
        hori.setLayoutParams(hlp);

        permissionView = new TextView(context);
        permissionView.setText("应用权限");
        permissionView.setTextSize(5 * density);
        permissionView.setTextColor(Color.rgb(64, 150, 229));
        permissionView.setPadding((int) (4 * density), (int) (4 * density), (int) (4 * density), (int) (4 * density));
        LinearLayout.LayoutParams plp = new LinearLayout.LayoutParams(LinearLayout
                .LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        plp.setMargins(0, 0, (int) (14 * density), 0);
        permissionView.setLayoutParams(plp);

        privacyView = new TextView(context);
        privacyView.setText("隐私协议");
        privacyView.setTextSize(5 * density);
        privacyView.setTextColor(Color.rgb(64, 150, 229));
        privacyView.setPadding((int) (4 * density), (int) (4 * density), (int) (4 * density), (int) (4 * density));
        LinearLayout.LayoutParams prilp = new LinearLayout.LayoutParams(LinearLayout
                .LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        prilp.setMargins((int) (14 * density), 0, 0, 0);
        privacyView.setLayoutParams(prilp);

        hori.addView(permissionView);
        hori.addView(privacyView);

        // Download button: a horizontal row with an icon and a label, stretched to the card width,
        // and the whole row takes the click.
        buttonLayout = new LinearLayout(context);
        buttonLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        buttonLayout.setBackgroundColor(Color.rgb(64, 150, 229));
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonLayout.setLayoutParams(llp);
        // The variable is reused to give the button, in rounded form, the same blue as its plain
        // background color.
        backGroundColor = "#4096e5";
        AdUtil.applyRoundedBackground(context, buttonLayout, Color.parseColor(backGroundColor), 10);

        ImageView imageView = new ImageView(context);
        imageView.setImageBitmap(AdUtil.loadResourceBitmap("download.png"));
        LinearLayout.LayoutParams iflp = new LinearLayout.LayoutParams((int) (18 * density), (int) (30 * density));
        imageView.setLayoutParams(iflp);
        TextView textView = new TextView(context);
        textView.setText("立即下载");
        textView.setTextSize(6 * density);
        textView.setTextColor(android.graphics.Color.WHITE);
        LinearLayout.LayoutParams tflp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tflp.setMargins((int) (7 * density), (int) (10 * density), 0, (int) (10 * density));
        textView.setLayoutParams(tflp);

        buttonLayout.addView(imageView);
        buttonLayout.addView(textView);


        giveUpView = new TextView(context);
        giveUpView.setText("放弃下载");
        giveUpView.setTextSize(5 * density);
        giveUpView.setTextColor(Color.rgb(128, 128, 128));
        LinearLayout.LayoutParams diLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        diLp.setMargins(0, (int) (10 * density), 0, 0);
        giveUpView.setLayoutParams(diLp);

        // Children are added top to bottom in the order they appear on screen.
        parts.addView(iconView);
        parts.addView(titleView);
        parts.addView(versionView);
        parts.addView(developerView);
        parts.addView(hori);
        parts.addView(buttonLayout);
        parts.addView(giveUpView);

        addContentView(parts, lp);

        bindClickListeners();
    }

    private void bindClickListeners() {
        // Dismisses first, so onDialogDismissed reaches the listener before onAdClick. onAdClick
        // receives the URL that AdUtil.handleAction returns for the stored ad data.
        buttonLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dismiss();
                final String url = AdUtil.handleAction(context, adInfo, adData);
                if (listener != null) {
                    listener.onAdClick(url);
                }
            }
        });
        giveUpView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dismiss();
            }
        });
        // Link URLs are read at click time, so values set later through setDialogInfo are used.
        permissionView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (null == webDialog) {
                    webDialog = new WebDialog(context);
                }
                // loadUrl returns the same WebDialog, so loading and showing can be chained.
                webDialog.loadUrl(permissionUrl).show();
            }
        });
        privacyView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (null == webDialog) {
                    webDialog = new WebDialog(context);
                }
                webDialog.loadUrl(privacyUrl).show();
            }
        });
    }

    /**
     * The parameter order puts privacyUrl before appIconUrl and permissionUrl last, and callers
     * must match it. Each call also starts a new icon fetch through bindData.
     */
    public DownloadDialog setDialogInfo(String appName, String appVersion, String developer,
                                        String privacyUrl, String appIconUrl, String permissionUrl) {
        this.title = appName;
        this.version = appVersion;
        this.developer = developer;
        this.privacyUrl = privacyUrl;
        this.iconUrl = appIconUrl;
        this.permissionUrl = permissionUrl;
        bindData();
        return this;
    }

    /**
     * Replaces any earlier listener; events raised before this call are not delivered to it.
     */
    public DownloadDialog setListener(AdViewListener listener) {
        this.listener = listener;
        return this;
    }
}
