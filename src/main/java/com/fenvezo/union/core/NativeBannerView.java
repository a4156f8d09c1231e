/*
 * Requests a native ad for one slot on a pool thread and shows its image in one of two layouts
 * chosen by the image's height-to-width ratio. Below 0.2 it uses a wide strip, with the image in a
 * view inside the host AdView. Otherwise it uses a compact bar with icon, title and close button.
 * requestTask parses the response into adBitmap, the text fields and clickArray. refreshTask
 * reposts itself on adView.mHandler: it shows a waiting adBitmap, fires impressions and
 * reschedules after 28 s, or else starts another request with a doubling delay until errorCount
 * reaches AdRequestBuilder.retryCount. getBannerView must run before an image is shown, because it
 * builds the views and sizes that refreshTask changes. handleClick turns the touch data recorded
 * by bindImpressions into a ClickInfo for the click actions.
 */
package com.fenvezo.union.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvezo.union.API;
import com.fenvezo.union.AdView;
import com.fenvezo.union.dialog.DownloadDialog;
import com.fenvezo.union.util.AdLog;
import com.fenvezo.union.util.AdRequestBuilder;
import com.fenvezo.union.util.AdUtil;
import com.fenvezo.union.util.DateFormatConfig;
import com.fenvezo.union.util.DateFormats;
import com.fenvezo.union.util.DeviceUtil;
import com.fenvezo.union.util.ReportManager;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * requestTask writes adBitmap, title, description, clickArray, requesting and errorCount on a pool
 * thread, and refreshTask and handleClick read them on the main thread; loading is the only atomic
 * field.
 */
public class NativeBannerView {

        private Context context;
        AdView adView;
        String adSlotId;
        private API api;
        private RelativeLayout rootLayout;
        String placementId;

        /**
         * A non-null value means a fetched image is waiting to be shown. refreshTask clears it
         * after display, so its next run requests a new ad instead of showing the same one again.
         */
        private Bitmap adBitmap;
        /**
         * contentWidth and contentHeight are the strip's image area, computed in getBannerView;
         * refreshTask scales the bitmap to exactly this size.
         */
        private int contentWidth;
        private int contentHeight;
        private LinearLayout bannerContainer;
        private ImageView bannerCloseView;
        private int screenWidth;
        LinearLayout outerLayout;
        ImageView compactIconView;
        ImageView adIconView;
        ImageView compactCloseView;
        private String description;
        TextView compactTitleView;
        private DownloadDialog adDialog;

        /**
         * Milliseconds until refreshTask retries after finding no image. It is doubled after each
         * retry is posted, reset to 2000 after a shown ad or when the screen comes back, and set
         * to 30000 while the screen is off.
         */
        private int retryDelay = 2000;
        private String title = "";

        private TextView titleView;
        private RelativeLayout adLabelLayout;

        /**
         * The value 2 routes clicks to the download dialog, and any other value to
         * AdUtil.handleAction.
         */
        private int interactionType;
        private String appName;
        private String appVersion;
        private String appDeveloper;
        private String privacyUrl;
        private int viewWidth;
        private int viewHeight;
        private String iconUrl;
        private String appPermissions;
        RelativeLayout compactLayout;
        private RelativeLayout textLayout;
        /**
         * imageParams and textParams are kept so refreshTask can resize the compact icon width and
         * text column for each new image.
         */
        private RelativeLayout.LayoutParams imageParams;
        private RelativeLayout.LayoutParams textParams;


        /**
         * Fills the AdView; the strip layout's scaled and rounded image is drawn into this view.
         */
        private ImageView backgroundView;

        private long downTime;
        /**
         * Set when a request is started and cleared when an ad is shown or a request fails.
         * refreshTask uses it to avoid starting a second request, and handleClick uses it to pick
         * the click array.
         */
        private boolean requesting = false;

        public NativeBannerView(Context context, AdView adView, String adSlotId, String placementId, API api) {
            this.context = context;
            this.adView = adView;
            this.adSlotId = adSlotId;
            this.placementId = placementId;
            this.api = api;

            // The field has no initializer, so this always runs on construction and adds a
            // full-size FIT_XY image view as a child of the AdView.
            if (null == backgroundView) {
                backgroundView = new ImageView(adView.getMyContext());
                backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                backgroundView.setLayoutParams(layoutParams);
                adView.addView(backgroundView);
            }

            // Set before queuing so that a refreshTask run during the first request does not start
            // another one.
            this.requesting = true;
            AdView.MTHREADPOOL.execute(requestTask);
        }

        /**
         * The views are built only on the first call and cached in rootLayout; later calls return
         * the same tree without reading the ad config again.
         */
        public RelativeLayout getBannerView() {
            screenWidth = DeviceUtil.getMetrics(adView.getMyContext()).widthPixels;

            // The shorter screen side is used so the width is the same in landscape; for example
            // 1080x2340 gives 1080.
            if (screenWidth > DeviceUtil.getMetrics(adView.getMyContext()).heightPixels) {
                screenWidth = DeviceUtil.getMetrics(adView.getMyContext()).heightPixels;
            }

            float density = DeviceUtil.getMetrics(adView.getMyContext()).density;

            if (rootLayout == null) {
                rootLayout = new RelativeLayout(adView.getMyContext());

                // 悬浮条样式
                if (compactLayout == null) {

                    compactLayout = new RelativeLayout(adView.getMyContext());
                    // The compact bar is 100.2 dp tall; at density 3 that is 300 px.
                    int heightDp = (int) (100.2 * density);
                    RelativeLayout.LayoutParams compactParams = new RelativeLayout.LayoutParams(screenWidth, heightDp);
                    compactParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    compactLayout.setLayoutParams(compactParams);

                    compactIconView = new ImageView(adView.getMyContext());
                    int size = (int) (70 * density);
                    // The icon height is fixed at 70 dp; its width stays WRAP_CONTENT until
                    // refreshTask sets it from the image's ratio.
                    imageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size);
                    imageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    imageParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    imageParams.setMargins((int) (10.3d * density), (int) (19.67d * density), (int) (24.3d * density), 0);

                    compactIconView.setLayoutParams(imageParams);

                    // 适配API 17以下
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        // An id is required so that textLayout can be placed RIGHT_OF the icon;
                        // View.generateViewId exists only from API 17.
                        compactIconView.setId(AdUtil.generateViewId());
                    } else {
                        compactIconView.setId(View.generateViewId());
                    }

                    compactLayout.addView(compactIconView);

                    textLayout = new RelativeLayout(adView.getMyContext());
                    textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, heightDp);
                    textParams.setMargins(0, 0, 0, 0);
                    textParams.addRule(RelativeLayout.RIGHT_OF, compactIconView.getId());
                    textLayout.setLayoutParams(textParams);


                    compactTitleView = new TextView(adView.getMyContext());
                    compactTitleView.setLines(2);
                    compactTitleView.setEllipsize(TextUtils.TruncateAt.END);
                    compactTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (15 * density));
                    compactTitleView.setTextColor(Color.parseColor(""));
                    compactTitleView.setMaxWidth((int) (202f * density));

                    RelativeLayout.LayoutParams textMiddleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    textMiddleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    textMiddleParams.setMargins(0, (int) (25 * density), 0, 0);
                    compactTitleView.setLayoutParams(textMiddleParams);

                    adIconView = new ImageView(adView.getMyContext());
                    Bitmap addIconBitmap = AdUtil.loadResourceBitmap("adicon2.png");
                    adIconView.setImageBitmap(addIconBitmap);
                    RelativeLayout.LayoutParams addIconParams = new RelativeLayout.LayoutParams((int) (32f * density), (int) (18f * density));
                    addIconParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    int labelMargin = (int) (10.3d * density);
                    addIconParams.setMargins(0, 0, 0, labelMargin);
                    adIconView.setLayoutParams(addIconParams);

                    textLayout.addView(compactTitleView);
                    textLayout.addView(adIconView);
                    compactLayout.addView(textLayout);

                    compactCloseView = new ImageView(adView.getMyContext());
                    Bitmap icon = AdUtil.loadResourceBitmap("banner_close2.png");
                    compactCloseView.setImageBitmap(icon);
                    RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams((int) (32f * density), (int) (32f * density));
                    closeParams.setMargins((int) (20f * density), (int) (9.3d * density), 0, 0);
                    closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    compactCloseView.setLayoutParams(closeParams);
                    compactCloseView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            close();
                        }
                    });
                    compactLayout.addView(compactCloseView);

                    compactLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            handleClick(view);
                        }
                    });

                    // The compact parts stay hidden until refreshTask picks this layout for an
                    // image with ratio 0.2 or above.
                    textLayout.setVisibility(View.INVISIBLE);
                    compactCloseView.setVisibility(View.INVISIBLE);
                }

                // 条幅样式
                if (outerLayout == null) {


                    bannerContainer = new LinearLayout(adView.getMyContext());
                    bannerContainer.setOrientation(LinearLayout.VERTICAL);

                    // A positive bannerWidth on the AdView overrides the screen width for the
                    // strip.
                    if (adView.bannerWidth > 0) {
                        viewWidth = adView.bannerWidth;
                    } else {
                        viewWidth = screenWidth;
                    }

                    // Height is the image area's width times 0.15, plus 50 dp for the label row
                    // and margins. For example, viewWidth 1080 at density 3 gives an area width of
                    // 1080-75=1005, 1005*0.15 gives 150, and 150+150 gives 300 px.
                    viewHeight = (int) ((viewWidth - (int) (25.3d * density)) * (float) 0.15) + (int) (50 * density);
                    JSONObject adConfigJson = AdRequestBuilder.adConfigs.get(placementId);
                    if (adConfigJson != null) {
                        int width = adConfigJson.optInt("width", 800);
                        int height = adConfigJson.optInt("height", 120);
                        // A placement config replaces the 0.15 ratio with its height/width; the
                        // defaults 800 and 120 give the same 0.15.
                        viewHeight = (int) ((viewWidth - (int) (25.3d * density)) * ((float) height / width)) + (int) (50 * density);

                    }
                    outerLayout = new LinearLayout(adView.getMyContext());
                    // The extra 5.67 dp matches the container's top margin, so the close button
                    // placed at the top can sit above the image area.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(viewWidth, viewHeight + (int) (5.67d * density));
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    outerLayout.setOrientation(LinearLayout.HORIZONTAL);
                    outerLayout.setLayoutParams(layoutParams);


                    LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(viewWidth, viewHeight);
                    containerLayoutParams.gravity = Gravity.TOP;
                    containerLayoutParams.topMargin = (int) (5.67d * density);
                    bannerContainer.setLayoutParams(containerLayoutParams);

                    // These subtract the same 25.3 dp and 50 dp added in the height formula, so in
                    // the example above the area is 1005x150 px.
                    contentWidth = viewWidth - (int) (25.3d * density);
                    contentHeight = viewHeight - (int) (50 * density);
                    LinearLayout.LayoutParams adViewParams = new LinearLayout.LayoutParams(contentWidth, contentHeight);
                    adViewParams.gravity = Gravity.LEFT;
                    adViewParams.setMargins((int) (12.67d * density), (int) (20 * density), 0, (int) (6 * density));
                    // The AdView itself becomes the image slot inside the strip container, and
                    // backgroundView inside it carries the image.
                    adView.setLayoutParams(adViewParams);
                    bannerContainer.addView(adView);

                    adLabelLayout = new RelativeLayout(adView.getMyContext());
                    LinearLayout.LayoutParams adLabelLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    adLabelLayout.setLayoutParams(adLabelLayoutParams);
                    titleView = new TextView(adView.getMyContext());
                    titleView.setSingleLine();
                    titleView.setEllipsize(TextUtils.TruncateAt.END);
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (12 * density));
                    titleView.setTextColor(Color.parseColor(""));
                    // The title gets half the strip width and is cut with an ellipsis on one line.
                    RelativeLayout.LayoutParams titleViewParams = new RelativeLayout.LayoutParams((int) (viewWidth * 1 / 2), ViewGroup.LayoutParams.WRAP_CONTENT);
                    titleViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    titleViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    titleViewParams.leftMargin = (int) (12.67d * density);
                    titleView.setLayoutParams(titleViewParams);
                    adLabelLayout.addView(titleView);

                    ImageView cpAdIconView = new ImageView(adView.getMyContext());
                    Bitmap cpAddIconBitmap = AdUtil.loadResourceBitmap("cp_ad_txt.png");
                    RelativeLayout.LayoutParams cpAddIconParams = new RelativeLayout.LayoutParams((int) (31.67d * density), (int) (18 * density));
                    cpAddIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    cpAddIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    cpAddIconParams.setMargins(0, 0, (int) (12.67d * density), 0);
                    cpAdIconView.setImageBitmap(cpAddIconBitmap);
                    cpAdIconView.setLayoutParams(cpAddIconParams);
                    adLabelLayout.addView(cpAdIconView);
                    bannerContainer.addView(adLabelLayout);

                    bannerCloseView = new ImageView(adView.getMyContext());
                    Bitmap cpClose = AdUtil.loadResourceBitmap("cp_close_banner.png");
                    bannerCloseView.setImageBitmap(cpClose);
                    LinearLayout.LayoutParams cpCloseParams = new LinearLayout.LayoutParams((int) (30 * density), (int) (30 * density));
                    cpCloseParams.gravity = Gravity.TOP;
                    // A negative margin equal to the button width pulls the close button back over
                    // the container's top-right corner.
                    cpCloseParams.leftMargin = -(int) (30 * density);
                    bannerCloseView.setLayoutParams(cpCloseParams);
                    bannerCloseView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            close();
                        }
                    });
                    outerLayout.addView(bannerContainer);
                    outerLayout.addView(bannerCloseView);
                    bannerContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            handleClick(view);
                        }
                    });


                    // The label row and close button stay hidden until refreshTask picks the strip
                    // layout.
                    adLabelLayout.setVisibility(View.INVISIBLE);

                    bannerCloseView.setVisibility(View.INVISIBLE);
                }

                // Both layouts are bottom-aligned in the same root; visibility alone decides which
                // one shows.
                rootLayout.addView(outerLayout);
                rootLayout.addView(compactLayout);

                outerLayout.setVisibility(View.INVISIBLE);

                // The root takes the strip's outer height and the shorter screen side as its
                // width, whichever layout is later shown.
                ViewGroup.LayoutParams rootLayoutParams = new ViewGroup.LayoutParams(screenWidth, outerLayout.getLayoutParams().height);
                rootLayout.setLayoutParams(rootLayoutParams);
            }

            return rootLayout;
        }

        /**
         * Only calls the listener's onAdDismissed; it hides or removes no views itself.
         */
        public void close() {
            try {
                adView.getListener().onAdDismissed();
            } catch (Exception e) {
                if (adView != null) {
                    adView.getListener().onAdDismissed();
                }
                AdLog.error(e);
            }
        }

        /**
         * Recycles an image that was fetched but not yet shown, then empties the AdView and both
         * layouts.
         */
        public void onDestroy() {
            AdLog.info("banner view ondestroy");
            if (adBitmap != null && !adBitmap.isRecycled()) {
                adBitmap.recycle();
            }
            if (adView != null) {
                adView.removeAllViews();
            }
            if (outerLayout != null) {
                outerLayout.removeAllViews();
            }
            if (compactLayout != null) {
                compactLayout.removeAllViews();
            }
        }

        /**
         * The touch fields are filled by the listener set in bindImpressions and read by
         * handleClick to build a ClickInfo.
         */
        private View touchedView;
        /**
         * showTime is set when an ad is displayed, and loadTime and prevLoadTime when ads are
         * parsed; handleClick derives the load-to-show interval from them.
         */
        private long showTime;
        private long loadTime;
        private long prevLoadTime;
        private float downX;
        private float downY;
        private float upX;
        private float upY;
        private long upTime;

        /**
         * Starts at -1 and is reset to -1 after every shown ad. With retryCount 3, refreshTask
         * keeps requesting while the count is -1, 0, 1 or 2, so four consecutive failures stop it.
         */
        private int errorCount = -1;// 连续失败次数

        /**
         * Keeps requestTask from running twice at once; getAndSet returns true when another run
         * still holds it.
         */
        AtomicBoolean loading = new AtomicBoolean(false);// 防止重复请求

        /**
         * Each run either displays a fetched image or schedules the next request. On success it
         * posts itself again after 28 s; when no image is waiting, it requests and retries with a
         * growing delay.
         */
        public Runnable refreshTask = new Runnable() {

            @Override
            public void run() {
                try {
                    if (NativeBannerView.this.adBitmap != null) {
                        View objectView = null;
                        // The ratio selects the layout: for example 800x120 gives 0.15 and the
                        // strip, while 300x300 gives 1.0 and the compact bar.
                        float ratio = (float) NativeBannerView.this.adBitmap.getHeight() / NativeBannerView.this.adBitmap.getWidth();
                        if (ratio < 0.2f) {

                            NativeBannerView.this.outerLayout.setVisibility(View.VISIBLE);
                            NativeBannerView.this.adLabelLayout.setVisibility(View.VISIBLE);
                            NativeBannerView.this.bannerCloseView.setVisibility(View.VISIBLE);
                            NativeBannerView.this.compactLayout.setVisibility(View.INVISIBLE);

                            // contentWidth and contentHeight are set only by getBannerView, so it
                            // must have run before this branch. Corners are rounded with a 5 dp
                            // radius.
                            NativeBannerView.this.adBitmap = Bitmap.createScaledBitmap(NativeBannerView.this.adBitmap, contentWidth, contentHeight, true);
                            NativeBannerView.this.adBitmap = AdUtil.roundBitmap(NativeBannerView.this.adBitmap,
                                    (int) (DeviceUtil.getMetrics(adView.getMyContext()).density * 5));
                            backgroundView.setImageBitmap(NativeBannerView.this.adBitmap);
                            if (titleView != null)
                                titleView.setText(NativeBannerView.this.title);
                            objectView = bannerContainer;
                        } else {
                            compactLayout.setVisibility(View.VISIBLE);
                            textLayout.setVisibility(View.VISIBLE);
                            compactCloseView.setVisibility(View.VISIBLE);
                            outerLayout.setVisibility(View.INVISIBLE);
                            // Keeps the image's aspect at the fixed 70 dp height, so width is 70
                            // dp divided by the ratio; ratio 1.0 at density 3 gives 210 px.
                            float iconWidth = (70 * DeviceUtil.getMetrics(adView.getMyContext()).density / ratio);
                            compactIconView.setImageBitmap(adBitmap);
                            imageParams.width = (int) iconWidth;
                            // Text width is what remains after the icon and 86.67 dp of margins
                            // and close button, capped at 202 dp. For example, 1080-210-260 gives
                            // 610, which is capped to 606.
                            int textWidth = (screenWidth - (int) iconWidth - (int) (86.67 * DeviceUtil.getMetrics(adView.getMyContext()).density));
                            if (textWidth > (int) (202 * DeviceUtil.getMetrics(adView.getMyContext()).density)) {
                                textWidth = (int) (202 * DeviceUtil.getMetrics(adView.getMyContext()).density);
                            }
                            textParams.width = textWidth;

                            if (compactTitleView != null) {
                                // The title is preferred and the description is the fallback; if
                                // both are empty, the previous text stays.
                                if (AdUtil.isNotEmpty(title)) {
                                    compactTitleView.setText(title);
                                } else {
                                    if (AdUtil.isNotEmpty(description)) {
                                        compactTitleView.setText(description);
                                    }
                                }

                            }
                            objectView = compactLayout;
                        }

                        Bitmap backBitmap = AdUtil.loadResourceBitmap("ad_banner_back.png");
                        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            objectView.setBackground(new BitmapDrawable(adView.getMyContext().getResources(), backBitmap));
                        } else {
                            objectView.setBackgroundDrawable(new BitmapDrawable(adView.getMyContext().getResources(), backBitmap));
                        }
                        AdLog.info("add native banner ad image success!!!");
                        // Impressions are sent only after the chosen layout is visible.
                        NativeBannerView.this.bindImpressions(objectView);
                        adView.getListener().onAdSwitch();
                        adView.getListener().onAdShow();
                        // A shown ad resets the failure count and backoff. adBitmap is cleared so
                        // the run 28 s later requests a fresh ad.
                        showTime = System.currentTimeMillis();
                        errorCount = -1;
                        retryDelay = 2000;
                        NativeBannerView.this.adView.mHandler.postDelayed(this, 28000L);
                        requesting = false;
                        NativeBannerView.this.adBitmap = null;

                    } else {
                        // 检查错误计数
                        if (!requesting && errorCount < AdRequestBuilder.retryCount) {
                            // 检查屏幕状态,如果熄屏停止请求
                            if (isScreenInteractive()) {
                                // The shown ad's click data are copied before requestTask replaces
                                // clickArray, so clicks during the new request still use the ad on
                                // screen.
                                NativeBannerView.this.activeClickArray = NativeBannerView.this.clickArray;
                                NativeBannerView.this.requesting = true;
                                AdView.MTHREADPOOL.execute(NativeBannerView.this.requestTask);
                                // The first successful check after the screen was off restores the
                                // short 2000 ms backoff.
                                if (NativeBannerView.this.screenOn == false) {
                                    NativeBannerView.this.retryDelay = 2000;
                                    NativeBannerView.this.screenOn = true;
                                }
                            } else {
                                // While the screen is off, this line sets 30000 on every pass, so
                                // the doubling below never builds up and polling stays at 30 s.
                                NativeBannerView.this.retryDelay = 30000;
                            }
                        } else {
                            // This is reached with a request still in flight, which falls through
                            // to reschedule, or with the retry limit hit, which stops refreshing
                            // and reports failure.
                            if (!requesting) {

                                AdLog.info("error counts === nativeBannerErrorCounts === " + AdRequestBuilder.retryCount + "  return....! ");
                                adView.mHandler.removeCallbacks(this);
                                adView.getListener().onAdFailed("request failed,error code = 444");
                                return;
                            }
                        }
                        // 构建下次请求
                        adView.mHandler.removeCallbacks(this);
                        // Backoff example: retries are posted after 2000, 4000 and then 8000 ms.
                        adView.mHandler.postDelayed(this, retryDelay);
                        retryDelay *= 2;
                    }
                } catch (Exception e) {
                    AdLog.error(e);
                }
            }

        };


        /**
         * Cleared by isScreenInteractive when the screen is off; refreshTask reads it to reset the
         * backoff once the screen is back.
         */
        private boolean screenOn = true;
        /**
         * onAdReady fires once per instance. Until then, handleClick ignores clicks while a
         * request runs.
         */
        boolean adReadyPending = true;
        /**
         * Main-thread handler used here only for screenCheckTask; refreshTask uses adView.mHandler
         * instead.
         */
        public Handler mHandler = new Handler(Looper.getMainLooper());

        /**
         * Rechecks every 5 s until both the DateFormats instance and ReportManager report running,
         * then calls interrupt on the DateFormats instance and stops posting itself.
         */
        Runnable screenCheckTask = new Runnable() {
            @Override
            public void run() {
                try {
                    if (DateFormats.getInstance(adView.getContext()).isRunning()
                            && ReportManager.getInstance().isRunning()) {
                        DateFormats.getInstance(adView.getContext()).interrupt();
                        AdLog.debug("FenveZo write runable has removed now!!");
                        return;
                    } else {
                        mHandler.removeCallbacks(this);
                        mHandler.postDelayed(this, 5000);
                    }

                } catch (Exception e) {
                    AdLog.error(e);
                }
            }
        };


        /**
         * Uses isInteractive from API 20 and isScreenOn below it, and records screenOn=false
         * whenever the screen is off.
         */
        private boolean isScreenInteractive() {
            Context appContext = adView.getMyContext().getApplicationContext();
            PowerManager powerManager = (PowerManager) appContext.getSystemService(appContext.POWER_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                if (powerManager.isInteractive()) {
                    return true;
                } else {
                    screenOn = false;
                    return false;
                }
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                if (powerManager.isScreenOn()) {
                    return true;
                } else {

                    screenOn = false;
                    return false;
                }
            }
            screenOn = false;
            return false;
        }

        /**
         * clickArray holds one entry for the latest parsed ad with its impression and click data;
         * activeClickArray holds the displayed ad's entry while a new request runs.
         */
        JSONArray activeClickArray = new JSONArray();
        JSONArray clickArray = new JSONArray();

        /**
         * Runs on AdView.MTHREADPOOL. Fetching and parsing happen here, and the result is left in
         * fields for refreshTask to display.
         */
        Runnable requestTask = new Runnable() {

            @Override
            public void run() {
                // An overlapping run returns at once and leaves requesting as the running one will
                // set it.
                if (loading.getAndSet(true)) {
                    return;
                }
                String response = "";
                JSONObject adInfo = null;
                try {
                    // The type argument matches the value the parser below requires of every
                    // returned ad.
                    adInfo = AdRequestBuilder.buildAdRequest(adView.getContext(), 4, adSlotId, placementId, api);
                    AdLog.info("NativeBannerRq: " + adInfo);
                    response = AdUtil.postJson(adView.getContext(), AdRequestBuilder.adServerUrl(), adInfo);
                    // Tabs and line breaks are turned into spaces before the response is logged
                    // and parsed.
                    response = response.replaceAll("[\\t\\n\\r]", " ");
                } catch (Exception e) {
                    AdLog.error(e);
                    response = "";
                }

                try {
                    if (AdView.logSwitch) {
                        if (AdUtil.isNotEmpty(response)) {
                            // When AdView.logSwitch is on, each request/response pair is logged,
                            // using an empty object when there is no response.
                            ReportManager.getInstance().writeLog(new JSONObject().put("time", DateFormatConfig.secondFormat.format(System.currentTimeMillis())).put("type", "").put("request json", adInfo)
                                    .put("response json", new JSONObject(response)).toString());
                        } else {
                            ReportManager.getInstance().writeLog(new JSONObject().put("time", DateFormatConfig.secondFormat.format(System.currentTimeMillis())).put("type", "").put("request json", adInfo)
                                    .put("response json", new JSONObject()).toString());
                        }
                        // The DateFormats runnable is started at most while not already active,
                        // and screenCheckTask starts polling 5 s later.
                        if (!DateFormats.isActive() && adView != null) {
                            AdView.MTHREADPOOL.execute(DateFormats.getInstance(adView.getContext()));
                            NativeBannerView.this.mHandler.postDelayed(screenCheckTask, 5000);
                        }
                    }
                } catch (Exception e) {
                    AdLog.error(e);
                }

                try {
                    // An empty response from a failed post makes this throw, which lands in the
                    // catch below and counts as one failure.
                    JSONObject adsJson = new JSONObject(response);
                    AdLog.info("NativeBanner response>>>:" + adsJson);

                    if (adsJson.optBoolean("success")) {
                        JSONArray ads = adsJson.getJSONArray("ads");
                        int adSource = adsJson.optInt("ad_source");

                        ads = AdsResponseHelper.filterAds(adView.getMyContext(), ads, adSource, true);

                        // The loading flag must be released here because this early return skips
                        // the release at the end.
                        if (ads.length() <= 0) {
                            String errorCode = adsJson.optString("error_code");
                            adView.getListener().onAdFailed("no ad returned,error_code:  " + errorCode);
                            errorCount += 1;

                            requesting = false;
                            loading.set(false);
                            return;
                        }

                        if (ads != null && ads.length() > 0) {
                            // Each type-4 ad overwrites the same fields, so the last one wins. A
                            // single ad of another type ends the whole response as a failure.
                            for (int i = 0; i < ads.length(); i++) {

                                if (((JSONObject) ads.get(i)).optInt("type") == 4) {

                                    // prevLoadTime keeps the previous parse time for clicks made
                                    // on the ad on screen after a newer ad was loaded.
                                    prevLoadTime = loadTime;
                                    loadTime = System.currentTimeMillis();

                                    JSONObject ad = (JSONObject) ads.get(i);

                                    // Re-parsing from text gives a separate object, so adding
                                    // ad_source below leaves the ad itself unchanged.
                                    JSONObject material = new JSONObject(ad.toString()).getJSONObject("native_material");


                                    interactionType = material.optInt("interaction_type");

                                    appName = ad.optString("app_detail_name", "");
                                    appVersion = ad.optString("app_detail_version", "");
                                    appDeveloper = ad.optString("app_detail_dev", "");
                                    privacyUrl = ad.optString("privacy_file", "");
                                    iconUrl = ad.optString("app_icon_url", "");
                                    appPermissions = ad.optString("app_permission", "");

                                    material.put("ad_source", adsJson.optInt("ad_source"));

                                    AdsResponseHelper adsHelper = new AdsResponseHelper();
                                    adsHelper.parseMaterial(material);

                                    // Rebuilt with a single entry; bindImpressions and handleClick
                                    // read only index 0.
                                    clickArray = new JSONArray();
                                    clickArray.put(new JSONObject()
                                            .put("", material.optString("", "" + i))
                                            .put("impression", adsHelper.getImpressionUrls())
                                            .put("click", adsHelper.getClickUrls()));
                                    AdLog.info("impressionAndClickArray =" + clickArray.toString());

                                    // A null or missing image_url is passed as an empty string.
                                    adBitmap = AdUtil.fetchBitmap(material.isNull("image_url") ? "" : material.optString("image_url"));

                                    title = material.isNull("title") ? "" : material.optString("title");
                                    description = material.isNull("description") ? "" : material.optString("description");

                                    // A failed image fetch clears requesting without counting an
                                    // error, so refreshTask requests again without moving toward
                                    // the retry limit.
                                    if (adBitmap == null) {
                                        // retry;
                                        requesting = false;
                                    }

                                } else {
                                    adView.getListener().onAdFailed("returned ad is not NativeBanner type!");
                                    errorCount += 1;

                                    requesting = false;
                                    loading.set(false);
                                    return;
                                }
                            }


                            // Fired once, after the first response that contained ads.
                            if (adReadyPending) {
                                adView.getListener().onAdReady();
                                adReadyPending = false;
                            }

                        } else {
                            String errorCode = adsJson.optString("error_code");
                            adView.getListener().onAdFailed("no ad returned,error_code:  " + errorCode);
                            errorCount += 1;
                            requesting = false;
                        }
                    } else {
                        String errorCode = adsJson.optString("error_code");
                        adView.getListener().onAdFailed("request ad failed,error_code:  " + errorCode);
                        errorCount += 1;
                        requesting = false;
                    }
                } catch (Exception e) {
                    // Parse errors and unexpected JSON land here and count as one failure.
                    if (adView != null) {
                        adView.getListener().onAdFailed("no ad returned!!");
                        errorCount += 1;
                        requesting = false;
                    }
                    AdLog.error(e);
                }
                // Reached on every path that did not return early, including after the catch.
                loading.set(false);
            }
        };

        /**
         * Records touch positions and times on the shown view and then sends the current ad's
         * impression URLs. The touch listener returns false, so the view's click listener still
         * fires.
         */
        private void bindImpressions(View view) {

            if (view != null) {
                this.touchedView = view;
                this.touchedView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                downX = event.getX();
                                downY = event.getY();
                                downTime = System.currentTimeMillis();

                                break;
                            case MotionEvent.ACTION_UP:
                                upX = event.getX();
                                upY = event.getY();
                                upTime = System.currentTimeMillis();

                                break;
                        }
                        return false;
                    }
                });
            }


            try {
                JSONArray copy = new JSONArray();
                // Only the single entry at index 0 is processed.
                for (int i = 0; i < 1; i++) {
                    JSONObject obj = clickArray.getJSONObject(i);
                    try {
                        JSONArray impressionUrls = obj.getJSONArray("impression");
                        for (int j = 0; j < impressionUrls.length(); j++) {
                            String url = impressionUrls.get(j).toString();
                            url = AdUtil.replaceHostMacros(adView.getMyContext(), url);
                            AdUtil.httpGetVerbose(adView.getMyContext(), url, false);
                        }
                        // The impression list is emptied after sending, so a second call for the
                        // same entry sends nothing.
                        obj.put("impression", new JSONArray("[]"));
                    } catch (JSONException e) {
                        AdLog.error(e);
                    }
                    copy.put(obj);
                }
                clickArray = copy;
            } catch (Exception e) {
                AdLog.error(e);
            }
        }


    /**
     * Must run on the main thread; a call from any other thread ends the process through
     * System.exit.
     */
    public void handleClick(View v) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            System.err.println("需在UI线程中调用该方法！");
            System.exit(-1);
        }
        // Before the first ready ad, clicks made while a request runs are ignored.
        if (adReadyPending && requesting) {
            return;
        }
        JSONArray targetImp = new JSONArray();
        // While a request runs, the click belongs to the ad on screen, whose data were copied into
        // activeClickArray.
        boolean isPreClick = requesting;
        JSONArray clickSource = isPreClick ? activeClickArray : clickArray;
        JSONObject clickUrls = null;
        ClickInfo ci = null;
        try {
            JSONArray toSave = new JSONArray();
            for (int i = 0; i < 1; i++) {
                JSONObject imp = clickSource.getJSONObject(i);
                clickUrls = imp.getJSONObject("click");
                // ClickInfo carries down/up positions, view size, press duration and the
                // load-to-show interval. If showTime is not after loadTime, prevLoadTime is used;
                // for example, prevLoad 1000, show 1500 and load 2000 give 500.
                ci = new ClickInfo((int) downX, (int) downY, (int) upX, (int) upY,touchedView.getWidth(), touchedView.getHeight(), upTime - downTime,
                        (showTime - loadTime) > 0 ? showTime - loadTime : showTime - prevLoadTime);
                JSONObject exta = null;
                exta = clickUrls.getJSONObject("extra");
                // The entry is written back with an empty cmurl list under extra; clickUrls passed
                // on below is this same object.
                exta.put("cmurl", new JSONArray());
                clickUrls.put("extra",exta);
                imp.put("click", clickUrls);
                toSave.put(imp);
            }

            // The updated entry goes back to whichever array is current: activeClickArray while a
            // request runs, otherwise clickArray.
            if (isPreClick) {
                if (requesting) {
                    activeClickArray = toSave;
                }
            } else {
                if (requesting) {
                    activeClickArray = toSave;
                } else {
                    clickArray = toSave;
                }
            }

        } catch (Exception e) {
            AdLog.error(e);
        }


        // clickUrls stays null if the lookup above threw.
        AdUtil.handleActionUrls(context, clickUrls, ci);

        // Interaction type 2 shows the app-details dialog; any other type passes the result of
        // handleAction to the listener's onAdClick.
        if (interactionType == 2) {
            showDialog(clickUrls, ci);
        } else {
            adView.getListener().onAdClick(AdUtil.handleAction(context, clickUrls, ci));
        }
    }


    /**
     * The dialog is created once and reused, and each call refills it with the app details of the
     * most recently parsed ad.
     */
    private void showDialog(JSONObject clickUrls, ClickInfo ci) {
        if (adDialog == null) {
            adDialog = new DownloadDialog(context);
        }
        adDialog.setDialogInfo(appName, appVersion, appDeveloper, privacyUrl, iconUrl, appPermissions)
                .setAdInfo(clickUrls, ci)
                .setListener(adView.getListener())
                .show();
    }
}
