/*
 * Downloads update APKs for a list of SystemApplicationCheckUpdatesBean entries and installs each
 * one whose checksum matches. getInstance must be called first: it fixes the Context and creates
 * the external-storage check_update/download directory that every task writes into. start turns
 * each bean into an okdownload task through initTask and enqueues them all with the one shared
 * downloadListener. That listener records the temporary file path in AppRepository when a task
 * starts. When a task ends, it looks the bean up again by URL and either verifies, renames and
 * installs the file, or deletes stale partial data.
 */
package com.tallalix.freemelite.checkupdate;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.checkupdate.db.repository.AppRepository;
import com.tallalix.freemelite.checkupdate.http.bean.SystemApplicationCheckUpdatesBean;
import com.tallalix.freemelite.checkupdate.util.Install;
import com.tallalix.freemelite.checkupdate.util.LogUtil;
import com.tallalix.freemelite.checkupdate.util.Md5Util;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DownloadManager {
    /**
     * Folder name under external storage. The constructor appends "download", giving
     * check_update/download for every task.
     */
    public static final String CHECK_UPDATE_DOWNLOAD_PATH = "check_update";
    public static ChangeQuickRedirect changeQuickRedirect;
    private static DownloadManager instance;

    private File parentFile;
    private final String logTag = "DownloadManager";
    /**
     * Overwritten by every initTask call, so after start it holds only the last task built. The
     * listener works from the task passed to each callback instead.
     */
    private DownloadTask downloadTask;
    /**
     * Taken from the first getInstance call and used for AppRepository lookups and the install
     * step.
     */
    private Context context;

    private DownloadManager(Context context) {

        this.context = context;
        String parentPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + CHECK_UPDATE_DOWNLOAD_PATH + File.separator + "download";
        parentFile = new File(parentPath);

        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }

    }

    /**
     * Creates the single instance on the first call, using that call's Context; later calls return
     * it unchanged and ignore their argument. The method is already synchronized, so the inner
     * block adds no further exclusion.
     */
    public static synchronized DownloadManager getInstance(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 1020, new Class[]{Context.class}, DownloadManager.class);
        if (proxyResult.isSupported) {
            return (DownloadManager) proxyResult.result;
        } else {
            if (instance == null) {
                synchronized (DownloadManager.class) {
                    instance = new DownloadManager(context);
                }

            }
            return instance;
        }
    }

    public void start(List<SystemApplicationCheckUpdatesBean> updatesBeans) {

        if (PatchProxy.proxy(new Object[]{updatesBeans}, this, changeQuickRedirect, false, 1021, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        ArrayList<DownloadTask> taskList = new ArrayList<DownloadTask>();

        // Example: a url ending "a/b/app.apk" gives fileName "app.apk", the text after the last
        // "/". A url with no "/" makes lastIndexOf return -1, so the whole url becomes the name.
        for (int i = 0; i < updatesBeans.size(); i++) {
            SystemApplicationCheckUpdatesBean bean = updatesBeans.get(i);
            String url = bean.getDstDownloadUrl();
            String fileName = url.substring(url.lastIndexOf("/") + 1);

            // Download type 1 restricts the task to Wi-Fi; any other value lets it run on any
            // network.
            boolean isWifiMust = bean.getDstDownloadType() == 1;

            DownloadTask downloadTask = initTask(fileName, url, parentFile, isWifiMust);

            StatusUtil.Status status = StatusUtil.getStatus(downloadTask);
            LogUtil.d(logTag, "start download status : " + status + ", " + downloadTask);
            // A task that is already running is not enqueued again, so repeated start calls during
            // downloads do not duplicate it. If every task is running, nothing is enqueued.
            if (status != StatusUtil.Status.RUNNING) {
                taskList.add(downloadTask);
            }
        }
        if (taskList.size() > 0) {
            DownloadTask[] taskArray = taskList.toArray(new DownloadTask[taskList.size()]);
            LogUtil.d(logTag, "start download updatesBeans : " + taskList);
            DownloadTask.enqueue(taskArray, this.downloadListener);
        }
    }

    /**
     * One listener instance serves every task enqueued by start. Most callbacks only log, while
     * taskStart and taskEnd touch the repository and files. Callbacks run off the UI thread
     * because initTask disables auto-callback to it.
     */
    DownloadListener downloadListener = new DownloadListener4WithSpeed() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator blockSpeed) {
            if (PatchProxy.proxy(new Object[]{task, blockIndex, info, blockSpeed}, this, changeQuickRedirect, false, 1028, new Class[]{DownloadTask.class, Integer.TYPE, BlockInfo.class, SpeedCalculator.class}, Void.TYPE).isSupported) {
                return;
            }
            LogUtil.e(logTag, "blockEnd  blockIndex:" + blockIndex);
        }

        @Override
        public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {
            Object[] objArr = {task, Integer.valueOf(blockIndex), Integer.valueOf(responseCode), responseHeaderFields};
            ChangeQuickRedirect quickRedirect = changeQuickRedirect;
            Class[] clsArr = new Class[4];
            clsArr[0] = DownloadTask.class;
            clsArr[1] = Integer.TYPE;
            clsArr[2] = Integer.TYPE;
            clsArr[3] = Map.class;
            if (PatchProxy.proxy(objArr, this, quickRedirect, false, 1026, clsArr, Void.TYPE).isSupported) {
                return;
            }
            LogUtil.d(logTag, "connectEnd  End: " + blockIndex);
        }

        @Override
        public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {
            if (PatchProxy.proxy(new Object[]{task, blockIndex, requestHeaderFields}, this, changeQuickRedirect, false, 1025, new Class[]{DownloadTask.class, Integer.TYPE, Map.class}, Void.TYPE).isSupported) {
                return;
            }
            LogUtil.d(logTag, "connectStart  Start: " + blockIndex);
        }

        @Override
        public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
            if (PatchProxy.proxy(new Object[]{task, info, new Byte(fromBreakpoint ? (byte) 1 : (byte) 0), model}, this, changeQuickRedirect, false, 1024, new Class[]{DownloadTask.class, BreakpointInfo.class, Boolean.TYPE, Listener4SpeedAssistExtend.Listener4SpeedModel.class}, Void.TYPE).isSupported) {
                return;
            }
            long total = info.getTotalLength();
            LogUtil.d(logTag, "infoReady: " + task + ", totalLength=" + total);
        }

        @Override
        public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator taskSpeed) {
            if (PatchProxy.proxy(new Object[]{task, new Long(currentOffset), taskSpeed}, this, changeQuickRedirect, false, 1027, new Class[]{DownloadTask.class, Long.TYPE, SpeedCalculator.class}, Void.TYPE).isSupported) {
                return;
            }
            LogUtil.d(logTag, "progress >> currentOffset:" + currentOffset);
        }

        // Per-block progress is ignored; overall progress is logged in progress.
        @Override
        public void progressBlock(@NonNull DownloadTask task, int blockIndex, long currentBlockOffset, @NonNull SpeedCalculator blockSpeed) {
        }

        @Override
        public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull SpeedCalculator taskSpeed) {
            if (PatchProxy.proxy(new Object[]{task, cause, realCause, taskSpeed}, this, changeQuickRedirect, false, 1029, new Class[]{DownloadTask.class, EndCause.class, Exception.class, SpeedCalculator.class}, Void.TYPE).isSupported) {
                return;
            }
            LogUtil.e(logTag, "taskEnd cause:" + cause.toString() + ", averageSpeed=" + taskSpeed.averageSpeed() + ", realCause=" + realCause);
            LogUtil.e(logTag, "taskEnd mParentFile:" + parentFile + ", task=" + task);

            AppRepository appRepo = AppRepository.getInstance(context);
            String url = task.getUrl();
            // The bean is fetched fresh by URL, so it reflects the local path written in
            // taskStart.
            SystemApplicationCheckUpdatesBean bean = appRepo.getCheckUpdateBeanByUrl(url);

            if (cause == EndCause.COMPLETED) {
                // Clears the file-name tag set in initTask.
                task.setTag(null);
                String name = task.getFile().getName();
                // Example: temp file "app.temp" becomes "app.apk" in the same folder. replace
                // changes every ".temp" in the name, not only a suffix.
                name = name.replace(".temp", ".apk");
                File file = new File(parentFile, name);
                LogUtil.d(logTag, "taskEnd file:" + file.getName() + ", " + task.getUrl() + ", file path: " + task.getFile().getAbsolutePath());
                task.getFile().renameTo(file);

                // The checksum is read from the renamed file's path, so it depends on the rename
                // above having run first.
                String fileMd5 = Md5Util.fileToMD5(file.getAbsolutePath());
                LogUtil.d(logTag, "taskEnd file path: " + file.getAbsolutePath() + ", newMd5=" + fileMd5 + ", serverMd5=" + bean.getDstFileMd5());
                LogUtil.d(logTag, "taskEnd bean: " + bean);

                // A missing or empty server MD5 is treated like a mismatch: the file is deleted
                // and nothing is installed. The comparison ignores case, so "AB12" and "ab12"
                // match.
                if (TextUtils.isEmpty(bean.getDstFileMd5()) || !bean.getDstFileMd5().equalsIgnoreCase(fileMd5)) {

                    if (file.exists()) {
                        file.delete();
                    }
                    LogUtil.e(logTag, "taskEnd has no md5 from server or file is bad : md5 is not the same.--> "+bean);
                } else {
                    // The final .apk path replaces the temporary path stored by taskStart, and
                    // then installation is requested for the bean's target package.
                    bean.setLocalPath(file.getAbsolutePath());
                    appRepo.updateCheckUpdateBean(bean);
                    Install.installApk(context, file, bean.getDstPackage());
                }
            } else {
                // Unfinished downloads older than one day are discarded
                if (bean != null && Math.abs(System.currentTimeMillis() - bean.getCreateTime()) > 1000 * 60 * 60 * 24) {
                    // The 1000*60*60*24 limit is 86,400,000 ms, and Math.abs also treats a
                    // createTime later than now as old. Only the partial file is removed; the bean
                    // stays in the repository for a later run.
                    File downloadingFile = task.getFile();
                    if (downloadingFile.exists()) {
                        LogUtil.e(logTag, "taskEnd create time more one day, so delete local file. wait next time handle the data. delete file: "+downloadingFile);
                        downloadingFile.delete();
                    }
                }
            }

        }

        @Override
        public void taskStart(@NonNull DownloadTask task) {
            if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 1023, new Class[]{DownloadTask.class}, Void.TYPE).isSupported) {
                return;
            }
            LogUtil.d(logTag, "taskStart: " + task);
            // A repository failure is logged and swallowed so the download itself still proceeds.
            // The path stored here is the .temp file, which taskEnd later replaces with the .apk
            // path on success.
            try {
                AppRepository appRepo = AppRepository.getInstance(context);
                appRepo.updateLocalPath(task.getFile().getAbsolutePath(), task.getUrl());
            } catch (Exception e) {
                LogUtil.e(logTag, "taskStart update database err: " + e);
                e.printStackTrace();
            }
        }
    };

    /**
     * Builds one task that writes into parentFile under a temporary name. Progress callbacks come
     * at most every 16 ms. setPassIfAlreadyCompleted(false) makes an already finished file
     * download again instead of ending at once. Wi-Fi is required only when isWifiMust is true.
     */
    private DownloadTask initTask(String fileName, String url, File parentFile, boolean isWifiMust) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fileName, url, parentFile, new Byte(isWifiMust ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1022, new Class[]{String.class, String.class, File.class, Boolean.TYPE}, DownloadTask.class);
        if (proxyResult.isSupported) {
            return (DownloadTask) proxyResult.result;
        }
        LogUtil.d(logTag, "initTask fileName=" + fileName + ", url=" + url + ", parentFile=" + parentFile);
        // Example: "app.apk" becomes "app.temp". A name without ".apk" is kept as is, so taskEnd's
        // rename leaves it unchanged.
        String tempFileName = fileName.replace(".apk", ".temp");
        this.downloadTask = new DownloadTask.Builder(url, parentFile)
                .setFilename(tempFileName).setMinIntervalMillisCallbackProcess(16)
                .setPassIfAlreadyCompleted(false).setWifiRequired(isWifiMust)
                .setAutoCallbackToUIThread(false).build();
        // The tag keeps the final file name until taskEnd clears it on completion.
        downloadTask.setTag(fileName);
        return this.downloadTask;
    }
}
