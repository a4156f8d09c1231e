/*
 * Shows the self-update prompts as a dialog-styled activity. show() launches it with a dialog id,
 * and onCreate reads that id. initUi fills the activity's alert params through Builder, and
 * setupAlert renders them. onClick turns button presses into UpdateManager service calls, chosen
 * by dialog id and the saved update policy. For the progress dialog the activity registers as a
 * download observer, moving the bar in onProgress and closing in onFinished; a broadcast receiver
 * closes dialogs on connectivity or cancel broadcasts, and Util's saved visibility flag plus the
 * static sShowDialogId let stop() and onStop track which dialog is on screen.
 */
package com.tallalix.updateself.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.internal.app.AlertActivity;
import com.android.internal.app.AlertController;
import com.tallalix.updateself.UpdateSelfIntent;
import com.tallalix.updateself.download.HttpManager;
import com.tallalix.updateself.helper.Logcat;
import com.tallalix.updateself.helper.NetworkHelper;
import com.tallalix.updateself.helper.TextHelper;
import com.tallalix.updateself.helper.Util;
import com.tallalix.updateself.update.UpdateManager;
import com.tallalix.updateself.update.UpdateMonitor;
import com.tallalix.updateself.util.CPResourceUtil;
import com.tallalix.updateself.util.UiUtils;
import com.tallalix.updateself.util.Utils;

import java.lang.ref.WeakReference;

public class UpdateDialogActivity extends AlertActivity implements DialogInterface.OnClickListener, UpdateManager.DownloadListener {
	private static final String TAG = "InstallAlertActivity";
	public static final String EXTRA_DIALOG = "alert.extra.dialog";
	public static final String STOP = "stop";
	/**
	 * Dialog ids carried in EXTRA_DIALOG; initUi builds a layout for each and onClick picks its
	 * behaviour by them, while any other id makes both throw IllegalArgumentException.
	 */
	public static final int DIALOG_NORMAL = 1;
	public static final int DIALOG_NORMAL_MOBILE = 2;
	public static final int DIALOG_NORMAL_NETERROR = 3;
	public static final int DIALOG_PROGRESS = 4;
	public static final int DIALOG_NORMAL_DOWNLOAD = 5;
	public static final int DIALOG_NORMAL_CONNERROR = 6;
	/**
	 * Message "what" codes that ListenersHandler uses to tell a cancel callback from a dismiss
	 * callback.
	 */
	private static final int CANCEL = 68;
	private static final int DISMISS = 67;
	/**
	 * Id of the dialog that resumed last, shared by all instances, so that onStop of an older
	 * dialog does not clear the visibility flag owned by a newer one.
	 */
	public static int sShowDialogId;
	private boolean mDialogCancelled = true;
	private UpdateManager mDownManager;
	private ProgressBar mProgressBar;
	private TextView mProgressText;
	private NetworkHelper mNetworkHelper;
	/**
	 * Bytes downloaded so far; seeded from the saved size in initUi, updated by onProgress and
	 * saved back in onDestroy so a reopened progress dialog resumes its bar.
	 */
	private int mDownloadSize = 0;
	private MyBroadcastReceiver mBroadcastReceiver;    //网络检测
	protected Context mApp;
	protected int mDialogId;
	/**
	 * Template messages built once by the listener setters; cancel() and dismiss() send copies so
	 * the stored message stays reusable for later calls.
	 */
	private Message mDismissMessage;
	private Message mCancelMessage;
	int i = 0;
	/**
	 * Back key only cancels while this is true; every dialog in initUi sets it false through
	 * Builder.complete, so back is ignored.
	 */
	protected boolean mCancelable = true;
	/**
	 * Created with this activity so its weak reference can hand the activity to cancel and dismiss
	 * listeners.
	 */
	private Handler mListenersHandler = new ListenersHandler(this);

	/**
	 * Registers on the application context, so the receiver must be removed explicitly, which
	 * onDestroy does when it is non-null.
	 */
	private void initBroadcast() {
		mBroadcastReceiver = new MyBroadcastReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		intentFilter.addAction(UpdateSelfIntent.ACTION_CANCEL_DIALOG);
		// CONNECTIVITY_ACTION is sticky and may be delivered right after registration, which is
		// why onCreate sets mNetworkHelper before calling this.
		mApp.registerReceiver(mBroadcastReceiver, intentFilter);
	}

	/**
	 * Starts the dialog activity in its own task, since the caller may not be an activity, and
	 * records the id with UpdateMonitor.
	 */
	public static void show(Context context, int pDialogId, Bundle pArgs) {
		Intent dialogIntent = new Intent(UpdateSelfIntent.ACTION_ALERT_DIALOG);
		dialogIntent.setPackage(Util.getPackageName(context.getApplicationContext()));
		dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		dialogIntent.putExtra(EXTRA_DIALOG, pDialogId);
		// Extra args are merged after EXTRA_DIALOG, so a bundle holding that same key replaces the
		// dialog id; null or empty bundles are skipped.
		if (null != pArgs && !pArgs.isEmpty()) {
			dialogIntent.putExtras(pArgs);
		}
		context.startActivity(dialogIntent);
		UpdateMonitor.getInstance(context).setShowDialogId(pDialogId);
	}

	/**
	 * Does nothing unless the saved visibility flag is set; otherwise CLEAR_TOP with SINGLE_TOP
	 * sends STOP to the existing instance through onNewIntent, or to a fresh instance that
	 * finishes in onCreate.
	 */
	public static void stop(Context context) {
		if (Util.getDialogVisible(context)) {
			Intent alertIntent = new Intent(context, UpdateDialogActivity.class);
			alertIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			alertIntent.putExtra(STOP, true);
			context.startActivity(alertIntent);
		}
	}

	/**
	 * Runs the cancel listener, if any, and then always dismisses, so a cancel also triggers the
	 * dismiss listener.
	 */
	public void cancel() {
		if (mCancelMessage != null) {
			// Message.obtain copies the template because a sent Message cannot be sent again.
			Message.obtain(mCancelMessage).sendToTarget();
		}
		dismiss();
	}

	@Override
	public void dismiss() {
		if (mDismissMessage != null) {
			Message.obtain(mDismissMessage).sendToTarget();
		}
		super.dismiss();
	}

	/**
	 * Inflates one shared content view and fills its message, text1 and text2 fields with title,
	 * body text and formatted size; every case except DIALOG_NORMAL dereferences the saved update
	 * info.
	 */
	protected void initUi() {
		HttpManager.NewUpdateInfo info = Util.getNewInfo(mApp);
		mDownloadSize = Util.getDownloadSize(mApp);
		View dialogView = View.inflate(mApp, CPResourceUtil.getLayoutId(mApp, "updateself_dialog_custom_content"), null);
		switch (mDialogId) {
			// Plain prompt with only a positive button and the content view left unfilled, so the
			// saved info is not read here.
			case DIALOG_NORMAL: {
				Builder.getInstance(this)
						.setView(dialogView)
						.setTitle(CPResourceUtil.getStringId(mApp, "updateself_verison_update"))
						.setPositiveButton(CPResourceUtil.getStringId(mApp, "updateself_update"), this)
						.setCancelable(false)
						.complete()
						.setCanceledOnTouchOutside(false)
				;
				break;
			}
			case DIALOG_NORMAL_DOWNLOAD: {
				String title = mApp.getString(CPResourceUtil.getStringId(mApp, "updateself_verison_name"), info.dTitle);
				String message = mApp.getString(CPResourceUtil.getStringId(mApp, "updateself_verison_content"), "\n" + TextHelper.formatChangelog(info.dContent));
				String text1 = mApp.getString(CPResourceUtil.getStringId(mApp, "updateself_version_size"), Utils.formatSize(info.totelsize));
				UiUtils.setText(dialogView, android.R.id.message, title);
				UiUtils.setText(dialogView, android.R.id.text1, message);
				UiUtils.setText(dialogView, android.R.id.text2, text1);
				mProgressBar = (ProgressBar) dialogView.findViewById(android.R.id.progress);
				// The progress bar is hidden in every case except DIALOG_PROGRESS.
				mProgressBar.setVisibility(View.GONE);
				Builder builder = Builder.getInstance(this)
						.setView(dialogView)
						.setTitle(CPResourceUtil.getStringId(mApp, "updateself_verison_update"))
						.setPositiveButton(CPResourceUtil.getStringId(mApp, "updateself_update"), this);
				CharSequence negativeText;
				// With policy 1 the negative button is labelled as exit, matching onClick, where
				// that button stops the service and finishes the app; for other policies it shows
				// the platform "no" text.
				if (info.policy == 1) {
					negativeText = mApp.getString(CPResourceUtil.getStringId(mApp, "updateself_exit"));
				} else {
					negativeText = mApp.getText(android.R.string.no);
				}
				builder.setNegativeButton(negativeText, this)
						.setCancelable(false)
						.complete()
						.setCanceledOnTouchOutside(false)
				;
				break;
			}
			case DIALOG_NORMAL_MOBILE: {
				String title = mApp.getString(CPResourceUtil.getStringId(mApp, "updateself_verison_name"), info.dTitle);
				String message = mApp.getString(CPResourceUtil.getStringId(mApp, "updateself_download_is_not_wifi"));
				String text1 = mApp.getString(CPResourceUtil.getStringId(mApp, "updateself_version_size"), Utils.formatSize(info.totelsize));
				UiUtils.setText(dialogView, android.R.id.message, title);
				UiUtils.setText(dialogView, android.R.id.text1, message);
				UiUtils.setText(dialogView, android.R.id.text2, text1);
				mProgressBar = (ProgressBar) dialogView.findViewById(android.R.id.progress);
				mProgressBar.setVisibility(View.GONE);
				Builder.getInstance(this)
						.setView(dialogView)
						.setTitle(CPResourceUtil.getStringId(mApp, "updateself_verison_update"))
						.setPositiveButton(CPResourceUtil.getStringId(mApp, "updateself_download_continue"), this)
						.setCancelable(false)
						.complete()
						.setCanceledOnTouchOutside(false)
				;
				break;
			}
			case DIALOG_NORMAL_NETERROR: {
				String title = mApp.getString(CPResourceUtil.getStringId(mApp, "updateself_verison_name"), info.dTitle);
				String message = mApp.getString(CPResourceUtil.getStringId(mApp, "updateself_network_error"));
				String text1 = mApp.getString(CPResourceUtil.getStringId(mApp, "updateself_version_size"), Utils.formatSize(info.totelsize));
				UiUtils.setText(dialogView, android.R.id.message, title);
				UiUtils.setText(dialogView, android.R.id.text1, message);
				UiUtils.setText(dialogView, android.R.id.text2, text1);
				mProgressBar = (ProgressBar) dialogView.findViewById(android.R.id.progress);
				mProgressBar.setVisibility(View.GONE);
				Builder.getInstance(this)
						.setView(dialogView)
						.setTitle(CPResourceUtil.getStringId(mApp, "updateself_verison_update"))
						.setPositiveButton(CPResourceUtil.getStringId(mApp, "updateself_try_again"), this)
						.setCancelable(false)
						.complete()
						.setCanceledOnTouchOutside(false)
				;
				break;
			}
			case DIALOG_NORMAL_CONNERROR: {
				String title = mApp.getString(CPResourceUtil.getStringId(mApp, "updateself_verison_name"), info.dTitle);
				String message = mApp.getString(CPResourceUtil.getStringId(mApp, "updateself_download_connect_error"));
				String text1 = mApp.getString(CPResourceUtil.getStringId(mApp, "updateself_version_size"), Utils.formatSize(info.totelsize));
				UiUtils.setText(dialogView, android.R.id.message, title);
				UiUtils.setText(dialogView, android.R.id.text1, message);
				UiUtils.setText(dialogView, android.R.id.text2, text1);
				mProgressBar = (ProgressBar) dialogView.findViewById(android.R.id.progress);
				mProgressBar.setVisibility(View.GONE);
				Builder.getInstance(this)
						.setView(dialogView)
						.setTitle(CPResourceUtil.getStringId(mApp, "updateself_verison_update"))
						.setPositiveButton(CPResourceUtil.getStringId(mApp, "updateself_try_again"), this)
						.setCancelable(false)
						.complete()
						.setCanceledOnTouchOutside(false)
				;
				break;
			}
			// No buttons are set, so this dialog closes only through onFinished, a STOP intent or
			// the cancel broadcast.
			case DIALOG_PROGRESS: {
				String title = mApp.getString(CPResourceUtil.getStringId(mApp, "updateself_verison_name"), info.dTitle);
				String progress = mApp.getString(CPResourceUtil.getStringId(mApp, "updateself_downloading"));
				String text1 = mApp.getString(CPResourceUtil.getStringId(mApp, "updateself_version_size"), Utils.formatSize(info.totelsize));
				UiUtils.setText(dialogView, android.R.id.message, title);
				UiUtils.setText(dialogView, android.R.id.text1, progress);
				UiUtils.setText(dialogView, android.R.id.text2, text1);
				// Starts the bar at the saved size against the total, so a dialog reopened
				// mid-download shows earlier progress at once.
				UiUtils.setProgress(dialogView, android.R.id.progress, (int) info.totelsize, mDownloadSize);
				mProgressBar = (ProgressBar) dialogView.findViewById(android.R.id.progress);
				// The progress label is looked up by resource name and cleared until the first
				// onProgress call fills it.
				mProgressText = (TextView) dialogView.findViewById(CPResourceUtil.getId(mApp, "download"));
				mProgressText.setVisibility(View.VISIBLE);
				mProgressText.setText("");
				Builder.getInstance(this)
						.setView(dialogView)
						.setTitle(CPResourceUtil.getStringId(mApp, "updateself_verison_update"))
						.setMessage(null)
						.setCancelable(false)
						.complete()
						.setCanceledOnTouchOutside(false)
				;
				break;
			}
			default:
				throw new IllegalArgumentException("Non-support dialog " + mDialogId);
		}
	}

	/**
	 * Because every dialog is built non-cancelable, this normally swallows the back key and leaves
	 * the dialog open.
	 */
	public void onBackPressed() {
		if (mCancelable) {
			cancel();
		}
	}

	@Override
	public void onClick(DialogInterface di, int which) {
		// Reloads the saved update info on each click and ignores the click if none is stored.
		HttpManager.NewUpdateInfo info = Util.getNewInfo(mApp);
		if (info == null) {
			Logcat.d(TAG, "save info is not");
			return;
		}
		switch (mDialogId) {
			case DIALOG_NORMAL:
			case DIALOG_PROGRESS: {
				break;
			}
			case DIALOG_NORMAL_MOBILE: {
				// Policy 1 lets the mobile-data warning go straight to a download that ignores
				// mobile data; other policies only close the dialog here.
				if (which == DialogInterface.BUTTON_POSITIVE && info.policy == 1) {
					UpdateManager.updateServiceIgnoreMobile(mApp);
				}
				break;
			}
			case DIALOG_NORMAL_NETERROR:{
				if (which == DialogInterface.BUTTON_POSITIVE && info.policy == 1) {
					UpdateManager.updateServiceDataTraffic(mApp);
				}
				break;
			}
			case DIALOG_NORMAL_CONNERROR:{
				if (which == DialogInterface.BUTTON_POSITIVE && info.policy == 1) {
					UpdateManager.updateServiceDataTraffic(mApp);
				}
				break;
			}
			case DIALOG_NORMAL_DOWNLOAD: {
				if (which == DialogInterface.BUTTON_POSITIVE) {
					// Under policy 2 on an active mobile network the download is started ignoring
					// mobile data and a toast warns the user; otherwise a normal start is
					// requested.
					if (info.policy == 2 && mNetworkHelper.isMobileActive()) {
						UpdateManager.updateServiceIgnoreMobile(mApp);
						UiUtils.showToast(mApp, mApp.getString(CPResourceUtil.getStringId(mApp, "updateself_download_use_mobile")));
					} else {
						UpdateManager.updateServiceStartDown(mApp);
					}
				} else {
					if (which == DialogInterface.BUTTON_NEGATIVE && info.policy == 1) {
						// Finishes first, then stops the update service and asks UpdateMonitor to
						// finish the app.
						finish();
						UpdateManager.updateServiceStopNow(mApp);
						UpdateMonitor.getInstance(mApp).finishApp();
					}
				}
				break;
			}
			default:
				throw new IllegalArgumentException("Non-support dialog.");
		}
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		Logcat.d(TAG);
		// The application context is kept for resources, preferences and receiver registration, so
		// none of them hold this activity.
		mApp = getApplicationContext();
		// A STOP launch finishes before any setup; mDialogId stays 0 and the receiver stays null,
		// so onDestroy skips both the observer and the receiver cleanup.
		if (getIntent().getBooleanExtra(STOP, false)) {
			finish();
			return;
		}
		parseArgs(getIntent());
		// initUi must run before setupAlert because the Builder writes into the alert params that
		// setupAlert renders.
		initUi();
		setupAlert();
		mNetworkHelper = UpdateMonitor.getInstance(mApp).getNetworkHelper();
		initBroadcast();
		// Only the progress dialog observes downloads, registering under TAG so onDestroy can
		// remove the same entry.
		if (mDialogId == UpdateDialogActivity.DIALOG_PROGRESS) {
			mDownManager = UpdateMonitor.getInstance(mApp).getUpdateManager();
			mDownManager.registerObserver(TAG, this);
		}
	}

	@Override
	protected void onDestroy() {
		Logcat.d(TAG);
		// Mirrors the registration in onCreate and stores the last reported size for the next
		// progress dialog.
		if (mDialogId == UpdateDialogActivity.DIALOG_PROGRESS) {
			mDownManager.unregisterObserver(TAG);
			Util.saveDownloadSize(mApp, mDownloadSize);
		}
		super.onDestroy();
		if (mBroadcastReceiver != null) {
			mApp.unregisterReceiver(mBroadcastReceiver);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Reached when stop() hits an instance already on top of its task.
		if (intent.getBooleanExtra(STOP, false)) {
			finish();
		}
	}

	/**
	 * Terminal results close the dialog; a timeout only stores a flag, which the receiver checks
	 * before reacting to connectivity changes.
	 */
	@Override
	public void onFinished(int code) {
		Logcat.d(TAG, code + "");
		switch (code) {
			case UpdateManager.DownloadRes.HTTP_ERROR:
			case UpdateManager.DownloadRes.DOWNLOAD_COMPLETE:
			case UpdateManager.DownloadRes.SDCARD_LOST:
			case UpdateManager.DownloadRes.NO_ENOUGH_SPACE:
			case UpdateManager.DownloadRes.CONNECT_ERROR: {
				finish();
				break;
			}
			case UpdateManager.DownloadRes.HTTP_ERROR_TIMEOUT: {
				Util.saveTimeout(mApp, true);
				break;
			}
			default:
				break;
		}
	}

	@Override
	public void onProgress(int downloadSize, int maxProgress) {
		if (DIALOG_PROGRESS == mDialogId) {
			this.mDownloadSize = downloadSize;
			mProgressBar.setMax(maxProgress);
			mProgressBar.setProgress(downloadSize);
			mProgressText.setText(mApp.getString(CPResourceUtil.getStringId(mApp, "updateself_downloaded"), TextHelper.formatProgress((float) downloadSize / (float) maxProgress)));
		}
	}

	@Override
	public void onConnected() {
	}

	@Override
	protected void onResume() {
		Logcat.d(TAG, "mDialogId = " + mDialogId);
		super.onResume();
		// Marks a dialog as visible so stop() knows there is one to close.
		Util.saveDialogVisible(mApp, true);
		sShowDialogId = mDialogId;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		// A dialog clears the visibility flag only if it was the last one resumed; e.g. if dialog
		// 4 resumed over dialog 5, sShowDialogId is 4, so dialog 5 stopping leaves the flag set.
		Logcat.d(TAG, "mDialogId = " + mDialogId + sShowDialogId);
		super.onStop();
		if (sShowDialogId == mDialogId) {
			Util.saveDialogVisible(mApp, false);
		}
	}

	protected void parseArgs(Intent intent) {
		// A missing extra falls back to DIALOG_NORMAL.
		mDialogId = intent.getIntExtra(EXTRA_DIALOG, DIALOG_NORMAL);
	}

	public void setCancelable(boolean flag) {
		mCancelable = flag;
	}

	/**
	 * Enabling outside-touch closing also forces mCancelable true; disabling leaves mCancelable
	 * unchanged.
	 */
	public void setCanceledOnTouchOutside(boolean flag) {
		if (flag && !mCancelable) {
			mCancelable = true;
		}

		getWindow().setCloseOnTouchOutside(flag);
	}

	/**
	 * Stores a message bound to mListenersHandler that carries the listener, or null to drop it;
	 * cancel() sends copies of it.
	 */
	public void setOnCancelListener(OnCancelListener onCancelListener) {
		if (onCancelListener != null) {
			mCancelMessage = mListenersHandler.obtainMessage(CANCEL,
					onCancelListener);
		} else {
			mCancelMessage = null;
		}
	}

	public void setOnDismissListener(
			OnDismissListener onDismissListener) {
		if (onDismissListener != null) {
			mDismissMessage = mListenersHandler.obtainMessage(
					DISMISS, onDismissListener);
		} else {
			mDismissMessage = null;
		}
	}

	/**
	 * Writes straight into the host activity's own alert params rather than a copy, so every
	 * Builder made for the same activity shares state, and nothing shows until setupAlert runs.
	 */
	public static class Builder {
		private final AlertController.AlertParams P;

		public Builder(Context context) {
			// The context must be an UpdateDialogActivity; any other context fails this cast.
			P = ((UpdateDialogActivity) context).mAlertParams;
		}

		public static Builder getInstance(Context context) {
			return new Builder(context);
		}

		/**
		 * Copies cancel and dismiss settings from the params onto the activity and returns it, so
		 * calls such as setCanceledOnTouchOutside can follow; a cancelable dialog also closes on
		 * outside touches.
		 */
		public UpdateDialogActivity complete() {
			UpdateDialogActivity dialog = (UpdateDialogActivity) P.mContext;
			dialog.setCancelable(P.mCancelable);
			if (P.mCancelable) {
				dialog.setCanceledOnTouchOutside(true);
			}
			dialog.setOnCancelListener(P.mOnCancelListener);
			// The dismiss listener is installed only on releases newer than JELLY_BEAN.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
				dialog.setOnDismissListener(P.mOnDismissListener);
			}
			return dialog;
		}

		public Context getContext() {
			return P.mContext;
		}

		public Builder setAdapter(android.widget.ListAdapter adapter,
								  final OnClickListener listener) {
			P.mAdapter = adapter;
			P.mOnClickListener = listener;
			return this;
		}

		public Builder setCancelable(boolean flag) {
			P.mCancelable = flag;
			return this;
		}

		public Builder setCursor(final Cursor cursor, final OnClickListener listener,
								 String labelColumn) {
			P.mCursor = cursor;
			P.mLabelColumn = labelColumn;
			P.mOnClickListener = listener;
			return this;
		}

		public Builder setCustomTitle(View customTitleView) {
			P.mCustomTitleView = customTitleView;
			return this;
		}

		public Builder setIcon(int iconId) {
			P.mIconId = iconId;
			return this;
		}

		public Builder setIcon(Drawable icon) {
			P.mIcon = icon;
			return this;
		}

		public Builder setIconAttribute(int attrId) {
			TypedValue out = new TypedValue();
			// Resolves the theme attribute to a resource id; if it does not resolve, resourceId
			// keeps its default of 0.
			P.mContext.getTheme().resolveAttribute(attrId, out, true);
			P.mIconId = out.resourceId;
			return this;
		}

		public Builder setInverseBackgroundForced(boolean useInverseBackground) {
			P.mForceInverseBackground = useInverseBackground;
			return this;
		}

		public Builder setItems(int itemsId, final OnClickListener listener) {
			P.mItems = P.mContext.getResources().getTextArray(itemsId);
			P.mOnClickListener = listener;
			return this;
		}

		public Builder setItems(CharSequence[] items, final OnClickListener listener) {
			P.mItems = items;
			P.mOnClickListener = listener;
			return this;
		}

		public Builder setMessage(int messageId) {
			P.mMessage = P.mContext.getText(messageId);
			return this;
		}

		public Builder setMessage(CharSequence message) {
			P.mMessage = message;
			return this;
		}

		public Builder setMultiChoiceItems(int itemsId, boolean[] checkedItems,
										   final OnMultiChoiceClickListener listener) {
			P.mItems = P.mContext.getResources().getTextArray(itemsId);
			P.mOnCheckboxClickListener = listener;
			P.mCheckedItems = checkedItems;
			P.mIsMultiChoice = true;
			return this;
		}

		public Builder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems,
										   final OnMultiChoiceClickListener listener) {
			P.mItems = items;
			P.mOnCheckboxClickListener = listener;
			P.mCheckedItems = checkedItems;
			P.mIsMultiChoice = true;
			return this;
		}

		public Builder setMultiChoiceItems(Cursor cursor, String isCheckedColumn,
										   String labelColumn, final OnMultiChoiceClickListener listener) {
			P.mCursor = cursor;
			P.mOnCheckboxClickListener = listener;
			P.mIsCheckedColumn = isCheckedColumn;
			P.mLabelColumn = labelColumn;
			P.mIsMultiChoice = true;
			return this;
		}

		public Builder setNegativeButton(int textId, final OnClickListener listener) {
			P.mNegativeButtonText = P.mContext.getText(textId);
			P.mNegativeButtonListener = listener;
			return this;
		}

		public Builder setNegativeButton(CharSequence text, final OnClickListener listener) {
			P.mNegativeButtonText = text;
			P.mNegativeButtonListener = listener;
			return this;
		}

		public Builder setNeutralButton(int textId, final OnClickListener listener) {
			P.mNeutralButtonText = P.mContext.getText(textId);
			P.mNeutralButtonListener = listener;
			return this;
		}

		public Builder setNeutralButton(CharSequence text, final OnClickListener listener) {
			P.mNeutralButtonText = text;
			P.mNeutralButtonListener = listener;
			return this;
		}

		public Builder setOnCancelListener(OnCancelListener onCancelListener) {
			P.mOnCancelListener = onCancelListener;
			return this;
		}

		public Builder setOnDismissListener(OnDismissListener onDismissListener) {
			P.mOnDismissListener = onDismissListener;
			return this;
		}

		public Builder setOnItemSelectedListener(
				AdapterView.OnItemSelectedListener listener) {
			P.mOnItemSelectedListener = listener;
			return this;
		}

		public Builder setOnKeyListener(OnKeyListener onKeyListener) {
			P.mOnKeyListener = onKeyListener;
			return this;
		}

		public Builder setPositiveButton(int textId, final OnClickListener listener) {
			P.mPositiveButtonText = P.mContext.getText(textId);
			P.mPositiveButtonListener = listener;
			return this;
		}

		public Builder setPositiveButton(CharSequence text, final OnClickListener listener) {
			P.mPositiveButtonText = text;
			P.mPositiveButtonListener = listener;
			return this;
		}

		public Builder setRecycleOnMeasureEnabled(boolean enabled) {
			P.mRecycleOnMeasure = enabled;
			return this;
		}

		public Builder setSingleChoiceItems(int itemsId, int checkedItem,
											final OnClickListener listener) {
			P.mItems = P.mContext.getResources().getTextArray(itemsId);
			P.mOnClickListener = listener;
			P.mCheckedItem = checkedItem;
			P.mIsSingleChoice = true;
			return this;
		}

		public Builder setSingleChoiceItems(Cursor cursor, int checkedItem,
											String labelColumn,
											final OnClickListener listener) {
			P.mCursor = cursor;
			P.mOnClickListener = listener;
			P.mCheckedItem = checkedItem;
			P.mLabelColumn = labelColumn;
			P.mIsSingleChoice = true;
			return this;
		}

		public Builder setSingleChoiceItems(CharSequence[] items, int checkedItem,
											final OnClickListener listener) {
			P.mItems = items;
			P.mOnClickListener = listener;
			P.mCheckedItem = checkedItem;
			P.mIsSingleChoice = true;
			return this;
		}

		public Builder setSingleChoiceItems(ListAdapter adapter, int checkedItem,
											final OnClickListener listener) {
			P.mAdapter = adapter;
			P.mOnClickListener = listener;
			P.mCheckedItem = checkedItem;
			P.mIsSingleChoice = true;
			return this;
		}

		public Builder setTitle(int titleId) {
			P.mTitle = P.mContext.getText(titleId);
			return this;
		}

		public Builder setTitle(CharSequence title) {
			P.mTitle = title;
			return this;
		}

		/**
		 * Clears any view object so the layout id is used; that id is stored only on API 21 and
		 * above.
		 */
		public Builder setView(int layoutResId) {
			P.mView = null;
			if (Build.VERSION.SDK_INT >= 21) {
				P.mViewLayoutResId = layoutResId;
			}
			P.mViewSpacingSpecified = false;
			return this;
		}

		/**
		 * Resetting the layout id to 0 makes the given view take precedence over an earlier
		 * setView(int).
		 */
		public Builder setView(View view) {
			P.mView = view;
			if (Build.VERSION.SDK_INT >= 21) {
				P.mViewLayoutResId = 0;
			}
			P.mViewSpacingSpecified = false;
			return this;
		}

		public Builder setView(View view, int viewSpacingLeft, int viewSpacingTop,
							   int viewSpacingRight, int viewSpacingBottom) {
			P.mView = view;
			if (Build.VERSION.SDK_INT >= 21) {
				P.mViewLayoutResId = 0;
			}
			P.mViewSpacingSpecified = true;
			P.mViewSpacingLeft = viewSpacingLeft;
			P.mViewSpacingTop = viewSpacingTop;
			P.mViewSpacingRight = viewSpacingRight;
			P.mViewSpacingBottom = viewSpacingBottom;
			return this;
		}
	}

	/**
	 * Holds the dialog weakly so queued callbacks do not keep a finished activity alive; listeners
	 * may receive null once it has been collected.
	 */
	public static final class ListenersHandler extends Handler {
		private WeakReference<DialogInterface> mDialog;

		public ListenersHandler(UpdateDialogActivity dialog) {
			mDialog = new WeakReference<DialogInterface>(dialog);
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case DISMISS:
					((OnDismissListener) msg.obj).onDismiss(mDialog.get());
					break;
				case CANCEL:
					((OnCancelListener) msg.obj).onCancel(mDialog.get());
					break;
			}
		}
	}

	public class MyBroadcastReceiver extends BroadcastReceiver {

		protected MyBroadcastReceiver() {
		}

		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			Logcat.d(TAG, "mDialogId = " + action + mDialogId + sShowDialogId);
			// On connectivity changes nothing happens while the network is down or a timeout has
			// been saved; otherwise only the network-error dialog closes.
			if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				if (!mNetworkHelper.isNetEnable() || Util.isTimeout(mApp)) {
					Logcat.v(TAG, "network error, Auto download disabled.");
					return;
				}
				if(mDialogId == DIALOG_NORMAL_NETERROR) {
					finish();
				}
			} else if (action.equals(UpdateSelfIntent.ACTION_CANCEL_DIALOG)) {
				// The cancel broadcast closes any dialog, but only while the network is available.
				if (!mNetworkHelper.isNetEnable()) {
					Logcat.v(TAG, "network error, Auto download disabled.");
				} else {
					UpdateDialogActivity.this.finish();
				}
			}
		}
	}
}
