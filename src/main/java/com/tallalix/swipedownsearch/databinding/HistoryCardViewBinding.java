/*
 * Exposes the eight named views of R.layout.history_card_view as typed final fields, including a
 * HistoryFlexboxLayout, two ImageViews and two LinearLayouts. Callers get an instance either by
 * inflating the layout through the inflate overloads or by binding an existing view. All inflate
 * paths reach inflateInternal with R.layout.history_card_view, and both bind paths reach
 * ViewDataBinding.bind with the same id.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.newview.HistoryFlexboxLayout;

/**
 * Typed holder for the views of R.layout.history_card_view.
 */
public abstract class HistoryCardViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView complete;

  @NonNull
  public final TextView deleteAll;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final HistoryFlexboxLayout flexLay;

  @NonNull
  public final ImageView foldIcon;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final LinearLayout rightImage;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * Parameters follow the fields in alphabetical order, not the layout's slot order, and the
   * subclass constructor does the reordering. A new field here must be threaded through that
   * constructor in the same position.
   */
  protected HistoryCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView complete, TextView deleteAll, ImageView deleteIcon, HistoryFlexboxLayout flexLay, ImageView foldIcon, TextView leftText, LinearLayout rightImage, LinearLayout rightLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.complete = complete;
    this.deleteAll = deleteAll;
    this.deleteIcon = deleteIcon;
    this.flexLay = flexLay;
    this.foldIcon = foldIcon;
    this.leftText = leftText;
    this.rightImage = rightImage;
    this.rightLayout = rightLayout;
  }

  @NonNull
  public static HistoryCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HistoryCardViewBinding>inflateInternal(inflater, R.layout.history_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Pass the root view of an inflated history_card_view, because bind looks up that layout id for
   * it.
   */
  public static HistoryCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (HistoryCardViewBinding) bind(component, view, R.layout.history_card_view);
  }
}
