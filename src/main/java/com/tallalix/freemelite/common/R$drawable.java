/*
 * Maps drawable names to fixed int IDs, held as public static final constants on a class that
 * cannot be instantiated, so other code only reads them as static fields. Every value has 0x7f08
 * in its upper 16 bits and differs only in the lower 16. The fields are declared in ASCII order of
 * their names, and the values rise strictly along that order. Nothing is assigned at run time and
 * no state changes after class loading, so nothing here depends on call order.
 */
package com.tallalix.freemelite.common;

/**
 * The class is final and has only a private constructor, so it serves purely as a namespace for
 * the constants below. Each field is a static final int initialized with a literal, which makes it
 * a compile-time constant that javac copies into any class referencing it. Editing a value here
 * therefore leaves already compiled callers holding the old number until they are rebuilt too.
 */
public final class R$drawable {
    /**
     * Under Android's resource ID packing, the top byte names the package, the next byte the
     * resource type and the low 16 bits the entry. For 0x7f08000b that split gives 0x7f, 0x08 and
     * entry 0x000b, which is 11. Every constant here shares the first two parts, and the strictly
     * rising values keep each low half distinct.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08000b;
    public static final int abc_action_bar_item_background_material = 0x7f08000c;
    public static final int abc_btn_borderless_material = 0x7f08000d;
    public static final int abc_btn_check_material = 0x7f08000e;
    /**
     * A shorter name sorts before any longer name it prefixes, so abc_btn_check_material sits just
     * before abc_btn_check_material_anim. Their values are consecutive, 0x7f08000e then
     * 0x7f08000f, but that adjacency comes from sorting and is not a link the code enforces.
     */
    public static final int abc_btn_check_material_anim = 0x7f08000f;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080010;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080011;
    public static final int abc_btn_colored_material = 0x7f080012;
    public static final int abc_btn_default_mtrl_shape = 0x7f080013;
    public static final int abc_btn_radio_material = 0x7f080014;
    public static final int abc_btn_radio_material_anim = 0x7f080015;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080016;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080017;
    /**
     * Numeric suffixes sort as characters, not numbers: 00001 precedes 00012 here, just as 000
     * precedes 015 above. A suffix with a different digit count, such as 5 against 12, would land
     * after it, against numeric order.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080018;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080019;
    public static final int abc_cab_background_internal_bg = 0x7f08001a;
    public static final int abc_cab_background_top_material = 0x7f08001b;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08001c;
    public static final int abc_control_background_material = 0x7f08001d;
    public static final int abc_dialog_material_background = 0x7f08001e;
    public static final int abc_edit_text_material = 0x7f08001f;
    public static final int abc_ic_ab_back_material = 0x7f080020;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080021;
    public static final int abc_ic_clear_material = 0x7f080022;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080023;
    public static final int abc_ic_go_search_api_material = 0x7f080024;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080025;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_menu_overflow_material = 0x7f080027;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080028;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080029;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08002a;
    public static final int abc_ic_search_api_material = 0x7f08002b;
    public static final int abc_ic_voice_search_api_material = 0x7f08002c;
    public static final int abc_item_background_holo_dark = 0x7f08002d;
    public static final int abc_item_background_holo_light = 0x7f08002e;
    public static final int abc_list_divider_material = 0x7f08002f;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080030;
    public static final int abc_list_focused_holo = 0x7f080031;
    public static final int abc_list_longpressed_holo = 0x7f080032;
    public static final int abc_list_pressed_holo_dark = 0x7f080033;
    public static final int abc_list_pressed_holo_light = 0x7f080034;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080035;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080036;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080037;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080038;
    public static final int abc_list_selector_holo_dark = 0x7f080039;
    public static final int abc_list_selector_holo_light = 0x7f08003a;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003b;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003c;
    public static final int abc_ratingbar_indicator_material = 0x7f08003d;
    public static final int abc_ratingbar_material = 0x7f08003e;
    public static final int abc_ratingbar_small_material = 0x7f08003f;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080040;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080041;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080042;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080043;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080044;
    public static final int abc_seekbar_thumb_material = 0x7f080045;
    public static final int abc_seekbar_tick_mark_material = 0x7f080046;
    public static final int abc_seekbar_track_material = 0x7f080047;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080048;
    public static final int abc_spinner_textfield_background_material = 0x7f080049;
    public static final int abc_star_black_48dp = 0x7f08004a;
    public static final int abc_star_half_black_48dp = 0x7f08004b;
    public static final int abc_switch_thumb_material = 0x7f08004c;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;
    public static final int abc_tab_indicator_material = 0x7f08004e;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;
    /**
     * Underscore, code 0x5F, sorts below every lowercase letter. That is why
     * abc_text_cursor_material and the abc_text_select_handle names, 0x7f080050 to 0x7f080053,
     * come before abc_textfield_activated_mtrl_alpha at 0x7f080054.
     */
    public static final int abc_text_cursor_material = 0x7f080050;
    public static final int abc_text_select_handle_left_mtrl = 0x7f080051;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f080052;
    public static final int abc_text_select_handle_right_mtrl = 0x7f080053;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080054;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080055;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080056;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_search_material = 0x7f080058;
    /**
     * abc_vector_test closes the abc_ names at entry 0x0059. The ad_ names start at the very next
     * value, 0x7f08005a, so these two runs are contiguous.
     */
    public static final int abc_vector_test = 0x7f080059;
    public static final int ad_bg = 0x7f08005a;
    public static final int ad_bg_pressed = 0x7f08005b;
    public static final int ad_btn_view_bg = 0x7f08005c;
    public static final int ad_fb_banner_bg = 0x7f08005d;
    public static final int ad_fb_card_badge = 0x7f08005e;
    public static final int ad_rate_star = 0x7f08005f;
    public static final int ad_rate_star_half = 0x7f080060;
    public static final int ad_rating_bar_drawable = 0x7f080061;
    public static final int ad_toolbox_card_btn_bg = 0x7f080062;
    public static final int ad_toolbox_card_btn_normal_bg = 0x7f080063;
    public static final int ad_toolbox_card_btn_pressed_bg = 0x7f080064;
    public static final int ad_topic_item_bg = 0x7f080065;
    /**
     * Values are not contiguous across the class: ad_topic_item_bg is 0x7f080065, while the next
     * field, bg_dialog_left_white, is 0x7f0800a5, a jump of 0x40, or 64. Adding an offset to one
     * ID to reach another would land on a value no field here holds, so each ID has to be read by
     * name.
     */
    public static final int bg_dialog_left_white = 0x7f0800a5;
    public static final int bg_dialog_right_white = 0x7f0800a6;
    public static final int bg_iknow_shape = 0x7f0800a7;
    public static final int bg_round_test = 0x7f0800a8;
    public static final int bg_round_white = 0x7f0800a9;
    public static final int bg_round_white_top = 0x7f0800aa;
    public static final int bg_toast_shape = 0x7f0800ab;
    public static final int btn_checkbox_checked_mtrl = 0x7f0800e5;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800e6;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800e7;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800e8;
    public static final int btn_radio_off_mtrl = 0x7f0800e9;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800ea;
    public static final int btn_radio_on_mtrl = 0x7f0800eb;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800ec;
    /**
     * choose at 0x7f0800f0 and not_choose at 0x7f08049b lie far apart because ordering goes by the
     * full name. Names that differ in their first characters never share a block, however closely
     * related they look.
     */
    public static final int choose = 0x7f0800f0;
    public static final int common_tip_dialog_check_selector = 0x7f080127;
    public static final int common_tip_dialog_check_shape = 0x7f080128;
    public static final int dialog_bg = 0x7f080154;
    /**
     * The hiad_ fields take 85 consecutive values, 0x7f0801de through 0x7f080232, one per field
     * with no value skipped. That is 0x232 minus 0x1de, which is 0x54 or 84, plus one.
     */
    public static final int hiad_ad_adchoice = 0x7f0801de;
    public static final int hiad_ad_whythisad_i = 0x7f0801df;
    public static final int hiad_app_down_btn_installing = 0x7f0801e0;
    public static final int hiad_app_down_btn_installing_hm = 0x7f0801e1;
    public static final int hiad_app_down_btn_normal = 0x7f0801e2;
    public static final int hiad_app_down_btn_normal_hm = 0x7f0801e3;
    public static final int hiad_app_down_btn_processing = 0x7f0801e4;
    public static final int hiad_app_down_btn_processing_hm = 0x7f0801e5;
    public static final int hiad_ar_btn_3d_chosen = 0x7f0801e6;
    public static final int hiad_ar_btn_3d_unchosen = 0x7f0801e7;
    public static final int hiad_ar_btn_ar_chosen = 0x7f0801e8;
    public static final int hiad_ar_btn_ar_unchosen = 0x7f0801e9;
    public static final int hiad_ar_detail_card = 0x7f0801ea;
    public static final int hiad_ar_detail_card_button = 0x7f0801eb;
    public static final int hiad_ar_detail_card_button_hm = 0x7f0801ec;
    public static final int hiad_banner_close_btn = 0x7f0801ed;
    public static final int hiad_banner_skip_whythisad = 0x7f0801ee;
    public static final int hiad_bg_ad_label = 0x7f0801ef;
    public static final int hiad_bg_ad_label_half = 0x7f0801f0;
    public static final int hiad_bg_permission_circle = 0x7f0801f1;
    public static final int hiad_bg_reward_mute_button = 0x7f0801f2;
    public static final int hiad_bg_skip_text = 0x7f0801f3;
    public static final int hiad_btn_bg_selector = 0x7f0801f4;
    public static final int hiad_btn_continue = 0x7f0801f5;
    public static final int hiad_btn_continue_pressed = 0x7f0801f6;
    public static final int hiad_btn_open_normal = 0x7f0801f7;
    public static final int hiad_btn_open_pressed = 0x7f0801f8;
    public static final int hiad_choices_adchoice = 0x7f0801f9;
    public static final int hiad_choices_feedback_background = 0x7f0801fa;
    public static final int hiad_choices_feedback_close = 0x7f0801fb;
    public static final int hiad_choices_feedback_focus = 0x7f0801fc;
    public static final int hiad_choices_feedback_normal = 0x7f0801fd;
    public static final int hiad_choices_feedback_press = 0x7f0801fe;
    public static final int hiad_choices_feedback_special = 0x7f0801ff;
    public static final int hiad_choices_feedback_x = 0x7f080200;
    public static final int hiad_choices_whythisad_x = 0x7f080201;
    public static final int hiad_close_btn = 0x7f080202;
    public static final int hiad_close_button = 0x7f080203;
    public static final int hiad_default_app_icon = 0x7f080204;
    public static final int hiad_default_endcard_bg = 0x7f080205;
    public static final int hiad_default_slogan = 0x7f080206;
    /**
     * Variants of one stem follow their suffixes in character order. For
     * hiad_extand_app_down_btn_installing, the plain name, then _elderly, then _hm, then
     * _hm_elderly take 0x7f080207 through 0x7f08020a, since e sorts before h.
     */
    public static final int hiad_extand_app_down_btn_installing = 0x7f080207;
    public static final int hiad_extand_app_down_btn_installing_elderly = 0x7f080208;
    public static final int hiad_extand_app_down_btn_installing_hm = 0x7f080209;
    public static final int hiad_extand_app_down_btn_installing_hm_elderly = 0x7f08020a;
    public static final int hiad_extand_app_down_btn_processing = 0x7f08020b;
    public static final int hiad_extand_app_down_btn_processing_elderly = 0x7f08020c;
    public static final int hiad_extand_app_down_btn_processing_hm = 0x7f08020d;
    public static final int hiad_extand_app_down_btn_processing_hm_elderly = 0x7f08020e;
    public static final int hiad_extand_landing_app_down_btn_normal = 0x7f08020f;
    public static final int hiad_extand_landing_app_down_btn_normal_elderly = 0x7f080210;
    public static final int hiad_extand_landing_app_down_btn_normal_hm = 0x7f080211;
    public static final int hiad_extand_landing_app_down_btn_normal_hm_elderly = 0x7f080212;
    public static final int hiad_hm_bg_ad_label = 0x7f080213;
    public static final int hiad_hm_bg_skip_text = 0x7f080214;
    public static final int hiad_hm_close_btn = 0x7f080215;
    public static final int hiad_hm_info = 0x7f080216;
    public static final int hiad_ic_details_more_normal = 0x7f080217;
    public static final int hiad_ic_load_fail = 0x7f080218;
    public static final int hiad_ic_pro_icon = 0x7f080219;
    public static final int hiad_landing_app_down_btn_normal = 0x7f08021a;
    public static final int hiad_linked_app_down_btn_installing = 0x7f08021b;
    public static final int hiad_linked_app_down_btn_installing_elderly = 0x7f08021c;
    public static final int hiad_linked_video_fullscreen = 0x7f08021d;
    public static final int hiad_linked_video_pause = 0x7f08021e;
    public static final int hiad_linked_video_play = 0x7f08021f;
    public static final int hiad_linked_video_refresh = 0x7f080220;
    public static final int hiad_linked_voice_off = 0x7f080221;
    public static final int hiad_linked_voice_on = 0x7f080222;
    public static final int hiad_loading_image = 0x7f080223;
    public static final int hiad_opendevice_arrow_hm = 0x7f080224;
    public static final int hiad_pause = 0x7f080225;
    public static final int hiad_play = 0x7f080226;
    public static final int hiad_selector_3d_btn = 0x7f080227;
    public static final int hiad_selector_ar_btn = 0x7f080228;
    public static final int hiad_selector_bg_btn_continue = 0x7f080229;
    public static final int hiad_selector_ic_sound_check = 0x7f08022a;
    public static final int hiad_splash_pro_bg = 0x7f08022b;
    public static final int hiad_switch_selector = 0x7f08022c;
    public static final int hiad_video_buffer_progress = 0x7f08022d;
    public static final int hiad_video_mute = 0x7f08022e;
    public static final int hiad_video_progress_horizontal = 0x7f08022f;
    public static final int hiad_video_progress_horizontal_hm = 0x7f080230;
    public static final int hiad_video_seekbar_thumb = 0x7f080231;
    public static final int hiad_video_unmute = 0x7f080232;
    /**
     * hw_button_bg_emui10 precedes hwbutton_text_normal_emui because the underscore after hw sorts
     * below b. Their values are consecutive, 0x7f08023a and 0x7f08023b.
     */
    public static final int hw_button_bg_emui10 = 0x7f08023a;
    public static final int hwbutton_text_normal_emui = 0x7f08023b;
    public static final int ic_gesture_kd = 0x7f080281;
    public static final int ic_icon_delete = 0x7f08028e;
    public static final int ic_opendevice_ic_public_arrow_right_emui10 = 0x7f0802be;
    /**
     * Even neighbouring fields can skip a value: ic_pageindicator_current is 0x7f0802c0 and
     * ic_pageindicator_default is 0x7f0802c2, so 0x7f0802c1 belongs to no field in this class.
     */
    public static final int ic_pageindicator_current = 0x7f0802c0;
    public static final int ic_pageindicator_default = 0x7f0802c2;
    public static final int ic_version_update = 0x7f0802de;
    /**
     * not_choose sorts before notification_action_background because the underscore after not is
     * lower than the i in notification.
     */
    public static final int not_choose = 0x7f08049b;
    public static final int notification_action_background = 0x7f08049c;
    public static final int notification_bg = 0x7f08049d;
    public static final int notification_bg_low = 0x7f08049e;
    public static final int notification_bg_low_normal = 0x7f08049f;
    public static final int notification_bg_low_pressed = 0x7f0804a0;
    public static final int notification_bg_normal = 0x7f0804a1;
    public static final int notification_bg_normal_pressed = 0x7f0804a2;
    public static final int notification_icon_background = 0x7f0804a3;
    public static final int notification_template_icon_bg = 0x7f0804a4;
    public static final int notification_template_icon_low_bg = 0x7f0804a5;
    public static final int notification_tile_bg = 0x7f0804a6;
    /**
     * notify_panel_notification_icon_bg follows every notification_ field because at the sixth
     * letter i sorts before y.
     */
    public static final int notify_panel_notification_icon_bg = 0x7f0804a7;
    public static final int opendevice_ic_public_arrow_right = 0x7f0804a8;
    public static final int opendevice_ic_wlan = 0x7f0804a9;
    public static final int opendevice_ic_wlan_emui10 = 0x7f0804aa;
    public static final int opendevice_item_normal_selector = 0x7f0804ab;
    /**
     * The pref_ fields take eleven consecutive values, 0x7f0804b8 to 0x7f0804c2.
     * pref_tips_bg_whole precedes pref_title_back because tip sorts before tit.
     */
    public static final int pref_btn_selector_bg = 0x7f0804b8;
    public static final int pref_item_selector_bg = 0x7f0804b9;
    public static final int pref_red_dot = 0x7f0804ba;
    public static final int pref_right_arrow = 0x7f0804bb;
    public static final int pref_selector_bg = 0x7f0804bc;
    public static final int pref_spinner_list_selector = 0x7f0804bd;
    public static final int pref_tips_bg_whole = 0x7f0804be;
    public static final int pref_title_back = 0x7f0804bf;
    public static final int pref_title_back_bg = 0x7f0804c0;
    public static final int pref_triangle = 0x7f0804c1;
    public static final int pref_update = 0x7f0804c2;
    /**
     * tooltip_frame_dark at 0x7f0805d6 follows pref_update at 0x7f0804c2, a jump of 0x114, or 276.
     */
    public static final int tooltip_frame_dark = 0x7f0805d6;
    public static final int tooltip_frame_light = 0x7f0805d7;
    public static final int transparent_icon = 0x7f0805df;
    /**
     * The upsdk_ fields hold the four highest values, 0x7f0806de to 0x7f0806e1. Any value above
     * 0x7f0806e1 with the shared 0x7f08 prefix therefore matches no field here.
     */
    public static final int upsdk_cancel_bg = 0x7f0806de;
    public static final int upsdk_cancel_normal = 0x7f0806df;
    public static final int upsdk_cancel_pressed_bg = 0x7f0806e0;
    /**
     * This is the last constant and holds the largest value. A field placed after it keeps the
     * sequence ascending only if it gets a value above 0x7f0806e1.
     */
    public static final int upsdk_third_download_bg = 0x7f0806e1;

    /**
     * This empty private constructor is the only constructor, so no code outside the class can
     * create an instance, and the fields are reachable only through the class name.
     */
    private R$drawable() {
    }
}
