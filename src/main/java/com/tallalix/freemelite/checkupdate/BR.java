/*
 * Integer ids for the data-binding properties that layouts and observable models refer to, with
 * one public constant per property name. The 103 constants use every value from 0 to 102 exactly
 * once, so each id maps back to a single name. DataBinderMapperImpl.convertBrIdToString is where
 * an id is turned back into a name.
 */
package com.tallalix.freemelite.checkupdate;

/**
 * Every field is a static final int, so uses elsewhere are compile-time constants and are inlined
 * into callers. A changed value only takes effect in code that is recompiled.
 */
public class BR {
  /**
   * Id 0 is the one entry that DataBinderMapperImpl.InnerBrLookup maps back to a name, returning
   * "_all". In data binding it stands for every property of an observable at once.
   */
  public static final int _all = 0;

  /**
   * Wallpaperbean, wallpaperbean (10) and wallpaperBean (14) differ only in letter case. Java
   * names are case-sensitive, so these are three separate properties with separate ids, and
   * picking the wrong spelling binds a different property.
   */
  public static final int Wallpaperbean = 9;

  public static final int adType = 70;

  public static final int adView = 62;

  public static final int address = 82;

  public static final int apkId = 80;

  public static final int apkName = 37;

  public static final int appItems = 97;

  public static final int background = 47;

  public static final int bigViewHeight = 25;

  public static final int body = 26;

  public static final int callback = 96;

  public static final int card = 54;

  public static final int cardInfo = 34;

  public static final int category = 101;

  public static final int categoryValue = 51;

  public static final int click = 40;

  public static final int contactItems = 93;

  public static final int context = 15;

  public static final int data = 19;

  public static final int date = 17;

  public static final int downloadNumber = 18;

  public static final int drawable = 33;

  public static final int dsp = 59;

  public static final int engineLogo = 79;

  public static final int expand = 42;

  public static final int fileItems = 91;

  public static final int fileSize = 44;

  public static final int file_name = 84;

  public static final int flowdata = 38;

  public static final int footerDsp = 74;

  public static final int hasNetwork = 41;

  public static final int hasRead = 75;

  public static final int headerTitle = 56;

  public static final int historyItems = 77;

  public static final int hotWebsiteItems = 45;

  public static final int hotwordItems = 76;

  public static final int hotwords = 102;

  public static final int icon = 63;

  public static final int iconUrl = 30;

  public static final int imgId = 61;

  public static final int imgUrl = 90;

  public static final int isCustom = 95;

  public static final int isFixed = 81;

  public static final int itemMigu1 = 66;

  public static final int itemMigu2 = 64;

  public static final int itemMigu3 = 67;

  public static final int keyword = 31;

  public static final int listener = 21;

  public static final int logoItems = 32;

  public static final int mime_type = 43;

  public static final int mineFragmentEvent = 7;

  public static final int more = 83;

  public static final int name = 50;

  public static final int nextBatch = 88;

  public static final int packageName = 78;

  public static final int photo = 86;

  public static final int photo_addr = 85;

  public static final int pos = 71;

  public static final int productNum = 87;

  public static final int recentApps = 52;

  public static final int refreshTime = 20;

  public static final int showAdContent = 58;

  public static final int showAdSource = 72;

  public static final int showFenvezoLogo = 28;

  public static final int showFlag = 69;

  public static final int showQr = 73;

  public static final int showRecentIcon = 27;

  public static final int showRightDsp = 53;

  public static final int showSmartApps = 92;

  public static final int showTitle = 46;

  public static final int smartApps = 55;

  public static final int smsItems = 60;

  public static final int source = 23;

  public static final int status = 57;

  public static final int subjectEvent = 12;

  public static final int subjectsBean = 16;

  public static final int subtitle = 49;

  public static final int suggestions = 98;

  public static final int summeray = 48;

  public static final int tabItems = 29;

  public static final int tabs = 65;

  public static final int textColor = 39;

  public static final int themeDetailEvent = 6;

  public static final int themeDetailViewModel = 2;

  public static final int themeEntity = 3;

  public static final int themeFragmentEvent = 13;

  public static final int themesBean = 4;

  public static final int thumbnails = 100;

  public static final int time = 99;

  public static final int title = 68;

  public static final int type = 24;

  public static final int url = 89;

  public static final int visibility = 36;

  public static final int visible = 35;

  public static final int wallpaperBean = 14;

  public static final int wallpaperDEvent = 5;

  public static final int wallpaperDetail = 11;

  public static final int wallpaperDetailViewModel = 1;

  public static final int wallpaperEvent = 8;

  public static final int wallpaperbean = 10;

  public static final int websiteImgShap = 94;

  /**
   * The highest value in use is 102 (hotwords), so a new property needs an id that no constant
   * here already holds.
   */
  public static final int websiteItems = 22;
}
