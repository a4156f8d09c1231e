/*
 * Carries an error code and a list of ThemesBean, and inherits Serializable from BaseModel.
 */
package com.tallalix.freemelite.themeclub.model;

import java.util.List;

public class ThemeListModel extends BaseModel {

    private int errorCode;
    private List<ThemesBean> themes;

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

    /**
     * Builds debug text from errorCode and the themes list, which prints each element through its
     * own toString; a null list prints as the word null.
     */
    @Override public String toString() {
        return "ThemeRecommendModel{" +
            "errorCode=" + errorCode +
            ", themes=" + themes +
            '}';
    }

}
