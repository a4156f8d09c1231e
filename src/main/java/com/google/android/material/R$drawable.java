/*
 * Holds named int constants, one per drawable resource name, for code to pass wherever a drawable
 * id is expected. The class keeps no state and runs no logic, so no call order matters. Fields are
 * declared in alphabetical order, and their values rise strictly with that order. Because the
 * values rise strictly, no two fields share a value, so a value maps back to at most one name
 * here. The values skip numbers in several places, so they work only as opaque keys, never as a
 * range to step through.
 */
package com.google.android.material;

/**
 * The class is final, and its constructor at the end is private, so it can never be instantiated
 * or subclassed. Each member is reached statically, as R$drawable.name.
 */
public final class R$drawable {
  /**
   * Each field is a static final int set from a constant, so Java inlines the number into any
   * class compiled against it. Those classes keep the old number until they are recompiled, so a
   * value changed here does not reach them before that.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230731;

  public static final int abc_action_bar_item_background_material = 2131230732;

  public static final int abc_btn_borderless_material = 2131230733;

  public static final int abc_btn_check_material = 2131230734;

  public static final int abc_btn_check_material_anim = 2131230735;

  /**
   * The _000 and _015 pair take the next two values in a row, 2131230736 and 2131230737, like
   * every neighbour up to the first gap.
   */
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

  /**
   * This value is 2131230793, and the next field holds 2131230796, so neither 2131230794 nor
   * 2131230795 belongs to any name here.
   */
  public static final int abc_spinner_textfield_background_material = 2131230793;

  /**
   * Neighbouring names can sit more than one apart, as here. Adding one to
   * abc_spinner_textfield_background_material gives 2131230794, not this field, so an id must be
   * read from its named field and never computed from another.
   */
  public static final int abc_switch_thumb_material = 2131230796;

  public static final int abc_switch_track_mtrl_alpha = 2131230797;

  public static final int abc_tab_indicator_material = 2131230798;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230799;

  public static final int abc_text_cursor_material = 2131230800;

  /**
   * This is a gap of four from abc_text_cursor_material at 2131230800. A switch over these values
   * that assumes a dense range would have no cases for 2131230801 to 2131230803.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 2131230804;

  public static final int abc_textfield_default_mtrl_alpha = 2131230805;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;

  public static final int abc_textfield_search_material = 2131230808;

  public static final int abc_vector_test = 2131230809;

  /**
   * The jump here is from 2131230809 to 2131230873, the largest yet, yet the ascending order still
   * holds.
   */
  public static final int avd_hide_password = 2131230873;

  public static final int avd_show_password = 2131230874;

  /**
   * The btn_ entries take eight values in a row, from 2131230949 to 2131230956, in the same order
   * as their names.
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
   * The design_ fields run from 2131231055 to 2131231059 with no holes between them.
   */
  public static final int design_fab_background = 2131231055;

  public static final int design_ic_visibility = 2131231056;

  public static final int design_ic_visibility_off = 2131231057;

  public static final int design_password_eye = 2131231058;

  public static final int design_snackbar_background = 2131231059;

  /**
   * ic_clock_black_24dp is 2131231336 and ic_keyboard_black_24dp is 2131231376, so even names next
   * to each other can lie forty apart.
   */
  public static final int ic_clock_black_24dp = 2131231336;

  public static final int ic_keyboard_black_24dp = 2131231376;

  public static final int ic_mtrl_checked_circle = 2131231415;

  public static final int ic_mtrl_chip_checked_black = 2131231416;

  public static final int ic_mtrl_chip_checked_circle = 2131231417;

  public static final int ic_mtrl_chip_close_circle = 2131231418;

  /**
   * The count jumps from 2131231418 to 2131231865 here, and the material_ icons then run on in a
   * row to 2131231874.
   */
  public static final int material_cursor_drawable = 2131231865;

  public static final int material_ic_calendar_black_24dp = 2131231866;

  public static final int material_ic_clear_black_24dp = 2131231867;

  public static final int material_ic_edit_black_24dp = 2131231868;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231869;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231870;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231871;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231872;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131231873;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131231874;

  /**
   * The mtrl_ and navigation_ fields run without holes from 2131231880 to 2131231890. The
   * notification fields pick up again at 2131231900.
   */
  public static final int mtrl_dialog_background = 2131231880;

  public static final int mtrl_dropdown_arrow = 2131231881;

  public static final int mtrl_ic_arrow_drop_down = 2131231882;

  public static final int mtrl_ic_arrow_drop_up = 2131231883;

  public static final int mtrl_ic_cancel = 2131231884;

  public static final int mtrl_ic_error = 2131231885;

  public static final int mtrl_navigation_bar_item_background = 2131231886;

  public static final int mtrl_popupmenu_background = 2131231887;

  public static final int mtrl_popupmenu_background_dark = 2131231888;

  public static final int mtrl_tabs_default_indicator = 2131231889;

  public static final int navigation_empty_icon = 2131231890;

  /**
   * The notification and notify_ fields hold twelve values in a row, from 2131231900 to
   * 2131231911.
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
   * This gap, from 2131231911 to 2131232086, is followed by another to 2131232214 on the next
   * field.
   */
  public static final int test_custom_background = 2131232086;

  public static final int tooltip_frame_dark = 2131232214;

  /**
   * This is the largest value in the class. It sits 16251432 below Integer.MAX_VALUE of
   * 2147483647, so arithmetic that adds large offsets to these ids can overflow int.
   */
  public static final int tooltip_frame_light = 2131232215;

  /**
   * The private constructor stops other classes from creating instances, and since the class is
   * final it can never be subclassed.
   */
  private R$drawable() {}
}
