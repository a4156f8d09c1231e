/*
 * Data-binding mapper for this module that has no layouts of its own. Every lookup falls through
 * to null or 0, and real bindings come from the baseAdapters mapper it lists as a dependency. Each
 * public method first asks Robust's PatchProxy (ids 1015 to 1019) whether a patch supplies the
 * result, and runs its own body only when none does.
 */
package com.tallalix.freemelite.checkupdate;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The map is empty, so get returns the default 0 for every layout id. Both getDataBinder
   * overloads therefore return null before any tag check.
   */
  private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  public List<DataBinderMapper> collectDependencies() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this,
        changeQuickRedirect, false, 1019, new Class[0],
        List.class);
    if (patchProxyResult.isSupported) {
      return (List)patchProxyResult.result;
    }
    // Capacity is 1 because exactly one dependency mapper is added. The binding framework consults
    // it for layouts this mapper does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] {
        bindingComponent, view,
        Integer.valueOf(layoutId)}, this, changeQuickRedirect, false, 1015,
        new Class[]{DataBindingComponent.class, View.class, Integer.TYPE},
        ViewDataBinding.class);
    if (patchProxyResult.isSupported) {
      return (ViewDataBinding)patchProxyResult.result;
    }
    int tagId = tagRequiredIds.get(layoutId);
    if (tagId > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    } else {
      return null;
    }
    switch(layoutId) {
    }
    return null;
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] {
        bindingComponent, views,
        Integer.valueOf(layoutId)}, this, changeQuickRedirect, false, 1016,
        new Class[]{DataBindingComponent.class, View[].class, Integer.TYPE},
        ViewDataBinding.class);
    if (patchProxyResult.isSupported) {
      return (ViewDataBinding)patchProxyResult.result;
    }
    // This guard protects the views[0] access below: a null or empty array yields null.
    if(views == null || views.length == 0) {
      return null;
    }
    int tagId = tagRequiredIds.get(layoutId);
    if (tagId > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    } else {
      return null;
    }
    switch(layoutId) {
    }
    return null;
  }

  public int getLayoutId(String tag) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] {
        tag}, this, changeQuickRedirect, false, 1017,
        new Class[]{String.class}, Integer.TYPE);
    if (patchProxyResult.isSupported) {
      return (int)patchProxyResult.result;
    }
    // A null tag, or one that is not in the empty InnerLayoutIdLookup map, gives 0, meaning no
    // layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public String convertBrIdToString(int id) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] {
        id}, this, changeQuickRedirect, false, 1018,
        new Class[]{Integer.TYPE}, String.class);
    if (patchProxyResult.isSupported) {
      return (String)patchProxyResult.result;
    }
    // Only id 0 is registered, so convertBrIdToString(0) returns "_all". Any other id, such as
    // BR.title (68), returns null.
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Sized for 2 but holds one entry, which is filled once when the class is first loaded.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout-id table consulted by getLayoutId; it has no entries.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
