/*
 * Concrete binding for complex_fragment. It locates every view once, tracks which of six included
 * card bindings changed, and passes rebinding, lifecycle and invalidation down to those cards. The
 * static block says where the includes sit and which ids map to which slot of a 20-entry array;
 * mapBindings fills that array from the root, and the private constructor casts its entries into
 * the base class fields. dirtyFlags is a bit set guarded by synchronized(this): onFieldChange sets
 * one bit per card, invalidateAll sets 64, and executeBindings clears it before asking each card
 * to execute its own bindings.
 */
package com.tallalix.swipedownsearch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.tallalix.swipedownsearch.BR;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.newview.BaseCardView;
import com.tallalix.swipedownsearch.newview.viewpagerview.localview.ComplexScrollView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ComplexFragmentBindingImpl extends ComplexFragmentBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 64.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView1;

  static {
    // 20 is the total slot count: the root at 0, the LinearLayout at 1, six included cards at 2 to
    // 7 and twelve id-mapped views at 8 to 19.
    includedLayouts = new ViewDataBinding.IncludedLayouts(20);
    String[] layoutNames = new String[]{"base_new_card","base_new_card","base_new_card","base_new_card","base_new_card","base_new_card"};
    int[] indexes = new int[]{2,3,4,5,6,7};
    int[] layoutIds = new int[]{R.layout.base_new_card,R.layout.base_new_card,R.layout.base_new_card,R.layout.base_new_card,R.layout.base_new_card,R.layout.base_new_card};
    // The first argument 1 means all six base_new_card includes are children of the view in slot
    // 1, mboundView1; the indexes put their bindings in slots 2 to 7.
    includedLayouts.setIncludes(1, layoutNames, indexes, layoutIds);
    // Views found by resource id rather than by tag; each value is the array slot the constructor
    // reads.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.button_cardview,8);
    viewsWithIds.put(R.id.button,9);
    viewsWithIds.put(R.id.imageView3,10);
    viewsWithIds.put(R.id.searchappview,11);
    viewsWithIds.put(R.id.goto_zhuoyi_market,12);
    viewsWithIds.put(R.id.right_arrow,13);
    viewsWithIds.put(R.id.recycleview,14);
    viewsWithIds.put(R.id.auto_lnear_card,15);
    viewsWithIds.put(R.id.auto_lnear,16);
    viewsWithIds.put(R.id.webview_card,17);
    viewsWithIds.put(R.id.web_scrollview,18);
    viewsWithIds.put(R.id.webview,19);
  }

  public ComplexFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root once and returns a 20-slot array, using includedLayouts and
    // viewsWithIds to decide which slot each view or included binding goes in.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includedLayouts, viewsWithIds));
  }

  private ComplexFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 6 as the local field count, one per card. The slot numbers must agree with the static
    // block: for example, slot 2 is localAppCard, slot 7 is themeCard, and slot 0, the root,
    // becomes rootview.
    super(bindingComponent, root, 6, (LinearLayout) bindings[16], (BaseCardView) bindings[15], (TextView) bindings[9], (BaseCardView) bindings[8], (BaseNewCardBinding) bindings[6], (ConstraintLayout) bindings[12], (ImageView) bindings[10], (BaseNewCardBinding) bindings[2], (BaseNewCardBinding) bindings[3], (RecyclerView) bindings[14], (ImageView) bindings[13], (ComplexScrollView) bindings[0], (BaseCardView) bindings[11], (BaseNewCardBinding) bindings[4], (BaseNewCardBinding) bindings[5], (BaseNewCardBinding) bindings[7], (NestedScrollView) bindings[18], (WebView) bindings[19], (BaseCardView) bindings[17]);
    this.mboundView1 = (LinearLayout) bindings[1];
    // mboundView1 and the root are found by tag, not id, so their tags are cleared once mapping is
    // done.
    this.mboundView1.setTag((Object) null);
    this.rootview.setTag((Object) null);
    // Stores this binding on the root view so a binding lookup from that view returns it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8406, new Class[0], void.class).isSupported) {
      return;
    }
    // The flags are read and reset under the lock, so a bit set while the cards rebind stays in
    // dirtyFlags for the next pass.
    long dirtyFlagsCopy = 0L;
    synchronized (this) {
      dirtyFlagsCopy = dirtyFlags;
      dirtyFlags=0;
    }
    // Nothing in this layout is bound directly, so the work is delegated to each included card in
    // this fixed order.
    executeBindingsOn(this.localAppCard);
    executeBindingsOn(this.localFileCard);
    executeBindingsOn(this.settingsCard);
    executeBindingsOn(this.smsCard);
    executeBindingsOn(this.contactCard);
    executeBindingsOn(this.themeCard);
  }

  @Override
  public boolean hasPendingBindings() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8403, new Class[0], boolean.class);
    if (proxyResult.isSupported) {
      return ((Boolean) proxyResult.result).booleanValue() ;
    }
    synchronized (this) {
      // True when any own bit is set; otherwise the cards are checked in turn and the first with
      // pending work ends the search.
      if (dirtyFlags != 0)
        return true;
    }
    if (this.localAppCard.hasPendingBindings())
      return true;
    if (this.localFileCard.hasPendingBindings())
      return true;
    if (this.settingsCard.hasPendingBindings())
      return true;
    if (this.smsCard.hasPendingBindings())
      return true;
    if (this.contactCard.hasPendingBindings())
      return true;
    if (this.themeCard.hasPendingBindings())
      return true;
    return false;
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8402, new Class[0], void.class).isSupported) {
      return;
    }
    synchronized (this) {
      // 64 is 0x40, the bit just above the per-card bits 0x1 to 0x20, so a full invalidation is
      // told apart from any single card change.
      dirtyFlags=64;
    }
    this.localAppCard.invalidateAll();
    this.localFileCard.invalidateAll();
    this.settingsCard.invalidateAll();
    this.smsCard.invalidateAll();
    this.contactCard.invalidateAll();
    this.themeCard.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
        new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 8405, new Class[]{int.class, Object.class, int.class}, boolean.class);
    if (proxyResult.isSupported) {
      return ((Boolean) proxyResult.result).booleanValue() ;
    }
    // localFieldId picks the card: 0 localAppCard, 1 localFileCard, 2 settingsCard, 3 smsCard, 4
    // contactCard, 5 themeCard; any other id reports no change.
    switch (localFieldId) {
      default:
        return false;
      case 5:
        return onThemeCardChanged((BaseNewCardBinding)object, fieldId);
      case 4:
        return onContactCardChanged((BaseNewCardBinding)object, fieldId);
      case 3:
        return onSmsCardChanged((BaseNewCardBinding)object, fieldId);
      case 2:
        return onSettingsCardChanged((BaseNewCardBinding)object, fieldId);
      case 1:
        return onLocalFileCardChanged((BaseNewCardBinding)object, fieldId);
      case 0:
        return onLocalAppCardChanged((BaseNewCardBinding)object, fieldId);
    }
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    if (PatchProxy.proxy(new Object[]{
        lifecycleOwner}, this, changeQuickRedirect, false, 8404, new Class[]{LifecycleOwner.class}, void.class).isSupported) {
      return;
    }
    // The owner goes to this binding first and then to each card, so all six cards share it.
    super.setLifecycleOwner(lifecycleOwner);
    this.localAppCard.setLifecycleOwner(lifecycleOwner);
    this.localFileCard.setLifecycleOwner(lifecycleOwner);
    this.settingsCard.setLifecycleOwner(lifecycleOwner);
    this.smsCard.setLifecycleOwner(lifecycleOwner);
    this.contactCard.setLifecycleOwner(lifecycleOwner);
    this.themeCard.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    // Returns true for any id without storing the value.
    return true;
  }

  /**
   * Only a whole-object change (BR._all) marks the card dirty, here with bit 0x10; any other field
   * id returns false and leaves the flags alone. The five handlers below follow the same pattern,
   * each with its own bit.
   */
  private boolean onContactCardChanged(BaseNewCardBinding binding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
     return true;
    }
    return false;
  }

  private boolean onLocalAppCardChanged(BaseNewCardBinding binding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
     return true;
    }
    return false;
  }

  private boolean onLocalFileCardChanged(BaseNewCardBinding binding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
     return true;
    }
    return false;
  }

  private boolean onSettingsCardChanged(BaseNewCardBinding binding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
     return true;
    }
    return false;
  }

  private boolean onSmsCardChanged(BaseNewCardBinding binding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
     return true;
    }
    return false;
  }

  private boolean onThemeCardChanged(BaseNewCardBinding binding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x20L;
      }
     return true;
    }
    return false;
  }
}
