/*
 * Stand-in for Room's RxJava 2 support (androidx.room:room-rxjava2), which no registry serves (see
 * README). Room's processor writes the DAOs' Single queries against it.
 */
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public class RxRoom {
    /** A Single that runs the query on each subscription and emits its result or its error. */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
