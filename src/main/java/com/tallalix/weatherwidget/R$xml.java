/*
 * Holds int IDs of XML resources: two path entries and six widget_info variants whose suffixes
 * match the widget_view layouts in R$layout.
 */
package com.tallalix.weatherwidget;

public final class R$xml {
    public static final int common_paths = 2132017184;
    public static final int tallalix_weather_widget_info = 2132017195;
    public static final int tallalix_weather_widget_info_big_style = 2132017196;
    public static final int tallalix_weather_widget_info_no_searchbox = 2132017197;
    public static final int tallalix_weather_widget_info_o = 2132017198;
    public static final int tallalix_weather_widget_info_with_searchbox = 2132017199;
    public static final int tallalix_weather_widget_info_with_searchbox_two = 2132017200;
    /**
     * At 2132017223 this ID is far above 2132017200, so the IDs in this class have gaps too.
     */
    public static final int util_code_provider_paths = 2132017223;

    private R$xml() {
    }
}
