/*
 * Holds integer IDs for drawable resources as public static final int constants, in a final class
 * whose only constructor is private, so it is read only through its static fields and never
 * instantiated. Each value follows Android's packed resource ID layout: 0x7F in the top byte, 0x08
 * in the next byte (shared by every field here), and an entry index in the low 16 bits. The values
 * rise steadily down the list but have gaps, so callers must name the constant they want rather
 * than derive one ID from another.
 */
package com.tallalix.freemelite.checkupdate;

/**
 * Resource Map.
 *
 * <p>When resource files are added, the system automatically generates resource IDs in this
 * class.
 */
public final class R$drawable
{
	/**
	 * Because this is a static final int with a constant initializer, Java inlines its value into
	 * each class that reads it at that class's compile time. Changing the number here alone
	 * therefore leaves already compiled callers holding the old value until they are rebuilt.
	 * Worked split: 0x7F08000B gives top byte 0x7F, type byte 0x08 and entry 0x000B, which is 11.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7F08000B;
	public static final int abc_action_bar_item_background_material = 0x7F08000C;
	public static final int abc_btn_borderless_material = 0x7F08000D;
	public static final int abc_btn_check_material = 0x7F08000E;
	public static final int abc_btn_check_material_anim = 0x7F08000F;
	/**
	 * The numeric suffix is part of the name only and is not encoded in the value. The _000 and
	 * _015 pair gets 0x7F080010 and 0x7F080011, which differ by 1 while the suffixes differ by 15.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7F080010;
	public static final int abc_btn_check_to_on_mtrl_015 = 0x7F080011;
	public static final int abc_btn_colored_material = 0x7F080012;
	public static final int abc_btn_default_mtrl_shape = 0x7F080013;
	public static final int abc_btn_radio_material = 0x7F080014;
	public static final int abc_btn_radio_material_anim = 0x7F080015;
	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F080016;
	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F080017;
	/**
	 * Same rule as the _000 and _015 pair above: the suffixes 00001 and 00012 differ by 11, yet
	 * the IDs 0x7F080018 and 0x7F080019 differ by only 1.
	 */
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F080018;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F080019;
	public static final int abc_cab_background_internal_bg = 0x7F08001A;
	public static final int abc_cab_background_top_material = 0x7F08001B;
	public static final int abc_cab_background_top_mtrl_alpha = 0x7F08001C;
	public static final int abc_control_background_material = 0x7F08001D;
	public static final int abc_dialog_material_background = 0x7F08001E;
	/**
	 * Entries in this run step by exactly one, so 0x7F08001F here sits directly between its
	 * neighbours 0x7F08001E and 0x7F080020. Only the named constant should be used, never a
	 * neighbour plus or minus one.
	 */
	public static final int abc_edit_text_material = 0x7F08001F;
	public static final int abc_ic_ab_back_material = 0x7F080020;
	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F080021;
	public static final int abc_ic_clear_material = 0x7F080022;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F080023;
	public static final int abc_ic_go_search_api_material = 0x7F080024;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F080025;
	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F080026;
	public static final int abc_ic_menu_overflow_material = 0x7F080027;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F080028;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F080029;
	public static final int abc_ic_menu_share_mtrl_alpha = 0x7F08002A;
	public static final int abc_ic_search_api_material = 0x7F08002B;
	public static final int abc_ic_voice_search_api_material = 0x7F08002C;
	public static final int abc_item_background_holo_dark = 0x7F08002D;
	public static final int abc_item_background_holo_light = 0x7F08002E;
	public static final int abc_list_divider_material = 0x7F08002F;
	public static final int abc_list_divider_mtrl_alpha = 0x7F080030;
	public static final int abc_list_focused_holo = 0x7F080031;
	public static final int abc_list_longpressed_holo = 0x7F080032;
	public static final int abc_list_pressed_holo_dark = 0x7F080033;
	public static final int abc_list_pressed_holo_light = 0x7F080034;
	public static final int abc_list_selector_background_transition_holo_dark = 0x7F080035;
	public static final int abc_list_selector_background_transition_holo_light = 0x7F080036;
	public static final int abc_list_selector_disabled_holo_dark = 0x7F080037;
	public static final int abc_list_selector_disabled_holo_light = 0x7F080038;
	public static final int abc_list_selector_holo_dark = 0x7F080039;
	public static final int abc_list_selector_holo_light = 0x7F08003A;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F08003B;
	public static final int abc_popup_background_mtrl_mult = 0x7F08003C;
	public static final int abc_ratingbar_indicator_material = 0x7F08003D;
	public static final int abc_ratingbar_material = 0x7F08003E;
	public static final int abc_ratingbar_small_material = 0x7F08003F;
	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F080040;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F080041;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F080042;
	public static final int abc_scrubber_primary_mtrl_alpha = 0x7F080043;
	public static final int abc_scrubber_track_mtrl_alpha = 0x7F080044;
	public static final int abc_seekbar_thumb_material = 0x7F080045;
	public static final int abc_seekbar_tick_mark_material = 0x7F080046;
	public static final int abc_seekbar_track_material = 0x7F080047;
	public static final int abc_spinner_mtrl_am_alpha = 0x7F080048;
	public static final int abc_spinner_textfield_background_material = 0x7F080049;
	public static final int abc_star_black_48dp = 0x7F08004A;
	public static final int abc_star_half_black_48dp = 0x7F08004B;
	public static final int abc_switch_thumb_material = 0x7F08004C;
	public static final int abc_switch_track_mtrl_alpha = 0x7F08004D;
	public static final int abc_tab_indicator_material = 0x7F08004E;
	public static final int abc_tab_indicator_mtrl_alpha = 0x7F08004F;
	public static final int abc_text_cursor_material = 0x7F080050;
	public static final int abc_text_select_handle_left_mtrl = 0x7F080051;
	public static final int abc_text_select_handle_middle_mtrl = 0x7F080052;
	public static final int abc_text_select_handle_right_mtrl = 0x7F080053;
	public static final int abc_textfield_activated_mtrl_alpha = 0x7F080054;
	public static final int abc_textfield_default_mtrl_alpha = 0x7F080055;
	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F080056;
	public static final int abc_textfield_search_default_mtrl_alpha = 0x7F080057;
	public static final int abc_textfield_search_material = 0x7F080058;
	/**
	 * Last of the abc_ run, at entry 0x59, which is 89. The run opened at entry 11, so it spans 79
	 * consecutive values.
	 */
	public static final int abc_vector_test = 0x7F080059;
	/**
	 * The ad_ run continues without a break from the abc_ run, taking entries 0x5A to 0x65. That
	 * is twelve consecutive values, one per field through ad_topic_item_bg.
	 */
	public static final int ad_bg = 0x7F08005A;
	public static final int ad_bg_pressed = 0x7F08005B;
	public static final int ad_btn_view_bg = 0x7F08005C;
	public static final int ad_fb_banner_bg = 0x7F08005D;
	public static final int ad_fb_card_badge = 0x7F08005E;
	public static final int ad_rate_star = 0x7F08005F;
	public static final int ad_rate_star_half = 0x7F080060;
	public static final int ad_rating_bar_drawable = 0x7F080061;
	public static final int ad_toolbox_card_btn_bg = 0x7F080062;
	public static final int ad_toolbox_card_btn_normal_bg = 0x7F080063;
	public static final int ad_toolbox_card_btn_pressed_bg = 0x7F080064;
	public static final int ad_topic_item_bg = 0x7F080065;
	/**
	 * The value jumps here from 0x7F080065 to 0x7F0800A5, a step of 0x40, or 64 index values. Code
	 * that walked IDs by incrementing from the previous field would reach numbers with no constant
	 * in this class.
	 */
	public static final int bg_dialog_left_white = 0x7F0800A5;
	public static final int bg_dialog_right_white = 0x7F0800A6;
	public static final int bg_iknow_shape = 0x7F0800A7;
	public static final int bg_round_test = 0x7F0800A8;
	public static final int bg_round_white = 0x7F0800A9;
	public static final int bg_round_white_top = 0x7F0800AA;
	public static final int bg_toast_shape = 0x7F0800AB;
	/**
	 * This run holds eight consecutive values, 0xE5 to 0xEC. Each plain state name is followed
	 * directly by its _animation name, so every one of the eight has a distinct ID.
	 */
	public static final int btn_checkbox_checked_mtrl = 0x7F0800E5;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F0800E6;
	public static final int btn_checkbox_unchecked_mtrl = 0x7F0800E7;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F0800E8;
	public static final int btn_radio_off_mtrl = 0x7F0800E9;
	public static final int btn_radio_off_to_on_mtrl_animation = 0x7F0800EA;
	public static final int btn_radio_on_mtrl = 0x7F0800EB;
	public static final int btn_radio_on_to_off_mtrl_animation = 0x7F0800EC;
	/**
	 * A lone entry at 0xF0, three past the btn_ run. Its paired name not_choose does not sit next
	 * to it, as noted further down.
	 */
	public static final int choose = 0x7F0800F0;
	public static final int common_tip_dialog_check_selector = 0x7F080127;
	public static final int common_tip_dialog_check_shape = 0x7F080128;
	public static final int dialog_bg = 0x7F080154;
	/**
	 * This prefix forms the longest unbroken run in the class, from 0x1DE to 0x232. The difference
	 * is 0x54, which is 84, so there are 85 entries with one field each, ending at
	 * hiad_video_unmute.
	 */
	public static final int hiad_ad_adchoice = 0x7F0801DE;
	public static final int hiad_ad_whythisad_i = 0x7F0801DF;
	/**
	 * Each _hm name has its own ID, adjacent to its base name: installing is 0x1E0 and
	 * installing_hm is 0x1E1. Selecting a variant therefore means selecting a different constant,
	 * not adjusting a value.
	 */
	public static final int hiad_app_down_btn_installing = 0x7F0801E0;
	public static final int hiad_app_down_btn_installing_hm = 0x7F0801E1;
	public static final int hiad_app_down_btn_normal = 0x7F0801E2;
	public static final int hiad_app_down_btn_normal_hm = 0x7F0801E3;
	public static final int hiad_app_down_btn_processing = 0x7F0801E4;
	public static final int hiad_app_down_btn_processing_hm = 0x7F0801E5;
	public static final int hiad_ar_btn_3d_chosen = 0x7F0801E6;
	public static final int hiad_ar_btn_3d_unchosen = 0x7F0801E7;
	public static final int hiad_ar_btn_ar_chosen = 0x7F0801E8;
	public static final int hiad_ar_btn_ar_unchosen = 0x7F0801E9;
	public static final int hiad_ar_detail_card = 0x7F0801EA;
	public static final int hiad_ar_detail_card_button = 0x7F0801EB;
	public static final int hiad_ar_detail_card_button_hm = 0x7F0801EC;
	public static final int hiad_banner_close_btn = 0x7F0801ED;
	public static final int hiad_banner_skip_whythisad = 0x7F0801EE;
	public static final int hiad_bg_ad_label = 0x7F0801EF;
	public static final int hiad_bg_ad_label_half = 0x7F0801F0;
	public static final int hiad_bg_permission_circle = 0x7F0801F1;
	public static final int hiad_bg_reward_mute_button = 0x7F0801F2;
	public static final int hiad_bg_skip_text = 0x7F0801F3;
	public static final int hiad_btn_bg_selector = 0x7F0801F4;
	public static final int hiad_btn_continue = 0x7F0801F5;
	public static final int hiad_btn_continue_pressed = 0x7F0801F6;
	public static final int hiad_btn_open_normal = 0x7F0801F7;
	public static final int hiad_btn_open_pressed = 0x7F0801F8;
	public static final int hiad_choices_adchoice = 0x7F0801F9;
	public static final int hiad_choices_feedback_background = 0x7F0801FA;
	public static final int hiad_choices_feedback_close = 0x7F0801FB;
	public static final int hiad_choices_feedback_focus = 0x7F0801FC;
	public static final int hiad_choices_feedback_normal = 0x7F0801FD;
	public static final int hiad_choices_feedback_press = 0x7F0801FE;
	public static final int hiad_choices_feedback_special = 0x7F0801FF;
	public static final int hiad_choices_feedback_x = 0x7F080200;
	public static final int hiad_choices_whythisad_x = 0x7F080201;
	public static final int hiad_close_btn = 0x7F080202;
	public static final int hiad_close_button = 0x7F080203;
	public static final int hiad_default_app_icon = 0x7F080204;
	public static final int hiad_default_endcard_bg = 0x7F080205;
	public static final int hiad_default_slogan = 0x7F080206;
	/**
	 * The _elderly and _hm suffixes combine into four separate IDs for each base name. For
	 * installing these are 0x207, 0x208, 0x209 and 0x20A, in the order base, _elderly, _hm,
	 * _hm_elderly.
	 */
	public static final int hiad_extand_app_down_btn_installing = 0x7F080207;
	public static final int hiad_extand_app_down_btn_installing_elderly = 0x7F080208;
	public static final int hiad_extand_app_down_btn_installing_hm = 0x7F080209;
	public static final int hiad_extand_app_down_btn_installing_hm_elderly = 0x7F08020A;
	public static final int hiad_extand_app_down_btn_processing = 0x7F08020B;
	public static final int hiad_extand_app_down_btn_processing_elderly = 0x7F08020C;
	public static final int hiad_extand_app_down_btn_processing_hm = 0x7F08020D;
	public static final int hiad_extand_app_down_btn_processing_hm_elderly = 0x7F08020E;
	/**
	 * The landing down-button quartet uses the same base, _elderly, _hm, _hm_elderly order, at
	 * 0x20F through 0x212.
	 */
	public static final int hiad_extand_landing_app_down_btn_normal = 0x7F08020F;
	public static final int hiad_extand_landing_app_down_btn_normal_elderly = 0x7F080210;
	public static final int hiad_extand_landing_app_down_btn_normal_hm = 0x7F080211;
	public static final int hiad_extand_landing_app_down_btn_normal_hm_elderly = 0x7F080212;
	public static final int hiad_hm_bg_ad_label = 0x7F080213;
	public static final int hiad_hm_bg_skip_text = 0x7F080214;
	public static final int hiad_hm_close_btn = 0x7F080215;
	public static final int hiad_hm_info = 0x7F080216;
	public static final int hiad_ic_details_more_normal = 0x7F080217;
	public static final int hiad_ic_load_fail = 0x7F080218;
	public static final int hiad_ic_pro_icon = 0x7F080219;
	public static final int hiad_landing_app_down_btn_normal = 0x7F08021A;
	public static final int hiad_linked_app_down_btn_installing = 0x7F08021B;
	public static final int hiad_linked_app_down_btn_installing_elderly = 0x7F08021C;
	public static final int hiad_linked_video_fullscreen = 0x7F08021D;
	public static final int hiad_linked_video_pause = 0x7F08021E;
	public static final int hiad_linked_video_play = 0x7F08021F;
	public static final int hiad_linked_video_refresh = 0x7F080220;
	public static final int hiad_linked_voice_off = 0x7F080221;
	public static final int hiad_linked_voice_on = 0x7F080222;
	public static final int hiad_loading_image = 0x7F080223;
	public static final int hiad_opendevice_arrow_hm = 0x7F080224;
	public static final int hiad_pause = 0x7F080225;
	public static final int hiad_play = 0x7F080226;
	public static final int hiad_selector_3d_btn = 0x7F080227;
	public static final int hiad_selector_ar_btn = 0x7F080228;
	public static final int hiad_selector_bg_btn_continue = 0x7F080229;
	public static final int hiad_selector_ic_sound_check = 0x7F08022A;
	public static final int hiad_splash_pro_bg = 0x7F08022B;
	public static final int hiad_switch_selector = 0x7F08022C;
	public static final int hiad_video_buffer_progress = 0x7F08022D;
	public static final int hiad_video_mute = 0x7F08022E;
	public static final int hiad_video_progress_horizontal = 0x7F08022F;
	public static final int hiad_video_progress_horizontal_hm = 0x7F080230;
	public static final int hiad_video_seekbar_thumb = 0x7F080231;
	public static final int hiad_video_unmute = 0x7F080232;
	/**
	 * A gap follows the hiad_ run: 0x232 jumps to 0x23A, skipping 7 index values before this pair
	 * at 0x23A and 0x23B.
	 */
	public static final int hw_button_bg_emui10 = 0x7F08023A;
	public static final int hwbutton_text_normal_emui = 0x7F08023B;
	/**
	 * The file is ordered by value, not by spelling. This field at 0x280 comes before
	 * ic_gesture_kd at 0x281 even though g sorts before t, so a name's alphabetical position says
	 * nothing about its ID.
	 */
	public static final int ic_tallalix_home = 0x7F080280;
	public static final int ic_gesture_kd = 0x7F080281;
	/**
	 * Values among the ic_ fields are sparse: 0x281, 0x28E, 0x2BE, 0x2C0, 0x2C2, 0x2DE. Any two
	 * IDs here can differ by anything from 2 to 48.
	 */
	public static final int ic_icon_delete = 0x7F08028E;
	public static final int ic_opendevice_ic_public_arrow_right_emui10 = 0x7F0802BE;
	/**
	 * The current and default page indicators are 0x2C0 and 0x2C2, two apart rather than adjacent.
	 * Code must not assume paired names differ by one.
	 */
	public static final int ic_pageindicator_current = 0x7F0802C0;
	public static final int ic_pageindicator_default = 0x7F0802C2;
	public static final int ic_version_update = 0x7F0802DE;
	/**
	 * Paired names are not stored near each other: choose is 0x7F0800F0 and not_choose is
	 * 0x7F08049B. That is 0x3AB, or 939, entries apart.
	 */
	public static final int not_choose = 0x7F08049B;
	/**
	 * The notification_ run is contiguous from 0x49C to 0x4A6, eleven values. It continues
	 * directly from not_choose at 0x49B.
	 */
	public static final int notification_action_background = 0x7F08049C;
	public static final int notification_bg = 0x7F08049D;
	public static final int notification_bg_low = 0x7F08049E;
	public static final int notification_bg_low_normal = 0x7F08049F;
	public static final int notification_bg_low_pressed = 0x7F0804A0;
	public static final int notification_bg_normal = 0x7F0804A1;
	public static final int notification_bg_normal_pressed = 0x7F0804A2;
	public static final int notification_icon_background = 0x7F0804A3;
	public static final int notification_template_icon_bg = 0x7F0804A4;
	public static final int notification_template_icon_low_bg = 0x7F0804A5;
	public static final int notification_tile_bg = 0x7F0804A6;
	/**
	 * Entry 0x4A7 closes an unbroken stretch that runs from 0x49B through 0x4AB across the notify_
	 * and opendevice_ names below.
	 */
	public static final int notify_panel_notification_icon_bg = 0x7F0804A7;
	public static final int opendevice_ic_public_arrow_right = 0x7F0804A8;
	public static final int opendevice_ic_wlan = 0x7F0804A9;
	public static final int opendevice_ic_wlan_emui10 = 0x7F0804AA;
	public static final int opendevice_item_normal_selector = 0x7F0804AB;
	/**
	 * The pref_ run takes 0x4B8 to 0x4C2, eleven consecutive values. It starts 12 past the last
	 * opendevice_ entry at 0x4AB.
	 */
	public static final int pref_btn_selector_bg = 0x7F0804B8;
	public static final int pref_item_selector_bg = 0x7F0804B9;
	public static final int pref_red_dot = 0x7F0804BA;
	public static final int pref_right_arrow = 0x7F0804BB;
	public static final int pref_selector_bg = 0x7F0804BC;
	public static final int pref_spinner_list_selector = 0x7F0804BD;
	public static final int pref_tips_bg_whole = 0x7F0804BE;
	public static final int pref_title_back = 0x7F0804BF;
	public static final int pref_title_back_bg = 0x7F0804C0;
	public static final int pref_triangle = 0x7F0804C1;
	public static final int pref_update = 0x7F0804C2;
	/**
	 * The tooltip pair sits at 0x5D6 and 0x5D7, then transparent_icon follows at 0x5DF, eight
	 * further on.
	 */
	public static final int tooltip_frame_dark = 0x7F0805D6;
	public static final int tooltip_frame_light = 0x7F0805D7;
	public static final int transparent_icon = 0x7F0805DF;
	/**
	 * The update and upsdk names fill one contiguous run from 0x6D5 to 0x6E1. That is thirteen
	 * values across several prefixes.
	 */
	public static final int update_self_bg = 0x7F0806D5;
	public static final int update_self_dialog_bg = 0x7F0806D6;
	public static final int update_self_dialog_btn_bg = 0x7F0806D7;
	public static final int update_self_icom = 0x7F0806D8;
	/**
	 * Entry 0x6D9, which is 1753, sits in the middle of the run. Its value follows from its
	 * position among its neighbours, not from its prefix.
	 */
	public static final int updateself_ic_notify_small = 0x7F0806D9;
	public static final int updateself_notification_button_bg = 0x7F0806DA;
	public static final int updateself_notification_button_bg_normal = 0x7F0806DB;
	public static final int updateself_notification_button_bg_normal_pressed = 0x7F0806DC;
	public static final int updateself_notification_icon_legacy_bg = 0x7F0806DD;
	public static final int upsdk_cancel_bg = 0x7F0806DE;
	public static final int upsdk_cancel_normal = 0x7F0806DF;
	public static final int upsdk_cancel_pressed_bg = 0x7F0806E0;
	/**
	 * This is the highest value in the class, 0x7F0806E1, with entry index 0x06E1, which is 1761.
	 * That is still far below the 16-bit limit of 0xFFFF, so the type byte 0x08 is never
	 * disturbed.
	 */
	public static final int upsdk_third_download_bg = 0x7F0806E1;

	/**
	 * Creates a Resource R$drawable object
	 */
	private R$drawable()
	{
	}

}
