package com.tallalix.widget.newspage.helper;

import android.content.Context;
import android.os.Environment;

import com.tallalix.widget.newspage.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class LocalWebsitesHelper {

    // 存放更多站点的数据库
    public static final String DATABASE = "databases";
    // 站点数据库名称
    public static final String DATABASE_NAME = "websites.db";
    public static final String SEPARATOR = "/";
    public static ChangeQuickRedirect changeQuickRedirect;

    // 数据库路径
    public static final String DATA = Environment.getDataDirectory().getPath();
    public static final String PACKAGE = "com.tallalix.launcher";
    /**
     * DATA is used twice: with a data directory of "/data" this yields
     * "/data/data/com.tallalix.launcher/databases/".
     */
    public static final String DATABASE_PATH = DATA + DATA + SEPARATOR +
            PACKAGE + SEPARATOR + DATABASE + SEPARATOR;

    public Context mContext;

    public LocalWebsitesHelper(Context context){
        mContext = context;
    }

    /**
     * Copies the raw websites resource to the context's database path of DATABASE_NAME once. It
     * is synchronized so concurrent callers do not write the same file together. Returns true if
     * the file exists or the copy finished, and false after an I/O error.
     */
    public static synchronized boolean init(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 11639, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        String path = context.getDatabasePath(DATABASE_NAME).getPath();
        // An existing file is kept as it is, so a changed raw resource is never copied over it.
        if (new File(path).exists()) {
            return true;
        }

        // 先在databases创建一个空目录
        File folder = context.getDatabasePath(DATABASE_NAME).getParentFile();
        if (!folder.exists()) {
            // mkdir creates only the last directory, so the package directory above it must
            // already exist.
            folder.mkdir();
        }

        FileOutputStream bos = null;
        // Opened before the try, so a missing resource throws to the caller instead of returning
        // false.
        InputStream is = context.getResources().openRawResource(R.raw.websites);
        try {
            bos = new FileOutputStream(path);
            byte[] buffer = new byte[2048];
            int len = 0;//表示当前读取的字节数
            //此处的while循环是首先read,然后再将读取的内容写出到bos内,当read的返回值不大于0时,表示读取完毕
            while((len = is.read(buffer)) > 0){
                bos.write(buffer,0,len);
            }
            // The finally block still flushes and closes both streams before this true is
            // returned; errors from close are ignored.
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
            new File(path).delete();
        } finally {
            if (bos != null){
                try {
                    bos.flush();
                    bos.close();
                } catch (IOException e) {}
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {}
            }
        }
        return false;
    }

}
