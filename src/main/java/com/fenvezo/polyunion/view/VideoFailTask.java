package com.fenvezo.polyunion.view;

public class VideoFailTask
        implements Runnable {
    final VideoAdCallback callback;

    VideoFailTask(VideoAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        MultiSourceAdLoader loader = callback.loader;
        // A failure counts the FENVEZO source as answered and stores nothing.
        loader.finishLoad(--loader.pendingCount);
    }
}
