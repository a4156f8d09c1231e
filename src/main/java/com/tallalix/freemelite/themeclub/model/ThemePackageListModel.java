/*
 * Pairs a single ThemesBean with a separate list of ThemesBean; either one stays null until its
 * setter runs.
 */
package com.tallalix.freemelite.themeclub.model;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable directly rather than extending BaseModel, so code that expects a
 * BaseModel cannot take it.
 */
public class ThemePackageListModel implements Serializable {

    private List<ThemesBean> sameSubjectThemes;
    private ThemesBean singleTheme;

    public List<ThemesBean> getSameSubjectThemes() {

        return sameSubjectThemes;
    }

    public ThemesBean getSingleTheme() {

        return singleTheme;
    }

    public void setSameSubjectThemes(List<ThemesBean> sameSubjectThemes) {

        this.sameSubjectThemes = sameSubjectThemes;
    }

    public void setSingleTheme(ThemesBean singleTheme) {

        this.singleTheme = singleTheme;
    }

}
