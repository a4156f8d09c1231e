/*
 * Fetches the display policy for one ad position from a server and writes it into the AdStragety
 * given to the constructor. run builds a JSON body of device and build identifiers plus the
 * position id, pairs it with a Header string under "head", DES-encrypts the whole text and POSTs
 * it, then decrypts the reply and parses it in updateStrategyFromResult. Two callbacks tell the
 * strategy how things went: onUpdateFromServer fires once a non-empty reply has been parsed,
 * whether parsing worked or failed, and onUpdateFinished fires at the end of every run, even when
 * the request throws.
 */
package com.tallalix.admob;

import android.content.Context;
import android.text.TextUtils;

import com.tallalix.freemelite.common.debug.LogNodeUtil;
import com.tallalix.freemelite.common.util.encrypt.DESUtil;
import com.tallalix.updateself.helper.predefined.Header;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载控制策略
 */
public class StragetyUpdateTask implements Runnable {
    final AdStragety stragety;
    final Context context;

    public StragetyUpdateTask(Context context, AdStragety stragety) {
        this.context = context;
        this.stragety = stragety;
    }

    /**
     * Expects {"body": "<json text>"}, where body is itself JSON holding errorCode; 0 with
     * advertSwitchDesktop applies its fields, 0 without it disables the position, 700 disables it
     * and logs errorMessage, and any other code leaves the strategy untouched. A null or empty
     * response returns before the try, so onUpdateFromServer is not called.
     */
    private void updateStrategyFromResult(String response) {
        if (TextUtils.isEmpty(response)) {
            return;
        }

        try {
            JSONObject obj = new JSONObject(response);
            String result = obj.getString("body");
            JSONObject resultObjectBody = new JSONObject(result);
            int errorCode = resultObjectBody.getInt("errorCode");
            LogNodeUtil.d("AdStragety", "errcode : " + errorCode);
            if (errorCode == 0) {
                if (resultObjectBody.has("advertSwitchDesktop")) {
                    JSONObject strategyObject = resultObjectBody.getJSONObject("advertSwitchDesktop");
                    LogNodeUtil.d("AdStragety", "strategyObject : " + strategyObject);
                    String timePeriod = strategyObject.getString("timePeriod");
                    // Enable is only ever set true here; an empty timePeriod leaves the previous
                    // enable flag as it was.
                    if (!TextUtils.isEmpty(timePeriod)) {
                        stragety.setEnable(true);
                        stragety.setValidHours(timePeriod);
                    }
                    String showNumber = strategyObject.getString("showNumber");
                    if (!TextUtils.isEmpty(showNumber)) {
                        // Integer.valueOf throws NumberFormatException, which this catch does not
                        // handle; the finally still notifies, and the exception then reaches the
                        // catch in run.
                        stragety.setLimitCount(Integer.valueOf(showNumber));
                    }
                    String timeInterval = strategyObject.getString("timeInterval");
                    if (!TextUtils.isEmpty(timeInterval)) {
                        // Converts hours to milliseconds, e.g. "0.5" gives 0.5 * 3,600,000 =
                        // 1,800,000 ms; a fractional value is cut off by the long cast.
                        long interval = (long) (Float.valueOf(timeInterval) * (3600 * 1000));
                        stragety.setAdInterval(interval);
                    }
                } else {
                    stragety.setEnable(false);
                    LogNodeUtil.d("AdStragety", "server disable this advertise position");
                }
            } else if (errorCode == 700) {
                stragety.setEnable(false);
                String error = resultObjectBody.getString("errorMessage");
                LogNodeUtil.d("AdStragety", "errorMessage : " + error);
            }
        } catch (JSONException e) {
            // A missing key or malformed JSON turns the position off rather than keeping possibly
            // partial values.
            stragety.setEnable(false);
            LogNodeUtil.e("AdStragety", "updateStrategyFromResult fail", e);
            e.printStackTrace();
        } finally {
            notifyUpdateFinished();
        }
    }

    private void notifyUpdateFinished() {
        stragety.onUpdateFromServer();
    }

    @Override
    public void run() {
        try {
            // May be null if gathering identifiers failed; org.json drops a key whose value is
            // null, so the request is then sent without a body.
            String adRequest = buildRequestBody();
            JSONObject requestObjectTop = new JSONObject();
            String header = buildHeader(100001);
            requestObjectTop.put("head", header);
            requestObjectTop.put("body", adRequest);
            String strResult = requestObjectTop.toString();
            LogNodeUtil.d("AdStragety", "HttpRequest contents : " + strResult);
            // The endpoint comes from the "launcher.server" system property, with a built-in
            // default; any network failure gives null, which the parser treats as an empty reply.
            String result = accessNetworkByPost(System.getProperty("launcher.server", "http://strategy.example:2901"), strResult);
            LogNodeUtil.d("AdStragety", "HttpRequest result : " + result);
            updateStrategyFromResult(result);
        } catch (Exception e) {
            LogNodeUtil.e("AdStragety", "update fail", e);
        }
        // Placed outside the try so it runs after both success and failure, letting the owner
        // always learn that the run ended.
        stragety.onUpdateFinished();
    }

    /**
     * Any exception while reading or storing the identifiers yields null instead of a partly
     * filled object.
     */
    private String buildRequestBody() {
        JSONObject adRequest = new JSONObject();
        try {
            String imei = AdParams.getImeiForAd(context);
            String imsi = AdParams.getImsiForAd(context);
            String channel = AdParams.getChannelName(context);
            String customer = AdParams.getCustomerName(context);
            String brand = AdParams.getBrandName(context);
            String project = AdParams.getProjectName(context);
            String product = AdParams.getProductName(context);

            adRequest.put("imei", imei);
            adRequest.put("imsi", imsi);
            adRequest.put("channel", channel);
            adRequest.put("customer", customer);
            adRequest.put("brand", brand);
            adRequest.put("project", project);
            adRequest.put("product", product);
            adRequest.put("advertPosition", String.valueOf(stragety.getId()));
        } catch (Exception e) {
            e.printStackTrace();
            adRequest = null;
        }

        return adRequest == null ? null : adRequest.toString();
    }

    /**
     * Each call takes a fresh random UUID and splits it into its two 64-bit halves as transaction
     * ids, so every request carries a distinct transaction; the other header fields are fixed and
     * type becomes the message code.
     */
    private static String buildHeader(int type) {
        /* build requestmessage header*/
        UUID uuid = UUID.randomUUID();
        Header headerInfo = new Header();
        headerInfo.setBasicVer((byte) 1);
        headerInfo.setLength(84);
        headerInfo.setType((byte) 1);
        headerInfo.setReserved((short) 0);
        headerInfo.setFirstTransaction(uuid.getMostSignificantBits());
        headerInfo.setSecondTransaction(uuid.getLeastSignificantBits());
        headerInfo.setMessageCode(type);
        return headerInfo.toString();
    }

    /**
     * Returns the decrypted reply trimmed, or null when anything fails or the response body is
     * empty; the declared IOException can only come from closing the buffer in the finally.
     */
    private static String accessNetworkByPost(String url, String requestContent) throws IOException {
        URL serverUrl = null;
        HttpURLConnection conn = null;
        ByteArrayOutputStream bArrayOutputStream = null;

        String retString = null;
        try {
            byte[] enData = requestContent.getBytes("utf-8");
            // The same key decrypts the reply below, and both must match what the server uses;
            // Content-Length is the encrypted length, not the UTF-8 length.
            enData = DESUtil.encrypt(enData, "CHANGEME".getBytes());
            serverUrl = new URL(url);
            conn = (HttpURLConnection) serverUrl.openConnection();
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            conn.setRequestMethod("POST");
            conn.setInstanceFollowRedirects(true);
            conn.setRequestProperty("contentType", "utf-8");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("Content-Length", "" + enData.length);

            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            out.write(enData);
            out.flush();
            // The request stream is closed before getInputStream so the full body has been sent
            // before the reply is read.
            out.close();

            InputStream is = conn.getInputStream();
            bArrayOutputStream = new ByteArrayOutputStream();  //内存流用于缓冲读到的数据
            byte[] buffer = new byte[1024];
            int count = -1;
            // Copies the whole response into memory in 1024-byte chunks until end of stream.
            while ((count = is.read(buffer)) != -1) {
                bArrayOutputStream.write(buffer, 0, count);
            }

            byte[] data = null;
            if (bArrayOutputStream.size() > 0) {
                data = bArrayOutputStream.toByteArray();
                data = DESUtil.decrypt(data, "CHANGEME".getBytes());
                // Decrypted bytes are decoded with the platform default charset, although the
                // request was encoded as UTF-8.
                retString = new String(data);
            }
        } catch (Exception e) {
            LogNodeUtil.e("AdStragety", "accessNetworkByPost fail", e);
        } finally {
            if (conn != null)
                conn.disconnect();
            if (bArrayOutputStream != null)
                bArrayOutputStream.close();
        }
        return retString == null ? null : retString.trim();
    }
}
