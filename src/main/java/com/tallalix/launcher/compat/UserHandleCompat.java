/*
 * Wraps the platform UserHandle so that apps can be compared by user profile. myUserHandle wraps
 * the current process's user. equals, hashCode and toString all defer to the wrapped handle, so
 * equal instances also work as map keys.
 */
package com.tallalix.launcher.compat;

import android.os.Process;
import android.os.UserHandle;

/**
 * The user (profile) an app belongs to; equal when the underlying UserHandle is.
 */
public class UserHandleCompat {
    private final UserHandle user;

    private UserHandleCompat(UserHandle user) {
        this.user = user;
    }

    public static UserHandleCompat myUserHandle() {
        return new UserHandleCompat(Process.myUserHandle());
    }

    @Override
    public boolean equals(Object obj) {
        // The constructor is reached only through myUserHandle, so user is never null here.
        return obj instanceof UserHandleCompat && user.equals(((UserHandleCompat) obj).user);
    }

    @Override
    public int hashCode() {
        return user.hashCode();
    }

    @Override
    public String toString() {
        return user.toString();
    }
}
