/*
 * Wraps an error code with a list of WallpaperBean, and inherits Serializable from BaseModel.
 */
package com.tallalix.freemelite.themeclub.model;

import java.util.List;

public class WallpaperListModel extends BaseModel {

    private int errorCode;
    private List<WallpaperBean> wallPapers;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public List<WallpaperBean> getWallPapers() {
        return wallPapers;
    }

    public void setWallPapers(List<WallpaperBean> wallPapers) {
        this.wallPapers = wallPapers;
    }

    /**
     * Debug text prints the list through its own toString, so each wallpaper expands to its full
     * WallpaperBean form, nested images included.
     */
    @Override public String toString() {
        return "WallpaperListModel{" +
            "errorCode=" + errorCode +
            ", wallPapers=" + wallPapers +
            '}';
    }

}
