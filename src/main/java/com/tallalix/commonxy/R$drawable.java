/*
 * Maps each drawable name to a fixed int identifier through public static final fields, with no
 * methods, no mutable state and no instances. Code elsewhere reads a field by name to get its
 * number. Every field is a compile-time constant, so the Java compiler copies the value into each
 * class that reads it, and changing a number here does not reach already compiled callers until
 * they are rebuilt as well. All values share the upper sixteen bits 0x7f08 and rise strictly in
 * declaration order, so no two names hold the same number.
 */
package com.tallalix.commonxy;

/**
 * Marked final and given only a private constructor, so it can be neither subclassed nor
 * instantiated from outside; it serves purely as a namespace, and each constant is reached as a
 * static field of the class.
 */
public final class R$drawable {
      /**
       * The first run of 79 fields, from 0x7f08000b here to 0x7f080059 at abc_vector_test, has no
       * gaps: each value is the previous one plus one, as in 0x7f08000b, 0x7f08000c and 0x7f08000d
       * for the first three names. An added name reusing a value already taken in this run would
       * break the uniqueness the whole table keeps.
       */
      public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08000b;
      public static final int abc_action_bar_item_background_material = 0x7f08000c;
      public static final int abc_btn_borderless_material = 0x7f08000d;
      public static final int abc_btn_check_material = 0x7f08000e;
      public static final int abc_btn_check_material_anim = 0x7f08000f;
      /**
       * The numeric suffixes in names do not set the spacing of values: the names ending 000 and
       * 015 get the adjacent values 0x7f080010 and 0x7f080011.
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
       * Likewise, the names ending 00001 and 00012 sit one apart, at 0x7f080018 and 0x7f080019.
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
      public static final int abc_text_cursor_material = 0x7f080050;
      public static final int abc_text_select_handle_left_mtrl = 0x7f080051;
      public static final int abc_text_select_handle_middle_mtrl = 0x7f080052;
      public static final int abc_text_select_handle_right_mtrl = 0x7f080053;
      public static final int abc_textfield_activated_mtrl_alpha = 0x7f080054;
      public static final int abc_textfield_default_mtrl_alpha = 0x7f080055;
      public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080056;
      public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080057;
      public static final int abc_textfield_search_material = 0x7f080058;
      public static final int abc_vector_test = 0x7f080059;
      /**
       * Numbering jumps here from 0x7f080059 to 0x7f080099, leaving the 63 values 0x7f08005a
       * through 0x7f080098 with no field in this class. The table is ordered but not contiguous.
       */
      public static final int avd_hide_password = 0x7f080099;
      public static final int avd_show_password = 0x7f08009a;
      /**
       * Another jump, from 0x7f08009a to 0x7f0800e5; the eight fields from here through 0x7f0800ec
       * are again consecutive.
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
       * After a gap, values resume at 0x7f08014f, and the five fields through 0x7f080153 are
       * consecutive.
       */
      public static final int design_fab_background = 0x7f08014f;
      public static final int design_ic_visibility = 0x7f080150;
      public static final int design_ic_visibility_off = 0x7f080151;
      public static final int design_password_eye = 0x7f080152;
      public static final int design_snackbar_background = 0x7f080153;
      /**
       * From here the values spread out, with single entries separated by wide gaps: 0x7f080239,
       * then 0x7f080268, then 0x7f080288.
       */
      public static final int hotapp_dissagree_bottomview_bg = 0x7f080239;
      public static final int ic_clock_black_24dp = 0x7f080268;
      public static final int ic_hotapp_back = 0x7f080288;
      /**
       * The values 0x7f080289 and 0x7f08028a are skipped before this field. Its value, 0x7f08028b,
       * sits directly below the next field's value.
       */
      public static final int ic_hotapp_more = 0x7f08028b;
      /**
       * This field takes 0x7f08028c, one above ic_hotapp_more at 0x7f08028b, so the two are
       * separate constants even though one name extends the other.
       */
      public static final int ic_hotapp_more1 = 0x7f08028c;
      public static final int ic_keyboard_black_24dp = 0x7f080290;
      /**
       * Four consecutive values, 0x7f0802b7 through 0x7f0802ba, follow a gap after 0x7f080290.
       */
      public static final int ic_mtrl_checked_circle = 0x7f0802b7;
      public static final int ic_mtrl_chip_checked_black = 0x7f0802b8;
      public static final int ic_mtrl_chip_checked_circle = 0x7f0802b9;
      public static final int ic_mtrl_chip_close_circle = 0x7f0802ba;
      public static final int ic_xy_icon1 = 0x7f0802e0;
      /**
       * Ten consecutive values run from 0x7f080479 here to 0x7f080482 on the last field of this
       * group.
       */
      public static final int material_cursor_drawable = 0x7f080479;
      public static final int material_ic_calendar_black_24dp = 0x7f08047a;
      public static final int material_ic_clear_black_24dp = 0x7f08047b;
      public static final int material_ic_edit_black_24dp = 0x7f08047c;
      public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08047d;
      public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08047e;
      public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08047f;
      public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080480;
      public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080481;
      public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080482;
      /**
       * Eleven consecutive values run from 0x7f080488 here to 0x7f080492, following a gap of five
       * unused values after 0x7f080482.
       */
      public static final int mtrl_dialog_background = 0x7f080488;
      public static final int mtrl_dropdown_arrow = 0x7f080489;
      public static final int mtrl_ic_arrow_drop_down = 0x7f08048a;
      public static final int mtrl_ic_arrow_drop_up = 0x7f08048b;
      public static final int mtrl_ic_cancel = 0x7f08048c;
      public static final int mtrl_ic_error = 0x7f08048d;
      public static final int mtrl_navigation_bar_item_background = 0x7f08048e;
      public static final int mtrl_popupmenu_background = 0x7f08048f;
      public static final int mtrl_popupmenu_background_dark = 0x7f080490;
      public static final int mtrl_tabs_default_indicator = 0x7f080491;
      public static final int navigation_empty_icon = 0x7f080492;
      /**
       * Twelve consecutive values run from 0x7f08049c here to 0x7f0804a7, the longest unbroken run
       * after the first one.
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
       * Values jump to 0x7f080556 and then to 0x7f0805d6. The last field holds the largest value,
       * 0x7f0805d7, so a constant added in ascending order belongs after it.
       */
      public static final int test_custom_background = 0x7f080556;
      public static final int tooltip_frame_dark = 0x7f0805d6;
      public static final int tooltip_frame_light = 0x7f0805d7;

      /**
       * As the only constructor, and a private one, it stops other classes from calling new on
       * this type. Since every member is static, an instance would carry no data anyway.
       */
      private R$drawable() {}
}
