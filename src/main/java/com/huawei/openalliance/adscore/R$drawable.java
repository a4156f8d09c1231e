/*
 * Holds a fixed table of named int constants and nothing else: no methods, no state that changes,
 * and no way to create an instance. Other code reads a value by naming the field, so each name is
 * the lookup key and each number is the value it gives back. The values go up strictly from top to
 * bottom, so no two names share a number. Every field is a static final int set to a literal, so
 * Java treats it as a compile-time constant and copies the number into any class that uses it when
 * that class is compiled.
 */
package com.huawei.openalliance.adscore;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated; the fields are its whole use. Because each field is a compile-time constant, a
 * class compiled against an old value keeps that old number until it is recompiled, so changing a
 * number here does not reach already-built callers. These constants can also serve as switch case
 * labels, which plain static fields that are not constants could not.
 */
public final class R$drawable {
    /**
     * The abc_ names form the first run, starting at 2131230731 and ending at 2131230809 with
     * abc_vector_test. Inside the run the numbers mostly go up by one, but not at every step.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230731;
    public static final int abc_action_bar_item_background_material = 2131230732;
    public static final int abc_btn_borderless_material = 2131230733;
    public static final int abc_btn_check_material = 2131230734;
    /**
     * The run skips 2131230735 here, going from 2131230734 straight to 2131230736, so one
     * constant's value cannot be worked out by adding one to the value of the name above it.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230736;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230737;
    public static final int abc_btn_colored_material = 2131230738;
    public static final int abc_btn_default_mtrl_shape = 2131230739;
    public static final int abc_btn_radio_material = 2131230740;
    /**
     * The same kind of skip happens here: 2131230741 is passed over between abc_btn_radio_material
     * and this field. Code that needs a value should name the field rather than use an offset from
     * a neighbour.
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230742;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230743;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230744;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230745;
    public static final int abc_cab_background_internal_bg = 2131230746;
    public static final int abc_cab_background_top_material = 2131230747;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230748;
    public static final int abc_control_background_material = 2131230749;
    public static final int abc_dialog_material_background = 2131230750;
    public static final int abc_edit_text_material = 2131230751;
    public static final int abc_ic_ab_back_material = 2131230752;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230753;
    public static final int abc_ic_clear_material = 2131230754;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230755;
    public static final int abc_ic_go_search_api_material = 2131230756;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230757;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230758;
    public static final int abc_ic_menu_overflow_material = 2131230759;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230760;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230761;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230762;
    public static final int abc_ic_search_api_material = 2131230763;
    public static final int abc_ic_voice_search_api_material = 2131230764;
    public static final int abc_item_background_holo_dark = 2131230765;
    public static final int abc_item_background_holo_light = 2131230766;
    public static final int abc_list_divider_material = 2131230767;
    public static final int abc_list_divider_mtrl_alpha = 2131230768;
    public static final int abc_list_focused_holo = 2131230769;
    public static final int abc_list_longpressed_holo = 2131230770;
    public static final int abc_list_pressed_holo_dark = 2131230771;
    public static final int abc_list_pressed_holo_light = 2131230772;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230773;
    public static final int abc_list_selector_background_transition_holo_light = 2131230774;
    public static final int abc_list_selector_disabled_holo_dark = 2131230775;
    public static final int abc_list_selector_disabled_holo_light = 2131230776;
    public static final int abc_list_selector_holo_dark = 2131230777;
    public static final int abc_list_selector_holo_light = 2131230778;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230779;
    public static final int abc_popup_background_mtrl_mult = 2131230780;
    public static final int abc_ratingbar_indicator_material = 2131230781;
    public static final int abc_ratingbar_material = 2131230782;
    public static final int abc_ratingbar_small_material = 2131230783;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230784;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230785;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230786;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230787;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230788;
    public static final int abc_seekbar_thumb_material = 2131230789;
    public static final int abc_seekbar_tick_mark_material = 2131230790;
    public static final int abc_seekbar_track_material = 2131230791;
    public static final int abc_spinner_mtrl_am_alpha = 2131230792;
    public static final int abc_spinner_textfield_background_material = 2131230793;
    /**
     * Two values, 2131230794 and 2131230795, are skipped between the spinner field above and this
     * switch field. Removing or adding a name therefore does not force the numbers around it to
     * shift.
     */
    public static final int abc_switch_thumb_material = 2131230796;
    public static final int abc_switch_track_mtrl_alpha = 2131230797;
    public static final int abc_tab_indicator_material = 2131230798;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
    public static final int abc_text_cursor_material = 2131230800;
    /**
     * Three values, 2131230801 to 2131230803, are skipped here, so the gap after
     * abc_text_cursor_material is wider than the others in this run.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230804;
    public static final int abc_textfield_default_mtrl_alpha = 2131230805;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;
    public static final int abc_textfield_search_material = 2131230808;
    public static final int abc_vector_test = 2131230809;
    /**
     * dialog_bg stands alone, far above the end of the abc_ run at 2131230809 and well below the
     * hiad_ run that starts at 2131231198.
     */
    public static final int dialog_bg = 2131231060;
    /**
     * The hiad_ names form the largest run, from 2131231198 up to 2131231282. Their order matches
     * alphabetical order by name, and there are gaps wherever a number is skipped.
     */
    public static final int hiad_ad_adchoice = 2131231198;
    public static final int hiad_ad_whythisad_i = 2131231199;
    public static final int hiad_app_down_btn_installing = 2131231200;
    public static final int hiad_app_down_btn_normal = 2131231202;
    public static final int hiad_app_down_btn_processing = 2131231204;
    public static final int hiad_ar_btn_3d_chosen = 2131231206;
    public static final int hiad_ar_btn_3d_unchosen = 2131231207;
    public static final int hiad_ar_btn_ar_chosen = 2131231208;
    public static final int hiad_ar_btn_ar_unchosen = 2131231209;
    public static final int hiad_ar_detail_card = 2131231210;
    public static final int hiad_ar_detail_card_button = 2131231211;
    public static final int hiad_ar_detail_card_button_hm = 2131231212;
    public static final int hiad_bg_ad_label = 2131231215;
    public static final int hiad_bg_ad_label_half = 2131231216;
    public static final int hiad_bg_permission_circle = 2131231217;
    public static final int hiad_bg_reward_mute_button = 2131231218;
    public static final int hiad_btn_bg_selector = 2131231220;
    public static final int hiad_btn_open_normal = 2131231223;
    public static final int hiad_btn_open_pressed = 2131231224;
    public static final int hiad_close_btn = 2131231234;
    public static final int hiad_close_button = 2131231235;
    public static final int hiad_default_app_icon = 2131231236;
    public static final int hiad_default_endcard_bg = 2131231237;
    /**
     * Base names in this block come in groups of four: plain, _elderly, _hm and _hm_elderly. Each
     * of the four has its own number, so code must pick the field that matches the variant it
     * wants. There is no fixed offset from one variant to another.
     */
    public static final int hiad_extand_app_down_btn_installing = 2131231239;
    public static final int hiad_extand_app_down_btn_installing_elderly = 2131231240;
    public static final int hiad_extand_app_down_btn_installing_hm = 2131231241;
    public static final int hiad_extand_app_down_btn_installing_hm_elderly = 2131231242;
    public static final int hiad_extand_app_down_btn_processing = 2131231243;
    public static final int hiad_extand_app_down_btn_processing_elderly = 2131231244;
    public static final int hiad_extand_app_down_btn_processing_hm = 2131231245;
    public static final int hiad_extand_app_down_btn_processing_hm_elderly = 2131231246;
    public static final int hiad_extand_landing_app_down_btn_normal = 2131231247;
    public static final int hiad_extand_landing_app_down_btn_normal_elderly = 2131231248;
    public static final int hiad_extand_landing_app_down_btn_normal_hm = 2131231249;
    public static final int hiad_extand_landing_app_down_btn_normal_hm_elderly = 2131231250;
    public static final int hiad_ic_details_more_normal = 2131231255;
    public static final int hiad_ic_load_fail = 2131231256;
    /**
     * hiad_landing_app_down_btn_normal has no _elderly or _hm version among these fields, unlike
     * the extand_landing group above. Only the installing state of the linked_ group has an
     * _elderly version.
     */
    public static final int hiad_landing_app_down_btn_normal = 2131231258;
    public static final int hiad_linked_app_down_btn_installing = 2131231259;
    public static final int hiad_linked_app_down_btn_installing_elderly = 2131231260;
    public static final int hiad_linked_video_fullscreen = 2131231261;
    public static final int hiad_linked_video_pause = 2131231262;
    public static final int hiad_linked_video_play = 2131231263;
    public static final int hiad_linked_video_refresh = 2131231264;
    public static final int hiad_linked_voice_off = 2131231265;
    public static final int hiad_linked_voice_on = 2131231266;
    public static final int hiad_loading_image = 2131231267;
    public static final int hiad_opendevice_arrow_hm = 2131231268;
    public static final int hiad_play = 2131231270;
    /**
     * The two selector fields sit one apart, at 2131231271 and 2131231272, but the switch selector
     * below skips to 2131231276.
     */
    public static final int hiad_selector_3d_btn = 2131231271;
    public static final int hiad_selector_ar_btn = 2131231272;
    public static final int hiad_switch_selector = 2131231276;
    public static final int hiad_video_buffer_progress = 2131231277;
    public static final int hiad_video_mute = 2131231278;
    public static final int hiad_video_progress_horizontal = 2131231279;
    public static final int hiad_video_progress_horizontal_hm = 2131231280;
    public static final int hiad_video_seekbar_thumb = 2131231281;
    public static final int hiad_video_unmute = 2131231282;
    /**
     * The hw_ and hwbutton_ fields follow straight after the hiad_ run. The next field,
     * ic_opendevice_ic_public_arrow_right_emui10, jumps to 2131231422.
     */
    public static final int hw_button_bg_emui10 = 2131231290;
    public static final int hwbutton_text_normal_emui = 2131231291;
    public static final int ic_opendevice_ic_public_arrow_right_emui10 = 2131231422;
    /**
     * The notification_ and notify_ names form one unbroken run of twelve numbers, from 2131231900
     * to 2131231911, with no gaps.
     */
    public static final int notification_action_background = 2131231900;
    public static final int notification_bg = 2131231901;
    public static final int notification_bg_low = 2131231902;
    public static final int notification_bg_low_normal = 2131231903;
    public static final int notification_bg_low_pressed = 2131231904;
    public static final int notification_bg_normal = 2131231905;
    public static final int notification_bg_normal_pressed = 2131231906;
    public static final int notification_icon_background = 2131231907;
    public static final int notification_template_icon_bg = 2131231908;
    public static final int notification_template_icon_low_bg = 2131231909;
    public static final int notification_tile_bg = 2131231910;
    public static final int notify_panel_notification_icon_bg = 2131231911;
    /**
     * The opendevice_ fields continue the numbers from the notification run with no gap, ending at
     * 2131231915.
     */
    public static final int opendevice_ic_public_arrow_right = 2131231912;
    public static final int opendevice_ic_wlan = 2131231913;
    public static final int opendevice_ic_wlan_emui10 = 2131231914;
    public static final int opendevice_item_normal_selector = 2131231915;
    /**
     * The tooltip frame pair holds two numbers next to each other, 2131232214 and 2131232215, so
     * dark and light differ by exactly one here. Code should still not rely on that.
     */
    public static final int tooltip_frame_dark = 2131232214;
    public static final int tooltip_frame_light = 2131232215;
    /**
     * transparent_icon has the largest value in the table, 2131232223.
     */
    public static final int transparent_icon = 2131232223;

    /**
     * The private empty constructor stops code outside the class from using new on it, so the
     * class is used only through its static fields.
     */
    private R$drawable() {}
}
