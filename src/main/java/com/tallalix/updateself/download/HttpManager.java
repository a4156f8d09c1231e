/*
 * Runs the self-update's two network jobs. queryUpdate sends the request prepared by
 * RequestParameter.build, decrypts and unpacks the reply with PacketPolicies, and stores a usable
 * answer through Util.saveNewInfo for later readers. downloadUpdate fetches the file of a
 * DownloadInfo on a new thread into its .tmp file, resuming from that file's length, and saves the
 * byte count through Util.saveDownloadSize as it goes. It reports progress and one final
 * DownloadRes code to the IProgressObserver. Renaming the checked file to the APK is left to
 * DownloadInfo.downloadComplete.
 */
package com.tallalix.updateself.download;

import android.content.Context;
import android.os.StatFs;

import com.tallalix.updateself.helper.HttpUtils;
import com.tallalix.updateself.helper.Logcat;
import com.tallalix.updateself.helper.NetworkHelper;
import com.tallalix.updateself.helper.NotificationHelper;
import com.tallalix.updateself.helper.Util;
import com.tallalix.updateself.update.IProgressObserver;
import com.tallalix.updateself.update.UpdateManager;
import com.tallalix.updateself.util.CloseUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

/**
 * The two network jobs of the self-update: the DES-packed query for a new version, and the
 * download of that version with HTTP Range resume.
 */
public class HttpManager {
    /**
     * Application context, so this object does not hold on to an activity that created it.
     */
    private final Context mContext;
    private final String mTag;
    /**
     * Called on the download thread, not on the thread that called downloadUpdate; update gets
     * progress and finished gets the result code.
     */
    private final IProgressObserver mObserver;

    public HttpManager(Context context, String tag, IProgressObserver observer) {
        mContext = context.getApplicationContext();
        mTag = tag;
        mObserver = observer;
    }

    /**
     * Asks the update server whether there is a newer version. The answer is stored (Util.getNewInfo)
     * when there is one. Gives UpdateManager.QueryRes FOUND_NEW, NO_NEW or HTTP_ERROR.
     */
    public int queryUpdate() {
        HttpURLConnection conn = null;
        try {
            RequestParameter.build(mContext);
            conn = HttpUtils.requestQuery(mContext, "<QUERY>");
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                Logcat.e(mTag, "queryUpdate http code " + code);
                return UpdateManager.QueryRes.HTTP_ERROR;
            }
            // readAll reads the body to its end and closes the stream, so dencrypt works on the
            // complete byte array.
            byte[] packet = PacketPolicies.dencrypt(readAll(conn.getInputStream()));
            // The DES block padding is zero bytes, which trim() drops.
            String body = PacketPolicies.unpack(PacketPolicies.MSG_CODE_QUERY,
                    new String(packet, StandardCharsets.UTF_8).trim());
            Logcat.d(mTag, "queryUpdate body " + body);
            NewUpdateInfo info = NewUpdateInfo.fromJson(new JSONObject(body));
            // A FOUND_NEW answer without a fileUrl counts as no update, so nothing is stored and
            // any earlier stored answer stays as it was.
            if (info.result != UpdateManager.QueryRes.FOUND_NEW || info.fileUrl == null || info.fileUrl.isEmpty()) {
                return UpdateManager.QueryRes.NO_NEW;
            }
            Util.saveNewInfo(mContext, info);
            return UpdateManager.QueryRes.FOUND_NEW;
        } catch (IOException e) {
            Logcat.e(mTag, "queryUpdate network err:" + e);
            return UpdateManager.QueryRes.HTTP_ERROR;
        } catch (Exception e) {
            Logcat.e(mTag, "queryUpdate err:" + e);
            return UpdateManager.QueryRes.HTTP_ERROR;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Downloads on a thread of its own, resuming after the bytes already in the download file,
     * and reports progress and the end (UpdateManager.DownloadRes) to the observer. A finished
     * file whose MD5 differs from the answer's is deleted and reported as DOWNLOAD_FAILED.
     */
    public void downloadUpdate(final DownloadInfo info) {
        // Returns at once; download runs on a new thread named updateself-download. An exception
        // thrown by finished is logged and does not escape the thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int result = download(info);
                Logcat.v(mTag, "downloadUpdate result " + result);
                try {
                    mObserver.finished(result);
                } catch (Exception e) {
                    Logcat.e(mTag, "finished err:" + e);
                }
            }
        }, "updateself-download").start();
    }

    /**
     * Returns a DownloadRes code. The .tmp file is kept on every failure except a file longer than
     * totalSize or a wrong MD5. This lets the next call resume where this one stopped.
     */
    private int download(DownloadInfo info) {
        File file = info.getDownloadFile(mContext);
        File dir = file.getParentFile();
        if (dir == null || !(dir.exists() || dir.mkdirs()) || !dir.canWrite()) {
            return UpdateManager.DownloadRes.SDCARD_LOST;
        }
        // The resume point is the length of the .tmp file on disk, not the saved download size.
        // For example, 3,000,000 bytes on disk with totalSize 5,000,000 resume at byte 3,000,000
        // and need 2,000,000 free bytes. A file longer than totalSize cannot be a prefix of the
        // right file, so it is deleted and counting starts at 0.
        long done = file.exists() ? file.length() : 0;
        if (info.totalSize > 0 && done > info.totalSize) {
            file.delete();
            done = 0;
        }
        // The free-space check runs only when totalSize is known; with totalSize 0 the download
        // starts without it.
        if (info.totalSize > 0 && new StatFs(dir.getAbsolutePath()).getAvailableBytes() < info.totalSize - done) {
            return UpdateManager.DownloadRes.NO_ENOUGH_SPACE;
        }
        NetworkHelper networkHelper = new NetworkHelper(mContext);
        // Type 2 is the background download and gets no notification; any other type gets progress
        // notifications.
        NotificationHelper notificationHelper = info.type != 2 ? new NotificationHelper(mContext) : null;
        HttpURLConnection conn = null;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            // When the file already holds totalSize bytes, no request is made and only the MD5
            // check below runs.
            if (info.totalSize <= 0 || done < info.totalSize) {
                try {
                    // Timeouts while connecting give HTTP_ERROR_TIMEOUT; other connect failures
                    // give CONNECT_ERROR.
                    conn = HttpUtils.requestDownload(mContext, info.fileUrl, (int) done, "<DOWNLOAD>");
                } catch (SocketTimeoutException e) {
                    return UpdateManager.DownloadRes.HTTP_ERROR_TIMEOUT;
                } catch (IOException e) {
                    Logcat.e(mTag, "download connect err:" + e);
                    return UpdateManager.DownloadRes.CONNECT_ERROR;
                }
                int code = conn.getResponseCode();
                // 206 means the server honoured the offset, so the bytes are appended. 200 means
                // it sent the whole file, so the file is overwritten and counting restarts at 0.
                // Any other code fails without touching the file.
                boolean append = code == HttpURLConnection.HTTP_PARTIAL;
                if (!append && code != HttpURLConnection.HTTP_OK) {
                    Logcat.e(mTag, "download http code " + code);
                    return UpdateManager.DownloadRes.HTTP_ERROR;
                }
                if (!append) {
                    done = 0;
                }
                // Without a known totalSize, the total is the bytes already counted plus this
                // response's length; for example 206 with done 3,000,000 and Content-Length
                // 2,000,000 gives 5,000,000.
                long total = info.totalSize > 0 ? info.totalSize : done + conn.getContentLength();
                in = conn.getInputStream();
                out = new FileOutputStream(file, append);
                byte[] buffer = new byte[16384];
                int n;
                long lastReport = 0;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Progress is reported about every 1% of total and at the last byte; for
                    // example total 5,000,000 reports after each 50,000 or more new bytes. The
                    // size is saved before the observer and the notification hear of it.
                    if (done - lastReport >= total / 100 || done == total) {
                        lastReport = done;
                        Util.saveDownloadSize(mContext, (int) done);
                        mObserver.update((int) done, (int) total);
                        if (notificationHelper != null) {
                            notificationHelper.notifyUpdate((int) done, (int) total);
                        }
                    }
                    // Checked after every buffer, so losing the network ends the loop with
                    // HTTP_ERROR and keeps the bytes written so far for a later resume.
                    if (!networkHelper.isNetEnable()) {
                        return UpdateManager.DownloadRes.HTTP_ERROR;
                    }
                }
                out.flush();
                Util.saveDownloadSize(mContext, (int) done);
                // A stream that ends before totalSize counts as HTTP_ERROR, and the partial file
                // stays for resume.
                if (info.totalSize > 0 && done < info.totalSize) {
                    return UpdateManager.DownloadRes.HTTP_ERROR;
                }
            }
            String md5 = Util.getFileMd5(file.getAbsolutePath());
            // The comparison ignores letter case. A mismatch deletes the file and resets the saved
            // size, so the next try starts from byte 0.
            if (!md5.equalsIgnoreCase(info.md5)) {
                Logcat.e(mTag, "download md5 " + md5 + " differs from " + info.md5);
                file.delete();
                Util.saveDownloadSize(mContext, 0);
                return UpdateManager.DownloadRes.DOWNLOAD_FAILED;
            }
            return UpdateManager.DownloadRes.DOWNLOAD_COMPLETE;
        } catch (SocketTimeoutException e) {
            return UpdateManager.DownloadRes.HTTP_ERROR_TIMEOUT;
        } catch (Exception e) {
            Logcat.e(mTag, "download err:" + e);
            return UpdateManager.DownloadRes.HTTP_ERROR;
        } finally {
            // The finally block runs on every return in the try, including the early ones inside
            // the loop, so the stream, file and connection are always released.
            CloseUtils.closeQuietly(in);
            CloseUtils.closeQuietly(out);
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Reads until read returns no bytes, and closes the stream even when a read throws.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            CloseUtils.closeQuietly(in);
        }
    }

    /**
     * The server's answer to the query. result: 0 a new version (with the other fields), 1 none.
     * policy: 1 dialog, 2 notification, 4/5 silent background download (5 also on mobile data).
     * launcherPolicy: how a launcher installs it (1 asks with a dialog, 2 at night only).
     */
    public static class NewUpdateInfo {
        /**
         * result starts as NO_NEW, so an object not filled by fromJson reads as no update;
         * loadUpdateInfo relies on that for its default.
         */
        public int result = UpdateManager.QueryRes.NO_NEW;
        public int policy;
        public int launcherPolicy;
        public int updateFrequency = 24;
        public String md5;
        public String fileUrl;
        public int verCode;
        /**
         * Spelled as it is because the same key names the value in the server JSON and in the
         * stored copy.
         */
        public long totelsize;
        public String dTitle;
        public String dContent;

        /**
         * Every key is optional: missing ones get defaults (policy 1, launcherPolicy 0,
         * updateFrequency 24, empty strings) instead of throwing, so a partial answer still
         * parses.
         */
        public static NewUpdateInfo fromJson(JSONObject o) {
            NewUpdateInfo info = new NewUpdateInfo();
            info.result = o.optInt("result", UpdateManager.QueryRes.NO_NEW);
            info.policy = o.optInt("policy", 1);
            info.launcherPolicy = o.optInt("launcherPolicy", 0);
            info.updateFrequency = o.optInt("updateFrequency", 24);
            info.md5 = o.optString("md5", "");
            info.fileUrl = o.optString("fileUrl", "");
            info.verCode = o.optInt("verCode", 0);
            info.totelsize = o.optLong("totelsize", 0);
            info.dTitle = o.optString("dTitle", "");
            info.dContent = o.optString("dContent", "");
            return info;
        }

        /**
         * Writes exactly the keys fromJson reads, so Util can store the answer and read it back
         * unchanged; the checked JSONException of put is ignored.
         */
        public JSONObject toJson() {
            JSONObject o = new JSONObject();
            try {
                o.put("result", result);
                o.put("policy", policy);
                o.put("launcherPolicy", launcherPolicy);
                o.put("updateFrequency", updateFrequency);
                o.put("md5", md5);
                o.put("fileUrl", fileUrl);
                o.put("verCode", verCode);
                o.put("totelsize", totelsize);
                o.put("dTitle", dTitle);
                o.put("dContent", dContent);
            } catch (JSONException ignored) {
            }
            return o;
        }
    }
}
