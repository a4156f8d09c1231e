/*
 * Room row for one theme in the theme table, keyed by a non-null packageName. It holds download,
 * preview and screenshot links, file metadata, subject names, an install flag and a thumbnail byte
 * array. Every field is private and reached only through its plain getter and setter pair, which
 * Room also uses to read and write columns. ThemeDao queries filter on name, isInstall and
 * packageName.
 */
package com.tallalix.freemelite.themeclub.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * Serializable writes every non-static field, thumb bytes included, so a new field becomes part of
 * the serialized form as well as a new column that Room's schema must account for.
 */
@Entity(tableName = "theme")
public class ThemeEntity implements Serializable {
    /**
     * Static, so Room does not map it to a column and Serializable does not write it; no code in
     * this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 主题名
    private String name;
    // 文件MD5
    private String fileMD5;
    // 文件类型
    private String fileType;
    // 下载链接
    private String downloadUrl;
    // 预览地址
    private String previewUrl;
    // 来源logo地址
    private String sourceLogoUrl;
    // google play 下载地址
    private String googlePlayUrl;
    // 图标地址
    private String iconUrl;
    //截图地址
    private String screenshotUrl_0;
    /**
     * The three screenshot links are fixed separate columns, not a list, so a fourth needs a new
     * field, getter, setter and column.
     */
    private String screenshotUrl_1;
    private String screenshotUrl_2;
    // 预览大小
    private String previewSize;
    /**
     * Held as an int, while previewSize and fileSize are strings.
     */
    private int screenshotSize;
    // 文件大小
    private String fileSize;
    // 文件名
    private String fileName;
    private String screenshotName;
    private String previewName;
    // 包名
    @NonNull
    @PrimaryKey
    private String packageName;
    private String defaultTheme;
    // 简介文本
    private String intro;

    /**
     * Filtered by ThemeDao.getAllTheme(int) and rewritten by updataIsInstallBypg for a
     * packageName; nothing here limits its values.
     */
    private int isInstall;
    // Id
    private int id;
    private int downloadNumber;
    // 作者
    private String author;
    // 来源
    private String source;
    /**
     * subjectId is a plain int column with no link to another table declared here.
     */
    private int subjectId;
    private int flag;
    private String subjectNameZh;
    private String subjectNameEn;

    //软件缩略图
    private byte[] thumb;
    public String getAuthor() {
        return author;
    }

    public String getDefaultTheme() {
        return defaultTheme;
    }

    public int getDownloadNumber() {
        return downloadNumber;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFileMD5() {
        return fileMD5;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getFileType() {
        return fileType;
    }

    public int getFlag() {
        return flag;
    }

    public String getGooglePlayUrl() {
        return googlePlayUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * This id is an ordinary column; the primary key is packageName, so two rows may share an id.
     */
    public int getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    public int getIsInstall() {
        return isInstall;
    }

    public String getName() {
        return name;
    }

    /**
     * NonNull mirrors the primary-key field; Room rejects a row whose packageName is null.
     */
    @NonNull
    public String getPackageName() {
        return packageName;
    }

    public String getPreviewName() {
        return previewName;
    }

    public String getPreviewSize() {
        return previewSize;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getScreenshotName() {
        return screenshotName;
    }

    public int getScreenshotSize() {
        return screenshotSize;
    }

    public String getScreenshotUrl_0() {
        return screenshotUrl_0;
    }

    public String getScreenshotUrl_1() {
        return screenshotUrl_1;
    }

    public String getScreenshotUrl_2() {
        return screenshotUrl_2;
    }

    public String getSource() {
        return source;
    }

    public String getSourceLogoUrl() {
        return sourceLogoUrl;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getSubjectNameEn() {
        return subjectNameEn;
    }

    public String getSubjectNameZh() {
        return subjectNameZh;
    }

    /**
     * Returns the stored array itself, so writes through the result change this entity.
     */
    public byte[] getThumb() {
        return thumb;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setDefaultTheme(String defaultTheme) {
        this.defaultTheme = defaultTheme;
    }

    public void setDownloadNumber(int downloadNumber) {
        this.downloadNumber = downloadNumber;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFileMD5(String fileMD5) {
        this.fileMD5 = fileMD5;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setGooglePlayUrl(String googlePlayUrl) {
        this.googlePlayUrl = googlePlayUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * Changes only this object; the stored row changes after update or inster, or directly through
     * updataIsInstallBypg.
     */
    public void setIsInstall(int isInstall) {
        this.isInstall = isInstall;
    }

    /**
     * The name feeds ThemeDao.getAllThemeList, which matches it as a substring.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * The NonNull annotation is a lint hint only; a null passed here is kept until Room inserts it
     * and the NOT NULL primary key fails.
     */
    public void setPackageName(@NonNull String packageName) {
        this.packageName = packageName;
    }

    public void setPreviewName(String previewName) {
        this.previewName = previewName;
    }

    public void setPreviewSize(String previewSize) {
        this.previewSize = previewSize;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setScreenshotName(String screenshotName) {
        this.screenshotName = screenshotName;
    }

    public void setScreenshotSize(int screenshotSize) {
        this.screenshotSize = screenshotSize;
    }

    public void setScreenshotUrl_0(String screenshotUrl_0) {
        this.screenshotUrl_0 = screenshotUrl_0;
    }

    public void setScreenshotUrl_1(String screenshotUrl_1) {
        this.screenshotUrl_1 = screenshotUrl_1;
    }

    public void setScreenshotUrl_2(String screenshotUrl_2) {
        this.screenshotUrl_2 = screenshotUrl_2;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceLogoUrl(String sourceLogoUrl) {
        this.sourceLogoUrl = sourceLogoUrl;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectNameEn(String subjectNameEn) {
        this.subjectNameEn = subjectNameEn;
    }

    public void setSubjectNameZh(String subjectNameZh) {
        this.subjectNameZh = subjectNameZh;
    }

    /**
     * Keeps the caller's array reference without copying, so later changes to that array show up
     * here.
     */
    public void setThumb(byte[] thumb) {
        this.thumb = thumb;
    }
}
