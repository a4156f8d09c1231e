/*
 * Holds the product and version strings sent in query requests, as a process-wide single instance
 * created by build and read through getParameter. All values are fixed strings except
 * VERSION_RELEASE, which comes from the running Android release; the context passed in is not
 * used. OTAResult groups integer codes for the outcome of an update.
 */
package com.tallalix.updateself.download;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

public class RequestParameter {
    private static final String TAG = "RequestParameter";

    private static RequestParameter instance;

    private static final String NONE = "null";

    public String PRODUCT;

    public String VERSION_2;

    public String VERSION_DISPLAY;

    public String VERSION_RELEASE;

    private RequestParameter(Context context) {
        product();
        version_display();
        version();
        version_release();
    }

    /**
     * Only the first call creates the instance; later calls keep it unchanged.
     */
    public static void build(Context context) {
        if (instance == null) {
            instance = new RequestParameter(context);
        }
    }

    /**
     * Callers must have called build first, or this throws.
     */
    public static RequestParameter getParameter() {
        if (instance == null) {
            throw new RuntimeException("RequestParameter has not be initialized.");
        }
        return instance;
    }

    private void product() {
        PRODUCT = "tallalix_X5_zh_tallalix6";
    }

    private void version() {
        VERSION_2 = "tallalix6.0.V1.06";
    }

    private void version_display() {
        VERSION_DISPLAY = "tallalix6.0.V1.06";

        if (TextUtils.isEmpty(VERSION_DISPLAY)) {
            throw new IllegalArgumentException("ENG_DEFAULT_VERSION_DISPLAY must not be null.");
        }
    }

    private void version_release() {
        VERSION_RELEASE = Build.VERSION.RELEASE;
    }

    /**
     * Success is 0, and each failure kind has its own code from 1 to 4.
     */
    public static final class OTAResult {
        public static final int RESULT_SUCCESS = 0;
        public static final int RESULT_CANCEL = 1;
        public static final int RESULT_ZIPERROR = 2;
        public static final int RESULT_CHECKERROR = 3;
        public static final int RESULT_FAILED = 4;
    }
}
