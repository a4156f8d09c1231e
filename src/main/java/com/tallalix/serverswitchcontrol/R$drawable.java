/*
 * Gives each drawable a fixed int identifier, held as a public static final field, so other code
 * can name a drawable with a symbol instead of a raw number. The class keeps no state beyond these
 * constants and needs no call order; callers only read a field. Every value starts with 0x7f08,
 * and values rise strictly from the first field to the last. So no two names share an identifier,
 * and a value found in a log can be located by its position in the file.
 */
package com.tallalix.serverswitchcontrol;

/**
 * Declared final and given only a private constructor, so it acts purely as a namespace: nothing
 * outside can subclass it or create an instance, and every member is reached statically as
 * R$drawable.name.
 */
public final class R$drawable {
  /**
   * Each field is a compile-time constant, so javac copies its value into every class that reads
   * it. Changing a value here without recompiling those readers leaves them holding the old
   * number. Worked value: 0x7f08000b is 2131230731 in decimal, the form in which such an int
   * usually shows up when it is printed.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08000b;

  /**
   * Consecutive fields in this run differ by exactly one: 0x7f08000b here becomes 0x7f08000c, then
   * 0x7f08000d for the next. Code may still not assume this step across the whole class, as later
   * jumps show.
   */
  public static final int abc_action_bar_item_background_material = 0x7f08000c;

  public static final int abc_btn_borderless_material = 0x7f08000d;

  public static final int abc_btn_check_material = 0x7f08000e;

  public static final int abc_btn_check_material_anim = 0x7f08000f;

  /**
   * This entry and the _015 one below are adjacent values, 0x7f080010 and 0x7f080011. Their
   * suffixes form no number that code can compute an identifier from, so each must be read through
   * its own field.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080010;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080011;

  public static final int abc_btn_colored_material = 0x7f080012;

  public static final int abc_btn_default_mtrl_shape = 0x7f080013;

  public static final int abc_btn_radio_material = 0x7f080014;

  public static final int abc_btn_radio_material_anim = 0x7f080015;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080016;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080017;

  /**
   * The two switch entries step from 0x7f080018 to 0x7f080019, one apart, like the check and radio
   * pairs above them.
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

  /**
   * The dark and light variants sit next to each other, 0x7f080033 and 0x7f080034, with the dark
   * one always first in each of these pairs. Code choosing a variant must still pick the field by
   * name rather than add one, because that ordering is not held across the file.
   */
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
   * Last entry of the abc_ run at 0x7f080059. The ad_ entries that follow continue without a gap
   * from 0x7f08005a.
   */
  public static final int abc_vector_test = 0x7f080059;

  /**
   * The ad_ run covers 0x7f08005a to 0x7f080065 with a step of one, twelve values for twelve
   * fields.
   */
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
   * The step here is two, not one: ad_topic_item_bg is 0x7f080065, and this field is 0x7f080067.
   * Computing a neighbour as 0x7f080065 + 1 would give 0x7f080066, which matches none of the names
   * declared in this class.
   */
  public static final int fenvezo_ec_landing_page_close = 0x7f080067;

  public static final int fenvezo_ec_loading_page_progress_drawable = 0x7f080068;

  public static final int fenvezo_poly_ad_tag3 = 0x7f080069;

  public static final int fenvezo_poly_download_confirm_background_confirm = 0x7f08006a;

  public static final int fenvezo_poly_download_confirm_background_landscape = 0x7f08006b;

  public static final int fenvezo_poly_download_confirm_background_portrait = 0x7f08006c;

  public static final int fenvezo_poly_hw_native_ad_action_background_shape = 0x7f08006d;

  public static final int fenvezo_poly_hw_native_ad_flag_background_shape = 0x7f08006e;

  public static final int fenvezo_poly_ic_download_confirm_close = 0x7f08006f;

  /**
   * The value jumps from 0x7f08006f to 0x7f08009e here. Code that walks identifiers by index, or
   * sizes an array by the value range, would cover many values that no field in this class holds.
   */
  public static final int bd_bg_square_round_corner_blue = 0x7f08009e;

  public static final int bd_progress_bar_horizontal_blue = 0x7f08009f;

  /**
   * The left and right dialog backgrounds are adjacent values, 0x7f0800a5 and 0x7f0800a6. The bg_
   * run continues without a gap up to bg_toast_shape at 0x7f0800ab.
   */
  public static final int bg_dialog_left_white = 0x7f0800a5;

  public static final int bg_dialog_right_white = 0x7f0800a6;

  public static final int bg_iknow_shape = 0x7f0800a7;

  public static final int bg_round_test = 0x7f0800a8;

  public static final int bg_round_white = 0x7f0800a9;

  public static final int bg_round_white_top = 0x7f0800aa;

  public static final int bg_toast_shape = 0x7f0800ab;

  /**
   * The btn_ checkbox and radio entries run from 0x7f0800e5 to 0x7f0800ec, eight values for eight
   * fields. The static states and the _animation entries alternate.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800e5;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800e6;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800e7;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800e8;

  public static final int btn_radio_off_mtrl = 0x7f0800e9;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800ea;

  public static final int btn_radio_on_mtrl = 0x7f0800eb;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800ec;

  /**
   * The fields choose, here, and not_choose, further down, have values far apart, 0x7f0800f0
   * against 0x7f08049b. Code that toggles between them must read both fields and cannot derive one
   * from the other.
   */
  public static final int choose = 0x7f0800f0;

  /**
   * The two common_tip_dialog_check entries are adjacent values, 0x7f080127 and 0x7f080128.
   */
  public static final int common_tip_dialog_check_selector = 0x7f080127;

  public static final int common_tip_dialog_check_shape = 0x7f080128;

  public static final int dialog_bg = 0x7f080154;

  /**
   * The gdt_ run from 0x7f0801c1 to 0x7f0801dc has no gaps: 0x1dc − 0x1c1 = 27, so 28 values match
   * the 28 fields declared here.
   */
  public static final int gdt_ic_back = 0x7f0801c1;

  public static final int gdt_ic_browse = 0x7f0801c2;

  public static final int gdt_ic_download = 0x7f0801c3;

  public static final int gdt_ic_enter_fullscreen = 0x7f0801c4;

  public static final int gdt_ic_exit_fullscreen = 0x7f0801c5;

  public static final int gdt_ic_express_back_to_port = 0x7f0801c6;

  public static final int gdt_ic_express_close = 0x7f0801c7;

  public static final int gdt_ic_express_enter_fullscreen = 0x7f0801c8;

  public static final int gdt_ic_express_pause = 0x7f0801c9;

  /**
   * Play and pause for the express player are adjacent, 0x7f0801c9 for pause and 0x7f0801ca for
   * play. The plain gdt_ic_pause and gdt_ic_play further down are a separate pair at 0x7f0801d4
   * and 0x7f0801d5.
   */
  public static final int gdt_ic_express_play = 0x7f0801ca;

  public static final int gdt_ic_express_volume_off = 0x7f0801cb;

  public static final int gdt_ic_express_volume_on = 0x7f0801cc;

  public static final int gdt_ic_gesture_arrow_down = 0x7f0801cd;

  public static final int gdt_ic_gesture_arrow_right = 0x7f0801ce;

  public static final int gdt_ic_gesture_hand = 0x7f0801cf;

  public static final int gdt_ic_native_back = 0x7f0801d0;

  public static final int gdt_ic_native_download = 0x7f0801d1;

  public static final int gdt_ic_native_volume_off = 0x7f0801d2;

  public static final int gdt_ic_native_volume_on = 0x7f0801d3;

  public static final int gdt_ic_pause = 0x7f0801d4;

  public static final int gdt_ic_play = 0x7f0801d5;

  public static final int gdt_ic_progress_thumb_normal = 0x7f0801d6;

  public static final int gdt_ic_replay = 0x7f0801d7;

  public static final int gdt_ic_seekbar_background = 0x7f0801d8;

  public static final int gdt_ic_seekbar_progress = 0x7f0801d9;

  public static final int gdt_ic_video_detail_close = 0x7f0801da;

  public static final int gdt_ic_volume_off = 0x7f0801db;

  public static final int gdt_ic_volume_on = 0x7f0801dc;

  /**
   * The hiad_ run from 0x7f0801de to 0x7f080232 has no gaps: 0x232 − 0x1de = 0x54 = 84, so 85
   * values match the 85 fields from here to hiad_video_unmute.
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
   * The extand_ entries come as a plain form and an _elderly form side by side, for example
   * 0x7f080207 and 0x7f080208. Both _hm forms follow at 0x7f080209 and 0x7f08020a, so each button
   * state uses four consecutive values.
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

  /**
   * Pause and play are adjacent values here, 0x7f080225 and 0x7f080226, and are separate from the
   * hiad_linked_video_ pause and play pair at 0x7f08021e and 0x7f08021f.
   */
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
   * The value jumps from 0x7f080232 to 0x7f08023a here. The two hw entries then follow each other
   * at 0x7f08023a and 0x7f08023b.
   */
  public static final int hw_button_bg_emui10 = 0x7f08023a;

  public static final int hwbutton_text_normal_emui = 0x7f08023b;

  /**
   * The ic_ entries are not contiguous: after 0x7f080281 the next is 0x7f08028e, then 0x7f0802be.
   * Each identifier must come from its own field.
   */
  public static final int ic_tallalix_home = 0x7f080280;

  public static final int ic_gesture_kd = 0x7f080281;

  public static final int ic_icon_delete = 0x7f08028e;

  public static final int ic_opendevice_ic_public_arrow_right_emui10 = 0x7f0802be;

  /**
   * The current and default page indicators are two apart, 0x7f0802c0 and 0x7f0802c2, not
   * adjacent.
   */
  public static final int ic_pageindicator_current = 0x7f0802c0;

  public static final int ic_pageindicator_default = 0x7f0802c2;

  public static final int ic_stat_bd_notif_download = 0x7f0802d7;

  public static final int ic_version_update = 0x7f0802de;

  /**
   * The ksad_ entries rise from 0x7f080307 to 0x7f080455 but skip many values in between. For
   * example, ksad_arrow_left at 0x7f080310 is followed by ksad_content_logo_bg at 0x7f080328.
   */
  public static final int ksad_ad_dislike_bottom = 0x7f080307;

  public static final int ksad_ad_dislike_gray = 0x7f080308;

  public static final int ksad_ad_dislike_white = 0x7f080309;

  public static final int ksad_app_score_gray = 0x7f08030d;

  public static final int ksad_app_score_half = 0x7f08030e;

  public static final int ksad_app_score_yellow = 0x7f08030f;

  public static final int ksad_arrow_left = 0x7f080310;

  public static final int ksad_content_logo_bg = 0x7f080328;

  public static final int ksad_default_app_icon = 0x7f08033a;

  public static final int ksad_download_progress_mask_bg = 0x7f08033e;

  public static final int ksad_draw_bottom_bg = 0x7f08033f;

  public static final int ksad_draw_card_close = 0x7f080340;

  public static final int ksad_draw_card_white_bg = 0x7f080341;

  public static final int ksad_draw_concert_light_bg = 0x7f080342;

  public static final int ksad_draw_convert_light_press = 0x7f080343;

  public static final int ksad_draw_convert_light_unpress = 0x7f080344;

  public static final int ksad_draw_convert_normal_bg = 0x7f080345;

  public static final int ksad_draw_download_progress = 0x7f080346;

  public static final int ksad_draw_float_white_bg = 0x7f080347;

  public static final int ksad_feed_app_download_before_bg = 0x7f080365;

  public static final int ksad_feed_download_progress = 0x7f080366;

  public static final int ksad_feed_immerse_image_bg = 0x7f080367;

  public static final int ksad_install_tips_bg = 0x7f0803a6;

  public static final int ksad_install_tips_btn_install_bg = 0x7f0803a7;

  public static final int ksad_install_tips_ic_close = 0x7f0803a8;

  /**
   * Mute, play and unmute for the interstitial take three consecutive values, 0x7f0803a9 to
   * 0x7f0803ab. Their order follows the names, not the states they show.
   */
  public static final int ksad_interstitial_mute = 0x7f0803a9;

  public static final int ksad_interstitial_play = 0x7f0803aa;

  public static final int ksad_interstitial_unmute = 0x7f0803ab;

  public static final int ksad_loading_entry = 0x7f0803b9;

  public static final int ksad_logo_gray = 0x7f0803bb;

  public static final int ksad_logo_white = 0x7f0803bc;

  public static final int ksad_message_toast_2_bg = 0x7f0803bf;

  public static final int ksad_message_toast_bg = 0x7f0803c0;

  public static final int ksad_native_video_duration_bg = 0x7f0803c1;

  public static final int ksad_navi_back_selector = 0x7f0803c4;

  public static final int ksad_navi_close_selector = 0x7f0803c5;

  /**
   * Each navigation icon has a _pressed partner at the next value: back at 0x7f0803c6 is followed
   * by 0x7f0803c7, and close at 0x7f0803c8 by 0x7f0803c9.
   */
  public static final int ksad_navigation_back = 0x7f0803c6;

  public static final int ksad_navigation_back_pressed = 0x7f0803c7;

  public static final int ksad_navigation_close = 0x7f0803c8;

  public static final int ksad_navigation_close_pressed = 0x7f0803c9;

  public static final int ksad_notification_control_btn_bg_checked = 0x7f0803cf;

  public static final int ksad_notification_control_btn_bg_unchecked = 0x7f0803d0;

  public static final int ksad_notification_default_icon = 0x7f0803d1;

  public static final int ksad_notification_install_bg = 0x7f0803d2;

  public static final int ksad_notification_progress = 0x7f0803d3;

  public static final int ksad_notification_small_icon = 0x7f0803d4;

  public static final int ksad_page_close = 0x7f0803d5;

  public static final int ksad_photo_default_author_icon = 0x7f0803ea;

  public static final int ksad_realted_video_cover_bg = 0x7f080401;

  public static final int ksad_reward_call_bg = 0x7f080404;

  public static final int ksad_reward_icon_detail = 0x7f080406;

  public static final int ksad_reward_icon_end = 0x7f080407;

  public static final int ksad_sdk_logo = 0x7f080409;

  public static final int ksad_skip_view_bg = 0x7f08040a;

  public static final int ksad_splash_logo = 0x7f080415;

  public static final int ksad_splash_logo_bg = 0x7f080416;

  /**
   * The splash mute and unmute entries each have a _pressed partner one value higher: 0x7f080417
   * and 0x7f080418, then 0x7f08041b and 0x7f08041c.
   */
  public static final int ksad_splash_mute = 0x7f080417;

  public static final int ksad_splash_mute_pressed = 0x7f080418;

  public static final int ksad_splash_preload = 0x7f080419;

  public static final int ksad_splash_sound_selector = 0x7f08041a;

  public static final int ksad_splash_unmute = 0x7f08041b;

  public static final int ksad_splash_unmute_pressed = 0x7f08041c;

  public static final int ksad_splash_vplus_close = 0x7f08041d;

  public static final int ksad_toast_text = 0x7f08041e;

  public static final int ksad_trend_panel_item_cover_bg = 0x7f080424;

  public static final int ksad_tube_episode_cover_bg = 0x7f08042b;

  public static final int ksad_video_actionbar_app_progress = 0x7f080432;

  public static final int ksad_video_actionbar_cover_bg = 0x7f080433;

  public static final int ksad_video_actionbar_cover_normal = 0x7f080434;

  public static final int ksad_video_actionbar_cover_pressed = 0x7f080435;

  public static final int ksad_video_actionbar_h5_bg = 0x7f080436;

  /**
   * The three ksad_video_app_ backgrounds are consecutive, 0x7f080437 to 0x7f080439. The numbers
   * 12, 16 and 20 in their names play no part in their values.
   */
  public static final int ksad_video_app_12_bg = 0x7f080437;

  public static final int ksad_video_app_16_bg = 0x7f080438;

  public static final int ksad_video_app_20_bg = 0x7f080439;

  public static final int ksad_video_btn_bg = 0x7f08043a;

  public static final int ksad_video_closedialog_bg = 0x7f08043b;

  public static final int ksad_video_install_bg = 0x7f08043c;

  public static final int ksad_video_play = 0x7f08043d;

  public static final int ksad_video_player_back_btn = 0x7f08043f;

  public static final int ksad_video_player_exit_fullscreen_btn = 0x7f080440;

  public static final int ksad_video_player_fullscreen_btn = 0x7f080441;

  public static final int ksad_video_player_pause_btn = 0x7f080442;

  public static final int ksad_video_player_pause_center = 0x7f080443;

  public static final int ksad_video_player_play_btn = 0x7f080444;

  public static final int ksad_video_player_play_center = 0x7f080445;

  public static final int ksad_video_progress = 0x7f080446;

  public static final int ksad_video_progress_normal = 0x7f080447;

  public static final int ksad_video_reward_icon = 0x7f080448;

  /**
   * A step of three here: ksad_video_reward_icon is 0x7f080448 and this field is 0x7f08044b.
   */
  public static final int ksad_video_skip_icon = 0x7f08044b;

  public static final int ksad_video_sound_close = 0x7f08044c;

  public static final int ksad_video_sound_open = 0x7f08044d;

  public static final int ksad_video_sound_selector = 0x7f08044e;

  public static final int ksad_web_exit_intercept_dialog_bg = 0x7f080452;

  public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f080453;

  public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f080454;

  public static final int ksad_web_tip_bar_close_button = 0x7f080455;

  /**
   * not_choose sits at 0x7f08049b, right before the notification_ run, far from its counterpart
   * choose at 0x7f0800f0.
   */
  public static final int not_choose = 0x7f08049b;

  /**
   * The notification_ and notify_ entries fill 0x7f08049c to 0x7f0804a7 without gaps: 0x4a7 −
   * 0x49c = 11, so 12 values for 12 fields.
   */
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

  public static final int notify_panel_notification_icon_bg = 0x7f0804a7;

  /**
   * The four opendevice_ entries run from 0x7f0804a8 to 0x7f0804ab, directly after
   * notify_panel_notification_icon_bg.
   */
  public static final int opendevice_ic_public_arrow_right = 0x7f0804a8;

  public static final int opendevice_ic_wlan = 0x7f0804a9;

  public static final int opendevice_ic_wlan_emui10 = 0x7f0804aa;

  public static final int opendevice_item_normal_selector = 0x7f0804ab;

  /**
   * The pref_ run from 0x7f0804b8 to 0x7f0804c2 has no gaps: 0x4c2 − 0x4b8 = 10, so 11 values for
   * the 11 fields.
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
   * The value jumps from 0x7f0804c2 to 0x7f0805d6 here. The dark and light tooltip frames are then
   * adjacent.
   */
  public static final int tooltip_frame_dark = 0x7f0805d6;

  public static final int tooltip_frame_light = 0x7f0805d7;

  /**
   * A step of eight from tooltip_frame_light, 0x7f0805d7, to this field at 0x7f0805df. The next
   * field, tt_ad_backup_bk, is two higher at 0x7f0805e1.
   */
  public static final int transparent_icon = 0x7f0805df;

  /**
   * The tt_ run from 0x7f0805e1 to 0x7f080660 has no gaps: 0x660 − 0x5e1 = 0x7f = 127, so 128
   * values for the 128 fields down to tt_white_lefterbackicon_titlebar_press.
   */
  public static final int tt_ad_backup_bk = 0x7f0805e1;

  public static final int tt_ad_backup_bk2 = 0x7f0805e2;

  public static final int tt_ad_cover_btn_begin_bg = 0x7f0805e3;

  public static final int tt_ad_cover_btn_draw_begin_bg = 0x7f0805e4;

  public static final int tt_ad_download_progress_bar_horizontal = 0x7f0805e5;

  public static final int tt_ad_logo = 0x7f0805e6;

  public static final int tt_ad_logo_background = 0x7f0805e7;

  public static final int tt_ad_logo_reward_full = 0x7f0805e8;

  public static final int tt_ad_logo_small = 0x7f0805e9;

  public static final int tt_ad_logo_small_rectangle = 0x7f0805ea;

  public static final int tt_ad_skip_btn_bg = 0x7f0805eb;

  public static final int tt_adinfo_dialog_corner_bg = 0x7f0805ec;

  public static final int tt_app_detail_back_btn = 0x7f0805ed;

  public static final int tt_app_detail_bg = 0x7f0805ee;

  public static final int tt_app_detail_black = 0x7f0805ef;

  public static final int tt_app_detail_info = 0x7f0805f0;

  public static final int tt_appdownloader_action_bg = 0x7f0805f1;

  public static final int tt_appdownloader_action_new_bg = 0x7f0805f2;

  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f0805f3;

  /**
   * The download progress bars for the default, _new and _night looks take three consecutive
   * values, 0x7f0805f5 to 0x7f0805f7. A caller picking one by theme must map each case to its
   * field.
   */
  public static final int tt_appdownloader_detail_download_success_bg = 0x7f0805f4;

  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f0805f5;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f0805f6;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f0805f7;

  public static final int tt_back_video = 0x7f0805f8;

  public static final int tt_backup_btn_1 = 0x7f0805f9;

  public static final int tt_backup_btn_2 = 0x7f0805fa;

  public static final int tt_browser_download_selector = 0x7f0805fb;

  public static final int tt_browser_progress_style = 0x7f0805fc;

  public static final int tt_circle_solid_mian = 0x7f0805fd;

  public static final int tt_close_move_detail = 0x7f0805fe;

  public static final int tt_close_move_details_normal = 0x7f0805ff;

  public static final int tt_close_move_details_pressed = 0x7f080600;

  public static final int tt_comment_tv = 0x7f080601;

  public static final int tt_common_download_bg = 0x7f080602;

  public static final int tt_common_download_btn_bg = 0x7f080603;

  public static final int tt_custom_dialog_bg = 0x7f080604;

  public static final int tt_detail_video_btn_bg = 0x7f080605;

  public static final int tt_dislike_bottom_seletor = 0x7f080606;

  public static final int tt_dislike_cancle_bg_selector = 0x7f080607;

  public static final int tt_dislike_dialog_bg = 0x7f080608;

  public static final int tt_dislike_flowlayout_tv_bg = 0x7f080609;

  public static final int tt_dislike_icon = 0x7f08060a;

  public static final int tt_dislike_icon2 = 0x7f08060b;

  public static final int tt_dislike_icon_inter_night = 0x7f08060c;

  public static final int tt_dislike_icon_night = 0x7f08060d;

  public static final int tt_dislike_middle_seletor = 0x7f08060e;

  public static final int tt_dislike_son_tag = 0x7f08060f;

  public static final int tt_dislike_top_bg = 0x7f080610;

  public static final int tt_dislike_top_seletor = 0x7f080611;

  public static final int tt_download_btn_bg = 0x7f080612;

  public static final int tt_download_corner_bg = 0x7f080613;

  public static final int tt_download_dialog_btn_bg = 0x7f080614;

  public static final int tt_draw_back_bg = 0x7f080615;

  public static final int tt_enlarge_video = 0x7f080616;

  public static final int tt_forward_video = 0x7f080617;

  public static final int tt_install_bk = 0x7f080618;

  public static final int tt_install_btn_bk = 0x7f080619;

  public static final int tt_leftbackbutton_titlebar_photo_preview = 0x7f08061a;

  /**
   * The selector and _for_dark pairs sit side by side, 0x7f08061b and 0x7f08061c. So do the
   * titlebar icons below, each plain entry directly before its _for_dark form.
   */
  public static final int tt_leftbackicon_selector = 0x7f08061b;

  public static final int tt_leftbackicon_selector_for_dark = 0x7f08061c;

  public static final int tt_lefterbackicon_titlebar = 0x7f08061d;

  public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f08061e;

  public static final int tt_lefterbackicon_titlebar_press = 0x7f08061f;

  public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f080620;

  public static final int tt_mute = 0x7f080621;

  public static final int tt_mute_btn_bg = 0x7f080622;

  public static final int tt_new_pause_video = 0x7f080623;

  public static final int tt_new_pause_video_press = 0x7f080624;

  public static final int tt_new_play_video = 0x7f080625;

  public static final int tt_normalscreen_loading = 0x7f080626;

  public static final int tt_open_app_detail_download_btn_bg = 0x7f080627;

  public static final int tt_open_app_detail_list_item = 0x7f080628;

  public static final int tt_play_movebar_textpage = 0x7f080629;

  public static final int tt_playable_btn_bk = 0x7f08062a;

  public static final int tt_playable_l_logo = 0x7f08062b;

  public static final int tt_playable_progress_style = 0x7f08062c;

  public static final int tt_refreshing_video_textpage = 0x7f08062d;

  public static final int tt_refreshing_video_textpage_normal = 0x7f08062e;

  public static final int tt_refreshing_video_textpage_pressed = 0x7f08062f;

  public static final int tt_reward_countdown_bg = 0x7f080630;

  public static final int tt_reward_dislike_icon = 0x7f080631;

  public static final int tt_reward_full_new_bar_bg = 0x7f080632;

  public static final int tt_reward_full_new_bar_btn_bg = 0x7f080633;

  public static final int tt_reward_full_video_backup_btn_bg = 0x7f080634;

  public static final int tt_reward_video_download_btn_bg = 0x7f080635;

  public static final int tt_right_arrow = 0x7f080636;

  public static final int tt_seek_progress = 0x7f080637;

  public static final int tt_seek_thumb = 0x7f080638;

  /**
   * The fullscreen thumb, its pressed form and its selector are consecutive, 0x7f080639 to
   * 0x7f08063b. The normal and press thumbs follow at 0x7f08063c and 0x7f08063d.
   */
  public static final int tt_seek_thumb_fullscreen = 0x7f080639;

  public static final int tt_seek_thumb_fullscreen_press = 0x7f08063a;

  public static final int tt_seek_thumb_fullscreen_selector = 0x7f08063b;

  public static final int tt_seek_thumb_normal = 0x7f08063c;

  public static final int tt_seek_thumb_press = 0x7f08063d;

  public static final int tt_shadow_btn_back = 0x7f08063e;

  public static final int tt_shadow_btn_back_withoutnight = 0x7f08063f;

  public static final int tt_shadow_fullscreen_top = 0x7f080640;

  public static final int tt_shadow_lefterback_titlebar = 0x7f080641;

  public static final int tt_shadow_lefterback_titlebar_press = 0x7f080642;

  public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f080643;

  public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f080644;

  public static final int tt_shrink_fullscreen = 0x7f080645;

  public static final int tt_shrink_video = 0x7f080646;

  public static final int tt_skip_text_bg = 0x7f080647;

  public static final int tt_splash_ad_backup_bg = 0x7f080648;

  public static final int tt_splash_ad_backup_btn_bg = 0x7f080649;

  public static final int tt_splash_ad_logo = 0x7f08064a;

  public static final int tt_splash_click_bar_go = 0x7f08064b;

  public static final int tt_splash_click_bar_style = 0x7f08064c;

  public static final int tt_splash_mute = 0x7f08064d;

  public static final int tt_splash_unmute = 0x7f08064e;

  public static final int tt_star_empty_bg = 0x7f08064f;

  public static final int tt_star_full_bg = 0x7f080650;

  public static final int tt_stop_movebar_textpage = 0x7f080651;

  public static final int tt_suggestion_logo = 0x7f080652;

  /**
   * The six titlebar close entries fill 0x7f080653 to 0x7f080658. The two _seletor entries,
   * spelled as declared, come last at 0x7f080657 and 0x7f080658.
   */
  public static final int tt_titlebar_close_drawable = 0x7f080653;

  public static final int tt_titlebar_close_for_dark = 0x7f080654;

  public static final int tt_titlebar_close_press = 0x7f080655;

  public static final int tt_titlebar_close_press_for_dark = 0x7f080656;

  public static final int tt_titlebar_close_seletor = 0x7f080657;

  public static final int tt_titlebar_close_seletor_for_dark = 0x7f080658;

  public static final int tt_unmute = 0x7f080659;

  public static final int tt_video_black_desc_gradient = 0x7f08065a;

  public static final int tt_video_close_drawable = 0x7f08065b;

  public static final int tt_video_loading_progress_bar = 0x7f08065c;

  public static final int tt_video_progress_drawable = 0x7f08065d;

  public static final int tt_video_traffic_continue_play_bg = 0x7f08065e;

  public static final int tt_white_lefterbackicon_titlebar = 0x7f08065f;

  public static final int tt_white_lefterbackicon_titlebar_press = 0x7f080660;

  /**
   * The ttdownloader_ run continues straight on from the tt_ run, from 0x7f080661 to 0x7f08066b.
   * That is 11 values for 11 fields, so the tt and ttdownloader prefixes together cover 0x7f0805e1
   * to 0x7f08066b with no gap.
   */
  public static final int ttdownloader_bg_appinfo_btn = 0x7f080661;

  public static final int ttdownloader_bg_appinfo_dialog = 0x7f080662;

  public static final int ttdownloader_bg_button_blue_corner = 0x7f080663;

  public static final int ttdownloader_bg_kllk_btn1 = 0x7f080664;

  public static final int ttdownloader_bg_kllk_btn2 = 0x7f080665;

  public static final int ttdownloader_bg_transparent = 0x7f080666;

  public static final int ttdownloader_bg_white_corner = 0x7f080667;

  public static final int ttdownloader_dash_line = 0x7f080668;

  public static final int ttdownloader_icon_back_arrow = 0x7f080669;

  public static final int ttdownloader_icon_download = 0x7f08066a;

  public static final int ttdownloader_icon_yes = 0x7f08066b;

  /**
   * The value jumps from 0x7f08066b to 0x7f0806d5 here. From this field on, the update_self,
   * updateself and upsdk entries run without gaps to 0x7f0806e1: 0x6e1 − 0x6d5 = 12, so 13 values
   * for 13 fields.
   */
  public static final int update_self_bg = 0x7f0806d5;

  public static final int update_self_dialog_bg = 0x7f0806d6;

  public static final int update_self_dialog_btn_bg = 0x7f0806d7;

  /**
   * The name update_self_icom is used exactly as declared. Renaming it would break every reader
   * compiled against this field name, even though the value 0x7f0806d8 would stay the same.
   */
  public static final int update_self_icom = 0x7f0806d8;

  public static final int updateself_ic_notify_small = 0x7f0806d9;

  public static final int updateself_notification_button_bg = 0x7f0806da;

  public static final int updateself_notification_button_bg_normal = 0x7f0806db;

  public static final int updateself_notification_button_bg_normal_pressed = 0x7f0806dc;

  public static final int updateself_notification_icon_legacy_bg = 0x7f0806dd;

  public static final int upsdk_cancel_bg = 0x7f0806de;

  public static final int upsdk_cancel_normal = 0x7f0806df;

  public static final int upsdk_cancel_pressed_bg = 0x7f0806e0;

  /**
   * Highest value in the class, 0x7f0806e1, which is 2131232481 in decimal. It stays below
   * 0x80000000, so like every field here it is a positive int and never wraps to a negative number
   * when compared or printed.
   */
  public static final int upsdk_third_download_bg = 0x7f0806e1;

  /**
   * Private and empty, so no code outside this class can create an instance. Together with the
   * final modifier, this leaves the static fields as the only way to use the class.
   */
  private R$drawable() {
  }
}
