package com.tallalix.freemelite.themeclub.download;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The observed side of the downloads: hands each event of DownloadGlobalSupporter to every
 * registered DownloadObserver, on the main thread.
 */
public class DownloadSubject {
    private final List<DownloadObserver> observers = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadSubject() {
    }

    public synchronized void addObserver(DownloadObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public synchronized void removeObserver(DownloadObserver observer) {
        observers.remove(observer);
    }

    private synchronized List<DownloadObserver> snapshot() {
        return new ArrayList<>(observers);
    }

    private void notifyAll(final Event event) {
        final List<DownloadObserver> list = snapshot();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                for (DownloadObserver o : list) {
                    event.send(o);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    private interface Event {
        void send(DownloadObserver o);
    }

    public void handleStart(final int id) {
        notifyAll(o -> o.started(id));
    }

    public void handlePause(final int id, final int soFarBytes, final int totalBytes) {
        notifyAll(o -> o.paused(id, soFarBytes, totalBytes));
    }

    public void handleCompleted(final DownloadModel model) {
        notifyAll(o -> o.completed(model));
    }

    public void handleErro(final int id) {
        notifyAll(o -> o.error(id));
    }

    public void handleProgress(final int id, final int soFarBytes, final int totalBytes) {
        notifyAll(o -> o.progress(id, soFarBytes, totalBytes));
    }
}
