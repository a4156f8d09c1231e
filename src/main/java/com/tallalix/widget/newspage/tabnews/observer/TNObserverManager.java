/*
 * A process-wide publish/subscribe hub. Views register once, and a data source calls notifyChange
 * with a flag. Every registered observer is then called synchronously on the caller's thread, in
 * registration order.
 */
package com.tallalix.widget.newspage.tabnews.observer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the news page's views that a kind of data changed. The kind is a flag (65536: the hot
 * websites); each observer is told every flag and picks its own.
 */
public class TNObserverManager {
    private static final TNObserverManager INSTANCE = new TNObserverManager();
    /**
     * The list is copy-on-write, so an observer may register or unregister from inside onChange
     * without breaking the loop in notifyChange. The loop sees the list as it was when the loop
     * started.
     */
    private final List<TNObserver> observers = new CopyOnWriteArrayList<>();

    public interface TNObserver {
        void onChange(int flag);
    }

    public static TNObserverManager getObserverManager() {
        return INSTANCE;
    }

    public void registerObserver(TNObserver observer) {
        // Registering the same observer twice is ignored, so it is never told about one change
        // twice.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unregisterObserver(TNObserver observer) {
        observers.remove(observer);
    }

    public void notifyChange(int flag) {
        for (TNObserver observer : observers) {
            observer.onChange(flag);
        }
    }
}
