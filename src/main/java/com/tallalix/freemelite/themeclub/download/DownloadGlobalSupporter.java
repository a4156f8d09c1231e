package com.tallalix.freemelite.themeclub.download;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide download entry point. It forwards the download library's callbacks to
 * DownloadSubject, keyed by task id. init must run first, because downloads need the stored
 * context for the User-Agent.
 */
public class DownloadGlobalSupporter {
    public static ChangeQuickRedirect changeQuickRedirect;

    // 观察者模式的被观察者
    private final DownloadSubject mSubject;

    // context
    private Context mContext;

    /**
     * Private, so the holder below creates the only instance.
     */
    private DownloadGlobalSupporter() {
        mSubject = new DownloadSubject();
    }

    // 单例模式
    public static class SingleInstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Created when the holder class is first loaded, which is on the first getSingleInstance
         * call; class initialisation makes this thread-safe.
         */
        private static DownloadGlobalSupporter mInstance = new DownloadGlobalSupporter();

        private SingleInstanceHolder() {}
    }

    public static DownloadGlobalSupporter getSingleInstance() {
        // A loaded patch may return its own instance in place of the holder's.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2689, new Class[0], DownloadGlobalSupporter.class);
        return proxy.isSupported ? (DownloadGlobalSupporter) proxy.result : SingleInstanceHolder.mInstance;
    }

    // 用于保存 url 和 路径
    private List<String> urls = new ArrayList<>();
    private List<String> savePaths = new ArrayList<>();
    private String tag = DownloadGlobalSupporter.class.getSimpleName();

    /**
     * Returns null until init has run.
     */
    public Context getGlobalContext() {return mContext;}

    // 初始化
    public void init(Application context) {
        // Takes an Application, so the stored context lives as long as this singleton. The library
        // setup call is meant to run from Application onCreate.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 2690, new Class[]{Application.class}, Void.TYPE).isSupported) {return;}
        this.mContext = context;
        // 初始化塞入 context
        FileDownloader.setupOnApplicationOnCreate(context);
    }

    // 下载数据模型赋值
    private DownloadModel buildModel(String savePath, String url, BaseDownloadTask task, int soFarBytes, int totalBytes, byte status) {
        // Only completion builds a full model. The path is the save directory plus the task's own
        // file name, and false marks it as a file path, not a directory.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{savePath, url, task, new Integer(soFarBytes), new Integer(totalBytes), new Byte(status)}, this, changeQuickRedirect, false, 2691, new Class[]{String.class, String.class, BaseDownloadTask.class, Integer.TYPE, Integer.TYPE, Byte.TYPE}, DownloadModel.class);
        if (proxy.isSupported) {
            return (DownloadModel) proxy.result;
        }
        DownloadModel model = new DownloadModel();
        model.setId(task.getId());
        model.setFilename(task.getFilename());
        model.setUrl(url);
        model.setPath(DownloadConfig.getSaveDownloadPath()
                + task.getFilename(), false);
        model.setSoFar(soFarBytes);
        model.setTotal(totalBytes);
        model.setStatus(status);
        // Wall-clock time when the model is built, which is when the completed callback runs.
        model.setDownloadDate(System.currentTimeMillis());
        return model;
    }

    // ========================== 下载管理 =============================================
    public void clearAllData() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2692, new Class[0], Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        // Clears only the download library's stored task data; urls and savePaths are left as they
        // are.
        FileDownloader.getImpl().clearAllTaskData();
    }

    /**
     * 判断名称长度是否大于 128,如果大于则保留最后128个字符
     */
    private String truncateName(String path) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 2693, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Keeps the tail, so the extension survives. For example, a 200-character name keeps
        // characters 72 to 199. Null, empty, or names of 128 characters or fewer are returned
        // unchanged.
        return !TextUtils.isEmpty(path) && path.length() > 128 ? path.substring(path.length() - 128, path.length()) : path;
    }

    /**
     * 单文件下载
     *
     * @param url      下载url
     * @param savePath 保存的文件名
     */
    public void singleDownload(final String url, final String savePath) {
        if (PatchProxy.proxy(new Object[]{url, savePath}, this, changeQuickRedirect, false, 2694, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        urls.add(url);
        // 拼总的路径
        String path = DownloadConfig.getSaveDownloadPath() + truncateName(savePath);
        // 单文件下载
        FileDownloader.getImpl().create(url).setPath(path, false).addHeader("User-Agent", WebSettings.getDefaultUserAgent(getGlobalContext()))
        // 添加任务下载监听器
        .setListener(new FileDownloadListener() {

            /**
             * on task started.
             * 开始
             * @param task the task object
             */
            @Override
            protected void started(BaseDownloadTask task) {
                if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 2700, new Class[]{BaseDownloadTask.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Observers get only the task id here. Later events for the same download carry
                // the same id.
                mSubject.handleStart(task.getId());
            }

            // Ignored, so observers receive no event for this case.
            @Override
            protected void warn(BaseDownloadTask task) {
            }

            /**
             * On we've called {@link BaseDownloadTask#asInQueueTask} for the task.
             * The callback will be triggered before the task being added into the queue.
             * 被添加进下载列表
             * @param task         the task object
             * @param soFarBytes   already downloaded bytes when this task triggered pending.
             * @param totalBytes   the total bytes of the file.
             */
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            /**
             * on task paused.
             * 暂停
             * @param task       the task object.
             * @param soFarBytes already downloaded bytes when this task paused.
             * @param totalBytes the total bytes of the file.
             */
            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                if (PatchProxy.proxy(new Object[]{task, new Integer(soFarBytes), new Integer(totalBytes)}, this, changeQuickRedirect, false, 2703, new Class[]{BaseDownloadTask.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Byte counts are passed through as the library reports them.
                mSubject.handlePause(task.getId(), soFarBytes, totalBytes);
            }

            /**
             * on task completed.
             * 下载完成
             * @param task   the task object.
             */
            @Override
            protected void completed(BaseDownloadTask task) {
                if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 2702, new Class[]{BaseDownloadTask.class}, Void.TYPE).isSupported) {
                    return;
                }

                // 封装一个下载的数据模型
                DownloadModel model = buildModel(savePath, url, task,
                        task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes(),
                        FileDownloadStatus.completed);
                // 通知下载完成
                mSubject.handleCompleted(model);
            }

            /**
             * on task failed.
             * 下载错误
             * @param task the task object.
             * @param e    why failed.
             */
            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                if (PatchProxy.proxy(new Object[]{task, e}, this, changeQuickRedirect, false, 2704, new Class[]{BaseDownloadTask.class, Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only the id is forwarded; the Throwable is dropped, so observers cannot tell one
                // failure cause from another.
                mSubject.handleErro(task.getId());

            }

            /**
             * on task progress changed.
             * 进度:更新下载进度
             * @param task the task object.
             * @param soFarBytes the total downloaded bytes.
             * @param totalBytes the whole content bytes of current task.
             */
            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                if (PatchProxy.proxy(new Object[]{task, new Integer(soFarBytes), new Integer(totalBytes)}, this, changeQuickRedirect, false, 2701, new Class[]{BaseDownloadTask.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                mSubject.handleProgress(task.getId(), soFarBytes, totalBytes);
            }
        }).setForceReDownload(true).start();
    }

    /**
     * 重新启动下载
     */
    public void restart(String url, String savePath) {
        if (PatchProxy.proxy(new Object[]{url, savePath}, this, changeQuickRedirect, false, 2697, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same as a new singleDownload: the url is recorded again and a new forced task is
        // created.
        singleDownload(url, savePath);
    }

    // 多任务队列下载
    public void MultipleDownload(String url, final String savePath, boolean parallel) {
        if (PatchProxy.proxy(new Object[]{url, savePath, new Byte(parallel ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2698, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null url or savePath returns before anything is recorded; singleDownload makes no such
        // check.
        if (url == null || savePath == null) {
            return;
        }
        urls.add(url);
        savePaths.add(savePath);

        // One listener is shared by every task in the queue, so callbacks can be told apart only
        // by task id.
        final FileDownloadListener queueTarget = new FileDownloadListener() {

            @Override
            protected void warn(BaseDownloadTask task) {

            }

            /**
             * On we've called {@link BaseDownloadTask#asInQueueTask} for the task.
             * The callback will be triggered before the task being added into the queue.
             * 添加进下载队列
             * @param task         the task object.
             * @param soFarBytes   already downloaded bytes when this task triggered pending.
             * @param totalBytes   the total bytes of the file.
             */
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            /**
             * on task paused.
             * 暂停
             * @param task       the task object.
             * @param soFarBytes already downloaded bytes when this task paused.
             * @param totalBytes the total bytes of the file.
             */
            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                if (PatchProxy.proxy(new Object[]{task, new Integer(soFarBytes), new Integer(totalBytes)}, this, changeQuickRedirect, false, 2707, new Class[]{BaseDownloadTask.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                mSubject.handlePause(task.getId(), soFarBytes, totalBytes);
            }

            /**
             * on task completed.
             * 下载完成
             * @param task   the task object.
             */
            @Override
            protected void completed(BaseDownloadTask task) {
                if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 2706, new Class[]{BaseDownloadTask.class}, Void.TYPE).isSupported) {
                    return;
                }
                DownloadModel model = buildModel(savePath, task.getUrl(), task,
                        task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes(),
                        FileDownloadStatus.completed);
                // 通知下载完成
                mSubject.handleCompleted(model);
            }

            /**
             * on task failed.
             * 下载错误
             * @param task the task object.
             * @param e    why failed.
             */
            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                if (PatchProxy.proxy(new Object[]{task, e}, this, changeQuickRedirect, false, 2708, new Class[]{BaseDownloadTask.class, Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                mSubject.handleErro(task.getId());
            }

            /**
             * on retry
             * 重试
             * @param task                  the task object.
             * @param ex                    retry cause.
             * @param retryingTimes         current retrying times.
             * @param soFarBytes            already downloaded bytes when this task retry.
             */
            @Override
            protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

            }

            /**
             * on connection connected for current task.
             * 进度:链接成功,如果支持断点续传链接成功后可以开始从断点的地方下载
             * @param task     the task object.
             * @param etag     following header param: 'Etag'.
             * @param isContinue is it continue from breakpoint.
             * @param soFarBytes already downloaded bytes by the prior time when this task downloaded.
             * @param totalBytes the whole content bytes of current task.
             */
            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

            }

            /**
             * on task progress changed.
             * 进度:更新下载进度
             * @param task the task object.
             * @param soFarBytes the total downloaded bytes.
             * @param totalBytes the whole content bytes of current task.
             */
            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                if (PatchProxy.proxy(new Object[]{task, new Integer(soFarBytes), new Integer(totalBytes)}, this, changeQuickRedirect, false, 2705, new Class[]{BaseDownloadTask.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                mSubject.handleProgress(task.getId(), soFarBytes, totalBytes);
            }

            // Left empty; completion is reported only from completed().
            @Override
            protected void blockComplete(BaseDownloadTask task) {

            }
        };

        // Each task is bound to queueTarget, and the library's start call below runs the queued
        // tasks registered with that same listener.
        FileDownloader.getImpl().create(url)
        .setPath(DownloadConfig.getSaveDownloadPath() + truncateName(savePath), false)
        // set listener to the task
        .setListener(queueTarget)
        .asInQueueTask().enqueue();

        // start
        FileDownloader.getImpl().start(queueTarget, parallel);
    }

    /**
     * 单个下载任务 暂停
     */
    public void pauseSingleDownload(int id) {
        if (PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 2695, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // id is the task id that observers receive in their callbacks.
        FileDownloader.getImpl().pause(id);
    }

    /**
     * 全部下载 暂停
     */
    public void pauseAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2696, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Pauses every task in the download library, including ones not started from this class.
        FileDownloader.getImpl().pauseAll();
    }
}
