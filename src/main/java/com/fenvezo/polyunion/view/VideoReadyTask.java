/*
 * Runs on the main thread after VideoAdCallback posts it, and hands the FENVEZO video list and the
 * route details it captured to the loader's onNativeVideoReady.
 */
package com.fenvezo.polyunion.view;

import java.util.ArrayList;

public class VideoReadyTask
        implements Runnable {
    final VideoAdCallback callback;
    final ArrayList list;

    VideoReadyTask(VideoAdCallback callback, ArrayList list) {
        this.callback = callback;
        this.list = list;
    }

    @Override
    public void run() {
        callback.loader.onNativeVideoReady(list,
                callback.channel, callback.reporter, callback.index, callback.route);
    }
}
