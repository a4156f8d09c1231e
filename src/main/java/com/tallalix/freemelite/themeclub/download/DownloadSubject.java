/*
 * Fans each download event out to a static list of observers, in the order they were added.
 */
package com.tallalix.freemelite.themeclub.download;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The observed side of the theme downloads: hands each event of DownloadGlobalSupporter (on the
 * thread the download library calls back on, the main thread) to every observer added with
 * addObserver. The list is static, as DownloadGlobalSupporter keeps its subject to itself.
 */
public class DownloadSubject {
    /**
     * CopyOnWriteArrayList lets an observer be added during a dispatch without a
     * ConcurrentModificationException; that dispatch keeps iterating the old snapshot. Nothing
     * here removes an entry, and an observer added twice receives every event twice.
     */
    private static final List<DownloadObserver> observers = new CopyOnWriteArrayList<>();

    public static void addObserver(DownloadObserver observer) {
        observers.add(observer);
    }

    public void handleStart(int id) {
        for (DownloadObserver o : observers) {
            o.started(id);
        }
    }

    public void handlePause(int id, int soFarBytes, int totalBytes) {
        for (DownloadObserver o : observers) {
            o.paused(id, soFarBytes, totalBytes);
        }
    }

    /**
     * Every observer receives the same DownloadModel object, so changes one observer makes to it
     * are seen by the later ones.
     */
    public void handleCompleted(DownloadModel model) {
        for (DownloadObserver o : observers) {
            o.completed(model);
        }
    }

    public void handleErro(int id) {
        for (DownloadObserver o : observers) {
            o.error(id);
        }
    }

    public void handleProgress(int id, int soFarBytes, int totalBytes) {
        for (DownloadObserver o : observers) {
            o.progress(id, soFarBytes, totalBytes);
        }
    }
}
