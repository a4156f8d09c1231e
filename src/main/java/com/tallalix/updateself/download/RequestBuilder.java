/*
 * Prepares a single HTTP request to the update server and runs it either on the calling thread
 * (execute) or on a new thread (submit). The caller first picks a request: requestQuery for an
 * encrypted POST of device and app details, or requestDownload for a GET with a Range header.
 * Either one builds a Session holding a not-yet-connected HttpURLConnection plus optional packet
 * bytes and stores it as the current session. execute or submit then connects that session,
 * writing the packet if there is one. submit passes the connection to a ResponseHandler and always
 * calls shutdown afterwards, which disconnects and clears the session. Reads and writes of the
 * session field are guarded by LockSession.
 */
package com.tallalix.updateself.download;

import android.content.Context;
import android.util.Log;

import com.tallalix.updateself.custom.Custom;
import com.tallalix.updateself.helper.Logcat;
import com.tallalix.updateself.helper.NetworkHelper;
import com.tallalix.updateself.util.CloseUtils;
import com.tallalix.updateself.util.Utils;
import com.google.android.collect.Maps;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.util.Map;

public class RequestBuilder {
    private static final String TAG = "RequestBuilder";
    public static final String HOST = "http://ota.vendor.example:3051";
    public static final String URL_QUERY = HOST;
    public static final String URL_FEEDBACK = HOST;

    private Context mContext;
    private Session mSession;
    /**
     * Empty array used only as a monitor, so shutdown on a worker thread and setSession on the
     * caller's thread never interleave.
     */
    private final byte[] LockSession = new byte[0];

    /**
     * Instances come only from getInstance, which creates a new builder on every call, so callers
     * never share a session.
     */
    private RequestBuilder(Context context) {
        mContext = context;
    }

    /**
     * validPacket alone chooses POST or GET. The packet is built before the connection is created,
     * so a packing or encryption failure throws before any connection exists.
     */
    private Session buildRequest(String urlStr, boolean validPacket, Map<String, String> headers, int messageType, Map<String, String> packetParams,
                                 String logLabel) {
        try {
            byte[] packet = packetParams == null ? null : buildRequestPacket(messageType, packetParams, logLabel);
            HttpURLConnection conn = NetworkHelper.createHttpConnection(mContext, urlStr);
            Log.e("updateSelf","buildRequest connection = "+conn);
            conn.setRequestMethod(validPacket ? "POST" : "GET");
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setInstanceFollowRedirects(true);
            // Body headers are set only when a packet will be written; Content-Length is the byte
            // count of the encrypted packet.
            if (packet != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("contentType", "utf-8");
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                conn.setRequestProperty("Content-Length", String.valueOf(packet.length));
            }
            // Caller headers are applied last, so a name that matches one set above replaces that
            // value.
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    Log.e("updateSelf","buildRequest requestProperties  { " + header.getKey() +" : " + header.getValue() + "}");
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            return new Session(conn, packet);
        } catch (ProtocolException e) {
            Log.e("updateSelf","buildRequest ProtocolException = "+ e.toString());
            throw new IllegalArgumentException(e);
        } catch (MalformedURLException e) {
            Log.e("updateSelf","buildRequest MalformedURLException = "+ e.toString());
            throw new IllegalArgumentException(e);
        }
    }

    private byte[] buildRequestPacket(int messageCode, Map<String, String> packetParams, String logLabel) {
        Logcat.v(TAG, logLabel + " packet payload { " + packetParams.toString() + " }");
        try {
            // Pipeline: parameter map to JSON body, then head/body JSON text, then DES-encrypted
            // bytes.
            String packet = PacketPolicies.pack(messageCode, packetParams);
            return PacketPolicies.encrypt(packet);
        } catch (NullPointerException e) {
            throw new IllegalArgumentException(e);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    private HttpURLConnection connect(Session session) throws IOException {
        HttpURLConnection conn = session.connection;
        byte[] packet = session.packet;
        Log.e("updateSelf","connect connection = " +conn + ", packet=" +packet);

        // With no packet, the connection is opened explicitly. With a packet, getOutputStream
        // opens it implicitly, and the stream is closed in finally even if the write fails.
        // Reading the response is left to the caller.
        if (packet == null) {
            conn.connect();
        } else {
            DataOutputStream os = null;
            try {
                os = new DataOutputStream(conn.getOutputStream());
                os.write(packet);
            } finally {
                CloseUtils.closeQuietly(os);
            }
        }
        return conn;
    }

    public static RequestBuilder getInstance(Context context) {
        return new RequestBuilder(context);
    }

    private Session getSession() {
        synchronized (LockSession) {
            return mSession;
        }
    }

    private void setSession(Session session) {
        synchronized (LockSession) {
            mSession = session;
        }
    }

    /**
     * Runs the session set by the most recent requestQuery or requestDownload, so one of those
     * must be called first. Nothing here disconnects; the caller must call shutdown when done.
     */
    public HttpURLConnection execute(String logLabel) throws IOException {
        Session session = getSession();
        Log.e("updateSelf","execute session = "+session);
        return connect(session);
    }

    public RequestBuilder requestDownload(String url, int remoteSize) {
        Map<String, String> headerValues = Maps.newHashMap();
        // For example, remoteSize 1024 gives "bytes=1024-", which asks for everything from byte
        // offset 1024 onward, continuing a partly downloaded file.
        headerValues.put("Range", String.format("bytes=%d-", remoteSize));
        // A GET with no packet; the message code 0 is never used because packetParams is null.
        Session httpSession = buildRequest(url, false, headerValues, 0, null, "<DOWNLOAD>");
        Log.e("updateSelf","requestDownload session = "+httpSession);
        setSession(httpSession);
        return this;
    }

    public RequestBuilder requestQuery(String url) {
        Map<String, String> packetParams = Maps.newHashMap();
        // Throws RuntimeException unless RequestParameter.build has already run.
        RequestParameter parameter = RequestParameter.getParameter();
        packetParams.put("product", parameter.PRODUCT);
        packetParams.put("version", parameter.VERSION_2);
        packetParams.put("versionDisplay", parameter.VERSION_DISPLAY);
        packetParams.put("versionRelease", parameter.VERSION_RELEASE);
        packetParams.put("packageName", mContext.getPackageName());
        packetParams.put("versionCode", String.valueOf(Utils.getAppVersionCode(mContext)));
        packetParams.put("channel", Custom.getChannelID(mContext));
        packetParams.put("customer", Custom.getCustomID(mContext));
        setSession(buildRequest(url, true, null, PacketPolicies.MSG_CODE_QUERY, packetParams, "<QUERY>"));
        return this;
    }

    /**
     * Inner class, so each Session keeps a reference to its builder; both fields are fixed at
     * construction.
     */
    public class Session {
        final HttpURLConnection connection;
        final byte[] packet;

        Session(HttpURLConnection conn, byte[] packetStringBuilder) {
            connection = conn;
            packet = packetStringBuilder;
        }
    }

    public interface ResponseHandler {
        void handleResponse(HttpURLConnection conn);
    }

    /**
     * Disconnecting and then nulling the field makes repeated calls do nothing.
     */
    public void shutdown() {
        synchronized (LockSession) {
            if (mSession != null) {
                mSession.connection.disconnect();
                mSession = null;
            }
        }
    }

    public void submit(final ResponseHandler handler, final String logTag) {
        // The session is captured on the calling thread, so the worker runs the request that was
        // current when submit was called.
        final Session connection = getSession();
        Thread submiter = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connected = connect(connection);
                    // The handler runs on the worker thread and must finish reading the response
                    // before it returns, because shutdown disconnects right afterwards.
                    handler.handleResponse(connected);
                } catch (IOException e) {
                    Logcat.w(TAG, "Submitter: " + logTag, e);
                } catch (Exception e) {
                    // Failures, including those thrown by the handler, are only logged; the caller
                    // gets no signal.
                    Logcat.w(TAG, "Submitter: " + logTag, e);
                } finally {
                    shutdown();
                }
            }
        });
        submiter.start();
    }
}
