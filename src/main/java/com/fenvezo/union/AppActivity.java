/*
 * A full-screen activity hosting an AdContentView built from the "url", "error_url" and "extra"
 * intent extras. The view is given finishHandler and can close the activity by sending it any
 * message. finish strips the decor view before closing, and the back key is answered by the view's
 * canGoBack result.
 */
package com.fenvezo.union;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.FrameLayout;

import com.fenvezo.union.core.AdContentView;
import com.fenvezo.union.util.AdLog;

import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends Activity {

	private AdContentView adView;
	private String tag = AppActivity.class.getSimpleName();
	
	@Override
	public void finish() {
		// Removing every child of the decor view before finishing detaches the AdContentView
		// immediately, rather than when the window is torn down.
		ViewGroup view = (ViewGroup) getWindow().getDecorView();
		view.removeAllViews();
		super.finish();
	}
	
	/**
	 * Bound to the looper of the thread that constructs the activity. Any message delivered here
	 * finishes the activity.
	 */
	Handler finishHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			AppActivity.this.finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AdLog.logInfo("appactivity oncreate!!!");
		Window window = getWindow();
		window.setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		Intent intent = getIntent();
		String url = intent.getStringExtra("url");
		String errorUrl = intent.getStringExtra("error_url");
		JSONObject jsonObject = null;
		try {
			// If "extra" is not valid JSON, the exception is printed and jsonObject stays null,
			// which is passed to AdContentView unchanged.
			jsonObject = new JSONObject(getIntent().getStringExtra("extra"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		adView = new AdContentView(this, finishHandler, url, errorUrl, jsonObject);
		setContentView(adView, params);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AdLog.logInfo("appactivity ondestroy!");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				// The super handling is skipped whenever canGoBack returns, whether true or false.
				// Only an exception from the view falls through to the default key handling.
				return this.adView.canGoBack();
			}catch (Exception e){
				AdLog.logError(tag,e);
			}
		}
		return super.onKeyDown(keyCode, event);
	}

}
