/*
 * Runs the theme club's launch screen. onCreate asks for phone state and storage permissions from
 * API 23 on, then takes one of three paths. If the protocol is accepted and no ad is allowed for
 * the splash position, it goes straight on. If the protocol is accepted and an ad is allowed, it
 * requests a splash ad into splashContainer. Otherwise it shows the protocol dialog, whose agree
 * stores acceptance and recreates the screen. Every way into the theme club goes through
 * jumpToThemeClub, which the ad listener calls on dismissal or failure. A jump asked for while
 * paused only sets isOpenAdState, and onResume then performs it.
 */
package com.tallalix.freemelite.themeclub.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.fenvezo.polyunion.listener.AdViewListener;
import com.fenvezo.polyunion.view.AdRequestConfig;
import com.fenvezo.polyunion.view.AdView;
import com.tallalix.freemelite.common.ad.TallalixAdManager;
import com.tallalix.commonxy.XyMainUtil;
import com.tallalix.commonxy.dialog.XyMainDialog;
import com.tallalix.commonxy.view.XyMainView;
import com.tallalix.freemelite.ad.droi.AdsUtils;
import com.tallalix.freemelite.common.Router;
import com.tallalix.freemelite.common.analytics.AnalyticsDelegate;
import com.tallalix.freemelite.common.analytics.LiteMcpReportManager;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.util.PreferencesUtil;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.common.RuntimePermissionRequest;
import com.tallalix.freemelite.themeclub.common.ThemeClubConfig;
import com.tallalix.freemelite.themeclub.common.util.DisplayUtil;
import com.tallalix.freemelite.themeclub.common.util.StatusBarUtil;
import com.tallalix.freemelite.themeclub.common.util.ThemeClubUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Theme_Activity_Splash extends BaseAppCompatActivity {
    /**
     * The simple class name, used as the tag for most of the debug logs here.
     */
    String logTag = Theme_Activity_Splash.class.getSimpleName();
    /**
     * Created on the thread that builds the activity, so the delayed finish it posts runs there.
     * onDestroy removes anything still pending.
     */
    private Handler handler = new Handler();
    /**
     * Set only on the protocol path. The dialog's agree and cancel callbacks use it to close the
     * dialog.
     */
    private XyMainDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2980, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this, true);
        // Requested before any branch below, so the permission request is made on every path,
        // including the protocol dialog path. Results arrive in onRequestPermissionsResult.
        requestPermissions();
        setContentView(R.layout.theme_activity_splash);
        splashContainer = findViewById(R.id.rl_splash_rl);
        this.rootLayout = findViewById(R.id.rl_splash_root);
        if (null != rootLayout) {
            // For example, a 72 px status bar gives 74 px of top padding, which keeps the content
            // below the status bar.
            rootLayout.setPadding(0, DisplayUtil.getStatusHeight(this) + 2, 0, 0);
        }
        // The no-ad check runs only once the protocol is accepted, and the ad is requested only
        // when that check allows an ad.
        if (ThemeClubUtil.getFirstProtocolIsOK(this) && !TallalixAdManager.shouldShowAd(TallalixAdManager.POSITION_THEME_SPLASH)) {
            // The ad limits of this position allow no ad now.
            jumpToThemeClub();
        } else if (ThemeClubUtil.getFirstProtocolIsOK(this)) {
            Map<String, String> customFields = new HashMap<>();
            customFields.put("ThemeSplashAdsType", "Fenvezo_Splash_Ad_Request");
            AnalyticsDelegate.onAdEvent(this, customFields);
            DebugUtil.debugTheme(logTag, ">>>splash>>>>>>>>>Theme splash app_id : " + AdsUtils.APP_ID + " " + AdsUtils.Theme_Splash_Ad_Id);
            // The request times out after 3000 ms, with 3600 ms limits for the two
            // network-specific splash time outs. The ad is sized 1080 x 1920 px and drawn into
            // splashContainer, so that field must be found before this config is built.
            AdRequestConfig config = new AdRequestConfig.Builder()
                    .AdSize(20151019)
                    .slotId(AdsUtils.Theme_Splash_Ad_Id)
                    .requestTimeOutMillis(3000)
                    .gdtSplashTimeoutMillis(3600)
                    .toutiaoSplashTimeoutMillis(3600)
                    .widthPX(1080)
                    .heightPX(1920)
                    .splashContainer(splashContainer)
                    .showConfirmDownloadNoWifi(PreferencesUtil.getGdtNetworkType(this))//true 提前知会用户会使用流量下载
                    .showDownloadConfirmDialog(true)//开启广点通apk下载弹框
                    .build();

            adView = new AdView(Theme_Activity_Splash.this, config);

            // The request report is sent before the listener is set. The listener's callbacks then
            // report ready, show, click and failure for the same slot id.
            LiteMcpReportManager.onFenvezoAdsReport(this, AdsUtils.Theme_Splash_Ad_Id, "Request");
            adView.setListener(new AdViewListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAdReady() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2988,
                            new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // Only reports and logs. The screen stays until onAdDismissed or onAdFailed.
                    LiteMcpReportManager.onFenvezoAdsReport(Theme_Activity_Splash.this, AdsUtils.Theme_Splash_Ad_Id, "AdReady");
                    DebugUtil.debugTheme("theme_ad", ">>>splash>>>>>>>>>>>>>>>onAdReady =");
                }

                @Override
                public void onAdShow() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2989,
                            new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    DebugUtil.debugTheme(logTag, ">>>splash>>>>>>>>>>>>>>>onAdShow =");
                    // Tells the ad manager an ad was shown at this position, the same position
                    // whose shouldShowAd check chooses the no-ad branch in onCreate.
                    TallalixAdManager.afterShowAd(TallalixAdManager.POSITION_THEME_SPLASH);
                    Map<String, String> customFields = new HashMap<>();
                    customFields.put("ThemeSplashAdsType", "Fenvezo_Splash_Ad_Show");
                    AnalyticsDelegate.onAdEvent(Theme_Activity_Splash.this, customFields);
                    LiteMcpReportManager.onFenvezoAdsReport(Theme_Activity_Splash.this,
                            AdsUtils.Theme_Splash_Ad_Id, "AdShow");
                }

                @Override
                public void onAdClick(String downloadUrl) {
                    if (PatchProxy.proxy(new Object[]{downloadUrl}, this, changeQuickRedirect, false, 2990,
                            new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // A click does not leave the screen. If the click opens another screen,
                    // onPause sets isPaused, and the later dismissal only marks the jump for
                    // onResume.
                    DebugUtil.debugTheme(logTag, ">>>splash>>>>>>>>>>>>onAdClick =" +
                            "," + "isOpenAdState:" + isOpenAdState);
                    Map<String, String> customFields = new HashMap<>();
                    customFields.put("ThemeSplashAdsType", "Fenvezo_Splash_Ad_Click");
                    AnalyticsDelegate.onAdEvent(Theme_Activity_Splash.this, customFields);
                    LiteMcpReportManager.onFenvezoAdsReport(Theme_Activity_Splash.this,
                            AdsUtils.Theme_Splash_Ad_Id, "AdClick");
                }

                @Override
                public void onAdDismissed(String params) {
                    if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 2993,
                            new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    DebugUtil.debugTheme(logTag, ">>>splash>>>>>>>>>>>>onAdDismissed =" + params + "," + "iAmPause:" + isPaused);
                    // Dismissal is the normal end of a shown ad and leads to the theme club.
                    jumpToThemeClub();
                }

                @Override
                public void onAdFailed(String err) {
                    if (PatchProxy.proxy(new Object[]{err}, this, changeQuickRedirect, false, 2991,
                            new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    DebugUtil.debugTheme(logTag, ">>>splash>>>>>>>>>>>>>>>onAdFailed =" + err);
                    Map<String, String> customFields = new HashMap<>();
                    customFields.put("ThemeSplashAdsType", "Fenvezo_Splash_Ad_Failed");
                    AnalyticsDelegate.onAdEvent(Theme_Activity_Splash.this, customFields);
                    LiteMcpReportManager.onFenvezoAdsReport(Theme_Activity_Splash.this,
                            AdsUtils.Theme_Splash_Ad_Id, "AdFailed", err);
                    // A failed request still leads to the theme club, so the splash does not wait
                    // any longer.
                    jumpToThemeClub();
                }

                @Override
                public void onAdSwitch() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2992,
                            new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // Only logged, with no report and no navigation.
                    DebugUtil.debugTheme(logTag, ">>>splash>>>>>>>>>>>>>>>onAdSwitch =");
                }
            });
        } else {
            // Built for the protocol dialog's text and passed to it as its span content below.
            SpannableStringBuilder builder = ThemeClubUtil.getSpannableStringBuilder(this);

            XyMainUtil xyUtil = new XyMainUtil
                    .Builder()
                    .content1(getResources().getString(R.string.themeclub_protocol_greet_text))
                    .content2(getResources().getString(R.string.theme_club_app_name))
                    .content3(getResources().getString(R.string.themeclub_protocol_introduction_text))
                    .icon(getDrawable(R.drawable.lite_rom_themeclub))
                    .spann(builder)
                    .viewInterface(new XyMainView.XyMainViewInterface() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void agree() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2994,
                                    new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            // The flag is stored, then the screen is created again, so onCreate
                            // now requests the ad and goes on to the theme club.
                            ThemeClubUtil.setFirstProtocolIsOK(Theme_Activity_Splash.this, true);
                            dialog.cancel();
                            recreate();
                        }

                        @Override
                        public void cancel() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2995,
                                    new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.cancel();
                            // Leaving the protocol unaccepted closes this screen. The isFinishing
                            // check avoids a second finish call.
                            if (!isFinishing()) {
                                finish();
                            }
                        }
                    })
                    .build();

            dialog = new XyMainDialog(this, xyUtil);
            // It stays until agree or cancel. With no acceptance stored, the next start shows it
            // again.
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2982, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Drops the delayed finish posted by jumpToThemeClub, so it cannot run after destroy.
        handler.removeCallbacksAndMessages(null);
        if (null != adView) {
            // adView exists only when the ad branch of onCreate ran.
            adView.onDestroyAd();
        }
        super.onDestroy();
    }

    private RelativeLayout splashContainer;
    /**
     * Set when jumpToThemeClub is called while paused. onResume checks it and calls
     * jumpToThemeClub again.
     */
    private boolean isOpenAdState = false;
    /**
     * True between onPause and the next onResume. jumpToThemeClub reads it to choose between
     * starting the theme club and deferring.
     */
    private boolean isPaused = false;

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2984, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Set after super, so any ad result during the paused window defers the jump.
        isPaused = true;
        DebugUtil.debugTheme(logTag, "onPause " + "isOpenAdState:" + isOpenAdState);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2983, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        isPaused = false;
        DebugUtil.debugTheme(logTag, "onResume " + "isOpenAdState:" + isOpenAdState);
        // For example, the ad is dismissed while another screen covers this one. jumpToThemeClub
        // then only set isOpenAdState, and this call now starts the theme club.
        if (isOpenAdState) {
            jumpToThemeClub();
        }
    }

    /**
     * Starts the theme club with the "themeclubtype" extra, using 0 when the intent or the extra
     * is missing, then finishes this screen 100 ms later. While paused it only marks the jump for
     * onResume.
     */
    void jumpToThemeClub() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2981, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DebugUtil.debugTheme(logTag, ">>>splash>>>>>>>>>>>>skip iAmPause =" + isPaused);
        if (!isPaused) {
            int themeclubtype = 0;
            Intent intent = getIntent();
            if (intent != null) {
                themeclubtype = intent.getIntExtra("themeclubtype", 0);
            }
            Router.startThemeClubActivity(Theme_Activity_Splash.this, themeclubtype);

            // This screen is finished 100 ms after the theme club is started rather than at once.
            // The isFinishing check skips finish if the screen is already finishing.
            handler.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2996,
                            new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    if (!isFinishing()) {
                        finish();
                    }
                }
            }, 100);
        } else {
            // The next onResume performs the jump skipped while paused, for example after an ad
            // click opens another screen.
            isOpenAdState = true;
        }
    }

    private void requestPermissions() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2985, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Runtime permissions apply from API 23 on. The request code is the one that
        // onRequestPermissionsResult matches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Check permission
            RuntimePermissionRequest.checkPermission(this, ThemeClubConfig.PermissionCode.STORAGE_REQUEST_CODE, new String[]{
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    /**
     * With no super call, back never closes the activity, so the ad wait cannot be skipped with
     * it.
     */
    @Override
    public void onBackPressed() {
        // The back key is ignored on the splash screen
    }

    /**
     * Given extra top padding in onCreate when the layout contains it.
     */
    private RelativeLayout rootLayout;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only in the ad branch of onCreate and null otherwise. onDestroy checks it before
     * destroying the ad.
     */
    private AdView adView;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{requestCode, permissions, grantResults}, this, changeQuickRedirect, false, 2986, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        // Results for other request codes are ignored.
        if (requestCode == ThemeClubConfig.PermissionCode.STORAGE_REQUEST_CODE) {
            List<String> permissionList = new ArrayList<>();
            // permissions and grantResults are parallel arrays, so index i pairs each name with
            // its result. For example, if phone state is granted and both storage permissions are
            // denied, the list holds the two storage names.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(permissions[i]);
                }
            }
            // Only a non-empty group name opens the dialog. Otherwise the screen carries on as
            // before.
            String name = RuntimePermissionRequest.getPermissionGroupNameByPermissionName(permissionList, this);
            if (!TextUtils.isEmpty(name)) {
                showDialog(name, this);
                return;
            }
        }
    }

    /**
     * Tells the user which permission group is missing and finishes the given activity when OK is
     * pressed.
     */
    public static void showDialog(String name, Activity activity) {
        if (PatchProxy.proxy(new Object[]{name, activity}, null, changeQuickRedirect, true, 2987, new Class[]{String.class, Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        // The group name, in brackets and coloured green as HTML, fills the placeholder of the
        // permission message string. Html.fromHtml turns the result into styled text.
        String tem = "<font color=\"#20A53B\"> [" + name + "] </font>";
        builder.setMessage(Html.fromHtml(activity.getString(R.string.theme_permissions_tv, tem)));
        builder.setPositiveButton(activity.getString(R.string.theme_ok), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false,
                        2997, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Finishes the activity passed to showDialog, not just the dialog. Closing the
                // dialog any other way leaves that activity open.
                activity.finish();
            }
        });
        builder.show();
    }
}
