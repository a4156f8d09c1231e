package com.tallalix.swipedownsearch.data;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Plain holder with no constructor. mimeType, fileName, path, icon and uri are each null until set,
 * and no field is derived from another.
 */
public class LocalFile {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String mimeType;
    private String fileName;
    private String path;
    private Drawable icon;
    private Uri uri;

    public String getFileName() {
        return fileName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

}
