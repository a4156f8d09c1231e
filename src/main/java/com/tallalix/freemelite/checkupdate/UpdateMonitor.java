/*
 * Keeps one monitor per process, built through Build with channel, brand and custom strings that
 * request code can read back. Every query and retry runs on one single-thread executor, so answer
 * handling and database retries never overlap. A successful query stores its time and the server's
 * interval in the "check_update" preferences, which isNeedQuery reads. Each newer system app in
 * the answer is put into AppRepository and handed to DownloadManager. handleDbForRetry later
 * settles those stored rows: it drops installed ones, reinstalls verified files and downloads the
 * rest again.
 */
package com.tallalix.freemelite.checkupdate;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.tallalix.freemelite.checkupdate.db.repository.AppRepository;
import com.tallalix.freemelite.checkupdate.http.DroiCallback;
import com.tallalix.freemelite.checkupdate.http.ServerUtil;
import com.tallalix.freemelite.checkupdate.http.bean.CheckUpdateRequest;
import com.tallalix.freemelite.checkupdate.http.bean.CheckUpdateResponse;
import com.tallalix.freemelite.checkupdate.http.bean.SystemApplicationCheckUpdatesBean;
import com.tallalix.freemelite.checkupdate.http.bean.VersionBean;
import com.tallalix.freemelite.checkupdate.util.AppUtils;
import com.tallalix.freemelite.checkupdate.util.LogUtil;
import com.tallalix.freemelite.checkupdate.util.Md5Util;
import com.tallalix.freemelite.checkupdate.util.Install;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The update of the phone's system apps. Built once after consent (ProtoManger); from then on each
 * connectivity change (UpdateAppReceiver) either queries the server, at most once per interval, or
 * retries the items of the last answer that are not installed yet.
 */
public class UpdateMonitor {
    private static final String TAG = "UpdateMonitor";
    private static final String PREFS = "check_update";
    private static final String KEY_LAST_QUERY = "last_query_time";
    private static final String KEY_INTERVAL = "query_interval_hours";
    private static final int DEFAULT_INTERVAL_HOURS = 24;

    /**
     * volatile so a monitor built on one thread is fully visible to threads that read it through
     * getInstance.
     */
    private static volatile UpdateMonitor instance;

    private final Context context;
    private final String channel;
    private final String brand;
    private final String custom;
    /**
     * One worker thread: jobs run one at a time, in the order they were submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private UpdateMonitor(Build build) {
        // The application context is kept, so the singleton holds no activity.
        context = build.context.getApplicationContext();
        channel = build.channel;
        brand = build.brand;
        custom = build.custom;
    }

    /** Null until the monitor has been built (that is, before consent). */
    public static UpdateMonitor getInstance(Context context) {
        // The context argument is not used; every caller gets the same instance.
        return instance;
    }

    public String getChannel() {
        return channel;
    }

    public String getBrand() {
        return brand;
    }

    public String getCustom() {
        return custom;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** True when the last query is older than the interval the server asked for. */
    public boolean isNeedQuery() {
        long last = prefs().getLong(KEY_LAST_QUERY, 0L);
        // Hours to milliseconds: the default 24 gives 86,400,000.
        long interval = prefs().getInt(KEY_INTERVAL, DEFAULT_INTERVAL_HOURS) * 60L * 60L * 1000L;
        // With no stored time (0) a query is always due; the absolute value also makes a clock set
        // back by more than the interval count as due.
        return Math.abs(System.currentTimeMillis() - last) >= interval;
    }

    /** Sends the installed system apps' versions; the newer ones of the answer are stored and downloaded. */
    public void startUpdateQuery() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                CheckUpdateRequest request = new CheckUpdateRequest(context, false, false, false);
                // The callback's thread is not known here, so onResponse hands the work back to
                // the executor.
                ServerUtil.executeNetworkRequest(context, ServerUtil.URL, request, new DroiCallback() {
                    @Override
                    public void onFailure(IOException e) {
                        // A failure stores nothing, so isNeedQuery stays true and the next trigger
                        // tries again.
                        LogUtil.e(TAG, "query failed: " + e);
                    }

                    @Override
                    public void onResponse(final String resp) {
                        // Queued again so parsing and database work run on the monitor's own
                        // thread, in order with retries.
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                handleResponse(resp);
                            }
                        });
                    }
                }, false);
            }
        });
    }

    private void handleResponse(String resp) {
        CheckUpdateResponse response;
        try {
            // Malformed JSON makes Gson throw; the answer is then dropped without recording a
            // query.
            response = new Gson().fromJson(resp, CheckUpdateResponse.class);
        } catch (Exception e) {
            LogUtil.e(TAG, "bad answer: " + e);
            return;
        }
        // Only code 0 counts as a successful query; anything else leaves the last time untouched.
        if (response == null || response.getCode() != 0) {
            LogUtil.e(TAG, "answer code " + (response == null ? "null" : response.getCode()));
            return;
        }
        // The time is stored even when the answer has no newer apps, which starts a new interval.
        SharedPreferences.Editor editor = prefs().edit().putLong(KEY_LAST_QUERY, System.currentTimeMillis());
        VersionBean version = response.getCheckUpdateVersion();
        // A missing or non-positive interval keeps the value stored before, or the 24-hour
        // default.
        if (version != null && version.getInterval() > 0) {
            editor.putInt(KEY_INTERVAL, version.getInterval());
        }
        // apply writes to disk in the background, but prefs() readers see the new values at once.
        editor.apply();
        if (!response.hasData()) {
            LogUtil.d(TAG, "no newer system apps");
            return;
        }
        AppRepository repository = AppRepository.getInstance(context);
        List<SystemApplicationCheckUpdatesBean> newer = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (SystemApplicationCheckUpdatesBean bean : response.getData().getSystemApplicationCheckUpdates()) {
            // Versions not above the installed one are skipped, since that app is already up to
            // date.
            if (bean.getApkVersion() <= AppUtils.getVersionCode(context, bean.getDstPackage())) {
                continue;
            }
            // A stored row for the same package and version is reused with its saved state, so a
            // repeated answer never inserts a duplicate.
            SystemApplicationCheckUpdatesBean stored = repository.getCheckUpdateBean(bean.getDstPackage(), bean.getApkVersion());
            if (stored != null) {
                newer.add(stored);
                continue;
            }
            // New rows start unhandled and carry this pass's time; all new rows of one pass share
            // it.
            bean.setCreateTime(now);
            bean.setHandled(false);
            List<SystemApplicationCheckUpdatesBean> one = new ArrayList<>();
            one.add(bean);
            // Inserted one at a time, each before it joins the download list.
            repository.insertCheckUpdatesBeans(one);
            newer.add(bean);
        }
        LogUtil.d(TAG, "newer system apps: " + newer);
        if (!newer.isEmpty()) {
            // Stored and new rows go to the downloader together.
            DownloadManager.getInstance(context).start(newer);
        }
    }

    /**
     * Goes over the stored items: an installed one is dropped; a downloaded one whose MD5 is right
     * is installed again; any other one (a failed or unfinished download) is downloaded again.
     */
    public void handleDbForRetry() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                AppRepository repository = AppRepository.getInstance(context);
                List<SystemApplicationCheckUpdatesBean> retry = new ArrayList<>();
                for (SystemApplicationCheckUpdatesBean bean : repository.getAllCheckUpdateBeans()) {
                    // The installed version is at or above the stored one, so the update is done
                    // and its status, file and row are cleared.
                    if (AppUtils.getVersionCode(context, bean.getDstPackage()) >= bean.getApkVersion()) {
                        repository.updateStatus(bean.getDstPackage(), bean.getApkVersion(), true);
                        deleteLocal(bean);
                        repository.deleteCheckUpdates(bean.getDstPackage(), bean.getApkVersion());
                        continue;
                    }
                    String path = bean.getLocalPath();
                    // Installs only when the file exists, is an .apk and its MD5 matches the
                    // stored one, ignoring case; the hash is computed only after the cheaper
                    // checks pass.
                    if (path != null && path.endsWith(".apk") && new File(path).exists()
                            && bean.getDstFileMd5() != null && bean.getDstFileMd5().equalsIgnoreCase(Md5Util.fileToMD5(path))) {
                        Install.installApk(context, new File(path), bean.getDstPackage());
                    } else {
                        // Missing, wrong-type or corrupt files are downloaded again, as are rows
                        // without a stored MD5.
                        retry.add(bean);
                    }
                }
                LogUtil.d(TAG, "retry downloads: " + retry);
                if (!retry.isEmpty()) {
                    DownloadManager.getInstance(context).start(retry);
                }
            }
        });
    }

    private static void deleteLocal(SystemApplicationCheckUpdatesBean bean) {
        if (bean.getLocalPath() != null) {
            // If the file is already gone, delete just returns false.
            new File(bean.getLocalPath()).delete();
        }
    }

    public static class Build {
        private final Context context;
        private String channel;
        private String brand;
        private String custom;

        public Build(Context context) {
            this.context = context;
        }

        public Build setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Build setBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public Build setCustom(String custom) {
            this.custom = custom;
            return this;
        }

        /** Makes the monitor; UpdateAppReceiver (manifest) answers for it from then on. */
        public UpdateMonitor build() {
            // Locked on the class so that two threads building at once still end with one
            // instance.
            synchronized (UpdateMonitor.class) {
                // A later build keeps the first monitor, and its channel, brand and custom values
                // are not replaced.
                if (instance == null) {
                    instance = new UpdateMonitor(this);
                }
            }
            return instance;
        }
    }
}
