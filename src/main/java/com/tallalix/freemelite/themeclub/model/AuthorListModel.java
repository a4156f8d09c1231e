/*
 * Carries an error code together with a theme list and a wallpaper list, and inherits Serializable
 * from BaseModel. Getters return the stored list references themselves, so a caller that edits a
 * returned list changes this model's data.
 */
package com.tallalix.freemelite.themeclub.model;

import java.util.List;

public class AuthorListModel extends BaseModel {

    private int errorCode;
    private List<ThemesBean> themes;
    private List<WallpaperBean> wallPapers;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public List<ThemesBean> getThemes() {
        return themes;
    }

    public void setThemes(List<ThemesBean> themes) {
        this.themes = themes;
    }

    public List<WallpaperBean> getWallPapers() {
        return wallPapers;
    }

    public void setWallPapers(List<WallpaperBean> wallPapers) {
        this.wallPapers = wallPapers;
    }
}
