/*
 * Plain data object for one theme. Its fields carry the theme's identity, its subject names in two
 * languages, its file details and its image addresses, with a getter and a setter for each. Being
 * Serializable, like its two nested image types, it can travel in a Bundle or an Intent as one
 * extra. No setter checks its argument or copies it.
 */
package com.tallalix.freemelite.themeclub.model;

import java.io.Serializable;
import java.util.List;

/**
 * One theme as the theme club server lists it (and as ThemeInitUtils converts it to and from a
 * ThemeEntity row). preview and thumb are separate images.
 */
public class ThemesBean implements Serializable {

    /**
     * Defaults to 0 until set, as do subjectId and downloadNumber. The String fields and the image
     * fields default to null.
     */
    private int id;
    private int subjectId;
    private String subjectNameZh;
    private String subjectNameEn;
    private String name;
    private String sourceLogoUrl;
    private String author;
    private String intro;
    private String fileType;
    private int downloadNumber;
    private String iconUrl;
    private String fileMD5;
    /**
     * Held as text rather than as a number, so any size arithmetic has to parse it first.
     */
    private String fileSize;
    private String packageName;
    private String fileName;
    private String downloadUrl;
    /**
     * preview and thumb share the PreviewBean type, and each carries only one download address.
     */
    private PreviewBean preview;
    private PreviewBean thumb;
    /**
     * Null until set, not an empty list. For the whole bean to serialize, the list object itself
     * must also be Serializable.
     */
    private List<ScreenshotListBean> screenshotList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectNameZh() {
        return subjectNameZh;
    }

    public void setSubjectNameZh(String subjectNameZh) {
        this.subjectNameZh = subjectNameZh;
    }

    public String getSubjectNameEn() {
        return subjectNameEn;
    }

    public void setSubjectNameEn(String subjectNameEn) {
        this.subjectNameEn = subjectNameEn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSourceLogoUrl() {
        return sourceLogoUrl;
    }

    public void setSourceLogoUrl(String sourceLogoUrl) {
        this.sourceLogoUrl = sourceLogoUrl;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public int getDownloadNumber() {
        return downloadNumber;
    }

    public void setDownloadNumber(int downloadNumber) {
        this.downloadNumber = downloadNumber;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getFileMD5() {
        return fileMD5;
    }

    public void setFileMD5(String fileMD5) {
        this.fileMD5 = fileMD5;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public PreviewBean getPreview() {
        return preview;
    }

    /**
     * Accepts null. getPreview then returns null, so a caller reaching for its address has to
     * check first.
     */
    public void setPreview(PreviewBean preview) {
        this.preview = preview;
    }

    public PreviewBean getThumb() {
        return thumb;
    }

    public void setThumb(PreviewBean thumb) {
        this.thumb = thumb;
    }

    public List<ScreenshotListBean> getScreenshotList() {
        return screenshotList;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up through
     * getScreenshotList.
     */
    public void setScreenshotList(List<ScreenshotListBean> screenshotList) {
        this.screenshotList = screenshotList;
    }

    /**
     * Wraps a single image download address and is used for both the preview and the thumbnail.
     */
    public static class PreviewBean implements Serializable {
        private String downloadUrl;

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }
    }

    /**
     * One screenshot's download address. It has the same shape as PreviewBean but is a separate
     * type.
     */
    public static class ScreenshotListBean implements Serializable {
        private String downloadUrl;

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }
    }
}
