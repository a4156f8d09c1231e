/*
 * Serves as this module's data-binding mapper: it binds no layouts of its own, gives the runtime
 * the mappers of six dependent modules, and turns binding ids back into variable names. Each
 * overridden method first passes its arguments and their types to PatchProxy.proxy together with
 * changeQuickRedirect. It returns the proxy's result when that result is marked supported, and
 * runs its own body otherwise. Three static tables back the bodies: tagRequiredIds for the tag
 * check in getDataBinder, LayoutIds.idByName for getLayoutId, and BrIdNames.idToName, filled in a
 * static initializer, for convertBrIdToString.
 */
package com.tallalix.freemelite.odm;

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
    /**
     * Every method below passes this to PatchProxy.proxy, so the patch object it holds decides
     * whether that method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Maps a layout id to a positive value when that layout needs a tagged root view. It is
     * created empty and nothing shown adds to it, so the tag checks in both getDataBinder methods
     * are never reached.
     */
    private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
      // When the proxy result is marked supported, the patched list is returned and the list below
      // is never built.
      PatchProxyResult _perf = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2188, new Class[0], List.class);
      if (_perf.isSupported) {
          return (List<DataBinderMapper>) _perf.result;
      }
      // Capacity 6 matches the six mappers added. Each is another module's mapper, which the
      // binding runtime can consult for layouts this class does not bind.
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      result.add(new com.tallalix.freemelite.checkupdate.DataBinderMapperImpl());
      result.add(new com.tallalix.freemelite.themeclub.DataBinderMapperImpl());
      result.add(new com.tallalix.launcher.DataBinderMapperImpl());
      result.add(new com.tallalix.swipedownsearch.DataBinderMapperImpl());
      result.add(new com.tallalix.widget.newspage.DataBinderMapperImpl());
      return result;
  }
  public static class LayoutIds {
      /**
       * Layout-name-to-id lookup used by getLayoutId. It is created with no entries and nothing
       * shown fills it.
       */
      static final HashMap<String, Integer> idByName = new HashMap(0);
  }
  public static class BrIdNames{
      /**
       * Capacity 104 leaves room for the 103 ids 0 through 102 put below. Each entry pairs with
       * the BR constant of the same value.
       */
      static final SparseArray<String>idToName=new SparseArray<>(104);

      static {
            idToName.put(0, "_all");
          idToName.put(1, "wallpaperDetailViewModel");
          idToName.put(2, "themeDetailViewModel");
          idToName.put(3, "themeEntity");
          idToName.put(4, "themesBean");
          idToName.put(5, "wallpaperDEvent");
          idToName.put(6, "themeDetailEvent");
          idToName.put(7, "mineFragmentEvent");
          idToName.put(8, "wallpaperEvent");
          idToName.put(9, "Wallpaperbean");
          idToName.put(10, "wallpaperbean");
          idToName.put(11, "wallpaperDetail");
          idToName.put(12, "subjectEvent");
          idToName.put(13, "themeFragmentEvent");
          idToName.put(14, "wallpaperBean");
          idToName.put(15, "context");
          idToName.put(16, "subjectsBean");
          idToName.put(17, "date");
          idToName.put(18, "downloadNumber");
          idToName.put(19, "data");
          idToName.put(20, "refreshTime");
          idToName.put(21, "listener");
          idToName.put(22, "websiteItems");
          idToName.put(23, "source");
          idToName.put(24, "type");
          idToName.put(25, "bigViewHeight");
          idToName.put(26, "body");
          idToName.put(27, "showRecentIcon");
          idToName.put(28, "showFenvezoLogo");
          idToName.put(29, "tabItems");
          idToName.put(30, "iconUrl");
          idToName.put(31, "keyword");
          idToName.put(32, "logoItems");
          idToName.put(33, "drawable");
          idToName.put(34, "cardInfo");
          idToName.put(35, "visible");
          idToName.put(36, "visibility");
          idToName.put(37, "apkName");
          idToName.put(38, "flowdata");
          idToName.put(39, "textColor");
          idToName.put(40, "click");
          idToName.put(41, "hasNetwork");
          idToName.put(42, "expand");
          idToName.put(43, "mime_type");
          idToName.put(44, "fileSize");
          idToName.put(45, "hotWebsiteItems");
          idToName.put(46, "showTitle");
          idToName.put(47, "background");
          idToName.put(48, "summeray");
          idToName.put(49, "subtitle");
          idToName.put(50, "name");
          idToName.put(51, "categoryValue");
          idToName.put(52, "recentApps");
          idToName.put(53, "showRightDsp");
          idToName.put(54, "card");
          idToName.put(55, "smartApps");
          idToName.put(56, "headerTitle");
          idToName.put(57, "status");
          idToName.put(58, "showAdContent");
          idToName.put(59, "dsp");
          idToName.put(60, "smsItems");
          idToName.put(61, "imgId");
          idToName.put(62, "adView");
          idToName.put(63, "icon");
          idToName.put(64, "itemMigu2");
          idToName.put(65, "tabs");
          idToName.put(66, "itemMigu1");
          idToName.put(67, "itemMigu3");
          idToName.put(68, "title");
          idToName.put(69, "showFlag");
          idToName.put(70, "adType");
          idToName.put(71, "pos");
          idToName.put(72, "showAdSource");
          idToName.put(73, "showQr");
          idToName.put(74, "footerDsp");
          idToName.put(75, "hasRead");
          idToName.put(76, "hotwordItems");
          idToName.put(77, "historyItems");
          idToName.put(78, "packageName");
          idToName.put(79, "engineLogo");
          idToName.put(80, "apkId");
          idToName.put(81, "isFixed");
          idToName.put(82, "address");
          idToName.put(83, "more");
          idToName.put(84, "file_name");
          idToName.put(85, "photo_addr");
          idToName.put(86, "photo");
          idToName.put(87, "productNum");
          idToName.put(88, "nextBatch");
          idToName.put(89, "url");
          idToName.put(90, "imgUrl");
          idToName.put(91, "fileItems");
          idToName.put(92, "showSmartApps");
          idToName.put(93, "contactItems");
          idToName.put(94, "websiteImgShap");
          idToName.put(95, "isCustom");
          idToName.put(96, "callback");
          idToName.put(97, "appItems");
          idToName.put(98, "suggestions");
          idToName.put(99, "time");
          idToName.put(100, "thumbnails");
          idToName.put(101, "category");
          idToName.put(102, "hotwords");
      }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      PatchProxyResult _perf = PatchProxy.proxy(new Object[]{component, view, layoutId}, this, changeQuickRedirect, false, 2184, new Class[]{DataBindingComponent.class, View.class, int.class}, ViewDataBinding.class);
      if (_perf.isSupported) {
          return (ViewDataBinding) _perf.result;
      }
      // SparseIntArray.get yields 0 for an unknown layoutId, so only ids stored with a positive
      // value reach the tag check.
      int localizedLayoutId = tagRequiredIds.get(layoutId);
      if(localizedLayoutId > 0) {
        final Object tag = view.getTag();
        // A layout that needs a tag but whose root view has none fails with an exception instead
        // of returning null.
        if(tag == null) throw new RuntimeException("view must have a tag");
      }
      // No layout is bound here, so every call that passes the check ends with null.
      return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
      PatchProxyResult _perf = PatchProxy.proxy(new Object[]{component, view, layoutId}, this, changeQuickRedirect, false, 2185, new Class[]{DataBindingComponent.class, View[].class, int.class}, ViewDataBinding.class);
      if (_perf.isSupported) {
          return (ViewDataBinding) _perf.result;
      }
      // Rejects a null or empty array before view[0] is read, so neither case can throw here.
      if(view == null || view.length == 0) return null;
      int localizedLayoutId = tagRequiredIds.get(layoutId);
      if(localizedLayoutId > 0) {
        // Only the first view's tag is checked; the other views in the array are not examined.
        final Object tag = view[0].getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
      }
      return null;
  }

  @Override
  public int getLayoutId(String tag) {
      PatchProxyResult _perf = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 2186, new Class[]{String.class}, int.class);
      if (_perf.isSupported) {
          // The patched result comes back boxed and is unboxed to int, so a null result would
          // throw NullPointerException.
          return (Integer) _perf.result;
      }
      // A null tag gives 0, the same value as an unknown tag, so callers cannot tell the two cases
      // apart.
      if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.idByName.get(tag);
    // Because idByName is empty, any non-null tag also yields 0 unless a patch answers first.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
      PatchProxyResult _perf = PatchProxy.proxy(new Object[]{localId}, this, changeQuickRedirect, false, 2187, new Class[]{int.class}, String.class);
      if (_perf.isSupported) {
          return (String) _perf.result;
      }
      // Returns null for an id with no entry, such as 103 or -1. For 48 it returns summeray.
      String tmpVal =  BrIdNames.idToName.get(localId);
    return tmpVal;
  }
}
