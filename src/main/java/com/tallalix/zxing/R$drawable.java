/*
 * Maps drawable names to fixed int identifiers and holds no other state or behaviour. Every field
 * is a public static final int initialised with a literal, so each one is a compile-time constant
 * that Java copies into any class that reads it. A changed value therefore reaches a caller only
 * after that caller is recompiled. Across the whole table the values rise strictly with the field
 * names in alphabetical order, so no two fields share a value. The values are not contiguous,
 * though, so code must look each id up by its field and never compute one id from another.
 */
package com.tallalix.zxing;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated; callers read the fields statically as R$drawable.name.
 */
public final class R$drawable {

    /**
     * The tn_ fields are listed first, but their values still follow alphabetical order. Since
     * "tn" sorts before "to", tn_scan_line2 (2131232174) falls between pref_update (2131231938)
     * and tooltip_frame_dark (2131232214). Position in this file therefore says nothing about the
     * numeric order.
     */
    public static final int tn_scan_line2 = 2131232174;

    /**
     * The back_normal and back_press values are 2131232208 and 2131232209, one apart only because
     * their names sort next to each other. Renaming either field could move it elsewhere in the
     * ordering, so nothing should depend on the two being adjacent.
     */
    public static final int tn_zxing_btn_back_normal = 2131232208;

    public static final int tn_zxing_btn_back_press = 2131232209;

    public static final int tn_zxing_icon = 2131232210;

    public static final int tn_zxing_scan_light = 2131232211;

    /**
     * At 2131232212, this is the last of the tn_ run that begins at 2131232208, five consecutive
     * values. The next value upward, 2131232214, belongs to tooltip_frame_dark, so the run ends
     * here.
     */
    public static final int tn_zxing_selector_capture_back = 2131232212;

    /**
     * The abc_ fields and the ad_ fields below them form one unbroken run of 91 values, from
     * 2131230731 up to 2131230821. Each one is exactly one above the line before it.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230731;
    public static final int abc_action_bar_item_background_material = 2131230732;
    public static final int abc_btn_borderless_material = 2131230733;
    public static final int abc_btn_check_material = 2131230734;
    public static final int abc_btn_check_material_anim = 2131230735;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230736;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230737;
    public static final int abc_btn_colored_material = 2131230738;
    public static final int abc_btn_default_mtrl_shape = 2131230739;
    public static final int abc_btn_radio_material = 2131230740;
    public static final int abc_btn_radio_material_anim = 2131230741;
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
     * The two star fields sit one apart (2131230794, 2131230795) because "star_black" sorts just
     * before "star_half". Their adjacency is a side effect of naming.
     */
    public static final int abc_star_black_48dp = 2131230794;
    public static final int abc_star_half_black_48dp = 2131230795;
    public static final int abc_switch_thumb_material = 2131230796;
    public static final int abc_switch_track_mtrl_alpha = 2131230797;
    public static final int abc_tab_indicator_material = 2131230798;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
    public static final int abc_text_cursor_material = 2131230800;
    public static final int abc_text_select_handle_left_mtrl = 2131230801;
    public static final int abc_text_select_handle_middle_mtrl = 2131230802;
    public static final int abc_text_select_handle_right_mtrl = 2131230803;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230804;
    public static final int abc_textfield_default_mtrl_alpha = 2131230805;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;
    public static final int abc_textfield_search_material = 2131230808;
    public static final int abc_vector_test = 2131230809;
    /**
     * The ad_ entries continue the abc_ run without a break. ad_topic_item_bg at 2131230821 closes
     * the run.
     */
    public static final int ad_bg = 2131230810;
    public static final int ad_bg_pressed = 2131230811;
    public static final int ad_btn_view_bg = 2131230812;
    public static final int ad_fb_banner_bg = 2131230813;
    public static final int ad_fb_card_badge = 2131230814;
    public static final int ad_rate_star = 2131230815;
    public static final int ad_rate_star_half = 2131230816;
    public static final int ad_rating_bar_drawable = 2131230817;
    public static final int ad_toolbox_card_btn_bg = 2131230818;
    public static final int ad_toolbox_card_btn_normal_bg = 2131230819;
    public static final int ad_toolbox_card_btn_pressed_bg = 2131230820;
    public static final int ad_topic_item_bg = 2131230821;
    /**
     * The values jump here from 2131230821 to 2131230885, a gap of 64. Arithmetic such as a base
     * id plus an index that crosses this boundary would therefore land on a value no field here
     * holds. The bg_ fields themselves run consecutively from 2131230885 to 2131230891.
     */
    public static final int bg_dialog_left_white = 2131230885;
    public static final int bg_dialog_right_white = 2131230886;
    public static final int bg_iknow_shape = 2131230887;
    public static final int bg_round_test = 2131230888;
    public static final int bg_round_white = 2131230889;
    public static final int bg_round_white_top = 2131230890;
    public static final int bg_toast_shape = 2131230891;
    /**
     * The eight btn_ fields run consecutively from 2131230949 to 2131230956, so the checked and
     * unchecked checkbox and radio states each get their own distinct id.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230949;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230950;
    public static final int btn_checkbox_unchecked_mtrl = 2131230951;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230952;
    public static final int btn_radio_off_mtrl = 2131230953;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230954;
    public static final int btn_radio_on_mtrl = 2131230955;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230956;
    /**
     * choose (2131230960) and not_choose (2131231899) are 939 apart, because ordering follows the
     * names and not any pairing of the two. Code that toggles between them has to name both fields
     * explicitly.
     */
    public static final int choose = 2131230960;
    public static final int common_tip_dialog_check_selector = 2131231015;
    public static final int common_tip_dialog_check_shape = 2131231016;
    /**
     * dialog_bg at 2131231060 stands alone between common_tip_dialog_check_shape (2131231016) and
     * the hiad_ run.
     */
    public static final int dialog_bg = 2131231060;
    /**
     * The hiad_ fields form one consecutive run of 85 values, from 2131231198 to 2131231282.
     * Variants marked _hm or _elderly are separate fields with their own ids, so choosing a
     * variant is left to whoever reads them.
     */
    public static final int hiad_ad_adchoice = 2131231198;
    public static final int hiad_ad_whythisad_i = 2131231199;
    public static final int hiad_app_down_btn_installing = 2131231200;
    public static final int hiad_app_down_btn_installing_hm = 2131231201;
    public static final int hiad_app_down_btn_normal = 2131231202;
    public static final int hiad_app_down_btn_normal_hm = 2131231203;
    public static final int hiad_app_down_btn_processing = 2131231204;
    public static final int hiad_app_down_btn_processing_hm = 2131231205;
    public static final int hiad_ar_btn_3d_chosen = 2131231206;
    public static final int hiad_ar_btn_3d_unchosen = 2131231207;
    public static final int hiad_ar_btn_ar_chosen = 2131231208;
    public static final int hiad_ar_btn_ar_unchosen = 2131231209;
    public static final int hiad_ar_detail_card = 2131231210;
    public static final int hiad_ar_detail_card_button = 2131231211;
    public static final int hiad_ar_detail_card_button_hm = 2131231212;
    public static final int hiad_banner_close_btn = 2131231213;
    public static final int hiad_banner_skip_whythisad = 2131231214;
    public static final int hiad_bg_ad_label = 2131231215;
    public static final int hiad_bg_ad_label_half = 2131231216;
    public static final int hiad_bg_permission_circle = 2131231217;
    public static final int hiad_bg_reward_mute_button = 2131231218;
    public static final int hiad_bg_skip_text = 2131231219;
    public static final int hiad_btn_bg_selector = 2131231220;
    public static final int hiad_btn_continue = 2131231221;
    public static final int hiad_btn_continue_pressed = 2131231222;
    public static final int hiad_btn_open_normal = 2131231223;
    public static final int hiad_btn_open_pressed = 2131231224;
    public static final int hiad_choices_adchoice = 2131231225;
    public static final int hiad_choices_feedback_background = 2131231226;
    public static final int hiad_choices_feedback_close = 2131231227;
    public static final int hiad_choices_feedback_focus = 2131231228;
    public static final int hiad_choices_feedback_normal = 2131231229;
    public static final int hiad_choices_feedback_press = 2131231230;
    public static final int hiad_choices_feedback_special = 2131231231;
    public static final int hiad_choices_feedback_x = 2131231232;
    public static final int hiad_choices_whythisad_x = 2131231233;
    public static final int hiad_close_btn = 2131231234;
    public static final int hiad_close_button = 2131231235;
    public static final int hiad_default_app_icon = 2131231236;
    public static final int hiad_default_endcard_bg = 2131231237;
    public static final int hiad_default_slogan = 2131231238;
    /**
     * Each of these four extand download-button states appears in four forms: plain, _elderly, _hm
     * and _hm_elderly. Their ids climb by one in name order, for example 2131231239 through
     * 2131231242 for installing.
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
    public static final int hiad_hm_bg_ad_label = 2131231251;
    public static final int hiad_hm_bg_skip_text = 2131231252;
    public static final int hiad_hm_close_btn = 2131231253;
    public static final int hiad_hm_info = 2131231254;
    public static final int hiad_ic_details_more_normal = 2131231255;
    public static final int hiad_ic_load_fail = 2131231256;
    public static final int hiad_ic_pro_icon = 2131231257;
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
    public static final int hiad_pause = 2131231269;
    public static final int hiad_play = 2131231270;
    public static final int hiad_selector_3d_btn = 2131231271;
    public static final int hiad_selector_ar_btn = 2131231272;
    public static final int hiad_selector_bg_btn_continue = 2131231273;
    public static final int hiad_selector_ic_sound_check = 2131231274;
    public static final int hiad_splash_pro_bg = 2131231275;
    public static final int hiad_switch_selector = 2131231276;
    public static final int hiad_video_buffer_progress = 2131231277;
    public static final int hiad_video_mute = 2131231278;
    public static final int hiad_video_progress_horizontal = 2131231279;
    public static final int hiad_video_progress_horizontal_hm = 2131231280;
    public static final int hiad_video_seekbar_thumb = 2131231281;
    public static final int hiad_video_unmute = 2131231282;
    /**
     * hw_button_bg_emui10 and hwbutton_text_normal_emui are one apart (2131231290, 2131231291).
     * After them the ic_ values thin out to 2131231361, 2131231374, 2131231422 and so on.
     */
    public static final int hw_button_bg_emui10 = 2131231290;
    public static final int hwbutton_text_normal_emui = 2131231291;
    public static final int ic_gesture_kd = 2131231361;
    public static final int ic_icon_delete = 2131231374;
    public static final int ic_opendevice_ic_public_arrow_right_emui10 = 2131231422;
    /**
     * ic_pageindicator_current (2131231424) and ic_pageindicator_default (2131231426) differ by 2,
     * not 1. This is a further case where related fields cannot be reached from one another by
     * adding an offset.
     */
    public static final int ic_pageindicator_current = 2131231424;
    public static final int ic_pageindicator_default = 2131231426;
    public static final int ic_version_update = 2131231454;
    /**
     * From not_choose through opendevice_item_normal_selector, the 17 fields run consecutively
     * from 2131231899 to 2131231915.
     */
    public static final int not_choose = 2131231899;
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
    public static final int opendevice_ic_public_arrow_right = 2131231912;
    public static final int opendevice_ic_wlan = 2131231913;
    public static final int opendevice_ic_wlan_emui10 = 2131231914;
    public static final int opendevice_item_normal_selector = 2131231915;
    /**
     * The eleven pref_ fields run consecutively from 2131231928 to 2131231938. pref_update is the
     * last value below the tn_ fields.
     */
    public static final int pref_btn_selector_bg = 2131231928;
    public static final int pref_item_selector_bg = 2131231929;
    public static final int pref_red_dot = 2131231930;
    public static final int pref_right_arrow = 2131231931;
    public static final int pref_selector_bg = 2131231932;
    public static final int pref_spinner_list_selector = 2131231933;
    public static final int pref_tips_bg_whole = 2131231934;
    public static final int pref_title_back = 2131231935;
    public static final int pref_title_back_bg = 2131231936;
    public static final int pref_triangle = 2131231937;
    public static final int pref_update = 2131231938;
    /**
     * tooltip_frame_dark and tooltip_frame_light are consecutive (2131232214, 2131232215).
     * transparent_icon follows at 2131232223.
     */
    public static final int tooltip_frame_dark = 2131232214;
    public static final int tooltip_frame_light = 2131232215;
    public static final int transparent_icon = 2131232223;
    /**
     * The upsdk_ fields run from 2131232478 to 2131232481. upsdk_third_download_bg is the largest
     * value in the table, so any range check over these ids has to reach at least this number.
     */
    public static final int upsdk_cancel_bg = 2131232478;
    public static final int upsdk_cancel_normal = 2131232479;
    public static final int upsdk_cancel_pressed_bg = 2131232480;
    public static final int upsdk_third_download_bg = 2131232481;

    /**
     * Being private and the only constructor, it means no instance of this holder can be created
     * from outside the class.
     */
    private R$drawable() {
    }
}
