/*
 * Carries an error code with a SubjectsBean list and a ThemesBean list in one object, and inherits
 * Serializable from BaseModel.
 */
package com.tallalix.freemelite.themeclub.model;

import java.util.List;

public class ThemeModel extends BaseModel {

    /**
     * Reads 0 when never set; both lists read null until their setters run.
     */
    private int errorCode;
    private List<SubjectsBean> subjects;
    private List<ThemesBean> themes;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public List<SubjectsBean> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<SubjectsBean> subjects) {
        this.subjects = subjects;
    }

    public List<ThemesBean> getThemes() {
        return themes;
    }

    public void setThemes(List<ThemesBean> themes) {
        this.themes = themes;
    }


}
