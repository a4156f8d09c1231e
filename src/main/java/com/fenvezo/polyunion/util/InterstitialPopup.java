/*
 * Shows a native ad as a full-screen, transparent PopupWindow over an Activity's decor view. The
 * content is either an ad view the ad already supplies (showDefault) or one of six card layouts
 * built here from the ad's bitmaps and text (showStyled, chosen by style number). One shared
 * instance holds the current popup, ad data, listener owner and countdown, and showStyled and
 * showDefault call reset first so only one popup is live. Each layout method validates through
 * checkAndPrepare, builds a card with a close button and an optional countdown label, shows the
 * popup, registers the card for ad clicks and starts the countdown on the main-thread handler.
 * Closing by button or by countdown dismisses the popup, and the dismiss listener restores the
 * window, cancels queued ticks, tells the ad's listener and clears the state.
 */
package com.fenvezo.polyunion.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvezo.polyunion.bean.AdReporter;
import com.fenvezo.polyunion.bean.AdSlotGroup;
import com.fenvezo.polyunion.bean.NativeAdData;
import com.fenvezo.polyunion.view.AdLog;
import com.fenvezo.polyunion.view.AdUiUtils;
import com.fenvezo.polyunion.view.NativeInterstialAd;
import com.fenvezo.polyunion.view.NativeSelfRenderAdContainer;

import java.lang.reflect.Method;

/**
 * Singleton whose fields describe the one popup on screen, so a second show replaces the first
 * rather than stacking. The show methods create views and call showAtLocation, which Android
 * requires on the main thread, and the countdown runs on a main-looper handler.
 */
public class InterstitialPopup {

    /**
     * Popup currently shown. Each layout builder assigns it, and reset, dismissAndClear and the
     * dismiss callback set it back to null, so a non-null popup with isShowing() true means an ad
     * is on screen.
     */
    private PopupWindow popupWindow;
    /**
     * Main-looper handler created together with the instance. It carries the countdown ticks, and
     * the dismiss paths clear it wholesale with removeCallbacksAndMessages(null).
     */
    static Handler mainHandler;
    /**
     * Ad being shown, set by checkAndPrepare or showLayout. registerClickableView and
     * onCloseClicked read it, and it is nulled when the popup goes away, so a late close click or
     * tick finds nothing to report.
     */
    private NativeAdData adData;
    /**
     * Owner whose listener receives onAdDismissed. Only showStyled and showDefault set it, and
     * only reset clears it; dismissAndClear and onPopupDismissed leave it in place.
     */
    private NativeInterstialAd interstitialAd;
    /**
     * Countdown label of the current layout. The runnable writes into it, and it is nulled on
     * dismiss, which is why the runnable checks it before use.
     */
    TextView countdownView;
    /**
     * Application context captured the first time showStyled or showDefault runs. It is never
     * cleared, and close reporting uses it instead of the Activity.
     */
    private Context appContext;
    /**
     * Side of the square close button in dp; at density 3 it becomes a 90 x 90 px image.
     */
    int closeSizeDp=30;
    /**
     * Top margin of the card in dp. The layouts also use it in the countdown label's bottom
     * margin, (8 - 15) = -7dp, which cancels this offset so the label sits 8dp above the card's
     * top edge while the close button stays level with the label's bottom.
     */
    double marginTopDp= 15;
    /**
     * Used as a negative right margin on the card. It pulls the 30dp close button 20dp left, so
     * the button overlaps the card's top-right corner and only 10dp of it sticks out past the
     * card.
     */
    double marginRightDp=20;
    /**
     * Left margin in dp on the centred group that holds the label, card and close button.
     */
    double marginLeftDp=5;
    /**
     * Seconds left before automatic close. Each show sets it from the ad, the label is created
     * from it, and the runnable decrements it once per tick until it drops below zero.
     */
    private int countdown;
    /**
     * Lazily created shared instance; getInstance is the only place that assigns it.
     */
    static InterstitialPopup instance;

    /**
     * Private so instances come only from getInstance.
     */
    private InterstitialPopup() {
    }

    /**
     * Double-checked creation under the class lock. The handler is built inside the same block, so
     * it exists by the time any show method posts to it.
     */
    public static InterstitialPopup getInstance() {
        if (instance == null) {
            synchronized (InterstitialPopup.class) {
                if (instance == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                    instance = new InterstitialPopup();
                }
            }
        }
        return instance;
    }

    /**
     * Wraps the view returned by ad.getAdView() instead of building a card from bitmaps, so unlike
     * the other layouts it needs no image and adds no close button. It returns silently for a
     * non-Activity context or a null ad. Without the countdown, the popup ends only through reset,
     * dismissAndClear or the PopupWindow's own dismissal.
     */
    private void showLayout(Context context,NativeAdData ad){
        if (!(context instanceof Activity)||ad==null){
            return;
        }
        // Stored here because this path does not go through checkAndPrepare, and
        // registerClickableView and onCloseClicked read the field.
        this.adData=ad;
        float density = AdUiUtils.getDisplayMetrics2(context).density;
        // Set before createCountdownView so the label's first text already shows the full count.
        countdown = ad.getCountdownSeconds();
        LinearLayout content=new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // The label is always built and kept in countdownView, but it is added to the layout only
        // when the ad asks for a countdown.
        countdownView = createCountdownView(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity=Gravity.LEFT;
        // Plain 8dp gap; this layout gives the ad view no top margin, so no negative offset is
        // needed.
        lp.bottomMargin=(int)(density*8);
        countdownView.setLayoutParams(lp);
        if(ad.isShowCountdown()){
            content.addView(countdownView);
        }
        // With no ad view the popup holds only the label, or nothing if the countdown is off.
        if(ad.getAdView()!=null) {
            content.addView(ad.getAdView(),
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        final Activity activity = (Activity) context;
        // The decor view serves only as the anchor whose window token showAtLocation needs.
        ViewGroup vg = (ViewGroup) activity.getWindow().getDecorView();
        // Full-screen transparent layer whose only job is to centre the content with
        // CENTER_IN_PARENT.
        RelativeLayout appImgLayout=new RelativeLayout(context);
        appImgLayout.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams appParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        appParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        content.setLayoutParams(appParams);
        appImgLayout.addView(content);
        // MATCH_PARENT in both directions, so the popup covers the whole Activity window, and the
        // last argument makes it focusable.
        popupWindow = new PopupWindow(appImgLayout,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // An empty ColorDrawable gives the popup a transparent background; PopupWindow relies on
        // having a background for its own back-key and outside-touch handling on older Android
        // versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        // Every dismissal, whatever starts it, runs onPopupDismissed, which is where the window is
        // restored and the listener told.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                onPopupDismissed(activity);
            }
        });
        // Consuming ACTION_OUTSIDE keeps a touch outside the popup from reaching PopupWindow's
        // default handling, so it does not dismiss the ad.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()== MotionEvent.ACTION_OUTSIDE){
                    return true;
                }
                return false;
            }
        });
        // Passes false through the reflective helper so the popup is not touch-modal.
        setTouchModal(popupWindow,false);
        try {
            // showAtLocation can throw, for example when the activity's window token is not
            // usable. The catch then leaves isShowing() false, so the click view is not
            // registered, the countdown is not started, and the callers do not dim the window.
            popupWindow.showAtLocation(vg, Gravity.CENTER, 0, 0);
            // Registration and the countdown come after showAtLocation, so they happen only once
            // the popup is really shown.
            registerClickableView(content);
            if (ad.isShowCountdown()) {
                // First tick 200 ms after showing; the runnable then reschedules itself every 1000
                // ms.
                mainHandler.postDelayed(countdownRunnable, 200);
            }
        }catch (Exception e){
            AdLog.printException(e);
        }

    }

   /**
    * Style 2 card: scaled image on top, then a row with the title on the left and an ad badge on
    * the right, with the close button at the card's top-right corner. checkAndPrepare rejects a
    * non-Activity context, a null ad or a null image before anything is built.
    */
   public void showImageWithCloseButton(Context context, NativeAdData adData){
       if(checkAndPrepare(context,adData)){
           return;
       }
       final Bitmap bitmap= adData.getImage();
       adData.getIcon();
       // Set before createCountdownView so the label's first text shows the full count.
       countdown = adData.getCountdownSeconds();
       float density = AdUiUtils.getDisplayMetrics2(context).density;
       if (bitmap != null) {

           // The tree is ll (vertical: optional label, then rootl), rootl (horizontal: card, close
           // button), and the card contentV wrapping contentLl; the other bitmap layouts use the
           // same skeleton.
           ImageView img=new ImageView(context);
           LinearLayout ll=new LinearLayout(context);
           ll.setOrientation(LinearLayout.VERTICAL);
           LinearLayout rootl=new LinearLayout(context);
           rootl.setOrientation(LinearLayout.HORIZONTAL);
           LinearLayout.LayoutParams rootll=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                   ViewGroup.LayoutParams.WRAP_CONTENT);
           rootl.setLayoutParams(rootll);
           // The card container is the view later registered for ad clicks, so taps anywhere on
           // the card count as ad clicks.
           FrameLayout contentV=new NativeSelfRenderAdContainer(context);
           contentV.setBackgroundColor(Color.TRANSPARENT);
           LinearLayout contentLl=new LinearLayout(context);
           contentLl.setOrientation(LinearLayout.VERTICAL);
           // The rounded background goes on the inner layout, while the container itself stays
           // transparent.
           AdUiUtils.applyRoundBackground(context,contentLl);
           // Card width 275.6dp. With 15.3dp left padding and a 245dp image, 275.6 - 15.3 - 245
           // leaves 15.3dp on the right, so the image sits centred even though the right padding
           // is zero.
           LinearLayout.LayoutParams lp= new LinearLayout.LayoutParams((int)(275.6*density), ViewGroup.LayoutParams.WRAP_CONTENT);
           lp.gravity= Gravity.TOP;
           // Top margin lowers the card 15dp below the close button's top, and the negative right
           // margin draws the close button over the card's corner.
           lp.setMargins(0, (int)(marginTopDp*density), -(int)(marginRightDp*density), 0);
           contentV.setLayoutParams(lp);
           contentLl.setPadding((int)(15.3*density),(int)(15.3*density),0,(int)(11.67*density));
           // Image width is fixed at 245dp and the height follows the bitmap's aspect ratio; at
           // density 3 a 1280 x 720 bitmap gives width 735 and height (int)(735 x 0.5625) = 413
           // px.
           int imgWidth=(int)(245*density);
           int imgHeight=(int) (imgWidth*((float)bitmap.getHeight()/bitmap.getWidth()));
           Bitmap temp = AdUiUtils.extractThumbnail(bitmap, imgWidth, imgHeight);
           img.setImageBitmap(temp);
           LinearLayout.LayoutParams llImg=new LinearLayout.LayoutParams(imgWidth,
                   (int)(imgWidth*((float)temp.getHeight()/temp.getWidth())));
           llImg.gravity=Gravity.LEFT;
           img.setLayoutParams(llImg);
           RelativeLayout adTxt=new RelativeLayout(context);
           LinearLayout.LayoutParams adTxtL=new LinearLayout.LayoutParams(imgWidth,
                   ViewGroup.LayoutParams.WRAP_CONTENT);
           adTxtL.gravity=Gravity.LEFT;
           adTxtL.setMargins(0, (int)(11.67*density), 0, 0);
           adTxt.setLayoutParams(adTxtL);

           TextView appDesc=new TextView(context);
           appDesc.setSingleLine();
           appDesc.setEllipsize(TextUtils.TruncateAt.END);
           appDesc.setText(adData.getTitle()==null?"":adData.getTitle());
           // Text size in px computed from density, so it follows screen density but not the
           // user's font scale.
           appDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(12*density));
           appDesc.setTextColor(Color.parseColor("#222222"));
           // Title is capped at 122dp on one line and cut with an ellipsis, leaving the right side
           // of the 245dp row for the badge.
           RelativeLayout.LayoutParams appDescl=new RelativeLayout.LayoutParams((int)(122*density),
                   ViewGroup.LayoutParams.WRAP_CONTENT);
           appDescl.addRule(RelativeLayout.CENTER_VERTICAL);
           appDescl.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
           appDescl.addRule(RelativeLayout.BELOW);
           appDesc.setLayoutParams(appDescl);
           adTxt.addView(appDesc);

           ImageView adIcon=new ImageView(context);
           // Ad badge bitmap loaded from bundled resources and drawn at 31.67 x 18dp on the row's
           // right edge.
           Bitmap icon= AdUiUtils.loadResourceBitmap("cp_ad_txt.png");
           RelativeLayout.LayoutParams adIconLp=new RelativeLayout.LayoutParams((int)(31.67*density),
                   (int)(18*density));
           adIconLp.addRule(RelativeLayout.CENTER_VERTICAL);
           adIconLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
           adIcon.setImageBitmap(icon);
           adIcon.setLayoutParams(adIconLp);
           adTxt.addView(adIcon);

           countdownView = createCountdownView(context);
           LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                   ViewGroup.LayoutParams.WRAP_CONTENT);
           lp2.gravity=Gravity.LEFT;
           // Negative bottom margin: at density 2, (8 - 15) x 2 = -14 px, which overlaps the
           // card's 30 px top margin and leaves the label 16 px (8dp) above the card.
           lp2.bottomMargin=(int)((8-marginTopDp)*density);
           countdownView.setLayoutParams(lp2);
           contentLl.addView(img);
           contentLl.addView(adTxt);
           contentV.addView(contentLl);
           rootl.addView(contentV);
           ImageView closeImg=new ImageView(context);
           closeImg.bringToFront();
           Bitmap close= AdUiUtils.loadResourceBitmap("cp_close.png");
           closeImg.setImageBitmap(close);
           LinearLayout.LayoutParams closeImgl=new LinearLayout.LayoutParams(
                   (int)(closeSizeDp*density),(int)(closeSizeDp*density));
           closeImgl.gravity=Gravity.TOP;
           // The close button is a sibling of the card, not inside it, so tapping it does not fall
           // inside the area registered for ad clicks.
           rootl.addView(closeImg,closeImgl);
           if(adData.isShowCountdown()){
               ll.addView(countdownView);
           }
           ll.addView(rootl);
           // The close button passes true so the close is reported before the popup is dismissed.
           closeImg.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   onCloseClicked(true);
               }
           });
           final Activity activity = (Activity) context;
           ViewGroup vg = (ViewGroup) activity.getWindow().getDecorView();
           int mgLeft=(int)(marginLeftDp*density);
           RelativeLayout relativeLayout=new RelativeLayout(context);
           relativeLayout.setBackgroundColor(Color.TRANSPARENT);
           RelativeLayout.LayoutParams appParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                   RelativeLayout.LayoutParams.WRAP_CONTENT);
           appParams.addRule(RelativeLayout.CENTER_IN_PARENT);
           // Group is centred in the full-screen layer with a 5dp left margin.
           appParams.setMargins(mgLeft,0,0,0);
           ll.setLayoutParams(appParams);
           relativeLayout.addView(ll);
           popupWindow = new PopupWindow(relativeLayout,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
           popupWindow.setTouchable(true);
           popupWindow.setFocusable(true);
           popupWindow.setBackgroundDrawable(new ColorDrawable());
           popupWindow.setOutsideTouchable(true);
           popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
               @Override
               public void onDismiss() {
                   onPopupDismissed(activity);
               }
           });
           popupWindow.setTouchInterceptor(new View.OnTouchListener() {
               @Override
               public boolean onTouch(View v, MotionEvent event) {
                   if(event.getAction()== MotionEvent.ACTION_OUTSIDE){
                       return true;
                   }
                   return false;
               }
           });
           setTouchModal(popupWindow,false);
           try {
               popupWindow.showAtLocation(vg, Gravity.CENTER, 0, 0);
               // Registers the card container only; the label and close button stay outside it.
               registerClickableView(contentV);
               if (adData.isShowCountdown()) {
                   // Countdown ticks start only for ads that show the label, so otherwise nothing
                   // closes the popup on a timer.
                   mainHandler.postDelayed(countdownRunnable, 200);
               }
           }catch (Exception e){
               AdLog.printException(e);
           }
       }
   }


    /**
     * Style 3 card: just the scaled image with the ad badge overlaid in its bottom-left corner, no
     * title or buttons. Validation and popup handling match the other bitmap layouts.
     */
    public void showCenteredImage(Context context, NativeAdData adData){
        if(checkAndPrepare(context,adData)){
            return;
        }
        final Bitmap bitmap= adData.getImage();
        countdown = adData.getCountdownSeconds();
        float density = AdUiUtils.getDisplayMetrics2(context).density;
        if (bitmap != null) {

            ImageView img=new ImageView(context);
            LinearLayout ll=new LinearLayout(context);
            ll.setOrientation(LinearLayout.VERTICAL);
            LinearLayout rootl=new LinearLayout(context);
            rootl.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams rootll=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            rootl.setLayoutParams(rootll);
            FrameLayout contentV=new NativeSelfRenderAdContainer(context);
            contentV.setBackgroundColor(Color.TRANSPARENT);
            LinearLayout contentLl=new LinearLayout(context);
            contentLl.setOrientation(LinearLayout.VERTICAL);
            AdUiUtils.applyRoundBackground(context,contentLl);
            LinearLayout.LayoutParams lp= new LinearLayout.LayoutParams((int)(275.6*density), ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity= Gravity.TOP;
            lp.setMargins(0, (int)(marginTopDp*density), -(int)(marginRightDp*density), 0);
            contentV.setLayoutParams(lp);
            // Equal 15.3dp padding on top and bottom because the image is the card's only content.
            contentLl.setPadding((int)(15.3*density),(int)(15.3*density),0,(int)(15.3*density));
            int imgWidth=(int)(245*density);
            int imgHeight=(int) (imgWidth*((float)bitmap.getHeight()/bitmap.getWidth()));
            Bitmap temp = AdUiUtils.extractThumbnail(bitmap, imgWidth, imgHeight);
            img.setImageBitmap(temp);
            // The image sits in a RelativeLayout of exactly its own size, so the badge can be
            // stacked on top of it.
            RelativeLayout.LayoutParams llImg=new RelativeLayout.LayoutParams(imgWidth,
                    (int)(imgWidth*((float)temp.getHeight()/temp.getWidth())));
            llImg.addRule(RelativeLayout.CENTER_IN_PARENT);
            img.setLayoutParams(llImg);
            RelativeLayout adTxt=new RelativeLayout(context);
            LinearLayout.LayoutParams adTxtL=new LinearLayout.LayoutParams(imgWidth,
                    (int)(imgWidth*((float)temp.getHeight()/temp.getWidth())));
            adTxt.setLayoutParams(adTxtL);

            // Image added first, so the badge added after it is drawn over it.
            adTxt.addView(img);
            ImageView adIcon=new ImageView(context);
            Bitmap icon= AdUiUtils.loadResourceBitmap("cp_ad_txt2.png");
            RelativeLayout.LayoutParams adIconLp=new RelativeLayout.LayoutParams((int)(31.67*density),
                    (int)(18*density));
            // Badge pinned to the image's bottom-left with a 4dp inset from both edges.
            adIconLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            adIconLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            adIconLp.setMargins((int)(4*density), 0, 0, (int)(4*density));
            adIcon.setImageBitmap(icon);
            adIcon.setLayoutParams(adIconLp);
            adTxt.addView(adIcon);


            countdownView = createCountdownView(context);
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp2.gravity=Gravity.LEFT;
            // Same -7dp offset as in the other layouts, cancelling the card's 15dp top margin to
            // leave an 8dp gap.
            lp2.bottomMargin=(int)((8-marginTopDp)*density);
            countdownView.setLayoutParams(lp2);
            contentLl.addView(adTxt);
            contentV.addView(contentLl);
            rootl.addView(contentV);
            ImageView closeImg=new ImageView(context);
            closeImg.bringToFront();
            Bitmap close= AdUiUtils.loadResourceBitmap("cp_close.png");
            closeImg.setImageBitmap(close);
            LinearLayout.LayoutParams closeImgl=new LinearLayout.LayoutParams(
                    (int)(closeSizeDp*density),(int)(closeSizeDp*density));
            closeImgl.gravity=Gravity.TOP;
            rootl.addView(closeImg,closeImgl);
            if(adData.isShowCountdown()){
                ll.addView(countdownView);
            }
            ll.addView(rootl);
            closeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCloseClicked(true);
                }
            });
            final Activity activity = (Activity) context;
            ViewGroup vg = (ViewGroup) activity.getWindow().getDecorView();
            int mgLeft=(int)(marginLeftDp*density);
            RelativeLayout relativeLayout=new RelativeLayout(context);
            relativeLayout.setBackgroundColor(Color.TRANSPARENT);
            RelativeLayout.LayoutParams appParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            appParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            appParams.setMargins(mgLeft,0,0,0);
            ll.setLayoutParams(appParams);
            relativeLayout.addView(ll);
            popupWindow = new PopupWindow(relativeLayout,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    onPopupDismissed(activity);
                }
            });
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(event.getAction()== MotionEvent.ACTION_OUTSIDE){
                        return true;
                    }
                    return false;
                }
            });
            setTouchModal(popupWindow,false);
            try {
                popupWindow.showAtLocation(vg, Gravity.CENTER, 0, 0);
                // The card container, holding the image and badge, becomes the clickable ad area.
                registerClickableView(contentV);
                if (adData.isShowCountdown()) {
                    mainHandler.postDelayed(countdownRunnable, 200);
                }
            }catch (Exception e){
                AdLog.printException(e);
            }
        }
    }



    /**
     * Style 4 card: image with a top-left badge overlay, then a row holding an optional rounded
     * app icon, a title over a description, and an action button on the right. The row's text
     * widths depend on whether the ad supplies an icon.
     */
    public void showImageWithTextAndButton(Context context,NativeAdData adData){
        if(checkAndPrepare(context,adData)){
            return;
        }
        final Bitmap bitmap= adData.getImage();
        Bitmap iconBitmap=adData.getIcon();
        countdown = adData.getCountdownSeconds();
        float density = AdUiUtils.getDisplayMetrics2(context).density;
        if (bitmap != null) {

            ImageView img=new ImageView(context);
            LinearLayout ll=new LinearLayout(context);
            ll.setOrientation(LinearLayout.VERTICAL);
            LinearLayout rootl=new LinearLayout(context);
            rootl.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams rootll=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            rootl.setLayoutParams(rootll);
            FrameLayout contentV=new NativeSelfRenderAdContainer(context);
            contentV.setBackgroundColor(Color.TRANSPARENT);
            LinearLayout contentLl=new LinearLayout(context);
            contentLl.setOrientation(LinearLayout.VERTICAL);
            AdUiUtils.applyRoundBackground(context,contentLl);
            LinearLayout.LayoutParams lp= new LinearLayout.LayoutParams((int)(275.6*density), ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity= Gravity.TOP;
            lp.setMargins(0, (int)(marginTopDp*density), -(int)(marginRightDp*density), 0);
            contentV.setLayoutParams(lp);
            // Bottom padding 18dp under the text row.
            contentLl.setPadding((int)(15.3*density),(int)(15.3*density),0,(int)(18*density));
            int imgWidth=(int)(245*density);
            int imgHeight=(int) (imgWidth*((float)bitmap.getHeight()/bitmap.getWidth()));
            Bitmap temp = AdUiUtils.extractThumbnail(bitmap, imgWidth, imgHeight);
            img.setImageBitmap(temp);
            RelativeLayout.LayoutParams llImg=new RelativeLayout.LayoutParams(imgWidth,
                    (int)(imgWidth*((float)temp.getHeight()/temp.getWidth())));
            llImg.addRule(RelativeLayout.CENTER_IN_PARENT);
            img.setLayoutParams(llImg);
            RelativeLayout adTxt=new RelativeLayout(context);
            LinearLayout.LayoutParams adTxtL=new LinearLayout.LayoutParams(imgWidth,
                    (int)(imgWidth*((float)temp.getHeight()/temp.getWidth())));
            adTxtL.gravity=Gravity.LEFT;
            adTxt.setLayoutParams(adTxtL);
            adTxt.addView(img);
            ImageView adIcon=new ImageView(context);
            Bitmap icon= AdUiUtils.loadResourceBitmap("cp_ad_txt2.png");
            RelativeLayout.LayoutParams adIconLp=new RelativeLayout.LayoutParams((int)(31.67*density),
                    (int)(18*density));
            // Badge overlaid on the image's top-left corner with a 4dp inset.
            adIconLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            adIconLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            adIconLp.setMargins((int)(4*density), (int)(4*density), 0, 0);
            adIcon.setImageBitmap(icon);
            adIcon.setLayoutParams(adIconLp);
            adTxt.addView(adIcon);

            // Row under the image, 245dp wide like the image and 14dp below it.
            RelativeLayout appLayout=new RelativeLayout(context);
            LinearLayout.LayoutParams appLayoutL=new LinearLayout.LayoutParams((int)(245*density),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            appLayoutL.gravity=Gravity.LEFT;
            appLayoutL.setMargins(0, (int)(14*density), 0, 0);
            appLayout.setLayoutParams(appLayoutL);

            ImageView appIcon=new ImageView(context);

            // The icon gets rounded corners of 3.3dp and an id only when the ad has one; without
            // it the view is never added and has no id.
            if (iconBitmap != null) {
                iconBitmap=AdUiUtils.roundCorners(iconBitmap, (int)(3.3*density));
                appIcon.setImageBitmap(iconBitmap);
                // The id is needed for the RIGHT_OF rule below. Below API 17 View.generateViewId
                // does not exist, so a sequence from AdUiUtils supplies it.
                if(Build.VERSION.SDK_INT<Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    appIcon.setId(AdUiUtils.nextSequence());
                }else{
                    appIcon.setId(View.generateViewId());
                }
            }
            RelativeLayout.LayoutParams iconL=new RelativeLayout.LayoutParams((int)(29*density),
                    (int)(29*density));
            iconL.addRule(RelativeLayout.CENTER_VERTICAL);
            iconL.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            appIcon.setLayoutParams(iconL);

            LinearLayout appInfo=new LinearLayout(context);
            appInfo.setOrientation(LinearLayout.VERTICAL);
            RelativeLayout.LayoutParams appInfoL;
            // With an icon the text block is 142dp wide, 12dp to the icon's right. Without one it
            // takes the icon's room too, 142 + 38 = 180dp, from the row's left edge.
            if(iconBitmap!=null) {
                appInfoL=new RelativeLayout.LayoutParams((int)(142*density), ViewGroup.LayoutParams.WRAP_CONTENT);
                appInfoL.setMargins((int)(12*density), 0, 0, 0);
                appInfoL.addRule(RelativeLayout.RIGHT_OF,appIcon.getId());
                appInfoL.addRule(RelativeLayout.CENTER_VERTICAL);
            }else{
                appInfoL=new RelativeLayout.LayoutParams((int)(142*density)+(int)(38*density), ViewGroup.LayoutParams.WRAP_CONTENT);
                appInfoL.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                appInfoL.addRule(RelativeLayout.CENTER_VERTICAL);
            }
            appInfo.setLayoutParams(appInfoL);
            TextView appDesc=new TextView(context);
            appDesc.setSingleLine();
            appDesc.setEllipsize(TextUtils.TruncateAt.END);
            // A null title shows as an empty string rather than the word null.
            appDesc.setText(adData.getTitle()==null?"":adData.getTitle()+"");
            appDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(density*12));
            appDesc.setTextColor(Color.parseColor("#222222"));
            LinearLayout.LayoutParams appDescl=new LinearLayout.LayoutParams((int)(142*density),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            appDescl.setMargins(0, 0, 0, (int)(5.6*density));
            appDescl.gravity=Gravity.LEFT;
            appDesc.setLayoutParams(appDescl);

            TextView appName=new TextView(context);
            appName.setSingleLine();
            appName.setEllipsize(TextUtils.TruncateAt.END);
            // Second line shows the ad's description in a smaller, lighter 10px-per-density font.
            appName.setText(adData.getDescription()==null?"":adData.getDescription()+"");
            appName.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(density*10));
            appName.setTextColor(Color.parseColor("#444444"));
            LinearLayout.LayoutParams appNamel=new LinearLayout.LayoutParams((int)(142*density),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            appNamel.gravity=Gravity.LEFT;
            appName.setLayoutParams(appNamel);

            appInfo.addView(appDesc);
            appInfo.addView(appName);

            // The icon is added only with its bitmap, matching the layout rules chosen above.
            if (iconBitmap != null) {
                appLayout.addView(appIcon);
            }
            appLayout.addView(appInfo);

            ImageView appBtn=new ImageView(context);
            // Interaction type 2 picks one button image; every other value picks the other.
            if(adData.getInteractionType()==2) {
                Bitmap international= AdUiUtils.loadResourceBitmap("cp_click_down.png");
                appBtn.setImageBitmap(international);
            }else{
                Bitmap down= AdUiUtils.loadResourceBitmap("cp_click_lp.png");
                appBtn.setImageBitmap(down);
            }
            RelativeLayout.LayoutParams appBtnL=new RelativeLayout.LayoutParams((int)(45*density),
                    (int)(19*density));
            // Button pinned to the row's top-right, 5dp down, beside the title line.
            appBtnL.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            appBtnL.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            appBtnL.setMargins(0, (int)(5*density), 0, 0);
            appBtn.setLayoutParams(appBtnL);
            appLayout.addView(appBtn);

            countdownView = createCountdownView(context);
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp2.gravity=Gravity.LEFT;
            lp2.bottomMargin=(int)((8-marginTopDp)*density);
            countdownView.setLayoutParams(lp2);
            contentLl.addView(adTxt);
            // Image block first, then the text row beneath it.
            contentLl.addView(appLayout);
            contentV.addView(contentLl);
            rootl.addView(contentV);
            ImageView closeImg=new ImageView(context);
            closeImg.bringToFront();
            Bitmap close= AdUiUtils.loadResourceBitmap("cp_close.png");
            closeImg.setImageBitmap(close);
            LinearLayout.LayoutParams closeImgl=new LinearLayout.LayoutParams(
                    (int)(closeSizeDp*density),(int)(closeSizeDp*density));
            closeImgl.gravity=Gravity.TOP;
            rootl.addView(closeImg,closeImgl);
            if(adData.isShowCountdown()){
                ll.addView(countdownView);
            }
            ll.addView(rootl);
            closeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCloseClicked(true);
                }
            });
            final Activity activity = (Activity) context;
            ViewGroup vg = (ViewGroup) activity.getWindow().getDecorView();
            int mgLeft=(int)(marginLeftDp*density);
            RelativeLayout relativeLayout=new RelativeLayout(context);
            relativeLayout.setBackgroundColor(Color.TRANSPARENT);
            RelativeLayout.LayoutParams appParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            appParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            appParams.setMargins(mgLeft,0,0,0);
            ll.setLayoutParams(appParams);
            relativeLayout.addView(ll);
            popupWindow = new PopupWindow(relativeLayout,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    onPopupDismissed(activity);
                }
            });
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(event.getAction()== MotionEvent.ACTION_OUTSIDE){
                        return true;
                    }
                    return false;
                }
            });
            setTouchModal(popupWindow,false);
            try {
                popupWindow.showAtLocation(vg, Gravity.CENTER, 0, 0);
                // Card container, holding image, text row and button, becomes the clickable ad
                // area.
                registerClickableView(contentV);
                if (adData.isShowCountdown()) {
                    mainHandler.postDelayed(countdownRunnable, 200);
                }
            }catch (Exception e){
                AdLog.printException(e);
            }
        }
    }

    /**
     * Style 5 card: image with a top-left badge, a row with an optional circular icon beside the
     * title, then a full-width action image at the bottom. It has no description line.
     */
    public void showImageWithDownloadAction(Context context ,NativeAdData adData){
        if(checkAndPrepare(context,adData)){
            return;
        }
        final Bitmap bitmap= adData.getImage();
        Bitmap iconBitmap=adData.getIcon();
        countdown = adData.getCountdownSeconds();
        float density = AdUiUtils.getDisplayMetrics2(context).density;
        if (bitmap != null) {
            LinearLayout ll=new LinearLayout(context);
            ImageView img=new ImageView(context);
            ll.setOrientation(LinearLayout.VERTICAL);
            LinearLayout rootl=new LinearLayout(context);
            rootl.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams rootll=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            rootl.setLayoutParams(rootll);
            FrameLayout contentV=new NativeSelfRenderAdContainer(context);
            contentV.setBackgroundColor(Color.TRANSPARENT);
            LinearLayout contentLl=new LinearLayout(context);
            contentLl.setOrientation(LinearLayout.VERTICAL);
            AdUiUtils.applyRoundBackground(context,contentLl);
            LinearLayout.LayoutParams lp= new LinearLayout.LayoutParams((int)(275.6*density), ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity= Gravity.TOP;
            lp.setMargins(0, (int)(marginTopDp*density), -(int)(marginRightDp*density), 0);
            contentV.setLayoutParams(lp);
            // Bottom padding 13.3dp under the action image.
            contentLl.setPadding((int)(15.3*density),(int)(15.3*density),0,(int)(13.3*density));
            int imgWidth=(int)(245*density);
            int imgHeight=(int) (imgWidth*((float)bitmap.getHeight()/bitmap.getWidth()));
            Bitmap temp = AdUiUtils.extractThumbnail(bitmap, imgWidth, imgHeight);
            img.setImageBitmap(temp);
            RelativeLayout.LayoutParams llImg=new RelativeLayout.LayoutParams(imgWidth,
                    (int)(imgWidth*((float)temp.getHeight()/temp.getWidth())));
            llImg.addRule(RelativeLayout.CENTER_IN_PARENT);
            img.setLayoutParams(llImg);
            RelativeLayout adTxt=new RelativeLayout(context);
            LinearLayout.LayoutParams adTxtL=new LinearLayout.LayoutParams(imgWidth,
                    (int)(imgWidth*((float)temp.getHeight()/temp.getWidth())));
            adTxt.setLayoutParams(adTxtL);

            adTxt.addView(img);
            ImageView adIcon=new ImageView(context);
            Bitmap icon= AdUiUtils.loadResourceBitmap("cp_ad_txt2.png");
            RelativeLayout.LayoutParams adIconLp=new RelativeLayout.LayoutParams((int)(31.67*density),
                    (int)(18*density));
            adIconLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            adIconLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            // Badge inset 4dp from the image's top and left edges.
            adIconLp.setMargins((int)(4*density), (int)(4*density), 0, 0);
            adIcon.setImageBitmap(icon);
            adIcon.setLayoutParams(adIconLp);
            adTxt.addView(adIcon);

            ImageView appIcon=new ImageView(context);

            if (iconBitmap != null) {
                // The icon is cropped to a circle here, unlike the rounded corners of styles 4 and
                // 6.
                appIcon.setImageBitmap(AdUiUtils.toCircle(iconBitmap));
                if(Build.VERSION.SDK_INT<Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    appIcon.setId(AdUiUtils.nextSequence());
                }else{
                    appIcon.setId(View.generateViewId());
                }
            }
            RelativeLayout.LayoutParams iconL=new RelativeLayout.LayoutParams((int)(28*density),
                    (int)(28*density));
            iconL.addRule(RelativeLayout.CENTER_VERTICAL);
            iconL.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            appIcon.setLayoutParams(iconL);

            RelativeLayout appLayout=new RelativeLayout(context);
            LinearLayout.LayoutParams appLayoutL=new LinearLayout.LayoutParams((int)(245*density),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            appLayoutL.gravity=Gravity.LEFT;
            // Row sits 10dp under the image and 14.7dp above the action image.
            appLayoutL.setMargins(0, (int)(10*density), 0, (int)(14.7*density));
            appLayout.setLayoutParams(appLayoutL);
            if (iconBitmap != null) {
                appLayout.addView(appIcon);
            }

            TextView appDesc=new TextView(context);
            // No single-line setting here, so a long title can wrap onto more lines.
            appDesc.setEllipsize(TextUtils.TruncateAt.END);
            appDesc.setText(adData.getTitle()==null?"":adData.getTitle()+"");
            appDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(density*10));
            appDesc.setTextColor(Color.parseColor("#444444"));
            RelativeLayout.LayoutParams appDescl=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            appDescl.addRule(RelativeLayout.CENTER_VERTICAL);
            // With an icon the title starts 12dp right of it; without one it starts at the row's
            // left edge.
            if(iconBitmap!=null) {
                appDescl.addRule(RelativeLayout.RIGHT_OF,appIcon.getId());
                appDescl.setMargins((int)(12*density), 0, 0, 0);
            }else{
                appDescl.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
            appDesc.setLayoutParams(appDescl);
            appLayout.addView(appDesc);
            countdownView = createCountdownView(context);
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp2.gravity=Gravity.LEFT;
            lp2.bottomMargin=(int)((8-marginTopDp)*density);
            countdownView.setLayoutParams(lp2);
            contentLl.addView(adTxt);
            contentLl.addView(appLayout);
            ImageView appBtn=new ImageView(context);
            // Here interaction type 1 selects the first image and any other value the second,
            // unlike the other layouts, which test for 2.
            if(adData.getInteractionType()==1) {
                Bitmap international= AdUiUtils.loadResourceBitmap("down_action_1.png");
                appBtn.setImageBitmap(international);
            }else{
                Bitmap down= AdUiUtils.loadResourceBitmap("down_action_2.png");
                appBtn.setImageBitmap(down);
            }
            // Action image spans the full 245dp content width and is 27.3dp tall.
            LinearLayout.LayoutParams appBtnL=new LinearLayout.LayoutParams(
                    (int)(245*density),(int)(27.3*density));
            appBtn.setLayoutParams(appBtnL);
            contentLl.addView(appBtn);
            contentV.addView(contentLl);
            rootl.addView(contentV);
            ImageView closeImg=new ImageView(context);
            closeImg.bringToFront();
            Bitmap close= AdUiUtils.loadResourceBitmap("cp_close.png");
            closeImg.setImageBitmap(close);
            LinearLayout.LayoutParams closeImgl=new LinearLayout.LayoutParams(
                    (int)(closeSizeDp*density),(int)(closeSizeDp*density));
            closeImgl.gravity=Gravity.TOP;
            rootl.addView(closeImg,closeImgl);
            if(adData.isShowCountdown()){
                ll.addView(countdownView);
            }
            ll.addView(rootl);
            // Logs that the close image is being wired up.
            AdLog.info("Interstial.closeImage");
            closeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCloseClicked(true);
                }
            });
            final Activity activity = (Activity) context;
            ViewGroup vg = (ViewGroup) activity.getWindow().getDecorView();
            int mgLeft=(int)(marginLeftDp*density);
            RelativeLayout relativeLayout=new RelativeLayout(context);
            relativeLayout.setBackgroundColor(Color.TRANSPARENT);
            RelativeLayout.LayoutParams appParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            appParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            appParams.setMargins(mgLeft,0,0,0);
            ll.setLayoutParams(appParams);
            relativeLayout.addView(ll);
            popupWindow = new PopupWindow(relativeLayout,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    onPopupDismissed(activity);
                }
            });
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(event.getAction()== MotionEvent.ACTION_OUTSIDE){
                        return true;
                    }
                    return false;
                }
            });
            setTouchModal(popupWindow,false);
            try {
                popupWindow.showAtLocation(vg, Gravity.CENTER, 0, 0);
                // Registering the card makes the action image, like the rest of the card, a click
                // target for the ad.
                registerClickableView(contentV);
                if (adData.isShowCountdown()) {
                    mainHandler.postDelayed(countdownRunnable, 200);
                }
            }catch (Exception e){
                AdLog.printException(e);
            }
        }
    }

    /**
     * Style 6 card, also used for every non-express self-rendered video ad: a header row with
     * optional rounded icon, title and description; the image; then a footer row with the ad badge
     * on the left and the action button on the right.
     */
    public void showImageWithClickButton(Context context, NativeAdData adData){
        if(checkAndPrepare(context,adData)){
            return;
        }
        final Bitmap bitmap= adData.getImage();
        Bitmap iconBitmap=adData.getIcon();
        countdown = adData.getCountdownSeconds();
        float density = AdUiUtils.getDisplayMetrics2(context).density;
        if (bitmap != null) {

            LinearLayout ll=new LinearLayout(context);
            ImageView img=new ImageView(context);
            ll.setOrientation(LinearLayout.VERTICAL);
            LinearLayout rootl=new LinearLayout(context);
            rootl.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams rootll=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            rootl.setLayoutParams(rootll);
            FrameLayout contentV=new NativeSelfRenderAdContainer(context);
            contentV.setBackgroundColor(Color.TRANSPARENT);
            LinearLayout contentLl=new LinearLayout(context);
            contentLl.setOrientation(LinearLayout.VERTICAL);
            AdUiUtils.applyRoundBackground(context,contentLl);
            LinearLayout.LayoutParams lp= new LinearLayout.LayoutParams((int)(275.6*density), ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity= Gravity.TOP;
            lp.setMargins(0, (int)(marginTopDp*density), -(int)(marginRightDp*density), 0);
            contentV.setLayoutParams(lp);
            // Equal 15.3dp top and bottom padding.
            contentLl.setPadding((int)(15.3*density),(int)(15.3*density),0,(int)(15.3*density));
            int imgWidth=(int)(245*density);
            int imgHeight=(int) (imgWidth*((float)bitmap.getHeight()/bitmap.getWidth()));
            Bitmap temp = AdUiUtils.extractThumbnail(bitmap, imgWidth, imgHeight);
            img.setImageBitmap(temp);
            // Image is laid out directly in the vertical card, left-aligned, with no overlay.
            LinearLayout.LayoutParams llImg=new LinearLayout.LayoutParams(imgWidth,
                    (int)(imgWidth*((float)temp.getHeight()/temp.getWidth())));
            llImg.gravity=Gravity.LEFT;
            img.setLayoutParams(llImg);
            ImageView adIcon=new ImageView(context);
            Bitmap icon= AdUiUtils.loadResourceBitmap("cp_ad_txt.png");
            RelativeLayout.LayoutParams adIconLp=new RelativeLayout.LayoutParams((int)(31.67*density),
                    (int)(18*density));
            adIconLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            adIconLp.addRule(RelativeLayout.CENTER_VERTICAL);
            adIcon.setImageBitmap(icon);
            adIcon.setLayoutParams(adIconLp);


            // Header row with a 10.7dp gap before the image.
            RelativeLayout appLayout=new RelativeLayout(context);
            LinearLayout.LayoutParams appLayoutL=new LinearLayout.LayoutParams((int)(245*density),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            appLayoutL.setMargins(0, 0, 0, (int)(10.7*density));
            appLayout.setLayoutParams(appLayoutL);

            ImageView appIcon=new ImageView(context);

            if (iconBitmap != null) {
                // Icon rounded with a 3.3dp corner radius, given an id for RIGHT_OF and added only
                // when present.
                appIcon.setImageBitmap(AdUiUtils.roundCorners(iconBitmap, (int)(3.3*density)));
                if(Build.VERSION.SDK_INT<Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    appIcon.setId(AdUiUtils.nextSequence());
                }else{
                    appIcon.setId(View.generateViewId());
                }
            }
            RelativeLayout.LayoutParams iconL=new RelativeLayout.LayoutParams((int)(29*density),
                    (int)(29*density));
            iconL.addRule(RelativeLayout.CENTER_VERTICAL);
            iconL.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            appIcon.setLayoutParams(iconL);
            if (iconBitmap != null) {
                appLayout.addView(appIcon);
            }

            LinearLayout appInfo=new LinearLayout(context);
            appInfo.setOrientation(LinearLayout.VERTICAL);
            // Text block wraps its content; its width is set by the widths of the two text lines
            // below.
            RelativeLayout.LayoutParams appInfoL=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            if(iconBitmap!=null) {
                appInfoL.addRule(RelativeLayout.RIGHT_OF,appIcon.getId());
                appInfoL.setMargins((int)(12*density), 0, 0, 0);
            }else{
                appInfoL.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
            appInfo.setLayoutParams(appInfoL);
            TextView appDesc=new TextView(context);
            appDesc.setSingleLine();
            appDesc.setEllipsize(TextUtils.TruncateAt.END);
            appDesc.setText(adData.getTitle()==null?"":adData.getTitle()+"");
            appDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(density*12));
            appDesc.setTextColor(Color.parseColor("#222222"));
            TextView appName=new TextView(context);
            appName.setSingleLine();
            appName.setEllipsize(TextUtils.TruncateAt.END);
            appName.setText(adData.getDescription()==null?"":adData.getDescription()+"");
            appName.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(density*10));
            appName.setTextColor(Color.parseColor("#444444"));
            // Both text lines are 194dp wide next to an icon and 235dp without one.
            LinearLayout.LayoutParams appDescl=new LinearLayout.LayoutParams(
                    (int)((iconBitmap!=null?(194*density):(235*density))),ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams appNamel=new LinearLayout.LayoutParams(
                    (int)((iconBitmap!=null?(194*density):(235*density))),ViewGroup.LayoutParams.WRAP_CONTENT);
            appDescl.gravity=Gravity.LEFT;
            appDescl.setMargins(0, 0, 0, (int)(5.7*density));
            appNamel.gravity=Gravity.LEFT;
            appDesc.setLayoutParams(appDescl);
            appName.setLayoutParams(appNamel);
            appInfo.addView(appDesc);
            appInfo.addView(appName);
            appLayout.addView(appInfo);

            ImageView appBtn=new ImageView(context);
            // Interaction type 2 picks one button image; other values pick the other.
            if(adData.getInteractionType()==2) {
                Bitmap international= AdUiUtils.loadResourceBitmap("cp_click_down.png");
                appBtn.setImageBitmap(international);
            }else{
                Bitmap down= AdUiUtils.loadResourceBitmap("cp_click_lp.png");
                appBtn.setImageBitmap(down);
            }
            RelativeLayout.LayoutParams appBtnL=new RelativeLayout.LayoutParams((int)(45*density),
                    (int)(19*density));
            appBtnL.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            appBtnL.addRule(RelativeLayout.CENTER_VERTICAL);
            appBtn.setLayoutParams(appBtnL);

            countdownView = createCountdownView(context);
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp2.gravity=Gravity.LEFT;
            lp2.bottomMargin=(int)((8-marginTopDp)*density);
            countdownView.setLayoutParams(lp2);
            // Order in the card: header row, image, then the footer row added below.
            contentLl.addView(appLayout);
            contentLl.addView(img);
            // Footer row 10.67dp under the image, badge vertically centred on the left and button
            // on the right.
            RelativeLayout adTxt=new RelativeLayout(context);
            LinearLayout.LayoutParams adTxtL=new LinearLayout.LayoutParams(imgWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            adTxtL.setMargins(0, (int)(10.67*density), 0, 0);
            adTxt.setLayoutParams(adTxtL);
            adTxt.addView(adIcon);
            adTxt.addView(appBtn);
            contentLl.addView(adTxt);
            contentV.addView(contentLl);
            rootl.addView(contentV);
            ImageView closeImg=new ImageView(context);
            closeImg.bringToFront();
            Bitmap close= AdUiUtils.loadResourceBitmap("cp_close.png");
            closeImg.setImageBitmap(close);
            LinearLayout.LayoutParams closeImgl=new LinearLayout.LayoutParams(
                    (int)(closeSizeDp*density),(int)(closeSizeDp*density));
            closeImgl.gravity=Gravity.TOP;
            rootl.addView(closeImg,closeImgl);
            if(adData.isShowCountdown()){
                ll.addView(countdownView);
            }
            ll.addView(rootl);
            AdLog.info("Interstial.closeImage");
            closeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCloseClicked(true);
                }
            });
            final Activity activity = (Activity) context;
            ViewGroup vg = (ViewGroup) activity.getWindow().getDecorView();
            int mgLeft=(int)(marginLeftDp*density);
            RelativeLayout relativeLayout=new RelativeLayout(context);
            relativeLayout.setBackgroundColor(Color.TRANSPARENT);
            RelativeLayout.LayoutParams appParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            appParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            appParams.setMargins(mgLeft,0,0,0);
            ll.setLayoutParams(appParams);
            relativeLayout.addView(ll);
            popupWindow = new PopupWindow(relativeLayout,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    onPopupDismissed(activity);
                }
            });
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(event.getAction()== MotionEvent.ACTION_OUTSIDE){
                        return true;
                    }
                    return false;
                }
            });
            setTouchModal(popupWindow,false);
            try {
                popupWindow.showAtLocation(vg, Gravity.CENTER, 0, 0);
                // Card container, including header, image and footer, becomes the clickable ad
                // area.
                registerClickableView(contentV);
                if (adData.isShowCountdown()) {
                    mainHandler.postDelayed(countdownRunnable, 200);
                }
            }catch (Exception e){
                AdLog.printException(e);
            }
        }
    }

    /**
     * Entry point for the card layouts. It clears any previous popup, records the listener owner,
     * picks the layout, and dims the Activity only when a popup really appeared. Any exception is
     * swallowed, so a failed show leaves no popup and no dim.
     */
    public void showStyled(Context context,NativeInterstialAd ad,int style,NativeAdData adData) {
        try {
            // If an earlier popup is still showing, reset dismisses it, and that dismissal runs
            // onPopupDismissed for the earlier ad before the new one is set up.
            reset();
            // The application context is kept once and reused for later shows.
            if (appContext == null) {
                appContext = context.getApplicationContext();
            }
            this.interstitialAd=ad;
            boolean isVideo=false;

            // self-rendered ads of media type 2 always use the click-button layout
            if(adData != null && adData.getNativeAd() != null) {
                // Express ads are left out of the video check, and the null checks let a null
                // adData fall through to the style switch, where checkAndPrepare rejects it.
                if(!adData.getNativeAd().isExpressAd()){
                    if(adData.getNativeAd().getSelfRenderAdMediaType()== 2) {
                        isVideo = true;
                    }
                }
            }
            if(isVideo) {
                // In this branch the style argument is ignored.
                showImageWithClickButton(context,adData);
            }else{
                // A style outside 1 to 6 builds nothing. popupWindow then stays null after
                // reset(), so the window is not dimmed.
                switch (style) {
                    case 1:
                        showTitledImage(context, adData);
                        break;
                    case 2:
                        showImageWithCloseButton(context,adData);
                        break;
                    case 3:
                        showCenteredImage(context,adData);
                        break;
                    case 4:
                        showImageWithTextAndButton(context,adData);
                        break;
                    case 5:
                        showImageWithDownloadAction(context,adData);
                        break;
                    case 6:
                        showImageWithClickButton(context,adData);
                        break;
                }
            }
            // The activity's window is dimmed only if the popup is really on screen. A layout that
            // returned early or failed in showAtLocation leaves the window as it was.
            if (context instanceof Activity) {
                if(popupWindow != null && popupWindow.isShowing()) {
                    AdUiUtils.dimWindow((Activity) context);
                }
            }

        }catch (Exception e){
        }
    }

    /**
     * Style 1 card: a header row with an optional circular icon, the title and the ad badge; the
     * image; then a footer row with the description on the left and the action button on the
     * right.
     */
    public void showTitledImage(Context context, NativeAdData adData){
        if(checkAndPrepare(context,adData)){
            return;
        }
        final Bitmap bitmap= adData.getImage();
        Bitmap iconBitmap=adData.getIcon();
        countdown = adData.getCountdownSeconds();
        if (bitmap != null) {
            // Density is read only after the image check, since nothing is laid out without an
            // image.
            float density = AdUiUtils.getDisplayMetrics2(context).density;
            LinearLayout ll=new LinearLayout(context);
            ll.setOrientation(LinearLayout.VERTICAL);
            LinearLayout rootl=new LinearLayout(context);
            rootl.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams rootll=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            rootl.setLayoutParams(rootll);
            FrameLayout contentV=new NativeSelfRenderAdContainer(context);
            contentV.setBackgroundColor(Color.TRANSPARENT);
            LinearLayout contentLl=new LinearLayout(context);
            contentLl.setOrientation(LinearLayout.VERTICAL);
            AdUiUtils.applyRoundBackground(context,contentLl);
            LinearLayout.LayoutParams lp= new LinearLayout.LayoutParams((int)(275.6*density), ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity= Gravity.TOP;
            lp.setMargins(0, (int)(marginTopDp*density), -(int)(marginRightDp*density), 0);
            contentV.setLayoutParams(lp);
            // Top padding is 10.67dp here instead of 15.3dp because the header row, not the image,
            // is first.
            contentLl.setPadding((int)(15.3*density),(int)(10.67*density),0,(int)(13.3*density));
            RelativeLayout adTxt=new RelativeLayout(context);
            // Header row spans the card's full inner width, 6.67dp above the image.
            LinearLayout.LayoutParams adTxtL=new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            adTxtL.setMargins(0, 0, 0, (int)(6.67*density));
            adTxt.setLayoutParams(adTxtL);
            ImageView img=new ImageView(context);
            int imgWidth=(int)(245*density);
            int imgHeight=(int) (imgWidth*((float)bitmap.getHeight()/bitmap.getWidth()));
            Bitmap temp = AdUiUtils.extractThumbnail(bitmap, imgWidth, imgHeight);
            img.setImageBitmap(temp);
            LinearLayout.LayoutParams llImg=new LinearLayout.LayoutParams(imgWidth,
                    (int)(imgWidth*((float)temp.getHeight()/temp.getWidth())));
            llImg.gravity=Gravity.LEFT;
            img.setLayoutParams(llImg);
            // The icon view is created only when a bitmap exists, so it stays null otherwise.
            ImageView appIcon=null;
            if (iconBitmap != null) {
                appIcon=new ImageView(context);
                iconBitmap=AdUiUtils.toCircle(iconBitmap);
                appIcon.setImageBitmap(iconBitmap);
                RelativeLayout.LayoutParams iconL=new RelativeLayout.LayoutParams((int)(28*density),
                        (int)(28*density));
                // 10dp gap between the 28dp icon and the title; together these are the 38dp the
                // title width gives back when there is no icon.
                iconL.setMargins(0, 0, (int)(10*density), 0);
                iconL.addRule(RelativeLayout.CENTER_VERTICAL);
                iconL.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                appIcon.setLayoutParams(iconL);
                adTxt.addView(appIcon);
                if(Build.VERSION.SDK_INT<Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    appIcon.setId(AdUiUtils.nextSequence());
                }else{
                    // Id assigned after the view is added; the RIGHT_OF rule below reads it.
                    appIcon.setId(View.generateViewId());
                }
            }
            TextView appDesc=new TextView(context);
            appDesc.setSingleLine();
            appDesc.setEllipsize(TextUtils.TruncateAt.END);
            appDesc.setText(adData.getTitle()==null?"":adData.getTitle()+"");
            appDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(density*12));
            appDesc.setTextColor(Color.parseColor("#222222"));
            // Title width 142dp beside an icon, or 142 + 38 = 180dp when the icon's 28dp and its
            // 10dp gap are free.
            RelativeLayout.LayoutParams appDescl=new RelativeLayout.LayoutParams(
                    (iconBitmap!=null?(int)(142*density):(int)(142*density)+(int)(38*density)),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            appDescl.addRule(RelativeLayout.CENTER_VERTICAL);
            // The title is anchored to the icon only if the icon view was made; otherwise it
            // starts at the row's left edge.
            if(iconBitmap!=null&&appIcon!=null) {

                appDescl.addRule(RelativeLayout.RIGHT_OF, appIcon.getId());
            }else{
                appDescl.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
            appDescl.addRule(RelativeLayout.BELOW);
            appDesc.setLayoutParams(appDescl);
            adTxt.addView(appDesc);

            ImageView adIcon=new ImageView(context);
            Bitmap icon= AdUiUtils.loadResourceBitmap("cp_ad_txt.png");
            RelativeLayout.LayoutParams adIconLp=new RelativeLayout.LayoutParams(
                    (int)(31.67*density),(int)(18*density));
            adIconLp.addRule(RelativeLayout.CENTER_VERTICAL);
            adIconLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // The header fills 275.6 - 15.3 = 260.3dp and the card has no right padding, so this
            // 15.3dp right margin puts the badge's right edge at 245dp, flush with the image's
            // right edge.
            adIconLp.setMargins(0, 0, (int)(15.3*density), 0);
            adIcon.setImageBitmap(icon);
            adIcon.setLayoutParams(adIconLp);
            adTxt.addView(adIcon);

            countdownView = createCountdownView(context);
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp2.gravity=Gravity.LEFT;
            lp2.bottomMargin=(int)((8-marginTopDp)*density);
            countdownView.setLayoutParams(lp2);
            contentLl.addView(adTxt);
            contentLl.addView(img);
            // Footer row 10.67dp below the image; its 15.3dp right margin lines the button up with
            // the image's right edge, as with the badge above.
            RelativeLayout fine=new RelativeLayout(context);
            LinearLayout.LayoutParams finel=new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            finel.setMargins(0, (int)(10.67*density), (int)(15.3*density), 0);
            fine.setLayoutParams(finel);
            TextView appFine=new TextView(context);
            appFine.setSingleLine();
            appFine.setEllipsize(TextUtils.TruncateAt.END);
            appFine.setText(adData.getDescription()==null?"":adData.getDescription()+"");
            appFine.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(density*10));
            appFine.setTextColor(Color.parseColor("#444444"));
            // Description capped at 160dp on one line with an ellipsis, leaving room on the right
            // for the 45dp button.
            RelativeLayout.LayoutParams appFinel=new RelativeLayout.LayoutParams((int)(160*density),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            appFinel.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            appFinel.addRule(RelativeLayout.CENTER_VERTICAL);
            appFine.setLayoutParams(appFinel);
            fine.addView(appFine);
            ImageView appBtn=new ImageView(context);
            // Interaction type 2 picks one button image; other values pick the other.
            if(adData.getInteractionType()==2) {
                Bitmap international= AdUiUtils.loadResourceBitmap("cp_click_down.png");
                appBtn.setImageBitmap(international);
            }else{
                Bitmap down= AdUiUtils.loadResourceBitmap("cp_click_lp.png");
                appBtn.setImageBitmap(down);
            }
            RelativeLayout.LayoutParams appBtnL=new RelativeLayout.LayoutParams((int)(45*density),
                    (int)(19*density));
            appBtnL.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            appBtnL.addRule(RelativeLayout.CENTER_VERTICAL);
            appBtn.setLayoutParams(appBtnL);
            fine.addView(appBtn);
            contentLl.addView(fine);
            contentV.addView(contentLl);
            rootl.addView(contentV);
            ImageView closeImg=new ImageView(context);
            closeImg.bringToFront();
            Bitmap close= AdUiUtils.loadResourceBitmap("cp_close.png");
            closeImg.setImageBitmap(close);
            LinearLayout.LayoutParams closeImgl=new LinearLayout.LayoutParams((int)(closeSizeDp*density),
                    (int)(closeSizeDp*density));
            closeImgl.gravity=Gravity.TOP;
            rootl.addView(closeImg,closeImgl);
            if(adData.isShowCountdown()){
                ll.addView(countdownView);
            }
            ll.addView(rootl);
            closeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCloseClicked(true);
                }
            });
            final Activity activity = (Activity) context;
            ViewGroup vg = (ViewGroup) activity.getWindow().getDecorView();
            int mgLeft=(int)(marginLeftDp*density);
            RelativeLayout relativeLayout=new RelativeLayout(context);
            relativeLayout.setBackgroundColor(Color.TRANSPARENT);
            RelativeLayout.LayoutParams appParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            appParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            appParams.setMargins(mgLeft,0,0,0);
            ll.setLayoutParams(appParams);
            relativeLayout.addView(ll);
            popupWindow = new PopupWindow(relativeLayout,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    onPopupDismissed(activity);
                }
            });
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(event.getAction()== MotionEvent.ACTION_OUTSIDE){
                        return true;
                    }
                    return false;
                }
            });
            setTouchModal(popupWindow,false);
            try {
                popupWindow.showAtLocation(vg, Gravity.CENTER, 0, 0);
                // Card container, with header, image and footer, becomes the clickable ad area.
                registerClickableView(contentV);
                if (adData.isShowCountdown()) {
                    mainHandler.postDelayed(countdownRunnable, 200);
                }
            }catch (Exception e){
                AdLog.printException(e);
            }
        }
    }


    /**
     * Entry point for the ad's own view. It follows the same steps as showStyled but builds
     * through showLayout, and it logs exceptions instead of dropping them.
     */
    public void showDefault(Context context,NativeInterstialAd interstitialAd,NativeAdData adData){
        try {
            reset();
            if (appContext == null) {
                appContext = context.getApplicationContext();
            }
            this.interstitialAd=interstitialAd;
            showLayout(context, adData);
            if (context instanceof Activity) {
                // Dims only when showLayout really put the popup on screen, so an early return or
                // a failed showAtLocation leaves the window unchanged.
                if(popupWindow != null && popupWindow.isShowing()) {
                    AdUiUtils.dimWindow((Activity) context);
                }
            }

        }catch (Exception e){
            AdLog.printException(e);
        }
    }
    

    
    /**
     * Hands the container to the native ad so taps on it are handled as ad clicks. It does nothing
     * when there is no current ad, and a failure inside the ad SDK is ignored so the popup stays
     * up.
     */
    private void registerClickableView(ViewGroup contentLl) {
            if (contentLl != null && adData != null) {
                try {
                    adData.getNativeAd().registerNativeClickableView(contentLl);
                } catch (Exception e) {
                }
            }
    }

    /**
     * Dismisses any showing popup, which runs onPopupDismissed through the dismiss listener, then
     * clears all per-ad fields including the listener owner. Calling it with nothing shown just
     * clears the fields.
     */
    public void reset() {
        try {
            if(popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            // Also drops the listener owner, so a later dismissal of some leftover popup would
            // find no listener to call.
            interstitialAd=null;
            countdownView=null;
            adData=null;
            popupWindow=null;
        }catch (Exception e){
        }
    }

    /**
     * Like reset, but it also cancels queued handler work itself, which covers the case where no
     * popup is showing and so no dismiss callback runs. The listener owner and application context
     * are kept.
     */
    public void dismissAndClear() {
        try {
            if(popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            if (mainHandler != null) {
                // Removes every callback and message on the shared main handler, which stops a
                // pending countdown tick.
                mainHandler.removeCallbacksAndMessages(null);
            }
            popupWindow=null;
            countdownView=null;
            adData=null;
        }catch (Exception e){
        }

    }

    /**
     * Dismiss listener shared by every layout. It undoes dimWindow, stops the countdown, tells the
     * ad's listener the ad was dismissed and drops the references to the finished popup and ad.
     */
    private void onPopupDismissed(Activity mActivity) {
        AdLog.debug("onPopupWindowDismiss invoke!!!!!!!");
        try {
            AdUiUtils.restoreWindow(mActivity);
            if (mainHandler != null) {
                // Cancelling here stops a tick still queued from closing or reporting after the
                // popup is gone.
                mainHandler.removeCallbacksAndMessages(null);
            }
            if (interstitialAd != null) {
                // The listener hears of every dismissal, whether it came from the close button,
                // the countdown or reset.
                interstitialAd.getListener().onAdDismissed();
            }
            popupWindow=null;
            countdownView=null;
            adData=null;
        }catch (Exception e){
        }
    }

    /**
     * Called with true from a close button and with false when the countdown runs out. Only the
     * true case reports the close; both then dismiss, and the dismiss listener does the cleanup.
     */
    private void onCloseClicked(boolean isClose) {
        AdLog.debug("onCloseBtnClick invoke!!!!!!!: "+isClose);
        try {
            // Once the popup has been dismissed adData is null, so a repeated tap reports nothing.
            if(isClose && adData!=null) {
                // Reports the close through the ad's current channel, then passes an AD_CLOSE
                // event to the native object with a reporter built for that same channel.
                adData.getNativeAd().getCurrentChannel().reportClose(appContext);
                AdSlotGroup.AdChannel adChannel = adData.getNativeAd().getCurrentChannel();
                AdReporter reporter = new AdReporter(appContext,adChannel);
                adData.getNativeAd().getNativeObject().onResponseFromSource("AD_CLOSE",adData.getNativeAd(),reporter);
            }
            // The isShowing check avoids dismissing twice when the popup has already gone.
            if(popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }

        }catch (Exception e){
        }
    }


    /**
     * Returns true to mean "stop": the caller returns at once without building anything. On
     * success it records the ad in the shared field that click registration and close reporting
     * read.
     */
    private boolean checkAndPrepare(Context context, NativeAdData adData) {
        if (!(context instanceof Activity)) {
            // Logs that an interstitial cannot be shown outside an Activity; the popup needs an
            // Activity window to attach to.
            AdLog.error("不能在非Activity下展示插屏");
            return true;
        }

        // A missing image stops every bitmap layout, because each one sizes the card from it.
        if(adData==null||adData.getImage()==null){
            return true;
        }
        this.adData = adData;

        return false;
    }

    /**
     * Countdown tick. With a count of 3 it shows 3 at 200 ms, 2 at 1200 ms, 1 at 2200 ms and 0 at
     * 3200 ms, and on that last tick the count drops to -1 and the popup closes. A count of 0 or
     * less closes on the first tick.
     */
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // The label may already be gone after a dismiss, so it is checked before use.
            if (countdownView != null) {
                countdownView.setText(countdown + "秒后自动关闭");
            }
            countdown--;
            if (countdown > -1) {
                // Removing first guarantees only one pending tick, even if the runnable was posted
                // twice.
                mainHandler.removeCallbacks(this);
                mainHandler.postDelayed(this, 1000);
            } else {
                // Timeout close passes false, so it is not reported as a user close.
                onCloseClicked(false);
            }
        }
    };

    // PopupWindow.setTouchModal is not public, so it is invoked reflectively
    public static void setTouchModal(PopupWindow window, boolean touchModal){
        // Reflection lets this call the hidden setTouchModal method of the platform PopupWindow. A
        // null window is ignored.
        if(window == null) return;
        try {
            Class[] argsClass = new Class[]{boolean.class};
            // If the method cannot be found or called, the exception is printed and the popup
            // keeps its default touch modality.
            Method method = PopupWindow.class.getDeclaredMethod("setTouchModal",argsClass);
            method.setAccessible(true);
            method.invoke(window, touchModal);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the countdown label from the current count, so callers set countdown before calling
     * it. Text size is 12 px per density unit and the colour is translucent white.
     */
    public TextView createCountdownView(Context context){
        TextView view=null;
        try {
            view=new TextView(context);
            // Text is the number followed by a Chinese suffix meaning "seconds until automatic
            // close", the same wording the runnable writes.
            view.setText(countdown + "秒后自动关闭");
            float density = AdUiUtils.getDisplayMetrics2(context).density;
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(density*12));
            // Alpha 0xCC is 204 of 255, so the white text is about 80 percent opaque.
            int translucentWhite = 0xCCFFFFFF;
            view.setTextColor(translucentWhite);

        }catch (Exception ex){
            AdLog.printException(ex);
        }
        // Returns null if building the label threw.
        return view;
    }

}
