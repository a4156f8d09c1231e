/*
 * Requests one interstitial ad in the background, downloads its image, and then shows it either
 * attached to the activity's decor view (showInline) or inside a full-screen PopupWindow
 * (showPopup), reporting ready, show, click, failure and dismissal to the AdView's listener. The
 * constructor starts requestTask at once, and the loading flag stops a second request from
 * starting while one is in flight. A manual show call made while nothing is showing sets
 * pendingShow, so a request that finishes within 30 seconds of that call shows the ad itself.
 * Touch positions and times recorded in dispatchTouchEvent feed the ClickInfo built on each click.
 * Inline ads close through closeAd and popup ads through dismissAd, and both stop countdownTask
 * and reset countdownSeconds.
 */
package com.fenvezo.union.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvezo.union.API;
import com.fenvezo.union.AdView;
import com.fenvezo.union.dialog.DownloadDialog;
import com.fenvezo.union.util.AdLog;
import com.fenvezo.union.util.AdRequestBuilder;
import com.fenvezo.union.util.AdUtil;
import com.fenvezo.union.util.DateFormats;
import com.fenvezo.union.util.DeviceUtil;
import com.fenvezo.union.util.ReportManager;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class InterstitialAdView extends LinearLayout{

	/**
	 * Formats the "time" field of every request/response log entry written by requestTask.
	 */
	static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	/**
	 * The Activity given to the constructor, used for install checks, click handling and the
	 * download dialog; onDestroy casts it back to Activity.
	 */
	private Context context;
	AdView adView;
	String adSpaceId;
	String adSlotId;
	private API api;
	//按下与抬起的时间
	private long downTime;
	private long upTime;

	//记录下落时的具体位置
	double downX;
	double downY;

	//记录抬起时的具体位置
	double upX;
	double upY;

	/**
	 * Copied from native_material.interaction_type of the chosen ad; setInteractionType sends
	 * clicks to the download dialog when it is 2 and to direct action handling otherwise.
	 */
	private int interactionType;

	/**
	 * Created on the first download-type click and reused for later clicks.
	 */
	private DownloadDialog downloadDialog;
	/**
	 * Filled by fitToScreen while the response is handled.
	 */
	int adWidth = 0;
	int adHeight = 0;
	/**
	 * Set by a manual show call made while no ad is showing; the response handler reads it to show
	 * the ad as soon as it is ready, and closeAd or dismissAd clear it.
	 */
	boolean pendingShow = false;
	boolean isShowing = false;
	/**
	 * Set by showPopup even when no bitmap exists yet, so a pending show later rebuilds in popup
	 * form; dismissAd clears it.
	 */
	public boolean popupMode = false;
	/**
	 * Start of the 30-second window in which a pending show is still honoured.
	 */
	long pendingShowTime = 0;
	/**
	 * requestTime and responseTime bracket the network call; showTime is set once the ad is on
	 * screen, and resumeTime comes from recordResumeTime.
	 */
	long requestTime;
	private long responseTime;
	private long showTime;
	private long resumeTime;
	/**
	 * Refreshed by the constructor and at the start of every show, because all on-screen sizes are
	 * fractions of the screen size it holds.
	 */
	private DisplayMetrics displayMetrics;
	/**
	 * The downloaded ad image. It stays null until a response is handled, and closeAd and
	 * dismissAd set it back to null so the next show call triggers a fresh request.
	 */
	Bitmap adBitmap;
	/**
	 * onConfigurationChanged rebuilds the layout only while this image view exists and is visible.
	 */
	ImageView adImageView = null;
	PopupWindow popupWindow = null;
	/**
	 * Holds the material of the single chosen ad and supplies its click data and show reporting.
	 */
	AdsResponseHelper adData = new AdsResponseHelper();
	/**
	 * Set through getAndSet(true) when requestTask starts, and cleared on every exit path of the
	 * background task, including the early return for an empty ad list.
	 */
	AtomicBoolean loading = new AtomicBoolean(false);
	private String appName;
	private String appVersion;
	private String appDeveloper;
	private String privacyUrl;
	private String appIconUrl;
	private String appPermissions;

	/**
	 * Polls every 5 seconds: when the log writer thread is alive and reporting is enabled it
	 * interrupts that thread and stops; otherwise it reposts itself. removeCallbacks before
	 * postDelayed keeps at most one copy queued.
	 */
	Runnable logWriteTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (DateFormats.getWriteRunnable(adView.getContext().getApplicationContext()).isAlive() && ReportManager.getInstance().isEnabled()) {
                    DateFormats.getWriteRunnable(adView.getContext().getApplicationContext()).interrupt();
                    AdLog.debug("AdSdk write runable has removed now!!");
                } else {
                    adView.mHandler.removeCallbacks(this);
                    adView.mHandler.postDelayed(this, 5000);
                }
            } catch (Exception e) {
                AdLog.logException(e);
            }
        }
    };

	/**
	 * Can run on the pool (from the constructor) or on the main looper (retry from a show call);
	 * in both cases the network work is handed to MTHREADPOOL so the caller never blocks.
	 */
	Runnable requestTask = new Runnable(){	
	    @Override
		public void run() {

            // A second call while a request is running returns here without doing anything.
            if (loading.getAndSet(true)) return;
	    	AdView.MTHREADPOOL.execute(new Runnable() {
	            public void run() {
					requestTime = System.currentTimeMillis();
					JSONObject request = AdRequestBuilder.buildAdRequest(adView.getMyContext(),
                            3,
							adSpaceId,adSlotId,api);


					AdLog.info("InterstialRq: " + request);
					// Tabs and line breaks are turned into spaces so the response logs on one
					// line; JSON parsing is unaffected because JSON treats them as whitespace.
					final String response = AdUtil.postJson(adView.getMyContext()
                                    .getApplicationContext()
                            , AdRequestBuilder.adServerUrl()
                            , request).replaceAll("[\\t\\n\\r]", " ");

	    			try{
		            	// An empty response is logged as an empty object, since parsing an empty
		            	// string as a JSONObject would throw.
		            	if (AdView.logSwitch){
		            		if (AdUtil.isNotEmpty(response)){
		            			   ReportManager.getInstance().writeLog(new JSONObject()
				    			    		.put("time", dateFormat.format(System.currentTimeMillis()))
				    			    		.put("type","插屏广告").put("request json", request)
				    			    		.put("response json", new JSONObject(response)).toString());
								}else{
									ReportManager.getInstance().writeLog(new JSONObject()
											.put("time", dateFormat.format(System.currentTimeMillis()))
											.put("type", "插屏广告").put("request json", request)
											.put("response json", new JSONObject()).toString());
								}
		            		// Starts the log writer on the pool when it is not active and
		            		// schedules logWriteTask to check on it 5 seconds later.
		            		if(!DateFormats.isActive()){ 
	            		    	   if (adView != null){	    		
		  		            	  		 AdView.MTHREADPOOL.execute(DateFormats.getWriteRunnable(adView.getContext().getApplicationContext())); 
		  		            	  		 adView.mHandler.postDelayed(logWriteTask, 5000) ;
								}	
							}
						}
					}catch(Exception ex){
		            	   AdLog.logException(ex);
					}
					// Taken after logging, so the dwell time in ClickInfo is measured from after
					// the response was logged.
					responseTime = System.currentTimeMillis();
	    			try {
	     		    JSONObject res = new JSONObject(response);
			    	AdLog.info("response>>>"+response);
                                                  // A response without success=true is reported as a
                                                  // failed request, carrying the server's error_code.
                                                  if(res.optBoolean("success")){
					   JSONArray array = res.getJSONArray("ads");  
					   final int ad_source = res.optInt("ad_source");
						JSONArray newArray = AdsResponseHelper.filterAds(adView.getMyContext(),array,ad_source, true);
						// loading must be cleared here, because the return skips the
						// loading.set(false) at the end of the task.
						if (!(newArray.length() > 0)){
                            String error_code = res.optString("error_code");
							adView.getListener().onAdFailed("no ad returned,error_code:  "+error_code);
	                        loading.set(false);
	                        return;
						}

						//循环处理ad
						boolean handled = false;
						// Only the first usable item is taken. A type-3 item whose app is already
						// installed is skipped, while any other type stops the loop with a
						// wrong-slot failure; for example [type 3 installed, type 1] reports the
						// slot error. If every item is skipped, handled stays false.
						for (int i = 0 ; newArray != null && i < newArray.length() ; i++){
							JSONObject item = (JSONObject) newArray.get(i);
							int type = item.optInt("type");

							if (type == 3){
								JSONObject jsonMaterial = (JSONObject)((JSONObject)newArray.get(i)).get("native_material");
								interactionType = jsonMaterial.optInt("interaction_type");

								//应用详情信息
								appName = item.optString("app_detail_name","");
								appVersion = item.optString("app_detail_version","");
								appDeveloper = item.optString("app_detail_dev","");
								privacyUrl = item.optString("privacy_file","");
								appIconUrl = item.optString("app_icon_url","");
								appPermissions = item.optString("app_permission","");

								// ad_appinfo and ad_source are copied into native_material so the
								// material later stored in adData carries them.
								JSONObject appInfo = newArray.optJSONObject(i).optJSONObject("ad_appinfo");
								((JSONObject)newArray.get(i)).getJSONObject("native_material").put("ad_appinfo",appInfo);
								((JSONObject)newArray.get(i)).getJSONObject("native_material").put("ad_source",ad_source);
								String pkgName="";
								if (appInfo != null){
									pkgName = AdUtil.getJsonString(appInfo,"pkgName");
								}
								if(!AdUtil.isNotEmpty(pkgName)){
									pkgName = AdUtil.getJsonString(jsonMaterial,"app_pkg");
								}
								//该广告源的应用已安装时跳过该广告
								if(ad_source == 74 && !"".equals(pkgName) ){
									// For ad_source 74 the item is skipped when its package, taken
									// from ad_appinfo.pkgName or else native_material.app_pkg, is
									// already installed.
									if(AdUtil.isPackageInstalled(context,pkgName)){
										continue;
									}
								}

								//针对插屏我们只保存和添加第一条广告到adData...
								adData.setAdMaterial(jsonMaterial);
								
								//获取imageUrl
								String adImgUrl = ((JSONObject)newArray.get(i)).getJSONObject("native_material").getString("image_url");
	
								//获取相应的bitmap
								adBitmap = AdUtil.fetchBitmap(adImgUrl);

								//获取相应的bitmap参数：
								int adIamgeHeight = adBitmap.getHeight();
								// The image is downloaded on this background thread; a null bitmap
								// throws here and ends in the "no ad returned!!" failure below.
								int adImageWidth = adBitmap.getWidth();
								
								//计算缩放尺寸
								fitToScreen(adView.getMyContext(), adBitmap);

								// reset() clears the scale before the matrix is used, so
								// createBitmap copies the image at its original size; the real
								// on-screen sizing happens later, in extractThumbnail inside the
								// show methods.
								Matrix matrix = new Matrix();
								matrix.postScale(adWidth/adImageWidth, adHeight/adIamgeHeight);
								matrix.reset();
								adBitmap = Bitmap.createBitmap(adBitmap, 0, 0, adImageWidth, adIamgeHeight, matrix, true);
						          
								// Called from the task running on MTHREADPOOL, not posted to the
								// main looper.
								adView.getListener().onAdReady();
								handled = true;
								if (pendingShow){
									// Views may only be built on the UI thread, so the pending
									// show is posted to the main looper.
									new Handler(Looper.getMainLooper()).post(new Runnable(){

										@Override
										public void run() {
											try{
												// For example, a show requested at t=0 with the ad
												// ready at t=25 s is displayed; ready at t=31 s only
												// clears pendingShow.
												if ((System.currentTimeMillis() - pendingShowTime < 30*1000))
														if(!popupMode)
															showInline(true , closeStyle);		
														else
														{
															showPopup(true, closeStyle);
														}
													else
														pendingShow = false;
											}catch(Exception e){
												AdLog.logException(e);
											}
										}
										
									});
								}
								// Interstitials keep only the first usable ad.
								break;
							}
							else{
								//如果该类型不是插屏广告，则返回失败，并提示出来错误信息
								adView.getListener().onAdFailed("please check you adslot,it's not Interstial type!!");
								handled = true;
								break;
							}
						}
		                // The failure callback fires only when no item was handled; a shown or
		                // wrong-type item has already reported through its own callback.
		                if(handled){    
								
						}else{
                                String error_code = res.optString("error_code");
								adView.getListener().onAdFailed("no ad returned,error_code:  "+error_code);
                            }
		                
					}else{
                        String error_code = res.optString("error_code");
						adView.getListener().onAdFailed("request ad failed,error_code:  "+error_code);
					}	                
	    			}catch(Exception e){
	                   if (adView != null)
	    				   adView.getListener().onAdFailed("no ad returned!!");
	   				AdLog.logException(e);
	    			}
	    			   loading.set(false);
	            }});     
	    }};  


	    /**
	     * Chooses which close button stays visible: 1 (and any unknown value) keeps the
	     * bottom-right button in the countdown row, 2 the button to the right of the image, 3 the
	     * button centred below the image.
	     */
	    private int closeStyle = 1;
		/**
		 * Cleared in onDestroy so that show calls made without a bitmap stop starting new
		 * requests.
		 */
		private boolean canRetry = true;
		/**
		 * Static, so these settings are shared by every instance; an instance copies the seconds
		 * into countdownSeconds when it is created and each time an ad is closed.
		 */
		public static int defaultCountdownSeconds = 5;
		public static boolean countdownEnabled = false;
		TextView countdownView;
		/**
		 * Shows the remaining seconds, decrements, and reposts itself every second while the count
		 * is above -1. With 5 seconds the label reads 5,4,3,2,1,0, and the run that shows 0 calls
		 * closePopAds right away, about 5.2 s after show.
		 */
		Runnable countdownTask = new Runnable(){

			@Override
			public void run() {
				if (countdownView != null)
					countdownView.setText(countdownSeconds + "秒后自动关闭");
				countdownSeconds--;
				if (adView != null)
					if(countdownSeconds > -1){
					   adView.mHandler.removeCallbacks(this);
					   adView.mHandler.postDelayed(countdownTask, 1000);
					}
					else
						adView.closePopAds();
			}
			
		};
	    /**
	     * Set while the popup is rebuilt after rotation so its dismiss listener does not report a
	     * dismissal; showPopup resets it at the end.
	     */
	    private boolean skipDismissCallback = false;
	/**
	 * Returned by getVisibility, so callers see the window's visibility from
	 * onWindowVisibilityChanged instead of this view's own flag.
	 */
	int windowVisibility = View.INVISIBLE;
	private int countdownSeconds = defaultCountdownSeconds;
	    
	/**
	 * appID is stored as adSpaceId. adView must be assigned before updateDisplayMetrics, which
	 * reads its context, and the metrics must exist before the request starts, because fitToScreen
	 * reads them when the response arrives.
	 */
	public InterstitialAdView(Activity context, AdView adView, String appID,String slotID, API api) {
		super(context);
		
		this.context = context;
		adSpaceId = appID;
		adSlotId = slotID;
		this.api = api;
		this.adView = adView;

		pendingShow = false;
		updateDisplayMetrics();
		AdView.MTHREADPOOL.execute(requestTask);


	}
	
	/**
	 * Both listeners build ClickInfo from the last touch recorded on this view, its size, the
	 * press duration, and the dwell time: showTime minus the later of resumeTime and responseTime
	 * (response 1000, resume 1500, show 4000 gives 2500 ms).
	 */
	private void setInteractionType(View view){
		
		if (interactionType == 2){//下载,弹窗

					view.setOnClickListener(new OnClickListener() {
				
						@Override
						public void onClick(View v) {
						try {


							ClickInfo clickInfo = new ClickInfo( (int)downX, (int)downY, (int)upX, (int)upY, getWidth(), getHeight(), upTime - downTime, showTime - (resumeTime >= responseTime? resumeTime : responseTime));

							final JSONObject click_data = adData.getClickData();

							String url = click_data.optString("url");
							// Only clicks whose click data has a url open the dialog; the action
							// urls are reported inside showClickDialog.
							if (AdUtil.isNotEmpty(url))
								showClickDialog(click_data, clickInfo, appName, appVersion, appDeveloper, privacyUrl, appIconUrl, appPermissions);
						}catch (Exception e) {
							e.printStackTrace();
						}
						}
					});
			
		}else{//非下载
			
					view.setOnClickListener(new OnClickListener() {		
						@Override
						public void onClick(View v) {
							try {
								ClickInfo clickInfo = new ClickInfo( (int)downX, (int)downY, (int)upX, (int)upY, getWidth(), getHeight(), upTime - downTime, showTime - (resumeTime >= responseTime? resumeTime : responseTime));
								final JSONObject click_data = adData.getClickData();
								// Action urls are reported before the url check, so they fire even
								// when the click data has no url; onAdClick receives the result of
								// handleAction.
								AdUtil.handleActionUrls(context, click_data, clickInfo);
								String url = click_data.optString("url");
								if (AdUtil.isNotEmpty(url))
									adView.getListener().onAdClick(AdUtil.handleAction(context, click_data, clickInfo));
							}catch (Exception e) {
								e.printStackTrace();
							}
						}			
					});			
		}	
		
	}
	/**
	 * Called from outside; the later of this time and responseTime starts the dwell time reported
	 * with clicks.
	 */
	public void recordResumeTime(){
		resumeTime = System.currentTimeMillis();
	}
	/**
	 * Closes an inline ad: stops the countdown, detaches this view, drops the bitmap so the next
	 * show requests again, and reports the dismissal. It does not restore the window alpha; the
	 * close buttons do that after calling it.
	 */
	public void closeAd(){
		try{
		adView.mHandler.removeCallbacks(countdownTask);
		countdownSeconds = defaultCountdownSeconds;
		    ViewGroup group = (ViewGroup) this.getParent();
	        this.removeAllViews();
            if(group != null)
                group.removeView(this);
			adBitmap = null;
			pendingShow = false;
			adView.getListener().onAdDismissed();
			isShowing = false;
			AdLog.info("Interstial.onClosed");
		}catch(Exception e){
			AdLog.logException(e);
		}
	}
	
	/**
	 * The field is replaced before the display is queried, so a failure is logged and leaves an
	 * unfilled DisplayMetrics in place.
	 */
	public void updateDisplayMetrics(){
		try {
		displayMetrics = new DisplayMetrics();
		WindowManager windowManager = (WindowManager)adView.getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
	   	windowManager.getDefaultDisplay().getMetrics(displayMetrics);
		}catch(Exception e){
	    	AdLog.logStackTrace(e);
		}
	}
	

	
	 /**
	  * Back key events are consumed and close the ad; every other key goes to the normal dispatch.
	  */
	 @Override  
	    public boolean dispatchKeyEvent(KeyEvent event) {  
	         if ((event.getKeyCode()==KeyEvent.KEYCODE_BACK)) {    
	        	 try {
				this.closeAd();
				}catch(Exception e){
					e.printStackTrace();
				}
	        	 AdLog.info("remove ad back key!!!");
	         }else
	             return super.dispatchKeyEvent(event);    
	         return true;
	     }   
	   
	  /**
	   * Records positions relative to this view without consuming anything. The record is made
	   * before super dispatches the event, so by the time a child's click listener runs on
	   * ACTION_UP, upX/upY and upTime already hold that release.
	   */
	  @Override
		public boolean dispatchTouchEvent(MotionEvent ev) {
					
		        int action = ev.getAction();
		        switch (action) {
		        case MotionEvent.ACTION_DOWN://手指接触屏幕的那一刻触发，只会触发一次
					downX = ev.getX();
				    downY = ev.getY();
					downTime = System.currentTimeMillis();

					AdLog.info("jdoe ad down X= " + downX  + "    down Y = " + downY + "---------down X = " + ev.getX() + " down Y = " + ev.getY());
		            break;
		 
		        case MotionEvent.ACTION_UP://手指离开屏幕时触发，只会触发一次
					upX = ev.getX();
					upY = ev.getY();

					upTime = System.currentTimeMillis();

					AdLog.info("jdoe ad up X= " + upX  + "    up Y = " + upY + "---------up X = " + ev.getX() + " up Y = " + ev.getY());
		            break;
		 
		       
		        }
			
			return super.dispatchTouchEvent(ev);
		
		}

	  /**
		 * 获取点击的绝对坐标
		 */
		public String getAbsoluteCoord(){

			// Coordinates are truncated to whole pixels and stored as strings; an empty string is
			// returned if building the JSON fails.
			JSONObject jsonObject = new JSONObject();

			String jsonString = "";
			try {
				jsonObject.put("down_x", String.valueOf( (int)downX));
				jsonObject.put("down_y", String.valueOf( (int)downY));
				jsonObject.put("up_x", String.valueOf((int)upX));
				jsonObject.put("up_y", String.valueOf( (int)upY));

				jsonString = jsonObject.toString();
			} catch (Exception e) {
				e.printStackTrace();
			}

			return jsonString;
		}

		/**
		 * 获取点击的相对坐标
		 */
		public String getRelativeCoord(){

			// Maps touches onto a 1000 x 1000 grid over this view: on an 800 px wide view, downX
			// 200 becomes 200 * (1000 / 800) = 250. With a zero width the double division gives
			// infinity, which the int cast turns into Integer.MAX_VALUE, or 0 for a zero
			// coordinate.
			JSONObject jsonObject = new JSONObject();

			String jsonString = "";

			try {
				int actualWidth = 1000;
				int actualHeight = 1000;

				double width = getWidth();
				double height = getHeight();
				AdLog.info("Interstial ad width= " + width  + " height= "  + height);

				jsonObject.put("down_x", String.valueOf( (int) (downX * (actualWidth / width))));
				jsonObject.put("down_y",String.valueOf((int) (downY * (actualHeight / height))));
				jsonObject.put("up_x", String.valueOf((int) (upX * (actualWidth / width))));
				jsonObject.put("up_y",String.valueOf( (int) (upY * (actualHeight / height))));
				jsonString = jsonObject.toString();
			} catch (Exception e) {

				e.printStackTrace();
			}

			return jsonString;
		}
	    @Override 
	    public int getVisibility() { 
	        return windowVisibility; 
	    }  
	/**
	 * Rebuilds only when the ad image is on screen. Inline mode detaches and calls
	 * showInline(false), so neither onAdShow nor the show report fires again; a null parent throws
	 * and is logged. Popup mode suppresses the dismiss report, closes the window and shows a new
	 * popup.
	 */
	@Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int mConfiguration = newConfig.orientation; // 获取屏幕方向
        try{
        if (	adImageView != null  && adImageView.getVisibility() == View.VISIBLE)
        if (!popupMode){
        	ViewGroup group = (ViewGroup) this.getParent();
        	this.removeAllViews();
        	group.removeView(this);
        	showInline(false, closeStyle);
        }
        else
        {
        	skipDismissCallback = true;
        	if (popupWindow != null)
              popupWindow.dismiss();
        	this.removeAllViews();
        	if (this.getParent() != null)
        		((ViewGroup) this.getParent()).removeView(this);
            showPopup(false, closeStyle);
        }
        }catch(Exception e){
      		 AdLog.logException(e);
      	}
      
    }
	
	/**
	 * Restores the window alpha first, because a dimmed popup may still be up. A popup is
	 * dismissed without an onAdDismissed call from this method, while a showing inline ad goes
	 * through closeAd, which reports it. The bitmap is recycled only if a close has not already
	 * dropped it.
	 */
	public void onDestroy(){
		try{
			restoreWindowAlpha((Activity) context);
		canRetry = false;
		if (popupMode)
		    dismissAd(false);
		else
		if (isShowing)
			closeAd();

		this.removeAllViews();
        try{
		if (this.getParent() != null)
	    ((ViewGroup) this.getParent()).removeView(this);
        }catch(Exception e){
	    AdLog.logException(e);
        }

	    if (adBitmap != null && !adBitmap.isRecycled()){
	    	adBitmap.recycle();
	    	adBitmap = null;
	    }
		}catch(Exception e){
			 AdLog.logException(e);
		}
	}
	
	/**
	 * Back closes the inline ad and consumes the event; other keys use the default handling.
	 */
	@Override
	public boolean onKeyDown(int KeyCode,KeyEvent event){
	    if (event.getKeyCode()==KeyEvent.KEYCODE_BACK)
          {
			closeAd();
        	AdLog.info("click back key on normal show");
        	return true;
          }
		
	    return super.onKeyDown(KeyCode, event);
	}
	
	   @Override
	    protected void onWindowVisibilityChanged(int visibility) {
	        super.onWindowVisibilityChanged(visibility);     
	        windowVisibility = visibility;
	    }
	   
	   /**
	    * Text size is 12 * density pixels, i.e. 12 dp, and colour 0xccffffff is white with alpha
	    * 0xcc. It returns null if building the view throws, and the show methods use the result
	    * without a check.
	    */
	   public TextView createCountdownView(Context context){
		   TextView tv = null;
			try{
				tv = new TextView(context);
				tv.setText(countdownSeconds + "秒后自动关闭");
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(DeviceUtil.getMetrics(context).density * 12));
				tv.setTextColor(0xccffffff);
			}catch(Exception e){
				 AdLog.logException(e);
			}
		   return tv;
	   }
		/**
		 * Resets the activity window alpha to full opacity, undoing the 0.4 set by dimWindow.
		 */
		private void restoreWindowAlpha(Activity activity){
			WindowManager.LayoutParams lp = activity.getWindow().getAttributes();  
	         lp.alpha = 1f;  
	         activity.getWindow().setAttributes(lp);
		}
		/**
		 * Returns true when the ad was already showing (only pendingShowTime is refreshed) or was
		 * built now, and false when no bitmap exists, in which case a new request is posted unless
		 * one is loading or onDestroy ran. Calls with manual=false skip the pending bookkeeping
		 * and the show callbacks.
		 */
		public boolean showInline(boolean manual,int style) {
			if (manual)
				if (isShowing){
					pendingShowTime = System.currentTimeMillis();
					return true;
				}
			 else
			 {
				 pendingShow = true;
				 pendingShowTime = System.currentTimeMillis();
			 }
			closeStyle = style;
	         if (adBitmap != null){  
				 updateDisplayMetrics();
	         AdLog.info("bitmap != null");
			 isShowing = true;
			 final Context actContext = adView.getMyContext();

	         this.setOrientation(LinearLayout.VERTICAL);
	         adImageView = new ImageView(actContext);

	         setInteractionType(adImageView);
	         if (manual)
	        	 adView.getListener().onAdShow();

			 if (manual)
                 adData.reportShow(adView.getMyContext());

	         
	         //获取适合的高和宽
 	        int adShowWidth =0;
 	        int adShowHeight = 0;
	         RelativeLayout.LayoutParams lp;
	         // Portrait uses 3/4 of the screen width and keeps the aspect ratio: on a 1080 px wide
	         // screen a 600x500 image becomes 810 x (500 * 810 / 600) = 810 x 675. Landscape uses
	         // 3/4 of the screen height instead.
	         if (AdUtil.isPortrait(adView.getMyContext())){
	          adShowWidth = displayMetrics.widthPixels*3/4;
	          adShowHeight = (adBitmap.getHeight() * adShowWidth)/adBitmap.getWidth();

	          lp = new RelativeLayout.LayoutParams(
                      adShowWidth, adShowHeight);
	         }else{
	         	 adShowHeight = displayMetrics.heightPixels *3/4;
	        	 adShowWidth = (adBitmap .getWidth() * adShowHeight) / adBitmap.getHeight();

	        	 lp = new RelativeLayout.LayoutParams(
	        			 adShowWidth, adShowHeight);
	         }
	
	         lp.addRule(RelativeLayout.CENTER_IN_PARENT);

	          lp.topMargin = (int)(30*displayMetrics.density);

	         //为adImageView 获取bitmap  并且获取相对应的设置参数 
	         adBitmap = AdUtil.extractThumbnail( adBitmap,  adShowWidth,  adShowHeight);
	         
	         // extractThumbnail replaces adBitmap with the version sized for the screen, and
	         // corners are then rounded with a 10 dp radius.
	         Bitmap roundedBitmap = AdUtil.roundBitmap(adBitmap,(int)(10*displayMetrics.density));

	         adImageView.setImageBitmap(roundedBitmap);
			 //界面布局
			 RelativeLayout rl1 = new RelativeLayout(actContext);
			 // MATCH_PARENT lets the image fill rl1, whose size comes from lp when rl1 is added to
			 // iconRl.
			 LayoutParams lp1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			 // rl1 needs an id so the top-right close button can be placed RIGHT_OF it;
			 // View.generateViewId exists only from JELLY_BEAN_MR1, so older versions use AdUtil's
			 // generator.
			 if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
				 rl1.setId(AdUtil.generateViewId());
			 else
				 rl1.setId(View.generateViewId());
	         rl1.addView(adImageView, lp1);

			 RelativeLayout iconRl = new RelativeLayout(actContext);
			 LayoutParams iconLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			 Bitmap iconBitmap = AdUtil.loadResourceBitmap("adicon.png");
			 final ImageView iconView = new ImageView(actContext);
			 iconView.setImageBitmap(iconBitmap);

			 //用于设置宽和高
			 int iconWidth = AdRequestBuilder.dipToPx(actContext, (float)(iconBitmap.getWidth() / 1.5));
			 // The icon's pixel size divided by 1.5 is treated as dp: a 60x30 px bitmap becomes
			 // 40x20 dp, which is 120x60 px at density 3.
			 int iconHeight = AdRequestBuilder.dipToPx(actContext,(float)(iconBitmap.getHeight() / 1.5));
			 RelativeLayout.LayoutParams iconImgLp = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
			 iconImgLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			 iconImgLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			 iconView.setLayoutParams(iconImgLp);

			 rl1.addView(iconView, iconImgLp);
			 iconRl.addView(rl1, lp);

			 //右上角关闭按钮
			 final ImageView viewR = new ImageView(actContext);
			 Bitmap bitmapR = AdUtil.loadResourceBitmap("lp_close_btn.png");
			 viewR.setImageBitmap(bitmapR);
			 RelativeLayout.LayoutParams lpR = new RelativeLayout.LayoutParams(
					 (int)(30 * displayMetrics.density), (int)(30 * displayMetrics.density));
			 // Places the top-right close button beside the image, outside its right edge.
			 lpR.addRule(RelativeLayout.RIGHT_OF, rl1.getId());
			 iconRl.addView(viewR, lpR);

			 //倒计时与关闭按钮布局
			 LinearLayout linearLayout = new LinearLayout(actContext);
			 // The countdown row is as wide as the image, and its negative bottom margin of -7 dp
			 // pulls it closer to the image below it.
			 LinearLayout.LayoutParams lp01 = new LinearLayout.LayoutParams(
					 lp.width, LayoutParams.WRAP_CONTENT);
			 lp01.gravity = Gravity.LEFT;
			 lp01.leftMargin = (int)(15.0f * displayMetrics.density);
			 lp01.bottomMargin = (int) (-7.0f * displayMetrics.density);
			 linearLayout.setLayoutParams(lp01);
			 countdownView = createCountdownView(actContext);
			 // The countdown label takes the image width minus the 31 dp close button, so both fit
			 // on one row.
			 LinearLayout.LayoutParams lp04 = new LinearLayout.LayoutParams(
					 lp.width - (int)(31 * displayMetrics.density), LayoutParams.WRAP_CONTENT);
			 lp04.gravity = Gravity.BOTTOM | Gravity.LEFT;
			 countdownView.setLayoutParams(lp04);

			 AdLog.info("Interstial.addAdImage");
	         
	            final ImageView sc = new ImageView(actContext);
	            Bitmap closeBitmap = AdUtil.loadResourceBitmap("ad_close_2.png");
	            sc.setImageBitmap(closeBitmap);
	            LinearLayout.LayoutParams lpsbottomclose = new LinearLayout.LayoutParams(
                        (int)(31*displayMetrics.density), (int)(31 * displayMetrics.density));
	            lpsbottomclose.gravity = Gravity.RIGHT | Gravity.BOTTOM;
	            lpsbottomclose.bottomMargin = (int)(10 * displayMetrics.density);

			 //下方关闭按钮
			 final ImageView viewNB = new ImageView(actContext);
			 viewNB.setImageBitmap(closeBitmap);
			 LinearLayout.LayoutParams lpNB =new LinearLayout.LayoutParams(
					 (int)(31 * displayMetrics.density), (int)(31 * displayMetrics.density));
			 lpNB.gravity = Gravity.CENTER_HORIZONTAL;
			 lpNB.topMargin = (int)(30 * displayMetrics.density);

			 linearLayout.addView(countdownView);
	         if (!countdownEnabled)
	        	 countdownView.setVisibility(View.INVISIBLE);
	         linearLayout.addView(sc, lpsbottomclose);
	          // Vertical order: countdown row, then image block, then the bottom close button.
	          this.addView(linearLayout);
			 this.addView(iconRl, iconLp);
			 this.addView(viewNB, lpNB);

			 // getMyContext() must return an Activity here, because the view is added to its
			 // window's decor view.
			 final Activity activity = (Activity) actContext;
			 ViewGroup group = (ViewGroup) activity.getWindow().getDecorView();
			 FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
					 LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			 flp.gravity = Gravity.CENTER;
			 // Focus lets key events reach dispatchKeyEvent, so the back key can close the inline
			 // ad.
			 this.setFocusable(true);
			 this.setFocusableInTouchMode(true);

			 //点击关闭按钮
			 sc.setOnClickListener(new View.OnClickListener() {

				 @Override
				 public void onClick(View view) {
					 closeAd();
					 restoreWindowAlpha(activity);
				 }
			 });
			 viewR.setOnClickListener(new View.OnClickListener() {
				 @Override
				 public void onClick(View view) {
				 	closeAd();
				 	restoreWindowAlpha(activity);
				 }
			 });
			 viewNB.setOnClickListener(new View.OnClickListener() {
				 @Override
				 public void onClick(View view) {
					 closeAd();
					 restoreWindowAlpha(activity);
				 }
			 });

			 //不同关闭广告类型的处理
	         switch(closeStyle){       		
	        	// The close button that stays visible follows closeStyle; the others are hidden.
	        	case 1:
	        		 {
	        			 viewR.setVisibility(View.INVISIBLE);
	        			 viewNB.setVisibility(View.GONE);
	        		 }
	        		 break;
	        	 case 2:
	        		 {
	        			 sc.setVisibility(View.GONE);
	        			 viewNB.setVisibility(View.GONE);
	        		 }
	        		 break;
	        	 case 3:
					 {
						 sc.setVisibility(View.GONE);
						 viewR.setVisibility(View.INVISIBLE);
					 }
					 break;
	        	 default:
	        		 {
	        			  viewR.setVisibility(View.INVISIBLE);
	        			  viewNB.setVisibility(View.GONE);
	        		 }
	        		 break;
	        	        	        		 
	         }


			 // 根据不同的关闭类型调整不同的间距
			 int topMargin = 0;
			 // Shifts the block so the image stays centred despite the rows above and below it.
			 // iconLp.height is WRAP_CONTENT (-2), so at density 2, style 3 gives (60 - 2 + 62) /
			 // 2 - (-1) = 61 and style 1 gives -1 - (-2 + 6 + 62) / 2 = -34.
			 if (closeStyle == 3)
			 {
				 int height = iconLp.height;
				 topMargin = ((int)(30 * displayMetrics.density) + height + (int)(31 * displayMetrics.density))/2 - height / 2;
			 }
			 else
			 {
				 if (closeStyle == 1)
				 {
					 int height = iconLp.height;
					 topMargin = height / 2 - (height + (int)(3 * displayMetrics.density) + (int)(31 * displayMetrics.density))/2;
				 }
				 else {
					 topMargin = 0;
				 }

			 }
			 flp.topMargin = topMargin;

			 group.addView(this, flp);
			 //为了统计展示时长
			 showTime = System.currentTimeMillis();
			// The first countdown tick comes 200 ms after the ad is added.
			if (countdownEnabled && adView != null)
			adView.mHandler.postDelayed(countdownTask, 200);

	      }
	         else
	         {
	         	AdLog.info("bitmap == null");
		        // requestTask itself moves the network work off the main thread, so posting it
		        // here does not block the UI.
		        if (!loading.get() && canRetry)
	            {
	        	 new Handler(Looper.getMainLooper()).post(requestTask);
	            }
	        	 return false;
			         }

		 return true;
		}
	      
	 /**
	  * Reads the adBitmap field rather than the parameter; the only caller passes that same
	  * bitmap. Each shrink step multiplies by 0.9 and truncates to an int.
	  */
	 private void fitToScreen(Context context,Bitmap mBitmap) {
			int canvasWidth;
			double scaledSize;
			
			int orientation = context.getResources().getConfiguration().orientation;
			
			// 获取bitmap的宽和高 ...
			int imageWidth = adBitmap.getWidth();
			int imageHeight = adBitmap.getHeight();
						
			int screenWidth = displayMetrics.widthPixels;
			int screenHeight = displayMetrics.heightPixels;

			// Example, portrait 1080x1920 with a 500x1000 image: 810x1620 exceeds the 1440 limit,
			// then 729x1458 still does, then 656x1312 fits. Orientations other than portrait and
			// landscape leave the previous sizes unchanged.
			if (orientation == Configuration.ORIENTATION_PORTRAIT){
				scaledSize = screenWidth * 0.75;
						
				adWidth = (int) scaledSize;
				
				adHeight = (int) (scaledSize * imageHeight / imageWidth);
				
				while (adHeight > (int) ( 0.75 * screenHeight )){
							
					adWidth *= 0.9;
					
					adHeight *= 0.9;
				}
				
			}else if(orientation == Configuration.ORIENTATION_LANDSCAPE){
				//横屏 短边取四份之3
				canvasWidth = screenWidth > screenHeight ? screenWidth : screenHeight;
				// Landscape sets the height to 3/4 of the short side, derives the width from the
				// aspect ratio, and shrinks both until the width is at most 3/4 of the long side.
				scaledSize = (screenWidth < screenHeight ? screenWidth : screenHeight) * 0.75;
				
				adHeight = (int) scaledSize;
				
				adWidth = (int) (scaledSize * imageWidth / imageHeight);
									
				while(adWidth > (int)(0.75 * canvasWidth)){
							
					adHeight *= 0.9;
							
					adWidth *= 0.9;
				}
			}
		}

		/**
		 * Builds the same layout as showInline but hosts it in a full-screen PopupWindow, dims the
		 * activity window, and uses half of the screen height in landscape. With no bitmap it
		 * re-requests and shows nothing.
		 */
		public void showPopup(boolean manual, int style) {
			if (manual)
			if (isShowing){
				pendingShowTime = System.currentTimeMillis();
				return;
			}else{
				 pendingShow = true;
				 pendingShowTime = System.currentTimeMillis();
			 }
			closeStyle = style;
			// Set before the bitmap check so that a pending show fired when the response arrives
			// picks the popup form.
			popupMode = true;
			if (adBitmap != null){
				updateDisplayMetrics();
				AdLog.info("bitmap != null");
				isShowing = true;
				final Context actContext = adView.getMyContext();
				 	 
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				this.setOrientation(LinearLayout.VERTICAL);
				this.setLayoutParams(lp);
				this.setBackgroundColor(Color.TRANSPARENT);
				adImageView = new ImageView(actContext);
				final ImageView viewBottom = new ImageView(actContext);
				// viewBottom and viewNB share this close image.
				Bitmap closeBitmap = AdUtil.loadResourceBitmap("ad_close.png");
				viewBottom.setImageBitmap(closeBitmap);
				viewBottom.setAdjustViewBounds(true);

				final ImageView viewR = new ImageView(actContext);
				viewR.setImageBitmap(AdUtil.loadResourceBitmap("lp_close_btn.png"));
				viewR.setAdjustViewBounds(true);

				final ImageView viewNB = new ImageView(actContext);
				viewNB.setImageBitmap(closeBitmap);
				viewNB.setAdjustViewBounds(true);

				setInteractionType(adImageView);
				if (manual)
				    adView.getListener().onAdShow();

				if (manual)
					adData.reportShow(adView.getMyContext());

				int adShowWidth =0;
				int adShowHeight = 0;
				RelativeLayout.LayoutParams lpw;
				if (AdUtil.isPortrait(adView.getMyContext())){
					adShowWidth = displayMetrics.widthPixels*3/4;
					adShowHeight = (adBitmap.getHeight() * adShowWidth)/adBitmap.getWidth();

					lpw = new RelativeLayout.LayoutParams(
							adShowWidth, adShowHeight);
				}else{
					// Landscape popups take half of the screen height, against 3/4 for inline ads.
					adShowHeight = displayMetrics.heightPixels * 1/2;
					adShowWidth = (adBitmap .getWidth() * adShowHeight) / adBitmap.getHeight();

					lpw = new RelativeLayout.LayoutParams(
							adShowWidth, adShowHeight);
				}

				lpw.addRule(RelativeLayout.CENTER_IN_PARENT);

				lpw.topMargin = (int)(30*displayMetrics.density);

				//为adImageView 获取bitmap  并且获取相对应的设置参数
				adBitmap = AdUtil.extractThumbnail( adBitmap,  adShowWidth,  adShowHeight);

				Bitmap roundedBitmap = AdUtil.roundBitmap(adBitmap,(int)(10*displayMetrics.density));

				adImageView.setImageBitmap(roundedBitmap);

				//界面布局
				RelativeLayout rl1 = new RelativeLayout(actContext);
				RelativeLayout.LayoutParams alp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
					rl1.setId(AdUtil.generateViewId());
				else
					rl1.setId(View.generateViewId());
				rl1.addView(adImageView, alp);

				RelativeLayout iconRl = new RelativeLayout(actContext);
				LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				Bitmap iconBitmap = AdUtil.loadResourceBitmap("adicon.png");
				final ImageView iconView = new ImageView(actContext);

				iconView.setImageBitmap(iconBitmap);

				//用于设置宽和高
				int iconWidth = AdRequestBuilder.dipToPx(actContext, (float)(iconBitmap.getWidth() / 1.5));
				int iconHeight = AdRequestBuilder.dipToPx(actContext,(float)(iconBitmap.getHeight() / 1.5));
				RelativeLayout.LayoutParams iconImgLp = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
				iconImgLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				iconImgLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				iconView.setLayoutParams(iconImgLp);

				rl1.addView(iconView, iconImgLp);

				//右上角关闭按钮
				RelativeLayout.LayoutParams lpR = new RelativeLayout.LayoutParams(
						(int)(30 * displayMetrics.density), (int)(30 * displayMetrics.density));
				lpR.addRule(RelativeLayout.RIGHT_OF, rl1.getId());

				//下方关闭按钮
				LinearLayout.LayoutParams lpB =new LinearLayout.LayoutParams(
						(int)(31 * displayMetrics.density), (int)(31 * displayMetrics.density));
				lpB.gravity = Gravity.CENTER_HORIZONTAL;
				lpB.topMargin = (int)(30 * displayMetrics.density);

				//倒计时与关闭按钮布局
				LinearLayout linearLayout = new LinearLayout(actContext);
				LinearLayout.LayoutParams lp01 = new LinearLayout.LayoutParams(
						lpw.width, LayoutParams.WRAP_CONTENT);
				lp01.gravity = Gravity.LEFT;
				lp01.leftMargin = (int)(15.0f * displayMetrics.density);
				lp01.bottomMargin = (int) (-7.0f * displayMetrics.density);
				linearLayout.setLayoutParams(lp01);
				countdownView = createCountdownView(actContext);
				LinearLayout.LayoutParams lp04 = new LinearLayout.LayoutParams(
						lpw.width - (int)(31 * displayMetrics.density), LayoutParams.WRAP_CONTENT);
				lp04.gravity = Gravity.BOTTOM | Gravity.LEFT;
				countdownView.setLayoutParams(lp04);

				AdLog.info("Interstial.addAdImage");
				LinearLayout.LayoutParams lpsbottomclose = new LinearLayout.LayoutParams(
						 (int)(31*displayMetrics.density), (int)(31 * displayMetrics.density));
				lpsbottomclose.gravity = Gravity.RIGHT | Gravity.BOTTOM;
				lpsbottomclose.bottomMargin = (int)(10 * displayMetrics.density);

				linearLayout.addView(countdownView);
				if (!countdownEnabled)
					countdownView.setVisibility(View.INVISIBLE);
				linearLayout.addView(viewBottom, lpsbottomclose);
				this.addView(linearLayout);
				iconRl.addView(rl1, lpw);
				iconRl.addView(viewR, lpR);
				this.addView(iconRl, iconLp);
				this.addView(viewNB,lpB);

				// Each close button calls dismissAd(false), which closes the window; the dismiss
				// listener then calls dismissAd(true), which reports onAdDismissed.
				viewBottom.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						dismissAd(false);
					}
				});

				viewR.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						dismissAd(false);
					}
				});

				viewNB.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						dismissAd(false);
					}
				});



				final Activity activity = (Activity) actContext;
				ViewGroup group = (ViewGroup) activity.getWindow().getDecorView();

				// Dims the whole activity window to 0.4 alpha behind the popup; the dismiss
				// listener restores it.
				dimWindow(activity);
				//不同关闭广告类型的处理
				switch(closeStyle){
					case 1:
					{
						viewR.setVisibility(View.INVISIBLE);
						viewNB.setVisibility(View.GONE);
					}
					break;
					case 2:
					{
						viewBottom.setVisibility(View.GONE);
						viewNB.setVisibility(View.GONE);
					}
					break;
					case 3:
					{
						viewBottom.setVisibility(View.GONE);
						viewR.setVisibility(View.INVISIBLE);
					}
					break;
					default:
					{
						viewR.setVisibility(View.INVISIBLE);
						viewNB.setVisibility(View.GONE);
					}
					break;
				}
				// 根据不同的关闭类型调整不同的间距
				int topMargin = 0;
				if (closeStyle == 3)
				{
					int height = iconLp.height;
					topMargin = ((int)(30 * displayMetrics.density) + height + (int)(31 * displayMetrics.density))/2 - height / 2;
				}
				else
				{
					if (closeStyle == 1)
					{
						int height = iconLp.height;
						topMargin = height / 2 - (height + (int)(3 * displayMetrics.density) + (int)(31 * displayMetrics.density))/2;
					}
					else {
						topMargin = 0;
					}

				}


				// A transparent full-size container lets this view sit centred with the computed
				// top margin.
				RelativeLayout parentLayout = new RelativeLayout(actContext);
				parentLayout.setBackgroundColor(Color.TRANSPARENT);

				RelativeLayout.LayoutParams viewLp =  new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				viewLp.addRule(RelativeLayout.CENTER_IN_PARENT);
				viewLp.setMargins(0, topMargin, 0, 0);

				this.setLayoutParams(viewLp);
				parentLayout.addView(this);



			   // The window covers the whole screen and takes focus. The empty ColorDrawable
			   // background is what PopupWindow needs for its own back-key dismissal, which then
			   // reaches the dismiss listener.
			   popupWindow = new PopupWindow(parentLayout, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);
				popupWindow.setTouchable(true);
				popupWindow.setFocusable(true);

				popupWindow.setBackgroundDrawable(new ColorDrawable());

				popupWindow.setOutsideTouchable(false);



				popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

					@Override
					public void onDismiss() {
						// 清除阴影
						if (!skipDismissCallback)
							dismissAd(true);

						restoreWindowAlpha(activity);
					}
				});


				// Touches outside the window are consumed so they cannot dismiss it; all other
				// events go through normally.
				popupWindow.setTouchInterceptor(new OnTouchListener() {
					@Override
					public boolean onTouch(View view, MotionEvent event) {
						switch (event.getAction()) {
							case MotionEvent.ACTION_OUTSIDE:
								return true;
						}
						return false;
					}
				});
				// Touch modal is turned off through the reflective helper below.
				setPopupTouchModal(popupWindow,false);
				try{
					popupWindow.showAtLocation(group,Gravity.CENTER,0,0);

					//统计展示时长
					showTime = System.currentTimeMillis();
					if (countdownEnabled)
						adView.mHandler.postDelayed(countdownTask,200 );
				}catch(Exception e){
					AdLog.logException(e);
				}

				// Cleared after every build, so later dismissals report again even after a
				// rotation rebuild.
				skipDismissCallback = false;
			}
			else
			{
				AdLog.info("bitmap == null");
				// Same retry as showInline: a new request is posted only when none is running and
				// onDestroy has not run.
				if (!loading.get() && canRetry)
					new Handler(Looper.getMainLooper()).post(requestTask);
			}

		}

		/** Nothing to prepare before showing (as in InterstitialAdView2). */
		public void noOp() {
		}

		/**
		 * byPopup is true only when called from the window's dismiss listener: the window is then
		 * not dismissed again, and onAdDismissed fires. With false, a showing window is dismissed
		 * and its listener reports the dismissal. The bitmap is dropped so the next show starts a
		 * new request.
		 */
		public void dismissAd(boolean byPopup) {	
			try{
			 adView.mHandler.removeCallbacks(countdownTask);
				countdownSeconds = defaultCountdownSeconds;
				if ( popupWindow != null && !byPopup && isShowing)
					popupWindow.dismiss();
			adBitmap = null;
			pendingShow = false;
			if (byPopup)
			adView.getListener().onAdDismissed();
			isShowing = false;
			popupMode = false;
        }catch(Exception e){
      		 AdLog.logException(e);
      	}
		}
		/**
		 * Changes the alpha of the whole activity window, not only the area behind the popup.
		 */
		private void dimWindow(Activity activity) {
	        final WindowManager.LayoutParams params = activity.getWindow().getAttributes();
	        params.alpha = 0.4f;
	        activity.getWindow().setAttributes(params);
	    }

	
	/**
	 * Calls PopupWindow's setTouchModal through reflection; a null window returns at once, and if
	 * the method cannot be found or invoked the stack trace is printed and nothing else changes.
	 */
	public static void setPopupTouchModal(PopupWindow popupWindow, boolean touchModal)
	{
		if(null == popupWindow)
		{
			return;
		}
		try
		{
			Method method = PopupWindow.class.getDeclaredMethod("setTouchModal", new Class[]{boolean.class});
			method.setAccessible(true);
			method.invoke(popupWindow, touchModal);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Reports the click's action urls first, then fills the download dialog with the click data
	 * and app details and shows it; the listener is set again on every click.
	 */
	private void showClickDialog(final JSONObject finalJson,final ClickInfo clickInfo,String appName,String appVersion,String appDeveloper,String privacyUrl,String app_icon_url,String app_permission) {



		AdUtil.handleActionUrls(context, finalJson, clickInfo);

		if (downloadDialog == null)
			downloadDialog = new DownloadDialog(context);


		downloadDialog.setListener(adView.getListener())
				.setAdInfo(finalJson, clickInfo)
				.setDialogInfo(appName, appVersion, appDeveloper, privacyUrl,app_icon_url, app_permission)
				.show();
		downloadDialog.show();

	}

}
