/*
 * Copies the raw resource R.raw.websites into a file named websites.db under DATABASE_PATH, so
 * later code can open it from storage. init does all the work: it skips the copy when the target
 * file already exists, creates the directory when it is missing, then streams the resource in 2 KB
 * chunks. It returns true when the file exists or the copy finishes, and false when the output
 * cannot be opened or an I/O error occurs. The constructor only stores a Context.
 */
package com.tallalix.swipedownsearch.helper;

import android.content.Context;
import android.os.Environment;

import com.tallalix.swipedownsearch.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class LocalWebsitesHelper {
    public static final String PACKAGE = "com.tallalix.freemelite.odm";
    public static final String DATABASE_NAME = "websites.db";
    /**
     * PatchProxy reads this field to decide whether a hot-patched body replaces init.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String DATA = Environment.getDataDirectory().getPath();
    public static final String SEPARATOR = "/";
    public static final String DATABASE = "databases";

    /**
     * Ends with SEPARATOR, so appending DATABASE_NAME, as OUTFILE and init do, gives a file inside
     * the databases directory.
     */
    public static final String DATABASE_PATH = DATA + DATA + SEPARATOR + PACKAGE + SEPARATOR + DATABASE + SEPARATOR;
    public static final String OUTFILE = DATABASE_PATH + DATABASE_NAME;


    /**
     * Set by the constructor but not read by init, which takes its own Context argument.
     */
    public Context mContext;

    public LocalWebsitesHelper(Context context) {
        super();
        this.mContext = context;
    }

    /**
     * The lock is on the class, so two threads cannot both find the file missing and write it at
     * the same time.
     */
    public static synchronized boolean init(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8524, new Class[]{Context.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        String path = DATABASE_PATH + DATABASE_NAME;
        // Only the file's existence is checked, not its content, so any earlier file at this path
        // is reused as-is.
        if (new File(path).exists()) {
            return true;
        }
        File file = new File(DATABASE_PATH);
        // mkdir creates only the last directory level and its result is ignored; if the directory
        // still cannot be used, the FileOutputStream below throws FileNotFoundException and init
        // returns false.
        if (!file.exists()) {
            file.mkdir();
        }
        InputStream input = context.getResources().openRawResource(R.raw.websites);
        FileOutputStream fos = null;
        try {
            try {
                fos = new FileOutputStream(path);
                byte[] buff = new byte[2048];
                while (true) {
                    int read = input.read(buff);
                    // read returns -1 at end of stream; with a 2048-byte buffer it never returns 0
                    // before that, so this ends the loop only at the end.
                    if (read <= 0) {
                        break;
                    }
                    fos.write(buff, 0, read);
                }
                // Close failures are swallowed here, so a finished copy still returns true even if
                // flush or close throws.
                if (fos != null) {
                    try {
                        fos.flush();
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException ignored) {
                    }
                }
                return true;
            } catch (FileNotFoundException e) {
                // The output file could not be opened, so there is no partial file to delete; the
                // streams are closed and false is returned.
                e.printStackTrace();
                if (fos != null) {
                    try {
                        fos.flush();
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException ignored) {
                    }
                }
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                if (fos != null) {
                    try {
                        fos.flush();
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException ignored) {
                    }
                }
                // Deletes the partly written file so the exists() check at the top does not treat
                // it as complete on the next call.
                new File(path).delete();
                return false;
            }
        } catch (Throwable th) {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
            throw th;
        }
    }
}
