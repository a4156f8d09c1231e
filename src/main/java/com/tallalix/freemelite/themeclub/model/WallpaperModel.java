/*
 * Bundles an error code with two lists, recommended subjects and recommended wallpapers, reusing
 * SubjectsBean and WallpaperBean from the other models. Setters store each list as passed, so the
 * caller and this model share the same list object.
 */
package com.tallalix.freemelite.themeclub.model;

import java.util.List;

public class WallpaperModel extends BaseModel {

    private int errorCode;
    private List<SubjectsBean> recommendSubjects;
    private List<WallpaperBean> recommendWallPapers;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public List<SubjectsBean> getRecommendSubjects() {
        return recommendSubjects;
    }

    public void setRecommendSubjects(List<SubjectsBean> recommendSubjects) {
        this.recommendSubjects = recommendSubjects;
    }

    public List<WallpaperBean> getRecommendWallPapers() {
        return recommendWallPapers;
    }

    public void setRecommendWallPapers(List<WallpaperBean> recommendWallPapers) {
        this.recommendWallPapers = recommendWallPapers;
    }

    /**
     * Prints wallpapers before subjects, the reverse of field order; each list element expands
     * through its own toString.
     */
    @Override public String toString() {
        return "WallpaperModel{" +
            "errorCode=" + errorCode +
            ", recommendWallPapers=" + recommendWallPapers +
            ", recommendSubjects=" + recommendSubjects +
            '}';
    }

}
