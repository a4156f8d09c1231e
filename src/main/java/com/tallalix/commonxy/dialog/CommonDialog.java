/*
 * Dialog hosting one BottomView at full width, with optional repositioning and a chosen keyboard
 * state on open. Cancelling, such as by the back key or a touch outside, is handed to the view's
 * dialogCancel instead of closing directly; the view closes the dialog through superCancel, which
 * runs the real Dialog.cancel.
 */
package com.tallalix.commonxy.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.tallalix.commonxy.R;

public class CommonDialog extends Dialog {

	/**
	 * Cast to Activity by applyBottomWindow, so fullScreen needs an Activity context.
	 */
	private Context context;
	private BottomView bottomView;
	private CommonDialog self;
	private boolean fullScreen;
	private boolean resizeInput;

	public CommonDialog(@NonNull Context context, BottomView bottomView, boolean fullScreen, boolean resizeInput) {
		super(context, R.style.BottomDialogStyle);
		this.context = context;
		this.bottomView = bottomView;
		this.fullScreen = fullScreen;
		this.resizeInput = resizeInput;
	}

	/**
	 * Width fills the screen, height wraps the content, and y becomes the display height in pixels
	 * (e.g. 2340 on a 1080x2340 display); changes are applied through onWindowAttributesChanged.
	 */
	private void applyBottomWindow() {
		//获取屏幕宽高
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		//获得屏幕高度
		int height = dm.heightPixels;
		//获取窗口属性
		WindowManager.LayoutParams windowParams = getWindow().getAttributes();
		windowParams.x = 0;   //设置x坐标
		windowParams.y = height;
		windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT; //自适应高度
		windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT; //宽度铺满
		onWindowAttributesChanged(windowParams);
	}

	@Override
	public void cancel() {
		// Skipping super keeps the dialog open unless dialogCancel closes it, as
		// XyDissAgreeBottomView does through superCancel.
		bottomView.dialogCancel();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// true shows the keyboard when the dialog opens, false hides it; in both cases the window
		// resizes around it.
		if (resizeInput) {
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		} else {
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		}
		setContentView(bottomView);
		self = this;
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(lp);
		if (fullScreen) {
			applyBottomWindow();
		}
		// Set after setContentView so the view's button handlers can reach this dialog.
		bottomView.setBottomDialog(self);
	}

	@Override
	public void show() {
		super.show();
		// super.show has already run; only the view's show hook is skipped when the activity is
		// finishing.
		if (context instanceof Activity) {
			if (!((Activity) context).isFinishing()) {
				bottomView.show();
			}
		} else {
			bottomView.show();
		}
	}

	/**
	 * The real close path, since cancel() only delegates to the view.
	 */
	public void superCancel() {
		super.cancel();
	}
}
