/*
 * Stand-in for Room's RxJava 2 support (androidx.room:room-rxjava2): the error of a one-row Single
 * query that finds no row.
 */
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
