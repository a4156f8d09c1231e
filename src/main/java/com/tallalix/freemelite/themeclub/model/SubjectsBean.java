/*
 * Plain serializable record of one subject: an id, two name variants, a numeric
 * recommendedStrategy and two image strings. Setters store values as given, so nulls and any int
 * value pass through unchanged.
 */
package com.tallalix.freemelite.themeclub.model;

import java.io.Serializable;

public class SubjectsBean implements Serializable {

    /**
     * Images are kept as plain strings here, unlike WallpaperBean, which wraps each image in its
     * own bean with size, dimensions and download URL.
     */
    private String bigImage;
    /**
     * Unset ints read as 0, so a zero strategy or id cannot be told apart from one that was never
     * set.
     */
    private int recommendedStrategy;
    private String smallImage;
    private int subjectId;
    private String subjectNameEn;
    private String subjectNameZh;

    public String getBigImage() {
        return bigImage;
    }

    public void setBigImage(String bigImage) {
        this.bigImage = bigImage;
    }

    public int getRecommendedStrategy() {
        return recommendedStrategy;
    }

    public void setRecommendedStrategy(int recommendedStrategy) {
        this.recommendedStrategy = recommendedStrategy;
    }

    public String getSmallImage() {
        return smallImage;
    }

    public void setSmallImage(String smallImage) {
        this.smallImage = smallImage;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectNameEn() {
        return subjectNameEn;
    }

    public void setSubjectNameEn(String subjectNameEn) {
        this.subjectNameEn = subjectNameEn;
    }

    public String getSubjectNameZh() {
        return subjectNameZh;
    }

    public void setSubjectNameZh(String subjectNameZh) {
        this.subjectNameZh = subjectNameZh;
    }
}
