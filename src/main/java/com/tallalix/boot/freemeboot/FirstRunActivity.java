/*
 * Runs the first-run welcome flow. onCreate either forwards straight to the launcher when the
 * guide has already run, or shows the agreement screen, builds its views, chained animations and
 * listeners, and checks runtime permissions. Tapping start with the agreement ticked records
 * consent in a preference, a system setting and ProtoManger. It then either morphs into a
 * wallpaper pager whose page sets wallpaperResId, or starts LoadPatchService and opens the
 * launcher directly. On the pager path the OK button applies that wallpaper and plays an exit
 * sequence that ends in launchLauncher. Views, Animation objects, explosionView and stopped are
 * fields shared between the click handler and many animation callbacks, so initViews must run
 * before any click arrives.
 */
package com.tallalix.boot.freemeboot;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.tallalix.boot.freemeboot.adapter.SlidingAdapter;
import com.tallalix.boot.freemeboot.animation.MorphingAnimation;
import com.tallalix.boot.freemeboot.commoninterface.BootAnimationListener;
import com.tallalix.boot.freemeboot.commoninterface.OnAnimationEndListener;
import com.tallalix.boot.freemeboot.utils.BlurUtils;
import com.tallalix.boot.freemeboot.utils.Utils;
import com.tallalix.boot.freemeboot.viewpager.ZoomOutPageTransFormer;
import com.tallalix.boot.freemeboot.widget.ExplosionView;
import com.tallalix.boot.freemeboot.widget.RippleView;
import com.tallalix.freemelite.common.Partner;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.launcher.LauncherRouter;
import com.tallalix.freemelite.common.setting.TallalixSettings;
import com.tallalix.freemelite.common.util.PermissionUtil;
import com.tallalix.freemelite.common.util.PreferencesUtil;
import com.tallalix.launcher.R;
import com.tallalix.launcher.Utilities;
import com.tallalix.launcher.config.Settings;
import com.tallalix.robust.LoadPatchService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

/**
 * Acts as its own click listener for the start, cancel and OK buttons. Every view field is filled
 * in initViews, which runs only on a first run, so the click and animation paths depend on that
 * setup having happened.
 */
public class FirstRunActivity extends Activity implements View.OnClickListener {
    public FirstRunActivity() {
    }

    @Override
    public void onClick(View view) {
        // When the PatchProxy result reports isSupported, the handler returns without running its
        // body. Most methods and callbacks below open with the same guard, each passing its own
        // index and signature.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 256, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Ids other than the three buttons fall through without any effect.
        switch (view.getId()) {
            case R.id.boot_first_start_btn:
                // Starting is allowed only with the agreement checkbox ticked; otherwise the user
                // gets a toast and the checkbox blinks.
                if (this.protoCheck.isChecked()) {
                    // Marking the guide as shown comes first, so the next onCreate takes the early
                    // launchLauncher path even if the transition below is cut short.
                    LauncherGuideManager.getInstance(this.getApplicationContext()).markFirstRunActivityShown();
                    PreferencesUtil.putBoolean(this, "isfirst", false);

                    boolean isChecked = this.updateProtoCheck.isChecked();
                    DebugUtil.debugLaunchD("FirstRunActivity", "onClick isChecked=" + isChecked);
                    // Writing to Settings.System can throw, for instance a SecurityException when
                    // the app may not write system settings; the catch logs it and consent still
                    // goes ahead.
                    try {
                        // The update checkbox maps to 1 when ticked and 0 when not.
                        android.provider.Settings.System.putInt(this.getContentResolver(), Settings.AUTO_UPDATE, isChecked ? 1 : 0);
                    } catch (Exception e) {
                        DebugUtil.debugLaunchE("FirstRunActivity", "onClick err=" + e);
                    }
                    TallalixSettings.protoOk = true;
                    ProtoManger.getInstance().protoOk(getApplication());
                    // A partner flag chooses between the animated wallpaper guide and opening the
                    // launcher at once.
                    if (Partner.getBoolean(this, "def_user_guide_enable")) {
                        // textAnimOut's end listener, set in initAnimations, hides this text and
                        // the update row and then chains into the wallpaper screen.
                        this.layerText.startAnimation(this.textAnimOut);
                        MorphingAnimation morphingAnimation = new MorphingAnimation();
                        // The morph listener clears the start button's text when the morph begins
                        // and, when it ends, blurs the current wallpaper for the ripple.
                        morphingAnimation.setAnimatorListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 280, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // The wallpaper is fetched and blurred on a pool thread so the UI
                                // thread is not blocked; onPostExecute then runs back on the main
                                // thread, where touching views is allowed.
                                new AsyncTask<Void, Void, Bitmap>() {
                                    @Override
                                    protected Bitmap doInBackground(Void... params) {
                                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 281, new Class[]{Void[].class}, Bitmap.class);
                                        if (proxyResult.isSupported) {
                                            return (Bitmap) proxyResult.result;
                                        }
                                        try {
                                            // Any exception, such as a ClassCastException when the
                                            // wallpaper drawable is not a BitmapDrawable, yields
                                            // null instead of crashing.
                                            BitmapDrawable wallpaperDrawable = (BitmapDrawable) WallpaperManager.getInstance(FirstRunActivity.this.getApplicationContext()).getDrawable();
                                            Bitmap wallpaperBitmap = wallpaperDrawable.getBitmap();
                                            return BlurUtils.createBlurBitmap(wallpaperBitmap);
                                        } catch (Exception e) {
                                            return null;
                                        }
                                    }

                                    @Override
                                    protected void onPostExecute(Bitmap result) {
                                        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 282, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        // With a null result the ripple is skipped, but
                                        // startLayout is still hidden and the service still
                                        // starts.
                                        if (result != null) {
                                            // The ripple is positioned at the start button,
                                            // reveals mainLayout and draws the blurred wallpaper
                                            // bitmap.
                                            rippleView.setPositionView(startButton).setShowView(mainLayout).setBitmap(result).startAnimation();
                                        }
                                        startLayout.setVisibility(View.GONE);
                                        DebugUtil.debugLaunchD("laucher_robust", "onClick 1 startService LoadPatchService");
                                        // From Android O, background apps may not start plain
                                        // services, so startForegroundService is used on those
                                        // versions.
                                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                            startForegroundService(new Intent(FirstRunActivity.this, LoadPatchService.class));
                                        } else {
                                            startService(new Intent(FirstRunActivity.this, LoadPatchService.class));
                                        }
                                    }

                                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            }

                            @Override
                            public void onAnimationStart(Animator animation) {
                                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 279, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                FirstRunActivity.this.startButton.setText("");
                            }
                        });
                        // Starting the morph on startLayout fires onAnimationStart above and, at
                        // its end, the blur task.
                        morphingAnimation.smallStart(this.startLayout, 300);
                    } else {
                        // With the guide disabled the service is started here and launchLauncher
                        // finishes this activity straight away.
                        DebugUtil.debugLaunchD("laucher_robust", "onClick 2 startService LoadPatchService");
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            startForegroundService(new Intent(getApplicationContext(), LoadPatchService.class));
                        } else {
                            startService(new Intent(getApplicationContext(), LoadPatchService.class));
                        }
                        launchLauncher();
                    }
                } else if (startAnimator == null || startAnimator.isRunning() == false) {
                    Toast.makeText(this, R.string.proto_check_toast, Toast.LENGTH_SHORT).show();

                    // The value runs from 0 to -50 and back over 500 ms; the animator is kept in a
                    // field so the isRunning check above can see it.
                    startAnimator = ValueAnimator.ofInt(0, -50, 0).setDuration(500);
                    startAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 278, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Example: a value of -10 gives 10, below 20, so update_proto is
                            // shown; -35 gives 35, so circle_checked is shown. The run ends at 0,
                            // leaving update_proto on screen.
                            int value = Math.abs((int) animation.getAnimatedValue());
                            if (value < 20) {
                                FirstRunActivity.this.protoCheck.setButtonDrawable(R.drawable.update_proto);
                            } else {
                                FirstRunActivity.this.protoCheck.setButtonDrawable(R.drawable.circle_checked);
                            }
                        }
                    });
                    startAnimator.start();
                }
                break;
            // The exit animation starts before the wallpaper check, so the launcher opens whether
            // or not a wallpaper is applied.
            case R.id.boot_first_ok_btn:
                playExitAnimation();
                // wallpaperResId is 0 when page 0 is selected or no page was ever chosen; then the
                // current wallpaper is left unchanged.
                if (wallpaperResId == 0) {
                    return;
                }
                WallpaperManager wm = WallpaperManager.getInstance(this.getApplicationContext());
                try {
                    // An IOException is only printed; the exit animation already running still
                    // opens the launcher.
                    wm.setResource(wallpaperResId);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            // This path never calls markFirstRunActivityShown, so the flag the start button sets
            // is not written here.
            case R.id.boot_first_cancle_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 250, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // setStatusBarColor and setNavigationBarColor exist only from API 21, hence the version
        // check.
        if (Build.VERSION.SDK_INT >= 21) {
            // Draw behind transparent status and navigation bars
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            // The transparent bar colours set below take effect only while
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // launchLauncher calls finish(), which does not return from onCreate, so return here: the
        // layout and views below are only for a first run.
        if (LauncherGuideManager.getInstance(getApplicationContext()).hasRunFirstRunActivity()) {
            launchLauncher();
            return;
        }
        // The layout must be set before initViews, because its findViewById calls and the
        // animations started in initAnimations need the inflated views.
        setContentView(R.layout.activity_splash_first);
        initViews();
        checkPermissions();
    }

    /**
     * The back key is ignored and super is not called, so on a first run the user leaves only
     * through cancel, start or OK.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 258, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Nulling explosionView ends the repeating explosion, since its end listener re-explodes
        // only while this field is non-null.
        this.explosionView = null;
        // protoCheck is unset when onCreate returned early because the guide had already run.
        if (protoCheck != null) {
            protoCheck.clearAnimation();
            protoCheck = null;
        }
    }

    @Override
    protected void onResume() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 261, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
    }


    /**
     * Sets stopped so the explosion end listener stops re-exploding, then finishes the activity.
     */
    public void stopRun() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 260, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        this.stopped = true;
        finish();
    }

    /**
     * Routes to the launcher and then finishes this activity. onCreate calls it when the guide has
     * already run, the start button when the guide is disabled, and the exit sequence 3000 ms
     * after the OK button's slide.
     */
    private void launchLauncher() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 251, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        LauncherRouter.launch(getApplication());
        finish();
    }

    /**
     * The Animation objects chain through their end listeners. textAnimOut hides the agreement
     * texts and plays tallalixAnimOut. tallalixAnimOut reveals the wallpaper layout and text.
     * wallpaperTextAnimIn schedules the pager demo and the OK button.
     */
    private void initAnimations() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 255, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // All seven animations are loaded before the listeners are attached, since the listeners
        // start one another.
        this.textAnimIn = AnimationUtils.loadAnimation(this, R.anim.boot_first_text_animator_in);
        this.textAnimOut = AnimationUtils.loadAnimation(this, R.anim.boot_first_text_animator_out);
        this.startButtonAnimIn = AnimationUtils.loadAnimation(this, R.anim.boot_first_start_btn_animator_in);
        this.okButtonAnimIn = AnimationUtils.loadAnimation(this, R.anim.boot_first_ok_btn_animator_in);
        this.tallalixAnimOut = AnimationUtils.loadAnimation(this, R.anim.boot_first_tallalix_animator_out);
        this.wallpaperTextAnimIn = AnimationUtils.loadAnimation(this, R.anim.boot_first_wallpaper_tv_animator_in);
        this.wallpaperLayoutAnimIn = AnimationUtils.loadAnimation(this, R.anim.boot_first_wallpaper_rl_animator_in);

        this.tallalixAnimOut.setAnimationListener(new BootAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 271, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Once the logo layout is hidden, the wallpaper layout and its text are shown and
                // animated in together.
                tallalixLayout.setVisibility(View.GONE);
                wallpaperLayout.setVisibility(View.VISIBLE);
                wallpaperLayout.startAnimation(wallpaperLayoutAnimIn);
                wallpaperText.setVisibility(View.VISIBLE);
                wallpaperText.startAnimation(wallpaperTextAnimIn);
            }
        });
        this.textAnimOut.setAnimationListener(new BootAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 272, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                layerText.setVisibility(View.GONE);
                updateProtoLayout.setVisibility(View.GONE);
                tallalixLayout.startAnimation(tallalixAnimOut);
            }
        });
        this.wallpaperTextAnimIn.setAnimationListener(new BootAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 273, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Demo timeline measured from the end of the text animation: page 1 at 500 ms,
                // back to page 0 at 1500 ms, OK button at 2500 ms. Each page change also runs
                // onPageSelected, so wallpaperResId goes to default_wallpaper and then back to 0
                // unless the user swipes.
                viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 274, new Class[]{}, Void.TYPE).isSupported) {
                            return;
                        }
                        viewPager.setCurrentItem(1);
                    }
                }, 500);
                viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 275, new Class[]{}, Void.TYPE).isSupported) {
                            return;
                        }
                        viewPager.setCurrentItem(0);
                    }
                }, 1500);
                okButton.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 276, new Class[]{}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The OK button is made visible and enabled only here, after the pager
                        // demo has finished.
                        okButton.setVisibility(View.VISIBLE);
                        okButton.setEnabled(true);
                        okButton.startAnimation(okButtonAnimIn);
                    }
                }, 2500);
            }
        });

        // The same textAnimIn instance is started on both the update row and the agreement layout.
        updateProtoLayout.startAnimation(this.textAnimIn);
        layerLayout.startAnimation(this.textAnimIn);
        // The start button appears 500 ms after the agreement text begins its entrance.
        this.startButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 277, new Class[]{}, Void.TYPE).isSupported) {
                    return;
                }
                startLayout.setVisibility(View.VISIBLE);
                startButton.setEnabled(true);
                startLayout.startAnimation(startButtonAnimIn);
            }
        }, 500);
    }

    private void initListeners() {

        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 254, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        startButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);

        // Scrolling fades in a blurred background behind the pager, and selecting a page records
        // which wallpaper OK should apply.
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (PatchProxy.proxy(new Object[]{position, positionOffset, positionOffsetPixels}, this, changeQuickRedirect, false, 263, new Class[]{int.class, float.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // On the first scroll the plain default wallpaper is set at once at the end of
                // this block, so later scroll callbacks find a non-null background and do not
                // start more blur tasks.
                if (backgroundImage.getBackground() == null) {
                    new AsyncTask<Void, Void, Bitmap>() {
                        @Override
                        protected Bitmap doInBackground(Void... params) {
                            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 265, new Class[]{Void[].class}, Bitmap.class);
                            if (proxyResult.isSupported) {
                                return (Bitmap) proxyResult.result;
                            }
                            try {
                                // Any failure while decoding or blurring returns null, and
                                // onPostExecute then falls back to the unblurred resource.
                                return BlurUtils.createBlurBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.default_wallpaper));
                            } catch (Exception e) {
                                return null;
                            }
                        }

                        @Override
                        protected void onPostExecute(Bitmap result) {
                            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 266, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
                                return;
                            }

                            if (result != null) {
                                // The blurred bitmap replaces the plain wallpaper that was set as
                                // a placeholder while the task ran.
                                backgroundImage.setBackgroundDrawable(new BitmapDrawable(result));
                            } else {
                                backgroundImage.setBackgroundResource(R.drawable.default_wallpaper);
                            }
                        }

                    }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                    backgroundImage.setBackgroundResource(R.drawable.default_wallpaper);
                }

                if (backgroundImage.getVisibility() != View.VISIBLE) {
                    backgroundImage.setVisibility(View.VISIBLE);
                }

                // Example: on page 0 with positionOffset 0.3 the alpha is 0.3; once page 1 is
                // reached the position is 1 and the alpha stays at 1, so the background fades in
                // during the swipe.
                if (position == 0) {
                    backgroundImage.setAlpha(positionOffset);
                } else {
                    backgroundImage.setAlpha(1);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 264, new Class[]{int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Page 0 means keep the current wallpaper, signalled by 0; any other page selects
                // default_wallpaper.
                if (position == 0) {
                    wallpaperResId = 0;
                } else {
                    wallpaperResId = R.drawable.default_wallpaper;
                }
            }
        });
    }

    /**
     * The layer text is built first, then views are looked up, then the adapter is attached.
     * initAnimations and initListeners come last because they use the view fields and start
     * animations immediately.
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 253, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        initLayerText();
        this.startButton = findViewById(R.id.boot_first_start_btn);
        this.cancelButton = findViewById(R.id.boot_first_cancle_btn);
        this.startLayout = findViewById(R.id.boot_first_start_layout);
        this.okButton = findViewById(R.id.boot_first_ok_btn);
        this.tallalixLayout = findViewById(R.id.tallalix_rl);
        this.wallpaperLayout = findViewById(R.id.wallpaper_rl);
        this.wallpaperText = findViewById(R.id.wallpaper_tv);
        this.viewPager = findViewById(R.id.boot_first_vp);
        this.mainLayout = findViewById(R.id.activity_main);
        this.backgroundImage = findViewById(R.id.background_iv2);
        this.settingText = findViewById(R.id.setting_tv);
        this.rippleView = findViewById(R.id.bo_bv);

        this.adapter = new SlidingAdapter(this);
        this.viewPager.setAdapter(adapter);
        // The true argument draws pages in reverse order while ZoomOutPageTransFormer transforms
        // them.
        this.viewPager.setPageTransformer(true, new ZoomOutPageTransFormer());


        this.updateProtoLayout = findViewById(R.id.update_proto_layout);
        this.updateProtoCheck = findViewById(R.id.update_proto);
        this.protoCheck = findViewById(R.id.proto_check);
        this.layerLayout = findViewById(R.id.boot_first_layer_layout);

        initAnimations();
        initListeners();
    }

    /**
     * Appends two clickable links joined by the "and" string to the agreement text. Each span
     * covers its whole string and opens LegalNoticesActivity with a "url" extra read from a string
     * resource.
     */
    private void initLayerText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 259, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.layerText = findViewById(R.id.boot_first_layer_tv);

        SpannableString legalNotices = new SpannableString(getString(R.string.about_legal_notices));
        legalNotices.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 290, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                Intent intent = new Intent(FirstRunActivity.this, LegalNoticesActivity.class);
                intent.putExtra("url", FirstRunActivity.this.getResources().getString(R.string.user_agreement));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 289, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.updateDrawState(ds);
                // super keeps the default link styling, such as the underline, and only the colour
                // is replaced with the layer colour.
                ds.setColor(getResources().getColor(R.color.layer));
            }
        }, 0, legalNotices.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString privacyPolicy = new SpannableString(getString(R.string.about_privacy_policy_notices));
        privacyPolicy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 270, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                Intent intent = new Intent(FirstRunActivity.this, LegalNoticesActivity.class);
                intent.putExtra("url", FirstRunActivity.this.getResources().getString(R.string.policy_agreement));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 269, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.layer));
            }
        }, 0, privacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        this.layerText.append(legalNotices);
        this.layerText.append(getString(R.string.and));
        this.layerText.append(privacyPolicy);
        // A transparent highlight stops a coloured box from flashing over a link when it is
        // tapped.
        this.layerText.setHighlightColor(Color.TRANSPARENT);
        // LinkMovementMethod is what passes taps on the text to the ClickableSpans; without it the
        // links would not respond.
        this.layerText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Exit sequence. The wallpaper views hide and tallalixLayout flips back in over 500 ms. The OK
     * button then morphs, slides up 165 dp in 500 ms, and explodes repeatedly. The launcher opens
     * 3000 ms after the slide ends.
     */
    private void playExitAnimation() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 257, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        tallalixLayout.setVisibility(View.GONE);
        wallpaperLayout.setVisibility(View.GONE);
        wallpaperText.setVisibility(View.GONE);
        // rotationX from 90 to 0 and alpha from 0.5 to 1 play together over the set's 500 ms.
        ObjectAnimator flipIn = ObjectAnimator.ofFloat(tallalixLayout, "rotationX", 90.0f, 0.0f);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(tallalixLayout, "alpha", 0.5f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.playTogether(flipIn, fadeIn);
        animatorSet.start();
        settingText.setVisibility(View.VISIBLE);
        // okButtonAnimIn is reused here to bring in the setting text.
        settingText.startAnimation(okButtonAnimIn);
        MorphingAnimation morphingAnimation = new MorphingAnimation();
        morphingAnimation.setAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 285, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }

                okButton.setText("");
                // A negative translationY moves the button up by 165 dp converted to pixels.
                ObjectAnimator slideUp = ObjectAnimator.ofFloat(okButton, "translationY", 0f, -Utils.dp2Px(165)).setDuration(500);
                slideUp.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 286, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        okButton.setVisibility(View.GONE);
                        // The explosion view is attached to the window only after the button is
                        // hidden. Its end listener keeps exploding the button until stopped is set
                        // or onDestroy nulls the field.
                        explosionView = ExplosionView.attach2Window(FirstRunActivity.this);
                        explosionView.explode(okButton);
                        explosionView.setOnAnimatorListener(new OnAnimationEndListener() {
                            @Override
                            public void onAnimationEnd() {
                                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 287, new Class[]{}, Void.TYPE).isSupported) {
                                    return;
                                }
                                if (explosionView != null && !stopped) {
                                    explosionView.explode(okButton);
                                }
                            }
                        });

                        // The launcher opens 3000 ms after the slide ends; launchLauncher finishes
                        // the activity, and onDestroy then nulls explosionView, which ends the
                        // explosion loop.
                        okButton.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 288, new Class[]{}, Void.TYPE).isSupported) {
                                    return;
                                }
                                launchLauncher();
                            }
                        }, 3000);
                    }
                });
                slideUp.start();
            }
        });
        morphingAnimation.smallStart(okButton, 300);
    }


    private void checkPermissions() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 252, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // From Oreo eight permissions are passed, among them READ_PHONE_NUMBERS and
        // ANSWER_PHONE_CALLS, which exist only from API 26. From Marshmallow only two are passed,
        // and below API 23 nothing is checked, since runtime permissions start there.
        if (Utilities.ATLEAST_OREO) {
            PermissionUtil.checkSelfPermissions(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_PHONE_NUMBERS,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.ANSWER_PHONE_CALLS,
                    Manifest.permission.ADD_VOICEMAIL,
                    Manifest.permission.USE_SIP);
        } else if (Utilities.ATLEAST_MARSHMALLOW) {
            PermissionUtil.checkSelfPermissions(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE);
        }
    }

    /**
     * Null until the first tap without the agreement ticked; afterwards it holds the latest blink
     * animator.
     */
    private ValueAnimator startAnimator;

    private ViewPager viewPager;
    private RelativeLayout mainLayout, tallalixLayout, wallpaperLayout;
    private ImageView backgroundImage;
    private SlidingAdapter adapter;
    private Animation textAnimIn, textAnimOut, startButtonAnimIn, okButtonAnimIn,
            tallalixAnimOut, wallpaperTextAnimIn, wallpaperLayoutAnimIn;
    private Button startButton, cancelButton, okButton;
    private View startLayout;
    /**
     * 0 means no wallpaper change on OK; onPageSelected sets it to 0 for page 0 and to
     * default_wallpaper for any other page.
     */
    private int wallpaperResId;
    private TextView wallpaperText, settingText, layerText;
    private RippleView rippleView;

    /**
     * Set when the OK button explodes and cleared in onDestroy; the repeat-explosion listener
     * checks it before each new explosion.
     */
    private ExplosionView explosionView;
    /**
     * Set only by stopRun; once true, the explosion end listener no longer re-explodes.
     */
    private boolean stopped;

    private View updateProtoLayout;
    private CheckBox updateProtoCheck, protoCheck;
    private View layerLayout;
    private final String firstRunKey = "isfirst";

    /**
     * Static field read by each PatchProxy guard in this class and its anonymous callbacks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
