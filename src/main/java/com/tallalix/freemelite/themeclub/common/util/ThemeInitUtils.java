/*
 * Builds theme records for the theme club database and converts them between forms. initThemeTable
 * first adds a built-in default entry when this app is itself the default theme package. It then
 * scans installed packages whose names start with PREFIX_OF_THEME_NAME, reads each one's
 * description.xml and thumbnail through getThemeInfo, and posts each resulting insert to
 * AsyncHandler. getThemeBean and getThemeEntity copy fields between the database entity and the
 * ThemesBean model, while getPicList and getThemePreview read preview images from a theme
 * package's assets. All of these asset paths share the densityBucket folder suffix.
 */
package com.tallalix.freemelite.themeclub.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.tallalix.freemelite.common.config.ThemeConfig;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.ThemeClubApplication;
import com.tallalix.freemelite.themeclub.common.AsyncHandler;
import com.tallalix.freemelite.themeclub.db.ThemeClubDatabase;
import com.tallalix.freemelite.themeclub.db.entity.ThemeEntity;
import com.tallalix.freemelite.themeclub.model.ThemesBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class ThemeInitUtils {

    public static String sThemePath = "/system/framework/framework-res.apk";
    public static String PREFIX_OF_THEME_NAME = "com.tallalix.theme.";
    public static String THEME_PREVIEW_ICON = "theme_preview_icon.jpg";

    public static String THEME_PREVIEW_LOCKSCREEN = "theme_preview_lockscreen.jpg";
    public static String THEME_PREVIEW_LSUNCHER = "theme_preview_launcher.jpg";
    public static final String THEME_PREVIEW_SUFFIX = ".jpg";
    /**
     * JPEG quality on the 0 to 100 scale of Bitmap.compress, used when getThemeInfo re-encodes a
     * thumbnail before storing its bytes.
     */
    public static int THEME_THUMB_QUALITY = 30;
    /**
     * Folder suffix shared by the asset paths: getPicList and getThemeInfo read "preview-xxhdpi",
     * and getThemePreview also tries "previewxxhdpi".
     */
    private static String densityBucket = "xxhdpi";
    /**
     * Replaced by a new list on every getThemeBean call and handed to the bean that call builds,
     * so earlier beans keep their own lists.
     */
    private static List<ThemesBean.ScreenshotListBean> screenshotList;
    /**
     * The anonymous Runnables declare their own field of this name and pass that one to
     * PatchProxy.proxy instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // 厂商自带默认主题
    private static void addDefaultTheme(final Context context) {
        // Does nothing unless this app's package name equals ThemeConfig.getDefaultThemePkg(). The
        // entry then gets "default_wallpaper" as its preview URL, with flag 1 and isInstall 1, the
        // same flag initThemeTable gives system theme packages.
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 2359, new Class[]{Context.class}, Void.TYPE).isSupported) return;
        final String packageName = context.getPackageName();
        if (ThemeConfig.getDefaultThemePkg().equals(packageName)) {
            final ThemeEntity entity = new ThemeEntity();
            entity.setPreviewUrl("default_wallpaper");
            entity.setPackageName(packageName);
            entity.setName(context.getResources().getString(R.string.theme_club_system_default_theme_name));
            entity.setDefaultTheme("default");
            entity.setFlag(1);
            entity.setIsInstall(1);
            // The insert is posted rather than run here, and entity is final so the Runnable can
            // capture it. A database error is only logged, because this method has already
            // returned by then.
            AsyncHandler.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2368, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    try {
                        ThemeClubDatabase.getInstance(ThemeClubApplication.getGlobalContext()).themeDao().inster(entity);
                    } catch (Exception e) {
                        DebugUtil.debugThemeE("ThemeInitUtils", "addDefaultTheme err:" + e);
                    }
                }
            });
        }
    }

    /**
     * Passes the caller's sql straight to the DAO's getAllThemeList. If the query throws, the
     * error is logged and an empty list is returned.
     */
    public static List<ThemeEntity> getLocalThemeList(String sql) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{sql}, null, changeQuickRedirect, true, 2366, new Class[]{String.class}, List.class);
        if (localPatchProxyResult.isSupported)
            return (List) localPatchProxyResult.result;
        List<ThemeEntity> themeEntityList = new ArrayList<>();
        try {
            themeEntityList = ThemeClubDatabase.getInstance(ThemeClubApplication.getGlobalContext()).themeDao().getAllThemeList(sql);
            LogDebug.d("themeclub_dev", ">>>>>>>>>>>>themeEntityList = " + themeEntityList);
        } catch (Exception me) {
            DebugUtil.debugThemeE("themeclub_dev", ">>>>>>>MineChildFragmentLifecycle err = " + me);
        }
        return themeEntityList;
    }

    /**
     * Returns asset file names, not paths or images. Names starting with "theme_preview_op" are
     * taken in listing order. Only when there are none does it fall back to the icon, launcher and
     * lockscreen names, each added in that order if present. A null packageName gives null; any
     * exception returns what was gathered so far, which is empty when the package or folder cannot
     * be read.
     */
    public static ArrayList<String> getPicList(Context paramContext, String packageName) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{paramContext, packageName}, null, changeQuickRedirect, true, 2364, new Class[]{Context.class, String.class}, ArrayList.class);
        if (localPatchProxyResult.isSupported)
            return (ArrayList) localPatchProxyResult.result;

        ArrayList<String> localArrayList = new ArrayList<String>();
        if (packageName == null) {
            return null;
        }
        try {
            // CONTEXT_IGNORE_SECURITY lets the assets of another installed package be opened here.
            AssetManager assetManager = paramContext.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY).getAssets();
            String[] fileNames = assetManager.list("preview-" + densityBucket);

            int j = 0;
            for (int count = fileNames.length; j < count; j++) {
                if (fileNames[j].startsWith("theme_preview_op")) {
                    localArrayList.add(fileNames[j]);
                }
            }
            // Example: a folder holding only theme_preview_icon.jpg and
            // theme_preview_lockscreen.jpg yields those two names, icon first.
            if (localArrayList.size() == 0) {
                if (containsFileName(THEME_PREVIEW_ICON, fileNames)) {
                    localArrayList.add(THEME_PREVIEW_ICON);
                }
                if (containsFileName(THEME_PREVIEW_LSUNCHER, fileNames)) {
                    localArrayList.add(THEME_PREVIEW_LSUNCHER);
                }
                if (containsFileName(THEME_PREVIEW_LOCKSCREEN, fileNames)) {
                    localArrayList.add(THEME_PREVIEW_LOCKSCREEN);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return localArrayList;
    }

    /**
     * A null entity gives null. previewUrl becomes the bean's preview download URL, and the three
     * screenshot URLs always form a three-item list, even when some are null. thumb, source, flag
     * and isInstall are not carried over.
     */
    public static ThemesBean getThemeBean(ThemeEntity paramThemeEntity) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{paramThemeEntity}, null, changeQuickRedirect, true, 2362, new Class[]{ThemeEntity.class}, ThemesBean.class);
        if (localPatchProxyResult.isSupported)
            return (ThemesBean) localPatchProxyResult.result;
        if (paramThemeEntity == null)
            return null;
        ThemesBean themesAllBena = new ThemesBean();
        themesAllBena.setId(paramThemeEntity.getId());
        themesAllBena.setSubjectId(paramThemeEntity.getSubjectId());
        themesAllBena.setSubjectNameZh(paramThemeEntity.getSubjectNameZh());
        themesAllBena.setName(paramThemeEntity.getName());
        themesAllBena.setSourceLogoUrl(paramThemeEntity.getSourceLogoUrl());
        themesAllBena.setAuthor(paramThemeEntity.getAuthor());
        themesAllBena.setIntro(paramThemeEntity.getIntro());
        themesAllBena.setFileType(paramThemeEntity.getFileType());
        themesAllBena.setDownloadNumber(paramThemeEntity.getDownloadNumber());
        themesAllBena.setIconUrl(paramThemeEntity.getIconUrl());
        themesAllBena.setFileMD5(paramThemeEntity.getFileMD5());
        themesAllBena.setFileSize(paramThemeEntity.getFileSize());
        themesAllBena.setPackageName(paramThemeEntity.getPackageName());
        themesAllBena.setFileName(paramThemeEntity.getFileName());
        themesAllBena.setDownloadUrl(paramThemeEntity.getDownloadUrl());
        ThemesBean.PreviewBean previewBean = new ThemesBean.PreviewBean();
        previewBean.setDownloadUrl(paramThemeEntity.getPreviewUrl());
        themesAllBena.setPreview(previewBean);
        screenshotList = new ArrayList();
        ThemesBean.ScreenshotListBean screenshotListBean1 = new ThemesBean.ScreenshotListBean();
        screenshotListBean1.setDownloadUrl(paramThemeEntity.getScreenshotUrl_0());
        screenshotList.add(screenshotListBean1);
        ThemesBean.ScreenshotListBean screenshotListBean2 = new ThemesBean.ScreenshotListBean();
        screenshotListBean2.setDownloadUrl(paramThemeEntity.getScreenshotUrl_1());
        screenshotList.add(screenshotListBean2);
        ThemesBean.ScreenshotListBean screenshotListBean3 = new ThemesBean.ScreenshotListBean();
        screenshotListBean3.setDownloadUrl(paramThemeEntity.getScreenshotUrl_2());
        screenshotList.add(screenshotListBean3);

        themesAllBena.setScreenshotList(screenshotList);
        return themesAllBena;
    }

    /**
     * Copies the same fields as getThemeBean in reverse. The bean's thumb URL, not its preview,
     * becomes previewUrl when a thumb exists, and both flag and isInstall are set to 2.
     */
    public static ThemeEntity getThemeEntity(ThemesBean paramThemesBean) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{paramThemesBean}, null, changeQuickRedirect, true, 2361, new Class[]{ThemesBean.class}, ThemeEntity.class);
        if (localPatchProxyResult.isSupported)
            return (ThemeEntity) localPatchProxyResult.result;
        if (paramThemesBean == null)
            return null;
        ThemeEntity themeEntity = new ThemeEntity();
        themeEntity.setId(paramThemesBean.getId());
        themeEntity.setSubjectId(paramThemesBean.getSubjectId());
        themeEntity.setSubjectNameZh(paramThemesBean.getSubjectNameZh());
        themeEntity.setName(paramThemesBean.getName());
        themeEntity.setSourceLogoUrl(paramThemesBean.getSourceLogoUrl());
        themeEntity.setAuthor(paramThemesBean.getAuthor());
        themeEntity.setIntro(paramThemesBean.getIntro());
        themeEntity.setFileType(paramThemesBean.getFileType());
        themeEntity.setDownloadNumber(paramThemesBean.getDownloadNumber());
        themeEntity.setIconUrl(paramThemesBean.getIconUrl());
        themeEntity.setFileMD5(paramThemesBean.getFileMD5());
        themeEntity.setFileSize(paramThemesBean.getFileSize());
        themeEntity.setPackageName(paramThemesBean.getPackageName());
        themeEntity.setFileName(paramThemesBean.getFileName());
        themeEntity.setDownloadUrl(paramThemesBean.getDownloadUrl());

        if (paramThemesBean.getThumb() != null) {
            themeEntity.setPreviewUrl(paramThemesBean.getThumb().getDownloadUrl());
        }
        // The screenshots are copied one at a time, so a short list keeps the ones already set.
        // With two screenshots, index 2 throws and url_2 is left unset.
        try {
            themeEntity.setScreenshotUrl_0(paramThemesBean.getScreenshotList().get(0).getDownloadUrl());
            themeEntity.setScreenshotUrl_1(paramThemesBean.getScreenshotList().get(1).getDownloadUrl());
            themeEntity.setScreenshotUrl_2(paramThemesBean.getScreenshotList().get(2).getDownloadUrl());
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        themeEntity.setFlag(2);
        themeEntity.setIsInstall(2);
        return themeEntity;

    }

    /**
     * Reads an installed theme package's own metadata into a new ThemeEntity whose previewUrl
     * holds the APK's sourceDir and whose flag is paramInt. A null sourceDir or package name gives
     * null. Any exception while opening the package, parsing description.xml or decoding the
     * thumbnail is printed and logged, and null is returned.
     */
    public static ThemeEntity getThemeInfo(Context paramContext, PackageInfo paramPackageInfo, int paramInt) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{paramContext, paramPackageInfo, Integer.valueOf(paramInt)}, null, changeQuickRedirect, true, 2360, new Class[]{Context.class, PackageInfo.class, Integer.TYPE}, ThemeEntity.class);
        if (localPatchProxyResult.isSupported)
            return (ThemeEntity) localPatchProxyResult.result;

        ApplicationInfo applicationInfo = paramPackageInfo.applicationInfo;
        String sourceDir = applicationInfo.sourceDir;
        String packageName = applicationInfo.packageName;
        if (sourceDir == null || packageName == null) {

            return null;
        }
        ThemeEntity therTemp = new ThemeEntity();
        therTemp.setPreviewUrl(sourceDir);
        therTemp.setPackageName(packageName);
        InputStream inputStream = null;
        try {
            AssetManager assetManager = paramContext.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY).getAssets();
            inputStream = assetManager.open("description.xml");
            XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
            xmlPullParserFactory.setValidating(false);
            XmlPullParser xmlPullParser = xmlPullParserFactory.newPullParser();
            xmlPullParser.setInput(inputStream, null);
            // For title, author, description and type tags, nextText reads the element's text into
            // name, author, source and fileType; version and all other tags are passed over.
            // nextText needs an element that holds only text, so a nested tag makes it throw and
            // the method return null.
            for (int eventType = xmlPullParser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xmlPullParser.next()) {
                if (eventType == XmlPullParser.START_TAG) {
                    String tagName = xmlPullParser.getName();
                    if ("title".equals(tagName)) {
                        therTemp.setName(xmlPullParser.nextText());
                    } else if ("author".equals(tagName)) {
                        therTemp.setAuthor(xmlPullParser.nextText());
                    } else if ("description".equals(tagName)) {
                        therTemp.setSource(xmlPullParser.nextText());
                    } else if (!"version".equals(tagName)) {
                        if ("type".equals(tagName)) {
                            therTemp.setFileType(xmlPullParser.nextText());
                        } else {
                            "font".equals(tagName);
                        }
                    }
                }
            }
            // Closed here because the variable is reused for the thumbnail, and the finally block
            // only sees the stream it holds last.
            inputStream.close();
            // Only the re-encoded JPEG bytes are stored, not the original file. If decoding fails,
            // decodeStream returns null and compress throws, which the catch turns into a null
            // result.
            inputStream = assetManager.open("preview-" + densityBucket + "/theme_preview_thumb.jpg");
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            Bitmap bitma = BitmapFactory.decodeStream(inputStream);
            bitma.compress(Bitmap.CompressFormat.JPEG, THEME_THUMB_QUALITY, byteArrayOutputStream);
            therTemp.setThumb(byteArrayOutputStream.toByteArray());
            byteArrayOutputStream.close();
            therTemp.setFlag(paramInt);
            therTemp.setIsInstall(1);
            return therTemp;

        } catch (Exception exception) {
            exception.printStackTrace();
            Log.e("ApkInstallReceiver", ">>>>>>>>>>>>>Exception = " + exception);
            return null;
        }finally {
            if (inputStream != null) {
                try {
                    inputStream.close();

                } catch (IOException iOException) {
                    iOException.printStackTrace();
                }
            }
        }
    }

    /**
     * A name without a dot gets ".jpg" appended. For example, "theme_preview_icon" becomes
     * "theme_preview_icon.jpg", while a name containing any dot is used as is. imageName must
     * not be null. Returns null when neither folder yields the file.
     */
    public static Bitmap getThemePreview(Context paramContext, String packageName, String imageName) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{paramContext, packageName, imageName}, null, changeQuickRedirect, true, 2365, new Class[]{Context.class, String.class, String.class}, Bitmap.class);
        if (localPatchProxyResult.isSupported) {
            return (Bitmap) localPatchProxyResult.result;
        }
        String previewDir = "preview-" + densityBucket;
        // Tried only after opening the file under the dashed folder throws IOException.
        String fallbackPreviewDir = "preview" + densityBucket;
        Bitmap bmp = null;
        String fileName = imageName;
        if (imageName.indexOf(".") < 0) {
            fileName = imageName + THEME_PREVIEW_SUFFIX;
        }
        try {
            AssetManager assetManager = paramContext.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY).getAssets();
            InputStream inputStream = null;
            try {
                inputStream = assetManager.open(previewDir + "/" + fileName);
                bmp = BitmapFactory.decodeStream(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
                // fall back to the folder name without the dash
                try {
                    inputStream = assetManager.open(fallbackPreviewDir + "/" + fileName);
                    bmp = BitmapFactory.decodeStream(inputStream);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            // At most one stream is open here: if the first open failed, inputStream is either
            // null or the fallback stream, so one close covers both paths. A decode failure leaves
            // bmp null without throwing.
            if (inputStream != null) {
                inputStream.close();
            }

        } catch (Exception exception) {
            // Failures outside the two opens, such as the theme package not being installed, are
            // printed, and null is returned.
            exception.printStackTrace();
        }
        return bmp;
    }

    /**
     * addDefaultTheme runs first, so its insert is posted before those of the scanned themes.
     * getThemeInfo runs on the calling thread for each matching package. The flag is 1 when
     * PackageUtil.isSystemApp says so and 2 otherwise. Packages that fail to read are skipped.
     */
    public static void initThemeTable(Context paramContext) {
        if (PatchProxy.proxy(new Object[]{paramContext}, null, changeQuickRedirect, true, 2358, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        addDefaultTheme(paramContext);
        for (PackageInfo packageInfo : paramContext.getPackageManager().getInstalledPackages(0)) {
            if (packageInfo.packageName.startsWith(PREFIX_OF_THEME_NAME)) {
                ThemeEntity currentThemeInfo;
                if (PackageUtil.isSystemApp(paramContext, packageInfo.packageName)) {
                    currentThemeInfo = getThemeInfo(paramContext, packageInfo, 1);
                } else {
                    currentThemeInfo = getThemeInfo(paramContext, packageInfo, 2);
                }
                if (currentThemeInfo != null) {
                    // Copied into a final local so each Runnable captures its own iteration's
                    // entity. Each insert is posted and logged separately, so one failing row does
                    // not stop the others.
                    final ThemeEntity entity = currentThemeInfo;
                    AsyncHandler.post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2367, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            try {
                                ThemeClubDatabase.getInstance(ThemeClubApplication.getGlobalContext()).themeDao().inster(entity);
                            } catch (Exception e) {
                                DebugUtil.debugThemeE("ThemeInitUtils", "initThemeTable err:" + e);
                            }

                        }
                    });
                }
            }
        }
    }

    /**
     * Linear search for an exact, case-sensitive match; an empty array gives false.
     */
    private static boolean containsFileName(String paramString, String[] paramArrayOfString) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{paramString, paramArrayOfString}, null, changeQuickRedirect, true, 2363, new Class[]{String.class, String[].class}, Boolean.TYPE);
        if (localPatchProxyResult.isSupported)
            return ((Boolean) localPatchProxyResult.result).booleanValue();
        for (int i = 0; ; i++) {
            if (i >= paramArrayOfString.length) {
                return false;
            }
            if (paramString.equals(paramArrayOfString[i])) {
                return true;
            }

        }
    }
}
