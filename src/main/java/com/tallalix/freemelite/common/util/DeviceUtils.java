/*
 * Reports storage space through StatFs: total and free space of shared storage, falling back to
 * the app's files directory when that is absent, and free space of the data partition in
 * megabytes.
 */
package com.tallalix.freemelite.common.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * Storage sizes of the device.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    private static File sdDir(Context context) {
        File dir = Environment.getExternalStorageDirectory();
        // When external storage is missing or absent, the numbers describe the partition of the
        // internal files directory instead.
        return dir != null && dir.exists() ? dir : context.getFilesDir();
    }

    /** Total bytes of the shared (SD) storage. */
    public static long getSDTotalSize(Context context) {
        StatFs fs = new StatFs(sdDir(context).getPath());
        // Both factors are long, so the product does not overflow on large volumes.
        return fs.getBlockCountLong() * fs.getBlockSizeLong();
    }

    /** Free bytes of the shared (SD) storage. */
    public static long getSDAvailableSize(Context context) {
        StatFs fs = new StatFs(sdDir(context).getPath());
        return fs.getAvailableBlocksLong() * fs.getBlockSizeLong();
    }

    /** Free megabytes of the internal (data) storage. */
    public static int getRomAvailableSizeInt(Context context) {
        StatFs fs = new StatFs(Environment.getDataDirectory().getPath());
        // Integer division truncates: 1.9 MB free reads as 1.
        return (int) (fs.getAvailableBlocksLong() * fs.getBlockSizeLong() / (1024 * 1024));
    }
}
