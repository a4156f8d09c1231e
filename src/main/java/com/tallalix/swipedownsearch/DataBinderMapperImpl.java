/*
 * Maps this module's thirty layout resource ids and their view tags to generated binding classes,
 * and maps binding-variable ids to names. getLayoutId turns a root view's tag string into a layout
 * id through LayoutTagIds. getDataBinder turns a layout id into a dense index 1–30 through
 * layoutIndexById, checks the view's tag against the expected string and constructs the matching
 * *BindingImpl. collectDependencies returns two further mappers that sit next to this one. Each
 * overriding method first calls PatchProxy.proxy and, when the result reports isSupported, returns
 * that result instead of running its own body; the static tables are filled once when their class
 * is initialised and are only read afterwards.
 */
package com.tallalix.swipedownsearch;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallalix.swipedownsearch.databinding.ActivitySettingBindingImpl;
import com.tallalix.swipedownsearch.databinding.ActivitySwitchSettingsBindingImpl;
import com.tallalix.swipedownsearch.databinding.AppSearchFragmentBindingImpl;
import com.tallalix.swipedownsearch.databinding.AppSearchItemBindingImpl;
import com.tallalix.swipedownsearch.databinding.AutocompleteItemViewBindingImpl;
import com.tallalix.swipedownsearch.databinding.AutocompleteViewBindingImpl;
import com.tallalix.swipedownsearch.databinding.BaseCardTopBindingImpl;
import com.tallalix.swipedownsearch.databinding.BaseNewCardBindingImpl;
import com.tallalix.swipedownsearch.databinding.ComplexFragmentBindingImpl;
import com.tallalix.swipedownsearch.databinding.ContactItemViewBindingImpl;
import com.tallalix.swipedownsearch.databinding.DeleteallhistoryBottomviewBindingImpl;
import com.tallalix.swipedownsearch.databinding.FileItemViewBindingImpl;
import com.tallalix.swipedownsearch.databinding.HistoryCardViewBindingImpl;
import com.tallalix.swipedownsearch.databinding.HistoryItemViewBindingImpl;
import com.tallalix.swipedownsearch.databinding.HotwordCardViewBindingImpl;
import com.tallalix.swipedownsearch.databinding.LikeappItemViewBindingImpl;
import com.tallalix.swipedownsearch.databinding.LocalAppItemViewBindingImpl;
import com.tallalix.swipedownsearch.databinding.LocalSearchFragmentBindingImpl;
import com.tallalix.swipedownsearch.databinding.PasteCardViewBindingImpl;
import com.tallalix.swipedownsearch.databinding.RecentContactItemViewBindingImpl;
import com.tallalix.swipedownsearch.databinding.SearchEdittextViewBindingImpl;
import com.tallalix.swipedownsearch.databinding.SearchSettingsViewBindingImpl;
import com.tallalix.swipedownsearch.databinding.SettingsItemViewBindingImpl;
import com.tallalix.swipedownsearch.databinding.SmsItemViewBindingImpl;
import com.tallalix.swipedownsearch.databinding.SwipeNewSearchContentViewFirstBindingImpl;
import com.tallalix.swipedownsearch.databinding.SwipeNewSearchContentViewSecondBindingImpl;
import com.tallalix.swipedownsearch.databinding.SwipeSearchContentBindingImpl;
import com.tallalix.swipedownsearch.databinding.SwipeSearchNewLayoutBindingImpl;
import com.tallalix.swipedownsearch.databinding.ThemeItemViewBindingImpl;
import com.tallalix.swipedownsearch.databinding.ViewpagerWebsiteFragmentLayoutBindingImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The three tables must stay in step. A layout listed in layoutIndexById needs a switch case in
 * getDataBinder that checks its tag, and the same tag must be a key in LayoutTagIds. A layout
 * missing from LayoutTagIds makes getLayoutId return 0 for its tag, and a wrong tag string makes
 * getDataBinder throw IllegalArgumentException.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Shared by all instances and passed as the redirect argument to every PatchProxy.proxy call in
   * this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Layout resource id to a small index 1–30 that serves as the switch key in getDataBinder.
   * SparseIntArray.get returns 0 for an id that was never put, so 0 means the layout is not
   * handled here and no real entry may use 0.
   */
  private static final SparseIntArray layoutIndexById;

  static {
    // Capacity 30 matches the thirty puts below, so the array does not need to grow while the
    // class initialises.
    SparseIntArray sparseIntArray = new SparseIntArray(30);
    // The field is assigned before the puts, so every put after the first goes through
    // layoutIndexById. The first put goes through the local, which refers to the same object.
    layoutIndexById = sparseIntArray;
    // Indexes follow the alphabetical order of the layout names. Each index must equal the switch
    // label that builds that layout's binding; for example activity_setting maps to 1, which is
    // handled after the switch.
    sparseIntArray.put(R.layout.activity_setting, 1);
    layoutIndexById.put(R.layout.activity_switch_settings, 2);
    layoutIndexById.put(R.layout.app_search_fragment, 3);
    layoutIndexById.put(R.layout.app_search_item, 4);
    layoutIndexById.put(R.layout.autocomplete_item_view, 5);
    layoutIndexById.put(R.layout.autocomplete_view, 6);
    layoutIndexById.put(R.layout.base_card_top, 7);
    layoutIndexById.put(R.layout.base_new_card, 8);
    layoutIndexById.put(R.layout.complex_fragment, 9);
    layoutIndexById.put(R.layout.contact_item_view, 10);
    layoutIndexById.put(R.layout.deleteallhistory_bottomview, 11);
    layoutIndexById.put(R.layout.file_item_view, 12);
    layoutIndexById.put(R.layout.history_card_view, 13);
    layoutIndexById.put(R.layout.history_item_view, 14);
    layoutIndexById.put(R.layout.hotword_card_view, 15);
    layoutIndexById.put(R.layout.likeapp_item_view, 16);
    layoutIndexById.put(R.layout.local_app_item_view, 17);
    layoutIndexById.put(R.layout.local_search_fragment, 18);
    layoutIndexById.put(R.layout.paste_card_view, 19);
    layoutIndexById.put(R.layout.recent_contact_item_view, 20);
    layoutIndexById.put(R.layout.search_edittext_view, 21);
    layoutIndexById.put(R.layout.search_settings_view, 22);
    layoutIndexById.put(R.layout.settings_item_view, 23);
    layoutIndexById.put(R.layout.sms_item_view, 24);
    layoutIndexById.put(R.layout.swipe_new_search_content_view_first, 25);
    layoutIndexById.put(R.layout.swipe_new_search_content_view_second, 26);
    layoutIndexById.put(R.layout.swipe_search_content, 27);
    layoutIndexById.put(R.layout.swipe_search_new_layout, 28);
    layoutIndexById.put(R.layout.theme_item_view, 29);
    layoutIndexById.put(R.layout.viewpager_website_fragment_layout, 30);
  }

  /**
   * Builds a new two-element list on each call: the base-adapters mapper from the data binding
   * library and the mapper of the newspage widget module. The data binding runtime consults these
   * alongside this mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // When the proxy result reports isSupported, its result replaces the list built below;
    // otherwise execution continues.
    PatchProxyResult object = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8333, new Class[0], List.class);
    if (object.isSupported)
      return (List)object.result;
    // Capacity 2 holds exactly the two mappers added.
    ArrayList<DataBinderMapper> arrayList = new ArrayList<>(2);
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    arrayList.add(new com.tallalix.widget.newspage.DataBinderMapperImpl());
    return arrayList;
  }

  /**
   * Returns the property name stored in BrIdNames for a binding-variable id, e.g. 52 gives "title"
   * and 0 gives "_all". SparseArray.get returns null for an id with no entry, such as a negative
   * id or one above 86.
   */
  @Override
  public String convertBrIdToString(int paramInt) {
    PatchProxyResult object = PatchProxy.proxy(new Object[] { new Integer(paramInt) }, this, changeQuickRedirect, false, 8332, new Class[] { int.class }, String.class);
    // The first access to BrIdNames here is what triggers the static block that fills idToName.
    return object.isSupported ? (String)object.result : (String)DataBinderMapperImpl.BrIdNames.idToName.get(paramInt);
  }

  /**
   * Builds the binding for one inflated root view. The layout id is turned into its 1–30 index,
   * and an unknown layout returns null. For a known layout the view must carry a tag: a null tag
   * throws RuntimeException, and any tag other than "layout/<name>_0" throws
   * IllegalArgumentException. Example: theme_item_view maps to 29, so a view tagged
   * "layout/theme_item_view_0" yields a new ThemeItemViewBindingImpl built from the given
   * component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt) {
    PatchProxyResult object = PatchProxy.proxy(new Object[] { paramDataBindingComponent, paramView, new Integer(paramInt) }, this, changeQuickRedirect, false, 8329, new Class[] { DataBindingComponent.class, View.class, int.class }, ViewDataBinding.class);
    if (object.isSupported)
      return (ViewDataBinding)object.result;
    // paramInt is reused, so from here on it holds the 1–30 index and no longer the resource id.
    paramInt = layoutIndexById.get(paramInt);
    // A value of 0 means the resource id was not put into layoutIndexById.
    if (paramInt > 0) {
      // The tag is read only for layouts this mapper knows. A view of an unknown layout gets null
      // even when it has no tag.
      Object tag = paramView.getTag();
      if (tag == null)
        throw new RuntimeException("view must have a tag");
      // Cases run from 30 down to 2, and each one returns a binding or throws. Index 1 leaves the
      // switch through break and is checked after it in the same way.
      switch (paramInt) {
        // Returns null for any index without a case. layoutIndexById holds only the values 1–30,
        // and each of them has a case.
        default:
          return null;
        case 30:
          // Exact string match: the "_0" suffix must be present, and a view tagged for a different
          // layout fails here even though it has a tag.
          if ("layout/viewpager_website_fragment_layout_0".equals(tag))
            return (ViewDataBinding)new ViewpagerWebsiteFragmentLayoutBindingImpl(paramDataBindingComponent, paramView);
          // The message names the expected layout and echoes the tag that was found. For example,
          // a view tagged "layout/sms_item_view_0" that arrives with index 30 reports "Received:
          // layout/sms_item_view_0".
          throw new IllegalArgumentException("The tag for viewpager_website_fragment_layout is invalid. Received: " + tag);
        case 29:
          if ("layout/theme_item_view_0".equals(tag))
            return (ViewDataBinding)new ThemeItemViewBindingImpl(paramDataBindingComponent, paramView);
          throw new IllegalArgumentException("The tag for theme_item_view is invalid. Received: " + tag);
        case 28:
          if ("layout/swipe_search_new_layout_0".equals(tag))
            return (ViewDataBinding)new SwipeSearchNewLayoutBindingImpl(paramDataBindingComponent, paramView);
          throw new IllegalArgumentException("The tag for swipe_search_new_layout is invalid. Received: " + tag);
        case 27:
          if ("layout/swipe_search_content_0".equals(tag))
            return (ViewDataBinding)new SwipeSearchContentBindingImpl(paramDataBindingComponent, paramView);
          throw new IllegalArgumentException("The tag for swipe_search_content is invalid. Received: " + tag);
        case 26:
          if ("layout/swipe_new_search_content_view_second_0".equals(tag))
            return (ViewDataBinding)new SwipeNewSearchContentViewSecondBindingImpl(paramDataBindingComponent, paramView);
          throw new IllegalArgumentException("The tag for swipe_new_search_content_view_second is invalid. Received: " + tag);
        case 25:
          if ("layout/swipe_new_search_content_view_first_0".equals(tag))
            return (ViewDataBinding)new SwipeNewSearchContentViewFirstBindingImpl(paramDataBindingComponent, paramView);
          throw new IllegalArgumentException("The tag for swipe_new_search_content_view_first is invalid. Received: " + tag);
        // Index 24 matches the put for sms_item_view and the "layout/sms_item_view_0" key in
        // LayoutTagIds.
        case 24:
          if ("layout/sms_item_view_0".equals(tag))
            return (ViewDataBinding)new SmsItemViewBindingImpl(paramDataBindingComponent, paramView);
          throw new IllegalArgumentException("The tag for sms_item_view is invalid. Received: " + tag);
        case 23:
          if ("layout/settings_item_view_0".equals(tag))
            return (ViewDataBinding)new SettingsItemViewBindingImpl(paramDataBindingComponent, paramView);
          throw new IllegalArgumentException("The tag for settings_item_view is invalid. Received: " + tag);
        case 22:
          if ("layout/search_settings_view_0".equals(tag))
            return (ViewDataBinding)new SearchSettingsViewBindingImpl(paramDataBindingComponent, paramView);
          throw new IllegalArgumentException("The tag for search_settings_view is invalid. Received: " + tag);
        case 21:
          if ("layout/search_edittext_view_0".equals(tag))
            return (ViewDataBinding)new SearchEdittextViewBindingImpl(paramDataBindingComponent, paramView);
          throw new IllegalArgumentException("The tag for search_edittext_view is invalid. Received: " + tag);
        case 20:
          if ("layout/recent_contact_item_view_0".equals(tag))
            return (ViewDataBinding)new RecentContactItemViewBindingImpl(paramDataBindingComponent, paramView);
          throw new IllegalArgumentException("The tag for recent_contact_item_view is invalid. Received: " + tag);
        case 19:
          if ("layout/paste_card_view_0".equals(tag))
            return (ViewDataBinding)new PasteCardViewBindingImpl(paramDataBindingComponent, paramView);
          throw new IllegalArgumentException("The tag for paste_card_view is invalid. Received: " + tag);
        // Fragment layouts are resolved the same way as item layouts: only the index and the tag
        // string decide which binding is built.
        case 18:
          if ("layout/local_search_fragment_0".equals(tag))
            return (ViewDataBinding)new LocalSearchFragmentBindingImpl(paramDataBindingComponent, paramView);
          throw new IllegalArgumentException("The tag for local_search_fragment is invalid. Received: " + tag);
        case 17:
          if ("layout/local_app_item_view_0".equals(tag))
            return (ViewDataBinding)new LocalAppItemViewBindingImpl(paramDataBindingComponent, paramView);
          throw new IllegalArgumentException("The tag for local_app_item_view is invalid. Received: " + tag);
        case 16:
          if ("layout/likeapp_item_view_0".equals(tag))
            return (ViewDataBinding)new LikeappItemViewBindingImpl(paramDataBindingComponent, paramView);
          throw new IllegalArgumentException("The tag for likeapp_item_view is invalid. Received: " + tag);
        case 15:
          if ("layout/hotword_card_view_0".equals(tag))
            return (ViewDataBinding)new HotwordCardViewBindingImpl(paramDataBindingComponent, paramView);
          throw new IllegalArgumentException("The tag for hotword_card_view is invalid. Received: " + tag);
        case 14:
          if ("layout/history_item_view_0".equals(tag))
            return (ViewDataBinding)new HistoryItemViewBindingImpl(paramDataBindingComponent, paramView);
          throw new IllegalArgumentException("The tag for history_item_view is invalid. Received: " + tag);
        case 13:
          if ("layout/history_card_view_0".equals(tag))
            return (ViewDataBinding)new HistoryCardViewBindingImpl(paramDataBindingComponent, paramView);
          throw new IllegalArgumentException("The tag for history_card_view is invalid. Received: " + tag);
        case 12:
          if ("layout/file_item_view_0".equals(tag))
            return (ViewDataBinding)new FileItemViewBindingImpl(paramDataBindingComponent, paramView);
          throw new IllegalArgumentException("The tag for file_item_view is invalid. Received: " + tag);
        case 11:
          if ("layout/deleteallhistory_bottomview_0".equals(tag))
            return (ViewDataBinding)new DeleteallhistoryBottomviewBindingImpl(paramDataBindingComponent, paramView);
          throw new IllegalArgumentException("The tag for deleteallhistory_bottomview is invalid. Received: " + tag);
        // Index 10 matches the put for contact_item_view, and its tag matches the key in
        // LayoutTagIds. An edit to any one of these three must be repeated in the other two.
        case 10:
          if ("layout/contact_item_view_0".equals(tag))
            return (ViewDataBinding)new ContactItemViewBindingImpl(paramDataBindingComponent, paramView);
          throw new IllegalArgumentException("The tag for contact_item_view is invalid. Received: " + tag);
        case 9:
          if ("layout/complex_fragment_0".equals(tag))
            return (ViewDataBinding)new ComplexFragmentBindingImpl(paramDataBindingComponent, paramView);
          throw new IllegalArgumentException("The tag for complex_fragment is invalid. Received: " + tag);
        case 8:
          if ("layout/base_new_card_0".equals(tag))
            return (ViewDataBinding)new BaseNewCardBindingImpl(paramDataBindingComponent, paramView);
          throw new IllegalArgumentException("The tag for base_new_card is invalid. Received: " + tag);
        case 7:
          if ("layout/base_card_top_0".equals(tag))
            return (ViewDataBinding)new BaseCardTopBindingImpl(paramDataBindingComponent, paramView);
          throw new IllegalArgumentException("The tag for base_card_top is invalid. Received: " + tag);
        case 6:
          if ("layout/autocomplete_view_0".equals(tag))
            return (ViewDataBinding)new AutocompleteViewBindingImpl(paramDataBindingComponent, paramView);
          throw new IllegalArgumentException("The tag for autocomplete_view is invalid. Received: " + tag);
        case 5:
          if ("layout/autocomplete_item_view_0".equals(tag))
            return (ViewDataBinding)new AutocompleteItemViewBindingImpl(paramDataBindingComponent, paramView);
          throw new IllegalArgumentException("The tag for autocomplete_item_view is invalid. Received: " + tag);
        case 4:
          if ("layout/app_search_item_0".equals(tag))
            return (ViewDataBinding)new AppSearchItemBindingImpl(paramDataBindingComponent, paramView);
          throw new IllegalArgumentException("The tag for app_search_item is invalid. Received: " + tag);
        case 3:
          if ("layout/app_search_fragment_0".equals(tag))
            return (ViewDataBinding)new AppSearchFragmentBindingImpl(paramDataBindingComponent, paramView);
          throw new IllegalArgumentException("The tag for app_search_fragment is invalid. Received: " + tag);
        case 2:
          if ("layout/activity_switch_settings_0".equals(tag))
            return (ViewDataBinding)new ActivitySwitchSettingsBindingImpl(paramDataBindingComponent, paramView);
          throw new IllegalArgumentException("The tag for activity_switch_settings is invalid. Received: " + tag);
        // Index 1 (activity_setting) breaks out of the switch instead of returning, so control
        // falls through to the check after the switch.
        case 1:
          break;
      }
      // Only index 1 reaches this point, because every other case returns or throws inside the
      // switch.
      if ("layout/activity_setting_0".equals(tag))
        return (ViewDataBinding)new ActivitySettingBindingImpl(paramDataBindingComponent, paramView);
      // Same failure as the other cases when the tag is present but differs from
      // "layout/activity_setting_0".
      throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
    }
    // The layout id is not in layoutIndexById, so this mapper builds no binding and the tag is
    // never read.
    return null;
  }

  /**
   * Turns a root view's tag string into its layout resource id. A null argument and an unknown tag
   * both give 0. For example, "layout/file_item_view_0" gives R.layout.file_item_view, while
   * "layout/file_item_view_1" gives 0.
   */
  @Override
  public int getLayoutId(String paramString) {
    // 0 stays the result unless the map lookup below finds the tag.
    int i = 0;
    PatchProxyResult object = PatchProxy.proxy(new Object[] { paramString }, this, changeQuickRedirect, false, 8331, new Class[] { String.class }, int.class);
    if (object.isSupported)
      return ((Integer)object.result).intValue();
    // Checked before the lookup, so null never reaches the HashMap.
    if (paramString == null)
      return 0;
    // HashMap.get returns null for a missing key, which leaves i at 0.
    Integer integer = (Integer)DataBinderMapperImpl.LayoutTagIds.tagToLayoutId.get(paramString);
    if (integer != null) {
      i = integer.intValue();
    }
    // The returned value is a resource id, not the 1–30 index used by getDataBinder.
    return i;
  }

  /**
   * Handles a layout whose binding spans several root views, and never builds a binding itself. It
   * throws RuntimeException only when the array is non-empty, the layout id is one of the thirty
   * here, and the first view has no tag. Every other input returns null, including a null or empty
   * array and an unknown id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent paramDataBindingComponent, View[] paramArrayOfView, int paramInt) {
    PatchProxyResult object = PatchProxy.proxy(new Object[] { paramDataBindingComponent, paramArrayOfView, new Integer(paramInt) }, this, changeQuickRedirect, false, 8330, new Class[] { DataBindingComponent.class, View[].class, int.class }, ViewDataBinding.class);
    if (object.isSupported)
      return (ViewDataBinding)object.result;
    // The conditions are evaluated left to right, so a null or empty array stops the check before
    // paramArrayOfView[0] is read.
    if (paramArrayOfView != null && paramArrayOfView.length != 0 && layoutIndexById.get(paramInt) > 0 && paramArrayOfView[0].getTag() == null)
      throw new RuntimeException("view must have a tag");
    // Also reached when the first view has a tag; that tag is not compared with anything.
    return null;
  }

  /**
   * Maps binding-variable ids to property names and is read only by convertBrIdToString. Ids run
   * from 0 to 86 without gaps, 87 entries in all. Id 0, "_all", is the data binding convention for
   * every variable of a binding.
   */
  public static class BrIdNames {
    /**
     * Filled once, the first time convertBrIdToString reaches it past the proxy, and never
     * modified afterwards.
     */
    static final SparseArray<String> idToName = new SparseArray<>(88);

    static {
      idToName.put(0, "_all");
      idToName.put(1, "date");
      idToName.put(2, "downloadNumber");
      idToName.put(3, "data");
      idToName.put(4, "refreshTime");
      idToName.put(5, "listener");
      idToName.put(6, "websiteItems");
      idToName.put(7, "source");
      idToName.put(8, "type");
      idToName.put(9, "bigViewHeight");
      idToName.put(10, "body");
      idToName.put(11, "showRecentIcon");
      idToName.put(12, "showFenvezoLogo");
      idToName.put(13, "tabItems");
      idToName.put(14, "iconUrl");
      idToName.put(15, "keyword");
      idToName.put(16, "logoItems");
      idToName.put(17, "drawable");
      idToName.put(18, "cardInfo");
      idToName.put(19, "visible");
      idToName.put(20, "visibility");
      idToName.put(21, "apkName");
      idToName.put(22, "flowdata");
      idToName.put(23, "textColor");
      idToName.put(24, "click");
      idToName.put(25, "hasNetwork");
      idToName.put(26, "expand");
      idToName.put(27, "mime_type");
      idToName.put(28, "fileSize");
      idToName.put(29, "hotWebsiteItems");
      idToName.put(30, "showTitle");
      idToName.put(31, "background");
      idToName.put(32, "summeray");
      idToName.put(33, "subtitle");
      idToName.put(34, "name");
      idToName.put(35, "categoryValue");
      idToName.put(36, "recentApps");
      idToName.put(37, "showRightDsp");
      idToName.put(38, "card");
      idToName.put(39, "smartApps");
      idToName.put(40, "headerTitle");
      idToName.put(41, "status");
      idToName.put(42, "showAdContent");
      idToName.put(43, "dsp");
      idToName.put(44, "smsItems");
      idToName.put(45, "imgId");
      idToName.put(46, "adView");
      idToName.put(47, "icon");
      idToName.put(48, "itemMigu2");
      idToName.put(49, "tabs");
      idToName.put(50, "itemMigu1");
      idToName.put(51, "itemMigu3");
      idToName.put(52, "title");
      idToName.put(53, "showFlag");
      idToName.put(54, "adType");
      idToName.put(55, "pos");
      idToName.put(56, "showAdSource");
      idToName.put(57, "showQr");
      idToName.put(58, "footerDsp");
      idToName.put(59, "hasRead");
      idToName.put(60, "hotwordItems");
      idToName.put(61, "historyItems");
      idToName.put(62, "packageName");
      idToName.put(63, "engineLogo");
      idToName.put(64, "apkId");
      idToName.put(65, "isFixed");
      idToName.put(66, "address");
      idToName.put(67, "more");
      idToName.put(68, "file_name");
      idToName.put(69, "photo_addr");
      idToName.put(70, "photo");
      idToName.put(71, "productNum");
      idToName.put(72, "nextBatch");
      idToName.put(73, "url");
      idToName.put(74, "imgUrl");
      idToName.put(75, "fileItems");
      idToName.put(76, "showSmartApps");
      idToName.put(77, "contactItems");
      idToName.put(78, "websiteImgShap");
      idToName.put(79, "isCustom");
      idToName.put(80, "callback");
      idToName.put(81, "appItems");
      idToName.put(82, "suggestions");
      idToName.put(83, "time");
      idToName.put(84, "thumbnails");
      idToName.put(85, "category");
      // This is the highest id present, so any id from 87 upward has no entry and resolves to
      // null.
      idToName.put(86, "hotwords");
    }
  }

  /**
   * Maps tag strings to layout resource ids and is read only by getLayoutId. It holds the same
   * thirty layouts as layoutIndexById, and each key is the exact string that getDataBinder
   * compares against.
   */
  public static class LayoutTagIds {
    /**
     * Initialised on the first access from getLayoutId, and not changed after its static block.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(30);

    static {
      // Keys follow the pattern "layout/<layout name>_0"; for example, activity_setting gives
      // "layout/activity_setting_0", which maps to R.layout.activity_setting.
      tagToLayoutId.put("layout/activity_setting_0", Integer.valueOf(R.layout.activity_setting));
      tagToLayoutId.put("layout/activity_switch_settings_0", Integer.valueOf(R.layout.activity_switch_settings));
      tagToLayoutId.put("layout/app_search_fragment_0", Integer.valueOf(R.layout.app_search_fragment));
      tagToLayoutId.put("layout/app_search_item_0", Integer.valueOf(R.layout.app_search_item));
      tagToLayoutId.put("layout/autocomplete_item_view_0", Integer.valueOf(R.layout.autocomplete_item_view));
      tagToLayoutId.put("layout/autocomplete_view_0", Integer.valueOf(R.layout.autocomplete_view));
      tagToLayoutId.put("layout/base_card_top_0", Integer.valueOf(R.layout.base_card_top));
      tagToLayoutId.put("layout/base_new_card_0", Integer.valueOf(R.layout.base_new_card));
      tagToLayoutId.put("layout/complex_fragment_0", Integer.valueOf(R.layout.complex_fragment));
      tagToLayoutId.put("layout/contact_item_view_0", Integer.valueOf(R.layout.contact_item_view));
      tagToLayoutId.put("layout/deleteallhistory_bottomview_0", Integer.valueOf(R.layout.deleteallhistory_bottomview));
      tagToLayoutId.put("layout/file_item_view_0", Integer.valueOf(R.layout.file_item_view));
      tagToLayoutId.put("layout/history_card_view_0", Integer.valueOf(R.layout.history_card_view));
      tagToLayoutId.put("layout/history_item_view_0", Integer.valueOf(R.layout.history_item_view));
      tagToLayoutId.put("layout/hotword_card_view_0", Integer.valueOf(R.layout.hotword_card_view));
      tagToLayoutId.put("layout/likeapp_item_view_0", Integer.valueOf(R.layout.likeapp_item_view));
      tagToLayoutId.put("layout/local_app_item_view_0", Integer.valueOf(R.layout.local_app_item_view));
      tagToLayoutId.put("layout/local_search_fragment_0", Integer.valueOf(R.layout.local_search_fragment));
      tagToLayoutId.put("layout/paste_card_view_0", Integer.valueOf(R.layout.paste_card_view));
      tagToLayoutId.put("layout/recent_contact_item_view_0", Integer.valueOf(R.layout.recent_contact_item_view));
      tagToLayoutId.put("layout/search_edittext_view_0", Integer.valueOf(R.layout.search_edittext_view));
      tagToLayoutId.put("layout/search_settings_view_0", Integer.valueOf(R.layout.search_settings_view));
      tagToLayoutId.put("layout/settings_item_view_0", Integer.valueOf(R.layout.settings_item_view));
      tagToLayoutId.put("layout/sms_item_view_0", Integer.valueOf(R.layout.sms_item_view));
      tagToLayoutId.put("layout/swipe_new_search_content_view_first_0", Integer.valueOf(R.layout.swipe_new_search_content_view_first));
      tagToLayoutId.put("layout/swipe_new_search_content_view_second_0", Integer.valueOf(R.layout.swipe_new_search_content_view_second));
      tagToLayoutId.put("layout/swipe_search_content_0", Integer.valueOf(R.layout.swipe_search_content));
      tagToLayoutId.put("layout/swipe_search_new_layout_0", Integer.valueOf(R.layout.swipe_search_new_layout));
      tagToLayoutId.put("layout/theme_item_view_0", Integer.valueOf(R.layout.theme_item_view));
      // The last of the thirty entries. Its key is the tag checked for index 30 in getDataBinder.
      tagToLayoutId.put("layout/viewpager_website_fragment_layout_0", Integer.valueOf(R.layout.viewpager_website_fragment_layout));
    }
  }
}
