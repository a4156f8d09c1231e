/*
 * Maps each layout name to a fixed int resource ID, the form that Android calls such as
 * LayoutInflater.inflate take in place of a layout file. The class has only static final fields
 * and a private constructor, so code uses it by reading fields and never by making objects. Most
 * IDs are set where they are declared. The last seven are blank finals, set once in the static
 * initializer, which Java runs when the class is first initialized. No field changes after that,
 * and no two fields share a value.
 */
package com.tallalix.weatherwidget;

public final class R$layout {
    /**
     * A field with an initializer like this one is a compile-time constant, so javac copies its
     * number into each class that reads it. Editing a value here reaches those classes only after
     * they are recompiled. Within a run the values climb by one, as the abc_ entries do from
     * 2131492868 to 2131492895.
     */
    public static final int abc_action_bar_title_item = 2131492868;
    public static final int abc_action_bar_up_container = 2131492869;
    public static final int abc_action_menu_item_layout = 2131492870;
    public static final int abc_action_menu_layout = 2131492871;
    public static final int abc_action_mode_bar = 2131492872;
    public static final int abc_action_mode_close_item_material = 2131492873;
    public static final int abc_activity_chooser_view = 2131492874;
    public static final int abc_activity_chooser_view_list_item = 2131492875;
    public static final int abc_alert_dialog_button_bar_material = 2131492876;
    public static final int abc_alert_dialog_material = 2131492877;
    public static final int abc_alert_dialog_title_material = 2131492878;
    public static final int abc_cascading_menu_item_layout = 2131492879;
    public static final int abc_dialog_title_material = 2131492880;
    public static final int abc_expanded_menu_layout = 2131492881;
    public static final int abc_list_menu_item_checkbox = 2131492882;
    public static final int abc_list_menu_item_icon = 2131492883;
    public static final int abc_list_menu_item_layout = 2131492884;
    public static final int abc_list_menu_item_radio = 2131492885;
    public static final int abc_popup_menu_header_item_layout = 2131492886;
    public static final int abc_popup_menu_item_layout = 2131492887;
    public static final int abc_screen_content_include = 2131492888;
    public static final int abc_screen_simple = 2131492889;
    public static final int abc_screen_simple_overlay_action_mode = 2131492890;
    public static final int abc_screen_toolbar = 2131492891;
    public static final int abc_search_dropdown_item_icons_2line = 2131492892;
    public static final int abc_search_view = 2131492893;
    public static final int abc_select_dialog_material = 2131492894;
    public static final int abc_tooltip = 2131492895;
    /**
     * The numbers are not contiguous across the list: abc_tooltip is 2131492895 and this next
     * entry is 2131492897, so an ID can't be found by adding one to its neighbour.
     */
    public static final int action_bar_title_layout = 2131492897;
    public static final int action_bar_title_layout_hm = 2131492898;
    public static final int activity_endisable_service = 2131492902;
    /**
     * Bigger jumps occur too, such as 2131492902 to 2131492944 here, so the number of fields says
     * nothing about the span of values they cover.
     */
    public static final int ad_native_view_container = 2131492944;
    public static final int common_tip_dialog = 2131493014;
    public static final int custom_dialog = 2131493020;
    public static final int dialog_commom = 2131493043;
    /**
     * The tallalix_ run leaves gaps at 2131493079 to 2131493081, 2131493083, 2131493090 to
     * 2131493091 and 2131493095. The static block below fills exactly those gaps, which keeps
     * every layout ID distinct.
     */
    public static final int tallalix_preference = 2131493078;
    public static final int tallalix_weather_ads_view = 2131493082;
    public static final int tallalix_weather_detail_bottom_view = 2131493084;
    public static final int tallalix_weather_detail_header = 2131493085;
    public static final int tallalix_weather_detail_header_view = 2131493086;
    public static final int tallalix_weather_detail_hv_view = 2131493087;
    public static final int tallalix_weather_detail_news_view = 2131493088;
    public static final int tallalix_weather_detail_sun_rise_set_view = 2131493089;
    public static final int tallalix_weather_preference_gap = 2131493092;
    public static final int tallalix_weather_preference_list_divider = 2131493093;
    public static final int tallalix_weather_search_bar = 2131493094;
    /**
     * The six tallalix_weather_widget_view layouts share their suffixes (none, big_style,
     * no_searchbox, o, with_searchbox, with_searchbox_two) with the six
     * tallalix_weather_widget_info entries in R$xml. Only the names pair them, and nothing in
     * these classes links one to the other.
     */
    public static final int tallalix_weather_widget_view = 2131493096;
    public static final int tallalix_weather_widget_view_big_style = 2131493097;
    public static final int tallalix_weather_widget_view_no_searchbox = 2131493098;
    public static final int tallalix_weather_widget_view_o = 2131493099;
    public static final int tallalix_weather_widget_view_with_searchbox = 2131493100;
    public static final int tallalix_weather_widget_view_with_searchbox_two = 2131493101;
    /**
     * The hiad_ run covers 57 fields and the 57 values from 2131493112 to 2131493168, with no
     * gaps.
     */
    public static final int hiad_activity_ar = 2131493112;
    public static final int hiad_activity_interstitial = 2131493113;
    public static final int hiad_activity_interstitial_half = 2131493114;
    public static final int hiad_activity_reward = 2131493115;
    public static final int hiad_adscore_open_app_dialog = 2131493116;
    public static final int hiad_adscore_permission_dialog_child_item = 2131493117;
    public static final int hiad_adscore_permission_dialog_cotent = 2131493118;
    public static final int hiad_adscore_permission_dialog_parent_item = 2131493119;
    public static final int hiad_adscore_reward_pure_video_view = 2131493120;
    public static final int hiad_adscore_view_video = 2131493121;
    public static final int hiad_ar_item_detail = 2131493122;
    public static final int hiad_ar_layout = 2131493123;
    public static final int hiad_ar_view = 2131493124;
    public static final int hiad_choices_feedback = 2131493125;
    public static final int hiad_choices_item = 2131493126;
    public static final int hiad_choices_whythisad = 2131493127;
    public static final int hiad_choices_whythisad_root = 2131493128;
    public static final int hiad_choices_wrapper = 2131493129;
    public static final int hiad_custom_emui_action_bar = 2131493130;
    public static final int hiad_dialog_permission_setting = 2131493131;
    public static final int hiad_install_activity = 2131493132;
    public static final int hiad_interstitial_half_layout = 2131493133;
    public static final int hiad_interstitial_layout = 2131493134;
    public static final int hiad_landing_app_detail = 2131493135;
    public static final int hiad_landing_app_detail_half = 2131493136;
    public static final int hiad_landing_elderly_friendly_detail = 2131493137;
    public static final int hiad_landing_expand_button_detail = 2131493138;
    public static final int hiad_landing_expand_button_detail_half = 2131493139;
    public static final int hiad_layout_page_load_fail = 2131493140;
    public static final int hiad_layout_splash_pro = 2131493141;
    public static final int hiad_linked_app_detail = 2131493142;
    public static final int hiad_linked_land_view = 2131493143;
    public static final int hiad_linked_native_video_control_panel = 2131493144;
    public static final int hiad_linked_native_video_view = 2131493145;
    public static final int hiad_loading_dialog_content = 2131493146;
    public static final int hiad_native_pure_video_view = 2131493147;
    public static final int hiad_native_video_control_panel = 2131493148;
    public static final int hiad_native_video_view = 2131493149;
    public static final int hiad_open_app_dialog = 2131493150;
    public static final int hiad_permission_dialog_child_item = 2131493151;
    public static final int hiad_permission_dialog_cotent = 2131493152;
    public static final int hiad_permission_dialog_parent_item = 2131493153;
    public static final int hiad_placement_pure_video_view = 2131493154;
    public static final int hiad_reward_endcard = 2131493155;
    public static final int hiad_reward_land_endcard = 2131493156;
    public static final int hiad_reward_layout = 2131493157;
    public static final int hiad_splash_linked_video_view = 2131493158;
    public static final int hiad_surfaceview_video = 2131493159;
    public static final int hiad_view_adchoice_root = 2131493160;
    public static final int hiad_view_banner_ad = 2131493161;
    public static final int hiad_view_image_ad = 2131493162;
    public static final int hiad_view_skip_button = 2131493163;
    public static final int hiad_view_splash_ad = 2131493164;
    public static final int hiad_view_stub_logo = 2131493165;
    public static final int hiad_view_video = 2131493166;
    public static final int hiad_window_image_layout = 2131493167;
    public static final int hiad_wls_view = 2131493168;
    /**
     * Another jump follows this entry, from 2131493171 here to 2131493517 at the start of the
     * notification_ run.
     */
    public static final int hms_download_progress = 2131493171;
    public static final int notification_action = 2131493517;
    public static final int notification_action_tombstone = 2131493518;
    public static final int notification_media_action = 2131493522;
    public static final int notification_media_cancel_action = 2131493523;
    public static final int notification_template_big_media = 2131493524;
    public static final int notification_template_big_media_custom = 2131493525;
    public static final int notification_template_big_media_narrow = 2131493526;
    public static final int notification_template_big_media_narrow_custom = 2131493527;
    public static final int notification_template_custom_big = 2131493528;
    public static final int notification_template_icon_group = 2131493529;
    public static final int notification_template_lines_media = 2131493530;
    public static final int notification_template_media = 2131493531;
    public static final int notification_template_media_custom = 2131493532;
    public static final int notification_template_part_chronometer = 2131493533;
    public static final int notification_template_part_time = 2131493534;
    /**
     * The _hm variants here and at action_bar_title_layout_hm each hold their own ID, so the
     * caller must pick between a layout and its _hm twin.
     */
    public static final int opendevice_oaid_setting = 2131493535;
    public static final int opendevice_oaid_setting_hm = 2131493536;
    public static final int opendevice_oaid_setting_more = 2131493537;
    public static final int opendevice_oaid_setting_more_hm = 2131493538;
    public static final int opendevice_simple_web = 2131493539;
    public static final int opendevice_web = 2131493540;
    public static final int pps_activity_landing_page = 2131493551;
    /**
     * pref_gap and pref_list_divider are separate from tallalix_weather_preference_gap and
     * tallalix_weather_preference_list_divider, and each pair holds different IDs, for example
     * 2131493552 against 2131493092 for the gaps.
     */
    public static final int pref_gap = 2131493552;
    public static final int pref_info_item_layout = 2131493553;
    public static final int pref_list_divider = 2131493554;
    public static final int pref_spinner = 2131493555;
    public static final int pref_spinner_item = 2131493556;
    public static final int pref_title_bar = 2131493557;
    public static final int select_dialog_item_material = 2131493567;
    public static final int select_dialog_multichoice_material = 2131493568;
    public static final int select_dialog_singlechoice_material = 2131493569;
    public static final int support_simple_spinner_dropdown_item = 2131493589;
    public static final int tn_zxing_capture = 2131493681;
    public static final int toast_layout = 2131493682;
    public static final int upsdk_app_dl_progress_dialog = 2131493845;
    public static final int upsdk_ota_update_view = 2131493846;
    /**
     * At 2131493857 this is the highest layout ID, and the IDs in R$menu start at 2131558402, so
     * the layout and menu ranges don't overlap.
     */
    public static final int webview_status_view = 2131493857;
    /**
     * These seven are blank finals, not constant expressions. Readers fetch them at run time,
     * which triggers this class's initialization, and unlike the fields above they can't serve as
     * case labels in a switch.
     */
    public static final int tallalix_weather_activity_main;
    public static final int tallalix_weather_activity_weather_detail;
    public static final int tallalix_weather_activity_weather_setting;
    public static final int tallalix_weather_city_item;
    public static final int tallalix_weather_fragment_weather_detail;
    public static final int tallalix_weather_list_item;
    public static final int tallalix_weather_search_layout;

    static {
        // Java requires each blank final to be assigned exactly once here, or the class does not
        // compile. The values follow the same scheme as the constants above. For example,
        // 2131493079 falls between tallalix_preference (2131493078) and tallalix_weather_ads_view
        // (2131493082), matching alphabetical order.
        tallalix_weather_activity_main = 2131493079;
        // Together with the line above and the next line, 2131493080 fills the run between
        // tallalix_preference (2131493078) and tallalix_weather_ads_view (2131493082).
        tallalix_weather_activity_weather_detail = 2131493080;
        tallalix_weather_activity_weather_setting = 2131493081;
        // 2131493083 fills the single gap between the ads view (2131493082) and the detail bottom
        // view (2131493084).
        tallalix_weather_city_item = 2131493083;
        // This value and the next line's 2131493091 fill the gap between the sun_rise_set view
        // (2131493089) and preference_gap (2131493092).
        tallalix_weather_fragment_weather_detail = 2131493090;
        tallalix_weather_list_item = 2131493091;
        // 2131493095 is the last gap, between search_bar (2131493094) and widget_view
        // (2131493096).
        tallalix_weather_search_layout = 2131493095;
    }

    /**
     * Being private and empty, the constructor lets no instance exist. Since the class is also
     * final, code reaches these IDs only as R$layout fields.
     */
    private R$layout() {
    }
}
