/*
 * Holds one theme entry: name, file size, package, numeric id, thumbnail bytes, preview URL and a
 * default-theme string. All are filled by a seven-argument constructor and can be changed through
 * setters.
 */
package com.tallalix.swipedownsearch.data;

import com.meituan.robust.ChangeQuickRedirect;

public class ThemeItem {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String name;
    private String fileSize;
    private String packageName;
    private int id;
    private byte[] thumb;
    private String PreviewUrl;

    public String getDefaultTheme() {
        return defaultTheme;
    }

    public void setDefaultTheme(String defaultTheme) {
        this.defaultTheme = defaultTheme;
    }

    /**
     * Declared after its accessors, but still set by the constructor like the other fields.
     */
    private String defaultTheme;

    /**
     * The first four parameters are all Strings, so swapping PreviewUrl, name, fileSize or
     * packageName at a call site still compiles.
     */
    public ThemeItem(String PreviewUrl, String name, String fileSize, String packageName, int id, byte[] thumb, String defaultTheme) {
        this.PreviewUrl = PreviewUrl;
        this.name = name;
        this.fileSize = fileSize;
        this.packageName = packageName;
        this.id = id;
        // The array is stored, not copied, so the caller's later changes show through getThumb,
        // and changes made through getThumb reach the caller's array.
        this.thumb = thumb;
        this.defaultTheme = defaultTheme;
    }

    public String getFileSize() {
        return fileSize;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPreviewUrl() {
        return PreviewUrl;
    }

    public byte[] getThumb() {
        return thumb;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPreviewUrl(String previewUrl) {
        PreviewUrl = previewUrl;
    }

    public void setThumb(byte[] thumb) {
        this.thumb = thumb;
    }

}
