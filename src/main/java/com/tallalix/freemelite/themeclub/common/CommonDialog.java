/*
 * Shows a two-button confirm dialog from a fixed layout, holding the body, title and button text
 * in fields until the views exist. The setters only store strings. onCreate, run when the dialog
 * is first shown, inflates the layout, and initViews copies the stored text into the views, so
 * setter calls after that point do not change what is on screen. Button taps go to onClick, which
 * reports the choice through OnCloseListener.
 */
package com.tallalix.freemelite.themeclub.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tallalix.freemelite.themeclub.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommonDialog extends Dialog implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  private TextView cancelView;
  
  private OnCloseListener closeListener;
  
  private Context context;
  
  private TextView contentView;
  
  private String contentText;
  
  private String negativeButtonText;
  
  private String positiveButtonText;
  
  private TextView submitView;
  
  private TextView titleView;
  
  private String titleText;
  
  public CommonDialog(Context context) {
    super(context);
    this.context = context;
  }
  
  /**
   * themeResId is the theme resource id passed to Dialog. Only this constructor and the next set
   * the content text; the others leave it null, which shows an empty body.
   */
  public CommonDialog(Context context, int themeResId, String contentText) {
    super(context, themeResId);
    this.context = context;
    this.contentText = contentText;
  }
  
  public CommonDialog(Context context, int themeResId, String contentText, OnCloseListener closeListener) {
    super(context, themeResId);
    this.context = context;
    this.contentText = contentText;
    this.closeListener = closeListener;
  }
  
  public CommonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
    this.context = context;
  }
  
  private void initViews() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2238, new Class[0], void.class).isSupported)
      return; 
    this.contentView = findViewById(R.id.content);
    this.titleView = findViewById(R.id.title);
    this.submitView = findViewById(R.id.submit);
    this.submitView.setOnClickListener(this);
    this.cancelView = findViewById(R.id.cancel);
    this.cancelView.setOnClickListener(this);
    // A null contentText leaves the body empty; an empty title or button text keeps the layout's
    // own text.
    this.contentView.setText(this.contentText);
    if (!TextUtils.isEmpty(this.positiveButtonText))
      this.submitView.setText(this.positiveButtonText); 
    if (!TextUtils.isEmpty(this.negativeButtonText))
      this.cancelView.setText(this.negativeButtonText); 
    if (!TextUtils.isEmpty(this.titleText))
      this.titleView.setText(this.titleText); 
  }
  
  @Override
  public void onClick(View view) {
    if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 2239, new Class[] { View.class }, void.class).isSupported)
      return; 
    int id = view.getId();
    // Cancel reports false to the listener if there is one and always dismisses.
    if (id == R.id.cancel) {
      if (this.closeListener != null)
        this.closeListener.onClick(this, false); 
      dismiss();
      return;
    } 
    // Submit reports true but does not dismiss; the listener gets the Dialog so it can close it,
    // and with no listener the tap does nothing.
    if (id == R.id.submit && this.closeListener != null)
      this.closeListener.onClick(this, true); 
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[] { savedInstanceState }, this, changeQuickRedirect, false, 2237, new Class[] { Bundle.class }, void.class).isSupported)
      return; 
    super.onCreate(savedInstanceState);
    setContentView(R.layout.theme_club_dialog_commom);
    // Only outside touches are blocked here; the back key still cancels unless the dialog was
    // built non-cancelable through the constructor that takes cancelable.
    setCanceledOnTouchOutside(false);
    initViews();
  }
  
  public CommonDialog setNegativeButton(String text) {
    this.negativeButtonText = text;
    return this;
  }
  
  public CommonDialog setPositiveButton(String text) {
    this.positiveButtonText = text;
    return this;
  }
  
  /**
   * Takes a String, so it overloads Dialog's setTitle(CharSequence). A String argument lands here
   * and is shown only when initViews runs, while a CharSequence argument goes to Dialog instead.
   */
  public CommonDialog setTitle(String text) {
    this.titleText = text;
    return this;
  }
  
  public static interface OnCloseListener {
    void onClick(Dialog dialog, boolean confirmed);
  }
}
