/*
 * Gives typed access to the first search content layout, which is made of six included cards:
 * history, hotword, paste, and three that share the base card layout. Static inflate overloads
 * build R.layout.swipe_new_search_content_view_first, and static bind overloads wrap a view
 * already inflated from it. Both go through the library with the default component unless one is
 * passed. The constructor stores each card binding and registers this binding as its container, so
 * the cards take part in this binding's rebinding.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.databinding.BaseNewCardBinding;
import com.tallalix.swipedownsearch.databinding.HistoryCardViewBinding;
import com.tallalix.swipedownsearch.databinding.HotwordCardViewBinding;
import com.tallalix.swipedownsearch.databinding.PasteCardViewBinding;

/**
 * Typed holder for the views of R.layout.swipe_new_search_content_view_first.
 */
public abstract class SwipeNewSearchContentViewFirstBinding extends ViewDataBinding {
  @NonNull
  public final HistoryCardViewBinding historyCard;

  @NonNull
  public final HotwordCardViewBinding hotwordCard;

  /**
   * One of three fields of the same type; only the name tells these cards apart.
   */
  @NonNull
  public final BaseNewCardBinding likeappCard;

  @NonNull
  public final PasteCardViewBinding pasteCard;

  @NonNull
  public final BaseNewCardBinding recentappCard;

  @NonNull
  public final BaseNewCardBinding recentcontactCard;

  protected SwipeNewSearchContentViewFirstBinding(Object _bindingComponent, View _root, int _localFieldCount, HistoryCardViewBinding historyCard, HotwordCardViewBinding hotwordCard, BaseNewCardBinding likeappCard, PasteCardViewBinding pasteCard, BaseNewCardBinding recentappCard, BaseNewCardBinding recentcontactCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyCard = historyCard;
    // Links the history card to this binding as its parent, so its rebind requests go through this
    // binding; each card below gets the same call.
    setContainedBinding(this.historyCard);
    this.hotwordCard = hotwordCard;
    setContainedBinding(this.hotwordCard);
    this.likeappCard = likeappCard;
    setContainedBinding(this.likeappCard);
    this.pasteCard = pasteCard;
    setContainedBinding(this.pasteCard);
    this.recentappCard = recentappCard;
    setContainedBinding(this.recentappCard);
    this.recentcontactCard = recentcontactCard;
    setContainedBinding(this.recentcontactCard);
  }

  @NonNull
  public static SwipeNewSearchContentViewFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwipeNewSearchContentViewFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All the inflate overloads land here with this layout id.
    return ViewDataBinding.<SwipeNewSearchContentViewFirstBinding>inflateInternal(inflater, R.layout.swipe_new_search_content_view_first, root, attachToRoot, component);
  }

  @NonNull
  public static SwipeNewSearchContentViewFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached: null parent, no attach and the default component.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SwipeNewSearchContentViewFirstBinding bind(@NonNull View view) {
    // The short form of the deprecated bind, given the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwipeNewSearchContentViewFirstBinding bind(@NonNull View view, @Nullable Object component) {
    return (SwipeNewSearchContentViewFirstBinding) bind(component, view, R.layout.swipe_new_search_content_view_first);
  }
}
