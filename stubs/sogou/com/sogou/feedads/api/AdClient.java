/*
 * Stand-in for the Sogou feed ads SDK (com.sogou.feedads), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: AdClient.fill (feed loads; the other loads never fill).
 */
package com.sogou.feedads.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.sogou.feedads.api.opensdk.SGAdNative;
import java.util.ArrayList;
import java.util.List;

public class AdClient {
    /** The error code of "no fill", which every load answers while the switch is off. */
    public static final int NO_FILL = 40001;
    /** The stand-in's switch: false (the default) answers every load with "no fill". */
    public static volatile boolean fill = false;
    private final String pid;
    private final String mid;
    private final List<Integer> templates;

    private AdClient(Builder builder) {
        this.pid = builder.pid;
        this.mid = builder.mid;
        this.templates = builder.templates;
    }

    public static Builder newClient(Context context) {
        return new Builder();
    }

    public SGAdNative with(Activity activity) {
        return new SGAdNative(activity, pid, mid);
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static class Builder {
        private String pid = "";
        private String mid = "";
        private final List<Integer> templates = new ArrayList<>();

        public Builder pid(String pid) {
            this.pid = pid;
            return this;
        }

        public Builder mid(String mid) {
            this.mid = mid;
            return this;
        }

        public Builder addAdTemplate(int template) {
            templates.add(template);
            return this;
        }

        public AdClient create() {
            return new AdClient(this);
        }
    }
}
