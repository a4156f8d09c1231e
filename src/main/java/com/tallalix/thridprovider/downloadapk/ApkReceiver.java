/*
 * Handles system broadcasts for finished downloads and for packages being added or removed. A
 * finished download is traced back to its package through two stored preferences. It is then
 * checked for status and, when a server MD5 was stored, for a matching file hash. Only after these
 * checks is it marked COMPLETE, reported and handed to the installer. A later PACKAGE_ADDED for a
 * COMPLETE package sends install analytics and a report, while every add or remove is passed to
 * the PackageSubject, and ConstantConfig.downLoadState carries each package's state between the
 * two broadcasts.
 */
package com.tallalix.thridprovider.downloadapk;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.tallalix.freemelite.common.analytics.AnalyticsDelegate;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.util.PackageUtil;
import com.tallalix.freemelite.common.util.PreferencesUtil;
import com.tallalix.thridprovider.downloadapk._new.Config;
import com.tallalix.thridprovider.downloadapk._new.DownloadSubject;
import com.tallalix.thridprovider.downloadapk._new.HttpService;
import com.tallalix.thridprovider.downloadapk._new.IDataBean;
import com.tallalix.thridprovider.downloadapk._new.ItemBean;
import com.tallalix.thridprovider.downloadapk._new.PackageSubject;
import com.tallalix.thridprovider.downloadapk._new.RecommendAppModel;
import com.tallalix.thridprovider.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * 接收系统广播
 */

public class ApkReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These three helpers are created on the first onReceive and kept for the life of this
     * receiver instance, so both the download branch and the package branch can use them.
     */
    private HttpService httpService;
    private PackageSubject packageSubject;
    private DownloadSubject downloadSubject;
    private final String logTag = ApkReceiver.class.getSimpleName();

    @SuppressLint("MissingPermission")
    @Override
    public void onReceive(Context context, Intent intent) {
        // When the redirect hook reports the call as supported, the whole body is skipped.
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 9174, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (intent == null) {
            return;
        }
        if(packageSubject == null){
            packageSubject = new PackageSubject();
        }
        if(downloadSubject == null) {
            downloadSubject = new DownloadSubject();
        }
        if(httpService == null){
            httpService = new HttpService();
        }
        String action = intent.getAction();
        if (action == null) {
            return;
        }


        if(action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)){

                // The id is -1 when the broadcast carries no download id.
                long downLoadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // The lookup takes two steps: the download id as text names a stored key, and that
                // key names the package, e.g. id 42 reads preference "42", whose value is then
                // read as a preference name.
                String key = PreferencesUtil.getString(context, String.valueOf(downLoadId));
                String packageName = PreferencesUtil.getString(context, key);

                DownloadManager downloadManager = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
                // 查询下载信息
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downLoadId);

                Cursor cursor = null;
                if (downloadManager != null) {
                    cursor = downloadManager.query(query);
                }
                // A missing manager, a null cursor and an empty cursor all go to the else branch,
                // which marks the package STOP.
                if (cursor != null && cursor.moveToFirst()) {
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));


                    DebugUtil.debugRecommend(logTag, "onReceive ACTION_DOWNLOAD_COMPLETE status=" + status + ", downLoadId=" + downLoadId + ", packageName=" + packageName);

                    // Any status other than success marks the package STOP and ends the broadcast
                    // before hashing or install.
                    if (status != DownloadManager.STATUS_SUCCESSFUL) {
                        ConstantConfig.downLoadState.put(packageName, ConstantConfig.DownLoadState.STOP);
                        return;
                    }

                    DebugUtil.debugRecommend(logTag, "onReceive ACTION_DOWNLOAD_COMPLETE " + ConstantConfig.downLoadState + ", " + ConstantConfig.downLoadState.containsKey(packageName));
                    // Only downloads whose package already has an entry in the shared state map
                    // are verified and installed; others are skipped here.
                    if (ConstantConfig.downLoadState.containsKey(packageName)) {
                        // The expected hash is stored per download under a composed name, e.g. id
                        // 42 and package com.example.app give "Download_42_com.example.app_md5";
                        // the empty default turns off the check below.
                        String serverMd5 = PreferencesUtil.getString(context, Environment.DIRECTORY_DOWNLOADS + "_" + downLoadId + "_" + packageName + "_md5", "");
                        String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));

                        // falls back to the stored key when the local uri cannot be parsed
                        String path = key;
                        try {
                            // COLUMN_LOCAL_URI holds a URI string, so getPath strips the scheme
                            // and leaves the filesystem path used for hashing and installing.
                            URI uri = new URI(localUri);

                            path = uri.getPath();
                        } catch (Exception e) {
                            DebugUtil.debugRecommend(logTag, "onReceive localUri er:" + e);
                        }
                        DebugUtil.debugRecommend(logTag, "onReceive localUri=" + localUri + ",path:" + path);
                        String md5 = Util.getFileMd5(path, false);

                        DebugUtil.debugRecommend(logTag, "onReceive ACTION_DOWNLOAD_COMPLETE serverMd5=" + serverMd5 + ", md5=" + md5 + ", downLoadId=" + downLoadId + ", path=" + path);

                        // The compare ignores case. On a mismatch the stored download info is
                        // deleted and subscribers still hear that the download ended, but the
                        // state is not changed to COMPLETE and nothing is installed.
                        if (!TextUtils.isEmpty(serverMd5) && !serverMd5.equalsIgnoreCase(md5)) {
                            DownloadUtil.asynchronousDeleteDownloadApkInfo(context, downLoadId, null, null, packageName);
                            downloadSubject.handlePackageDownloaded(packageName, context, path, downLoadId);
                            return;
                        }

                        // The package is marked COMPLETE before install so that the later
                        // PACKAGE_ADDED broadcast is recognised as coming from this download.
                        ConstantConfig.downLoadState.put(packageName, ConstantConfig.DownLoadState.COMPLETE);

                        IDataBean dataBean = ConstantConfig.downLoadBeans.get(packageName);
                        // Only ItemBean entries get the per-source analytics and the start-install
                        // report; the install below runs whatever the bean type.
                        if (dataBean instanceof ItemBean) {
                            ItemBean itemBean = (ItemBean)dataBean;

                            RecommendAppModel.SOURCE itemSource = itemBean.getSourceType();

                            DebugUtil.debugRecommendE(logTag, "onReceive dataBean=" + dataBean + ", " + itemSource);
                            // Each folder source has its own analytics call and event name; any
                            // other source gets only the shared download analytics and the report.
                            if(itemSource == RecommendAppModel.SOURCE.COMMON_FOLDER){
                                AnalyticsDelegate.onCommonFolderEvent(context, "CommonFolderDown", "download_complete_"+packageName);
                            }else if(itemSource == RecommendAppModel.SOURCE.BOUTIQUE_FOLDER){
                                AnalyticsDelegate.onBoutiqueFolderEvent(context, "BoutiqueFolderDown", "download_complete_"+packageName);
                            }else if(itemSource == RecommendAppModel.SOURCE.NECESSARY_FOLDER){
                                AnalyticsDelegate.onNecessaryFolderEvent(context, "NecessaryFolderDown", "download_complete_"+packageName);
                            }else if(itemSource == RecommendAppModel.SOURCE.FOLDER_BELOW_DISCOVERY){
                                AnalyticsDelegate.onFolderBelowEvent(context, "FolderBelowDown", "download_complete_"+packageName);
                            }else if(itemSource == RecommendAppModel.SOURCE.SEARCH_LIKE_APP){
                                AnalyticsDelegate.onSearchLikeAppEvent(context, "SearchLikeAppDown", "download_complete_"+packageName);
                            }
                            AnalyticsUtils.onEventForRecommendAppForDownload(context, packageName, itemBean);

                            List<ItemBean> beanList = new ArrayList<>();
                            beanList.add(itemBean);
                            // Start and end time are both the current time in milliseconds, sent
                            // as strings along with the download report name.
                            httpService.reportForAction(context, beanList, String.valueOf(System.currentTimeMillis()), String.valueOf(System.currentTimeMillis()), null, null, Config.Event.ACTION_START_INSTALL, Config.ReportName.REPORT_DOWNLOAD);
                        }
                        // The install runs only when the manager still has a URI for the finished
                        // file, and it uses the path worked out above rather than that URI.
                        Uri downloadedUri = downloadManager.getUriForDownloadedFile(downLoadId);
                        if (downloadedUri != null) {
                            downloadSubject.handlePackageDownloaded(packageName, context, path, downLoadId);
                            // 自动安装apk
                            DebugUtil.debugRecommend(logTag, "onReceive ACTION_DOWNLOAD_COMPLETE asynchronousAppInstall");
                            PackageUtil.asynchronousAppInstall(path, context, packageName, downLoadId);
                        }
                    }
                } else {
                    ConstantConfig.downLoadState.put(packageName, ConstantConfig.DownLoadState.STOP);
                    return;
                }
        }


        // Download broadcasts that pass the checks fall through to here, but they match neither
        // package action below.
        Uri data = intent.getData();
        DebugUtil.debugRecommend(logTag, "onReceive action:"+action+", data="+data);
        if (data != null) {
            if (action.equals(Intent.ACTION_PACKAGE_ADDED)){//PACKAGE_ADDED
                // For package broadcasts the data URI has the form package:<name>, so the
                // scheme-specific part is the package name.
                String packageName = data.getSchemeSpecificPart();
                DebugUtil.debugRecommend(logTag, "onReceive onPackageAdded packageName=" + packageName+", "+ConstantConfig.downLoadState);
                ItemBean itemBean = null;
                if(ConstantConfig.downLoadState.containsKey(packageName)) {

                    // An install counts as install-complete only when this receiver marked its
                    // download COMPLETE and an ItemBean is stored for it.
                    if(ConstantConfig.downLoadState.get(packageName) == ConstantConfig.DownLoadState.COMPLETE){
                        IDataBean dataBean = ConstantConfig.downLoadBeans.get(packageName);
                        if (dataBean instanceof ItemBean) {
                            itemBean = (ItemBean) dataBean;


                            DebugUtil.debugRecommend(logTag, "onReceive onPackageAdded packageName=" + packageName+", "+itemBean.getTitle()+", "+itemBean.getPackageName());
                            RecommendAppModel.SOURCE itemSource = itemBean.getSourceType();




                            // 统计应用安装完成
                            if(itemSource == RecommendAppModel.SOURCE.COMMON_FOLDER){
                                AnalyticsDelegate.onCommonFolderEvent(context, "CommonFolderInstall", "install_complete_"+packageName);
                            }else if(itemSource == RecommendAppModel.SOURCE.BOUTIQUE_FOLDER){
                                AnalyticsDelegate.onBoutiqueFolderEvent(context, "BoutiqueFolderInstall", "install_complete_"+packageName);
                            }else if(itemSource == RecommendAppModel.SOURCE.NECESSARY_FOLDER){
                                AnalyticsDelegate.onNecessaryFolderEvent(context, "NecessaryFolderInstall", "install_complete_"+packageName);
                            }else if(itemSource == RecommendAppModel.SOURCE.FOLDER_BELOW_DISCOVERY){
                                AnalyticsDelegate.onFolderBelowEvent(context, "FolderBelowInstall", "install_complete_"+packageName);
                            }else if(itemSource == RecommendAppModel.SOURCE.SEARCH_LIKE_APP){
                                AnalyticsDelegate.onSearchLikeAppEvent(context, "SearchLikeAppInstall", "install_complete_"+packageName);
                            }
                            AnalyticsUtils.onEventForRecommendAppForInstall(context, packageName, itemBean);

                            List<ItemBean> beanList = new ArrayList<>();

                            // Subscribers are notified before the end-install report is sent.
                            packageSubject.handlePackageAdded(itemBean);
                            beanList.add(itemBean);
                            httpService.reportForAction(context, beanList, String.valueOf(System.currentTimeMillis()), String.valueOf(System.currentTimeMillis()), null, null, Config.Event.ACTION_END_INSTALL, Config.ReportName.REPORT_INSTALL);
                        }
                    }
                }
                // Installs that don't come from a tracked download still reach subscribers, as a
                // bean that carries only the package name.
                if(itemBean == null){
                    itemBean = new ItemBean();
                    itemBean.setPackageName(packageName);

                    packageSubject.handlePackageAdded(itemBean);
                }
                // The entry is always removed, so a later reinstall of the same package is not
                // treated as a tracked download.
                ConstantConfig.downLoadState.remove(packageName);
            }

            if(action.equals(Intent.ACTION_PACKAGE_REMOVED)) { //PACKAGE_REMOVED
                String packageName = data.getSchemeSpecificPart();

                // Removals are passed on for every package, tracked or not.
                packageSubject.handlePackageRemoved(packageName);
            }

        }
    }
}
