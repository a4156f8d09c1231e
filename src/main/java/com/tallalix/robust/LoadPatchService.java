/*
 * Runs on each intent to apply a hot patch. It first loads any patch file already stored in the
 * app's files directory. Then, when TallalixSettings.protoOk is set, it posts app and device
 * details as JSON to the patch server and reads back a patch URL and MD5. It either loads the
 * stored file, if its MD5 matches, or downloads a fresh one asynchronously; the download callback
 * checks the MD5 again before calling loadPatch, which hands PatchManipulateImp and
 * RobustCallBackSample to PatchExecutor. On Android O and later the service stays in the
 * foreground from onCreate to onDestroy.
 */
package com.tallalix.robust;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.common.debug.DebugLog;
import com.tallalix.freemelite.common.setting.TallalixSettings;
import com.tallalix.freemelite.common.util.FileMD5Util;
import com.google.gson.Gson;
import com.tallalix.widget.newspage.tabnews.utils.TN_HttpUtils;
import com.tallalix.widget.newspage.utils.AppUtils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.meituan.robust.PatchExecutor;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * robust patch 服务
 *
 */
public class LoadPatchService extends IntentService {
    /**
     * Both paths stay empty until onHandleIntent fills them, and loadPatch builds its path from
     * saveFilePath, so an earlier call would pass "/patch" to PatchManipulateImp.
     */
    public String saveFilePath = "";
    public String saveFile = "";
    public static final String TAG = "LoadPatchService";
    public LoadPatchService() {
        super("LoadPatchService");
    }

    /**
     * The base address is read from the launcher.server system property, falling back to the
     * built-in default, and the path is appended once, when the class loads.
     */
    public static final String HOT_PATCH_URL = System.getProperty("launcher.server", "http://hotpatch.example:6021") + "/hotpatch/info";


    /**
     * Enqueues the download and returns at once; the result is handled only in taskEnd, which is
     * the only place md5 is used.
     */
    private void download(String downloadUrl, File saveFile, String md5) {
        // Progress callbacks arrive at most every 30 ms, and setPassIfAlreadyCompleted(false)
        // makes the task download again even if okdownload already counts it as done.
        DownloadTask downloadTask = new DownloadTask.Builder(downloadUrl, saveFile)
                .setMinIntervalMillisCallbackProcess(30)
                .setPassIfAlreadyCompleted(false)
                .setPriority(10)
                .build();
        if (downloadTask != null) {
            DebugLog.d(TAG, "LoadPatchService:  status:" + StatusUtil.getStatus(downloadTask) + ",mDownloadUrl:" + downloadUrl + ",saveFile:" + saveFile.getAbsolutePath());
            downloadTask.enqueue(new DownloadListener1() {
                @Override
                public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {

                }

                @Override
                public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {

                }

                @Override
                public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
                    // Logs a float percentage, for example 512 of 2048 bytes gives 25.0; the value
                    // is only logged.
                    DebugLog.d(TAG, "patchdownload: progress : " + (currentOffset * 1.0f / totalLength * 100));
                }

                @Override
                public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {

                }

                @Override
                public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull Listener1Assist.Listener1Model model) {
                    DebugLog.d(TAG, "patchdownload: taskEnd");
                    // Only a completed download is hashed, and the patch loads only when both MD5
                    // strings are non-empty and equal ignoring case, so "ab12" matches "AB12"; any
                    // exception while hashing or loading is printed and dropped.
                    if (cause == EndCause.COMPLETED) {
                        try {
                            String fileMd5 = FileMD5Util.getFileMD5String(saveFile);
                            DebugLog.d(TAG, "onDone" + fileMd5);
                            if (!TextUtils.isEmpty(md5) && !TextUtils.isEmpty(fileMd5)) {
                                if (TextUtils.equals(fileMd5.toUpperCase(), md5.toUpperCase())) {
                                    loadPatch();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // SAME_TASK_BUSY means an identical task is already running, so this duplicate
                    // clears its tag and cancels, leaving the running task to report its own end.
                    if (cause == EndCause.SAME_TASK_BUSY) {
                        task.setTag(null);
                        task.cancel();
                    }

                }
            });
        }
    }

    /**
     * A new PatchExecutor is built on every call, and onHandleIntent can call this twice in one
     * run: once for the stored file and again after a server MD5 match.
     */
    private void loadPatch() {
        PatchExecutor patchExecutor = new PatchExecutor(LoadPatchService.this, new PatchManipulateImp(saveFilePath + File.separator + "patch"), new RobustCallBackSample());
        patchExecutor.start();
    }

    /**
     * Does nothing before Android O. On O and later it creates a "Patch" channel at minimum
     * importance, with no lights, no badge and hidden lock-screen content, then promotes the
     * service with notification id 2. A null NotificationManager leaves the service in the
     * background, and any exception is only logged.
     */
    private void startForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                String id = "Patch";
                String name = "LoadPatchService";
                Notification.Builder builder = new Notification.Builder(this);
                NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_MIN);
                channel.enableLights(false);
                channel.setShowBadge(false);
                channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                //startForeground
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(channel);
                    builder.setChannelId(id);

                    startForeground(2, builder.build());
                }
            } catch (Exception e) {
                DebugLog.e(TAG, "startForegrounderr:" + e);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Running this in onCreate puts the foreground notification in place before onHandleIntent
        // starts on the worker thread.
        startForeground();
    }

    @Override
    public void onDestroy() {
        // Uses the same version check as startForeground; passing true also removes the
        // notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DebugLog.d(TAG, "onDestroy>>>");
            stopForeground(true);
        }
        super.onDestroy();
    }

    /**
     * The intent's contents are ignored. Every exception in the flow is caught and logged at debug
     * level, so a failed request, parse or hash ends the run quietly.
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // Resolves to <filesDir>/zmPatch/patch.jar, the single file that is both downloaded
            // and checked.
            saveFilePath = getFilesDir().getAbsolutePath() + File.separator + "zmPatch";
            saveFile = saveFilePath + File.separator + "patch.jar";
            File filePatch = new File(saveFile);
            DebugLog.d(TAG, "filePatch.exists():" + filePatch.exists() + ",saveFile:" + saveFile + ",protoOk:" + TallalixSettings.protoOk);
            // A stored file is loaded before any server contact and without an MD5 check at this
            // point.
            if (filePatch.exists()) {
                loadPatch();
            }
            // protoOk gates all network work; when it is false, only the stored file is tried.
            if (TallalixSettings.protoOk) {
                Map<String, Object> map = new HashMap<>();
                map.put("package", "com.tallalix.freemelite.odm");//包名
                String vername = AppUtils.getVersion(getApplication());//版本名称
                map.put("vername", vername);
                map.put("channel", "tallalix_launcher".toUpperCase());//渠道
                map.put("brand", Build.BRAND);//品牌
                map.put("model", Build.MODEL);//机型
                map.put("manufacturer", Build.MANUFACTURER);//厂商
                map.put("appCode", AppUtils.getVersionCode(getApplication()));//版本号
                map.put("sdkVersion", Build.VERSION.SDK_INT);//系统版本
                map.put("imei", AppUtils.getDeviceId(getApplication()));//imei
                long currentTimeMillis = new Date().getTime();
                map.put("time", currentTimeMillis);//毫秒数
                // The signature is the MD5 of a fixed prefix, vername and the same millisecond
                // value sent as "time", so both must come from one currentTimeMillis.
                String sign = "htcom.tallalix.freemelite.odm" + vername + currentTimeMillis;
                String md5 = FileMD5Util.getMD5String(sign);
                map.put("signed", md5);//签名
                // This is a blocking POST on the worker thread, and an empty response ends the
                // run.
                String result = TN_HttpUtils.doJsonPost(HOT_PATCH_URL, new Gson().toJson(map), null, null, TAG);
                DebugLog.e(TAG, result);
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                LauncherPatch launcherPatch = new Gson().fromJson(result, LauncherPatch.class);
                // The flow continues only for code 0, non-null data and a non-empty patch URL.
                if (launcherPatch != null && launcherPatch.getCode() == 0) {
                    LauncherPatch.DataBean dataBean = launcherPatch.getData();
                    if (dataBean != null) {
                        String downloadUrl = dataBean.getPatchUrl();
                        String md5Str = dataBean.getMd5();
                        if (!TextUtils.isEmpty(downloadUrl)) {
                            File dirFile = new File(saveFilePath);
                            // Creates the zmPatch directory so the download target has a parent.
                            if (!dirFile.exists()) {
                                dirFile.mkdirs();
                            }
                            File saveFileFile = new File(saveFile);
                            // A stored file whose MD5 matches the server value is loaded.
                            // Otherwise it is scheduled for deletion when the VM exits, and a new
                            // download is written to the same path.
                            if (saveFileFile.exists()) {
                                String fileMd5 = FileMD5Util.getFileMD5String(saveFileFile);
                                DebugLog.d(TAG, "checkmd5 fileMd5:" + fileMd5 + ",md5:" + md5Str);
                                if (TextUtils.equals(fileMd5.toUpperCase(), md5Str.toUpperCase())) {
                                    loadPatch();
                                } else {
                                    saveFileFile.deleteOnExit();
                                    download(downloadUrl, saveFileFile, md5Str);
                                }
                            } else {
                                download(downloadUrl, saveFileFile, md5Str);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            DebugLog.d(TAG, "Exception:" + e);
        }
    }
}
