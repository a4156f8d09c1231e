/*
 * Describes one wallpaper: ids, names, author, download count, timestamps and flags, plus nested
 * small and big image records that each hold a name, size, dimensions and download URL. The two
 * nested image classes are Serializable too, because serializing a WallpaperBean also writes those
 * fields and would otherwise throw NotSerializableException. The class also implements Comparator
 * over its own type, so any instance can be passed as the comparator when sorting wallpapers by
 * lastModified. toString flattens every field, including both nested images, into one line of
 * text.
 */
package com.tallalix.freemelite.themeclub.model;

import java.io.Serializable;
import java.util.Comparator;

/**
 * compare never reads this object's own fields, so the instance used as a comparator needs no
 * data; a bare new WallpaperBean() serves.
 */
public class WallpaperBean implements Serializable, Comparator<WallpaperBean> {

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or
     * removing fields changes that value, and copies serialized before the change then fail to
     * read back.
     */
    private int id;
    private int subjectId;
    private String subjectNameZh;
    private String subjectNameEn;
    private String name;
    private String author;
    private int downloadNum;
    /**
     * createTime is kept as raw text and nothing here parses it; ordering uses lastModified
     * instead.
     */
    private String createTime;
    private SmallImageBean smallImage;
    private BigImageBean bigImage;
    private boolean scrollFlag;
    /**
     * A boxed Long, unlike the other numbers, so it can be null; compare unboxes it and so needs
     * it set on both sides.
     */
    private Long lastModified;
    private String albumFlag;
    private boolean isSystemWallpaper;
    private String waterMarker;

    public int getId() {
        return id;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getSubjectNameZh() {
        return subjectNameZh;
    }

    public String getSubjectNameEn() {
        return subjectNameEn;
    }

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public int getDownloadNum() {
        return downloadNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public SmallImageBean getSmallImage() {
        return smallImage;
    }

    public BigImageBean getBigImage() {
        return bigImage;
    }

    public boolean isScrollFlag() {
        return scrollFlag;
    }

    public Long getLastModified() {
        return lastModified;
    }

    public String getAlbumFlag() {
        return albumFlag;
    }

    public boolean isSystemWallpaper() {
        return isSystemWallpaper;
    }

    public String getWaterMarker() {
        return waterMarker;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectNameZh(String subjectNameZh) {
        this.subjectNameZh = subjectNameZh;
    }

    public void setSubjectNameEn(String subjectNameEn) {
        this.subjectNameEn = subjectNameEn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setDownloadNum(int downloadNum) {
        this.downloadNum = downloadNum;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setSmallImage(SmallImageBean smallImage) {
        this.smallImage = smallImage;
    }

    public void setBigImage(BigImageBean bigImage) {
        this.bigImage = bigImage;
    }

    public void setScrollFlag(boolean scrollFlag) {
        this.scrollFlag = scrollFlag;
    }

    public void setLastModified(Long lastModified) {
        this.lastModified = lastModified;
    }

    public void setAlbumFlag(String albumFlag) {
        this.albumFlag = albumFlag;
    }

    public void setSystemWallpaper(boolean systemWallpaper) {
        isSystemWallpaper = systemWallpaper;
    }

    public void setWaterMarker(String waterMarker) {
        this.waterMarker = waterMarker;
    }

    /**
     * Strings are quoted while numbers and flags are not. Nested images print through their own
     * toString, and a null image prints as null.
     */
    @Override public String toString() {
        return "WallpaperBean{" +
            "id=" + id +
            ", subjectId=" + subjectId +
            ", subjectNameZh='" + subjectNameZh + '\'' +
            ", subjectNameEn='" + subjectNameEn + '\'' +
            ", name='" + name + '\'' +
            ", author='" + author + '\'' +
            ", downloadNum=" + downloadNum +
            ", createTime='" + createTime + '\'' +
            ", bigImage=" + bigImage +
            ", smallImage=" + smallImage +
            ", scrollFlag=" + scrollFlag +
            ", lastModified=" + lastModified +
            ", albumFlag='" + albumFlag + '\'' +
            ", isSystemWallpaper=" + isSystemWallpaper +
            ", waterMarker='" + waterMarker + '\'' +
            '}';
    }

    // Orders wallpapers by last modification time, oldest first
    @Override public int compare(WallpaperBean o1, WallpaperBean o2) {

        // Long.compare returns a negative, zero or positive value without the overflow risk of
        // subtraction. For example, 100 against 200 returns a negative value, so the entry with
        // 100 sorts first. A null lastModified on either side throws NullPointerException during
        // unboxing.
        return Long.compare(o1.getLastModified(), o2.getLastModified());
    }

    /**
     * Holds the small image's metadata, with null and 0 defaults until set. Its fields match
     * BigImageBean one for one, but the two are separate types and neither can be assigned to the
     * other.
     */
    public static class SmallImageBean implements Serializable {
        private String name;
        private int size;
        private int width;
        private int height;
        private String downloadUrl;

        public String getName() {
            return name;
        }

        public int getSize() {
            return size;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        @Override public String toString() {
            return "SmallImageBean{" +
                "name='" + name + '\'' +
                ", size=" + size +
                ", width=" + width +
                ", height=" + height +
                ", downloadUrl='" + downloadUrl + '\'' +
                '}';
        }
    }

    /**
     * Same fields and accessors as SmallImageBean but a distinct class; its toString differs only
     * in the label.
     */
    public static class BigImageBean implements Serializable {

        private String name;
        private int size;
        private int width;
        private int height;
        private String downloadUrl;

        public String getName() {
            return name;
        }

        public int getSize() {
            return size;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        @Override public String toString() {
            return "BigImageBean{" +
                "name='" + name + '\'' +
                ", size=" + size +
                ", width=" + width +
                ", height=" + height +
                ", downloadUrl='" + downloadUrl + '\'' +
                '}';
        }
    }
}
