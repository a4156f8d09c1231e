/*
 * Resolves data-binding requests for this module. getDataBinder turns a layout resource id into a
 * module-local number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, and builds
 * ActivityKdBindingImpl for activity_kd. getLayoutId goes the other way, from a view tag string to
 * a layout resource, through InnerLayoutIdLookup. convertBrIdToString names a BR variable id from
 * InnerBrLookup. collectDependencies hands the framework the base-adapters mapper for anything
 * this one does not resolve. All tables are filled once in static initialisers and are only read
 * afterwards.
 */
package com.tallalix.widget.newspage;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallalix.widget.newspage.databinding.ActivityKdBindingImpl;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-binding layouts (activity_kd) to their generated bindings, and its BR
 * ids to their names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The module-local number for activity_kd must be above zero, because SparseIntArray.get returns
   * 0 for an absent key and getDataBinder treats 0 as "not this module's layout".
   */
  private static final int LAYOUT_ACTIVITYKD = 1;
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kd, LAYOUT_ACTIVITYKD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is absent here and gives 0, so the method falls through to
    // null and the framework can ask the dependency mappers instead.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // A data-binding layout carries its tag on the root view after inflation, so a missing tag
      // means the view was not inflated from such a layout; the method throws in that case instead
      // of returning null.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYKD: {
          // Only the tag "layout/activity_kd_0" is accepted. Any other tag that arrives for this
          // layout throws IllegalArgumentException, which names the tag it received.
          if ("layout/activity_kd_0".equals(tag)) {
            return new ActivityKdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kd is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // In this multi-root variant a null or empty array gives null. For activity_kd it only checks
    // that the first view has a tag and still returns null, because this mapper builds no binding
    // from several roots.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the value that stands for no layout, and so does any tag missing from
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 102.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The framework consults each mapper in this list for layouts and BR ids that this mapper does
    // not know.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Maps each BR id to its variable name; the capacity of 103 matches the ids 0 to 102 put
     * below. Names that differ only in case, such as Wallpaperbean, wallpaperbean and
     * wallpaperBean, are separate ids.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(103);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "wallpaperDetailViewModel");
      sKeys.put(2, "themeDetailViewModel");
      sKeys.put(3, "themeEntity");
      sKeys.put(4, "themesBean");
      sKeys.put(5, "wallpaperDEvent");
      sKeys.put(6, "themeDetailEvent");
      sKeys.put(7, "mineFragmentEvent");
      sKeys.put(8, "wallpaperEvent");
      sKeys.put(9, "Wallpaperbean");
      sKeys.put(10, "wallpaperbean");
      sKeys.put(11, "wallpaperDetail");
      sKeys.put(12, "subjectEvent");
      sKeys.put(13, "themeFragmentEvent");
      sKeys.put(14, "wallpaperBean");
      sKeys.put(15, "context");
      sKeys.put(16, "subjectsBean");
      sKeys.put(17, "date");
      sKeys.put(18, "downloadNumber");
      sKeys.put(19, "data");
      sKeys.put(20, "refreshTime");
      sKeys.put(21, "listener");
      sKeys.put(22, "websiteItems");
      sKeys.put(23, "source");
      sKeys.put(24, "type");
      sKeys.put(25, "bigViewHeight");
      sKeys.put(26, "body");
      sKeys.put(27, "showRecentIcon");
      sKeys.put(28, "showFenvezoLogo");
      sKeys.put(29, "tabItems");
      sKeys.put(30, "iconUrl");
      sKeys.put(31, "keyword");
      sKeys.put(32, "logoItems");
      sKeys.put(33, "drawable");
      sKeys.put(34, "cardInfo");
      sKeys.put(35, "visible");
      sKeys.put(36, "visibility");
      sKeys.put(37, "apkName");
      sKeys.put(38, "flowdata");
      sKeys.put(39, "textColor");
      sKeys.put(40, "click");
      sKeys.put(41, "hasNetwork");
      sKeys.put(42, "expand");
      sKeys.put(43, "mime_type");
      sKeys.put(44, "fileSize");
      sKeys.put(45, "hotWebsiteItems");
      sKeys.put(46, "showTitle");
      sKeys.put(47, "background");
      sKeys.put(48, "summeray");
      sKeys.put(49, "subtitle");
      sKeys.put(50, "name");
      sKeys.put(51, "categoryValue");
      sKeys.put(52, "recentApps");
      sKeys.put(53, "showRightDsp");
      sKeys.put(54, "card");
      sKeys.put(55, "smartApps");
      sKeys.put(56, "headerTitle");
      sKeys.put(57, "status");
      sKeys.put(58, "showAdContent");
      sKeys.put(59, "dsp");
      sKeys.put(60, "smsItems");
      sKeys.put(61, "imgId");
      sKeys.put(62, "adView");
      sKeys.put(63, "icon");
      sKeys.put(64, "itemMigu2");
      sKeys.put(65, "tabs");
      sKeys.put(66, "itemMigu1");
      sKeys.put(67, "itemMigu3");
      sKeys.put(68, "title");
      sKeys.put(69, "showFlag");
      sKeys.put(70, "adType");
      sKeys.put(71, "pos");
      sKeys.put(72, "showAdSource");
      sKeys.put(73, "showQr");
      sKeys.put(74, "footerDsp");
      sKeys.put(75, "hasRead");
      sKeys.put(76, "hotwordItems");
      sKeys.put(77, "historyItems");
      sKeys.put(78, "packageName");
      sKeys.put(79, "engineLogo");
      sKeys.put(80, "apkId");
      sKeys.put(81, "isFixed");
      sKeys.put(82, "address");
      sKeys.put(83, "more");
      sKeys.put(84, "file_name");
      sKeys.put(85, "photo_addr");
      sKeys.put(86, "photo");
      sKeys.put(87, "productNum");
      sKeys.put(88, "nextBatch");
      sKeys.put(89, "url");
      sKeys.put(90, "imgUrl");
      sKeys.put(91, "fileItems");
      sKeys.put(92, "showSmartApps");
      sKeys.put(93, "contactItems");
      sKeys.put(94, "websiteImgShap");
      sKeys.put(95, "isCustom");
      sKeys.put(96, "callback");
      sKeys.put(97, "appItems");
      sKeys.put(98, "suggestions");
      sKeys.put(99, "time");
      sKeys.put(100, "thumbnails");
      sKeys.put(101, "category");
      sKeys.put(102, "hotwords");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The inverse of the tag check in getDataBinder: the tag "layout/activity_kd_0" gives
     * R.layout.activity_kd.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_kd_0", R.layout.activity_kd);
    }
  }
}
