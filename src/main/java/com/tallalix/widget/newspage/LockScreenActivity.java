/*
 * Full-screen activity that shows a news feed over the lock screen and closes on a slide-to-unlock
 * gesture. onCreate draws the window under transparent system bars and over the keyguard, sets a
 * Glide-loaded background on infoView and sizes the status-bar spacer. It also inflates a
 * TN_NewsPageSdkLayout whose provider and channel come from Config. The unlock listener fades and
 * enlarges infoView as the slide progresses, restores it on abort, and on completion disables the
 * keyguard and finishes. onResume and onPause start and stop the unlock animation and forward to
 * infoView.
 */
package com.tallalix.widget.newspage;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tallalix.widget.newspage.binding.BindingUtils;
import com.tallalix.widget.newspage.tabnews.callBack.SdkCallBackFactory;
import com.tallalix.widget.newspage.tabnews.utils.AppUtil;
import com.tallalix.widget.newspage.tabnews.utils.LogUtil;
import com.tallalix.widget.newspage.tabnews.view.TN_NewsPageSdkLayout;
import com.tallalix.widget.newspage.view.NewInfoView;
import com.tallalix.widget.newspage.view.TouchToUnLockView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LockScreenActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These view fields start null and are assigned from the content layout in onCreate; the
     * listener callbacks null-check infoView, while onPause and onResume use it directly.
     */
    NewInfoView infoView = null;
    TN_NewsPageSdkLayout sdkLayout = null;
    FrameLayout contentLayout = null;
    View statusBarView = null;
    Context context;

    //解锁按钮
    TouchToUnLockView unlockView;

    public static void hideBottomNav(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 9914, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        //隐藏虚拟按键，并且全屏
        View v = activity.getWindow().getDecorView();
        // The second call replaces the whole flag set; with SYSTEM_UI_FLAG_IMMERSIVE and
        // HIDE_NAVIGATION the bars stay hidden through touches and return only when the user
        // swipes in from a screen edge.
        v.setSystemUiVisibility(0);
        v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9913, new Class[]{Bundle.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        context = this;
        AppUtil.setTitleBarColor(this);
        //刘海屏全面屏設置全屏顯示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上修改状态栏
            View decorView = getWindow().getDecorView();
            // These layout flags let content extend behind the status and navigation bars while
            // the bars stay visible; LAYOUT_STABLE keeps the insets given to the layout steady if
            // the bars are later hidden.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);  //设置状态栏颜色
            getWindow().setNavigationBarColor(Color.TRANSPARENT);   //设置底部导航栏颜色
            // FLAG_SHOW_WHEN_LOCKED lets the activity appear above the keyguard, and
            // FLAG_DISMISS_KEYGUARD removes a non-secure keyguard when the activity comes to the
            // front; both flags are set only on API 21 and later.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //4.4到5.0中间的
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        setContentView(R.layout.tn_layout_news_info);
        BindingUtils.init(this, this);


        infoView =  findViewById(R.id.root_view);
        contentLayout =  findViewById(R.id.tn_fl_content);
        // The load is asynchronous, which is why infoView is looked up first; when the bitmap
        // arrives it becomes infoView's background, replacing whatever background the layout gave
        // it.
        Glide.with(context)
                .asBitmap()
                .load(R.drawable.tn_lc_bg)
                .into(new CustomTarget() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                        if (PatchProxy.proxy(new Object[]{resource, transition}, this, changeQuickRedirect, false, 9920, new Class[]{Object.class, Transition.class}, Void.TYPE)
                                .isSupported) {
                            return;
                        }
                        // The raw CustomTarget hands over an Object; the cast to Bitmap holds
                        // because the request was built with asBitmap(), and the typed overload
                        // does the work.
                        onResourceReady((Bitmap) resource, transition);
                    }

                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (PatchProxy.proxy(new Object[]{resource, transition}, this, changeQuickRedirect, false, 9919, new Class[]{Bitmap.class, Transition.class}, Void.TYPE)
                                .isSupported) {
                            return;
                        }
                        // Wrapping the bitmap with the activity's Resources gives the drawable the
                        // screen density, so it is scaled like a resource image.
                        Drawable errorBackgroundDrawable = new BitmapDrawable(context.getResources(), resource);
                        infoView.setBackground(errorBackgroundDrawable);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
        statusBarView =  findViewById(R.id.my_status_bar);

        int height = AppUtil.getStatusBarHeight(context);
        // The height is in raw pixels: a 72 px status bar yields an 87 px spacer. Setting the
        // LayoutParams field before the first layout pass takes effect without a requestLayout
        // call.
        statusBarView.getLayoutParams().height = height + 15;//多加15

        // Inflated with no parent, so the root's layout_ attributes are not applied; addView into
        // the FrameLayout later gives it FrameLayout's default match_parent size in both
        // directions.
        sdkLayout = (TN_NewsPageSdkLayout) LayoutInflater.from(context).inflate(R.layout.news_page_sdk, null);
        sdkLayout.setLockScreenUi();

        // parseInt throws NumberFormatException if the stored provider is not a decimal integer,
        // and that would end onCreate here.
        int provider = Integer.parseInt(Config.getPushProviderNew(context));
        String channel = Config.getPushChannelNew(context);
        LogUtil.d("LockScreenActivity " + " provider is:" + provider + ",channel : " + channel);
        /*
        * 如果上报的provider没有对应的SDK，则直接使用本地的一点资讯SDK
        * */
        if (SdkCallBackFactory.create(context, provider) == null) {//本地的一点资讯SDK
            // The object that create returns is discarded; only whether it is null decides the
            // branch. In both branches setChannel runs before initNewspageSdk.
            sdkLayout.setChannel("推荐");
            sdkLayout.initNewspageSdk(SdkCallBackFactory.YiDianzixunNew);
        } else {
            /*
        * 使用上报的provider，展示原有的channel
        * */
            sdkLayout.setChannel(channel);
            sdkLayout.initNewspageSdk(provider);
        }
        contentLayout.addView(sdkLayout);
        sdkLayout.initUserData();


        LogUtil.e("tn_adnews", "MainActivity onCreate");

        unlockView =  findViewById(R.id.tulv_UnlockView);
        unlockView.setOnTouchToUnlockListener(new TouchToUnLockView.OnTouchToUnlockListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTouchLockArea() {
                if (infoView != null) {
                }
            }

            @Override
            public void onSlideToUnlock() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9922, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                try {
                    // The tag is made unique by the current time. Any exception from the keyguard
                    // calls, such as a SecurityException when the keyguard permission is missing,
                    // is swallowed so that finish() always runs.
                    KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
                    KeyguardManager.KeyguardLock lock = keyguardManager.newKeyguardLock("my_lc_unLock_" + System.currentTimeMillis());
                    lock.disableKeyguard();
                } catch (Exception ignored) {
                }
                finish();
            }

            @Override
            public void onSlidePercent(final float percent) {//滑动百分比
                if (PatchProxy.proxy(new Object[]{new Float(percent)}, this, changeQuickRedirect, false, 9921, new Class[]{Float.TYPE}, Void.TYPE)
                        .isSupported) {
                    return;
                }
                if (infoView != null) {
                    // Alpha falls linearly with percent but is floored at 0.05, so infoView never
                    // fully disappears; scale grows to at most 1.08 because percent is capped at
                    // 1. For percent 0.5 this gives alpha 0.5 and scale 1.04; for 1.2 it gives
                    // alpha 0.05 and scale 1.08.
                    float factor = 1 - percent;
                    if (factor < 0.05f) {
                        factor = 0.05f;
                    }
                    infoView.setAlpha(factor);
                    infoView.setScaleX(1f + 0.08f * (percent > 1f ? 1f : percent));
                    infoView.setScaleY(1f + 0.08f * (percent > 1f ? 1f : percent));
                }
            }

            @Override
            public void onSlideAbort() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9923, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (infoView != null) {
                    // Restores the exact starting values that onSlidePercent changes, so an
                    // aborted slide leaves infoView as onCreate showed it.
                    infoView.setAlpha(1.f);
                    infoView.setScaleX(1f);
                    infoView.setScaleY(1f);
                }
            }
        });


    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9915, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // unlockView and infoView are used here without null checks; they are assigned in
        // onCreate, which the lifecycle runs before the first onPause or onResume.
        unlockView.stopAnim();//停止动画
        infoView.onPause();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9916, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        unlockView.startAnim();//开启上滑解锁的动画
        infoView.onResume();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9917, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9918, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onBackPressed();
    }
}
