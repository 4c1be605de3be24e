/*
 * Maps each layout resource name to the int ID that Android APIs such as LayoutInflater.inflate
 * and Activity.setContentView accept, so code can name a layout by a constant instead of a string.
 * Every ID uses the platform's 0xPPTTEEEE form: package byte 0x7F, type byte 0x0C for every field
 * here, and a 16-bit entry index. The fields are final and only read, and the class cannot be
 * instantiated. The values must agree with the resource table packaged in the same build, or a
 * lookup returns a different layout or throws Resources.NotFoundException.
 */
package com.lm.leapacc;

/**
 * Each field is a static final int set from a literal, so it is a compile-time constant that Java
 * copies into every class that reads it. Changing a number here without rebuilding those callers
 * leaves them using the old ID. Being constants also lets the IDs serve as switch case labels.
 */
public final class R$layout {
  /**
   * Worked example: 2131492866 is 0x7F0C0002, which is package 0x7F, type 0x0C, entry 2. Entries 0
   * and 1 belong to the two base fields declared at the end of the class.
   */
  public static final int abc_action_bar_title_item = 2131492866;

  public static final int abc_action_bar_up_container = 2131492867;

  public static final int abc_action_menu_item_layout = 2131492868;

  public static final int abc_action_menu_layout = 2131492869;

  public static final int abc_action_mode_bar = 2131492870;

  public static final int abc_action_mode_close_item_material = 2131492871;

  public static final int abc_activity_chooser_view = 2131492872;

  public static final int abc_activity_chooser_view_list_item = 2131492873;

  public static final int abc_alert_dialog_button_bar_material = 2131492874;

  public static final int abc_alert_dialog_material = 2131492875;

  public static final int abc_alert_dialog_title_material = 2131492876;

  public static final int abc_cascading_menu_item_layout = 2131492877;

  public static final int abc_dialog_title_material = 2131492878;

  public static final int abc_expanded_menu_layout = 2131492879;

  public static final int abc_list_menu_item_checkbox = 2131492880;

  public static final int abc_list_menu_item_icon = 2131492881;

  public static final int abc_list_menu_item_layout = 2131492882;

  public static final int abc_list_menu_item_radio = 2131492883;

  public static final int abc_popup_menu_header_item_layout = 2131492884;

  public static final int abc_popup_menu_item_layout = 2131492885;

  public static final int abc_screen_content_include = 2131492886;

  public static final int abc_screen_simple = 2131492887;

  public static final int abc_screen_simple_overlay_action_mode = 2131492888;

  public static final int abc_screen_toolbar = 2131492889;

  public static final int abc_search_dropdown_item_icons_2line = 2131492890;

  public static final int abc_search_view = 2131492891;

  public static final int abc_select_dialog_material = 2131492892;

  public static final int abc_tooltip = 2131492893;

  /**
   * Entry indices follow the alphabetical order of the names, which is why they rise by one per
   * field. For example, activity_download_instructions is 2131492894, which is 0x7F0C001E, entry
   * 30. Adding or removing a layout whose name sorts earlier shifts every later entry, so these
   * ints should not be stored anywhere that outlives one build, such as preferences or a server
   * record.
   */
  public static final int activity_download_instructions = 2131492894;

  public static final int activity_error = 2131492895;

  public static final int activity_guide_page = 2131492896;

  public static final int activity_main = 2131492897;

  public static final int activity_privacy_policy = 2131492898;

  public static final int activity_web_view = 2131492899;

  public static final int activity_welcome = 2131492900;

  public static final int agentweb_error_page = 2131492901;

  public static final int brvah_quick_view_load_more = 2131492902;

  public static final int bvp_layout = 2131492903;

  public static final int custom_dialog = 2131492904;

  public static final int date_picker = 2131492905;

  public static final int design_bottom_navigation_item = 2131492906;

  public static final int design_bottom_sheet_dialog = 2131492907;

  public static final int design_layout_snackbar = 2131492908;

  public static final int design_layout_snackbar_include = 2131492909;

  public static final int design_layout_tab_icon = 2131492910;

  public static final int design_layout_tab_text = 2131492911;

  public static final int design_menu_item_action_area = 2131492912;

  public static final int design_navigation_item = 2131492913;

  public static final int design_navigation_item_header = 2131492914;

  public static final int design_navigation_item_separator = 2131492915;

  public static final int design_navigation_item_subheader = 2131492916;

  public static final int design_navigation_menu = 2131492917;

  public static final int design_navigation_menu_item = 2131492918;

  public static final int design_text_input_end_icon = 2131492919;

  public static final int design_text_input_start_icon = 2131492920;

  /**
   * The int type carries no resource kind, so passing this ID to an API that expects a string or
   * drawable ID is not rejected at compile time; it fails, or picks a wrong resource, only when
   * run. The type byte 0x0C does keep a layout ID from equalling any menu, mipmap or xml ID, which
   * use 0x0D, 0x0E and 0x14.
   */
  public static final int dialog_login_other_devices = 2131492921;

  public static final int dialog_normal = 2131492922;

  public static final int dialog_subscription_expires = 2131492923;

  public static final int dialog_trial_ad = 2131492924;

  public static final int dialog_update = 2131492925;

  public static final int expand_button = 2131492926;

  /**
   * fragment_about_us is 2131492927, which is 0x7F0C003F, entry 63. The fragment_ names run
   * through fragment_user_other_devices at entry 83 with no gaps, which matches their count of 21.
   */
  public static final int fragment_about_us = 2131492927;

  public static final int fragment_buy = 2131492928;

  public static final int fragment_choose_proxy = 2131492929;

  public static final int fragment_contact_support = 2131492930;

  public static final int fragment_create_account = 2131492931;

  public static final int fragment_group_admin = 2131492932;

  public static final int fragment_guide_page = 2131492933;

  public static final int fragment_home = 2131492934;

  public static final int fragment_main = 2131492935;

  public static final int fragment_me = 2131492936;

  public static final int fragment_modify_password = 2131492937;

  public static final int fragment_password_reset_requested = 2131492938;

  public static final int fragment_per_app_proxy = 2131492939;

  public static final int fragment_post_issue = 2131492940;

  public static final int fragment_redeem_promo_code = 2131492941;

  public static final int fragment_refer_friends = 2131492942;

  public static final int fragment_scan_login = 2131492943;

  public static final int fragment_scan_login_step_info = 2131492944;

  public static final int fragment_settings = 2131492945;

  public static final int fragment_statistics = 2131492946;

  public static final int fragment_user_other_devices = 2131492947;

  public static final int image_frame = 2131492948;

  /**
   * Every layout file gets its own entry, whatever way it is used; include_banner is 0x7F0C0055,
   * entry 85.
   */
  public static final int include_banner = 2131492949;

  public static final int include_list = 2131492950;

  public static final int include_recyclerview = 2131492951;

  public static final int include_toolbar = 2131492952;

  public static final int include_toolbar_main = 2131492953;

  public static final int include_toolbar_plain = 2131492954;

  public static final int include_viewpager = 2131492955;

  public static final int item_buy_vip = 2131492956;

  public static final int item_choose_proxy = 2131492957;

  public static final int item_per_proxy_app = 2131492958;

  public static final int item_user_other_devices = 2131492959;

  public static final int item_viewpager_guide = 2131492960;

  /**
   * Resources.getIdentifier("layout_empty", "layout", packageName) returns the same value as the
   * field when run, but at higher cost. It returns 0 when no resource has that name, so renaming a
   * layout breaks such string lookups without any compile error.
   */
  public static final int layout_custom_progress_dialog_view = 2131492961;

  public static final int layout_empty = 2131492962;

  public static final int layout_error = 2131492963;

  public static final int layout_fotter_loadmore = 2131492964;

  public static final int layout_loading = 2131492965;

  public static final int material_chip_input_combo = 2131492966;

  public static final int material_clock_display = 2131492967;

  public static final int material_clock_display_divider = 2131492968;

  public static final int material_clock_period_toggle = 2131492969;

  public static final int material_clock_period_toggle_land = 2131492970;

  public static final int material_clockface_textview = 2131492971;

  public static final int material_clockface_view = 2131492972;

  public static final int material_radial_view_group = 2131492973;

  public static final int material_textinput_timepicker = 2131492974;

  public static final int material_time_chip = 2131492975;

  public static final int material_time_input = 2131492976;

  public static final int material_timepicker = 2131492977;

  public static final int material_timepicker_dialog = 2131492978;

  public static final int material_timepicker_textinput_display = 2131492979;

  /**
   * md_color_chooser_base_argb is entry 116 (0x7F0C0074) and mtrl_alert_dialog is entry 139
   * (0x7F0C008B). The difference of 23 equals the number of fields declared from this one up to
   * month_grid_item, so a gap or repeat in the sequence would show a table out of step with its
   * resources.
   */
  public static final int md_color_chooser_base_argb = 2131492980;

  public static final int md_color_chooser_base_grid = 2131492981;

  public static final int md_color_chooser_base_pager = 2131492982;

  public static final int md_color_chooser_preview_frame = 2131492983;

  public static final int md_color_grid_item = 2131492984;

  public static final int md_color_grid_item_go_up = 2131492985;

  public static final int md_datetime_picker_date = 2131492986;

  public static final int md_datetime_picker_pager = 2131492987;

  public static final int md_datetime_picker_time = 2131492988;

  public static final int md_dialog_base = 2131492989;

  public static final int md_dialog_base_bottomsheet = 2131492990;

  public static final int md_dialog_base_no_buttons = 2131492991;

  public static final int md_dialog_stub_buttons = 2131492992;

  public static final int md_dialog_stub_message = 2131492993;

  public static final int md_dialog_stub_recyclerview = 2131492994;

  public static final int md_dialog_stub_scrollview = 2131492995;

  public static final int md_dialog_stub_title = 2131492996;

  public static final int md_griditem = 2131492997;

  public static final int md_listitem = 2131492998;

  public static final int md_listitem_multichoice = 2131492999;

  public static final int md_listitem_singlechoice = 2131493000;

  public static final int month_grid_header = 2131493001;

  public static final int month_grid_item = 2131493002;

  public static final int mtrl_alert_dialog = 2131493003;

  public static final int mtrl_alert_dialog_actions = 2131493004;

  public static final int mtrl_alert_dialog_title = 2131493005;

  public static final int mtrl_alert_select_dialog_item = 2131493006;

  public static final int mtrl_alert_select_dialog_multichoice = 2131493007;

  public static final int mtrl_alert_select_dialog_singlechoice = 2131493008;

  public static final int mtrl_calendar_day = 2131493009;

  public static final int mtrl_calendar_day_of_week = 2131493010;

  public static final int mtrl_calendar_days_of_week = 2131493011;

  public static final int mtrl_calendar_horizontal = 2131493012;

  public static final int mtrl_calendar_month = 2131493013;

  public static final int mtrl_calendar_month_labeled = 2131493014;

  public static final int mtrl_calendar_month_navigation = 2131493015;

  public static final int mtrl_calendar_months = 2131493016;

  public static final int mtrl_calendar_vertical = 2131493017;

  public static final int mtrl_calendar_year = 2131493018;

  public static final int mtrl_layout_snackbar = 2131493019;

  public static final int mtrl_layout_snackbar_include = 2131493020;

  public static final int mtrl_picker_actions = 2131493021;

  public static final int mtrl_picker_dialog = 2131493022;

  public static final int mtrl_picker_fullscreen = 2131493023;

  public static final int mtrl_picker_header_dialog = 2131493024;

  public static final int mtrl_picker_header_fullscreen = 2131493025;

  public static final int mtrl_picker_header_selection_text = 2131493026;

  public static final int mtrl_picker_header_title_text = 2131493027;

  public static final int mtrl_picker_header_toggle = 2131493028;

  public static final int mtrl_picker_text_input_date = 2131493029;

  public static final int mtrl_picker_text_input_date_range = 2131493030;

  /**
   * No two fields share a value, because the entry indices form the unbroken run 0 through 215. If
   * two names ever held one value, code that tells layouts apart by ID in a switch would fail to
   * compile with duplicate case labels.
   */
  public static final int notification_action = 2131493031;

  public static final int notification_action_tombstone = 2131493032;

  public static final int notification_template_custom_big = 2131493033;

  public static final int notification_template_icon_group = 2131493034;

  public static final int notification_template_part_chronometer = 2131493035;

  public static final int notification_template_part_time = 2131493036;

  public static final int pager_navigator_layout = 2131493037;

  public static final int pager_navigator_layout_no_scroll = 2131493038;

  public static final int preference = 2131493039;

  public static final int preference_category = 2131493040;

  public static final int preference_category_material = 2131493041;

  public static final int preference_dialog_edittext = 2131493042;

  public static final int preference_dropdown = 2131493043;

  public static final int preference_dropdown_material = 2131493044;

  public static final int preference_information = 2131493045;

  public static final int preference_information_material = 2131493046;

  public static final int preference_list_fragment = 2131493047;

  public static final int preference_material = 2131493048;

  public static final int preference_recyclerview = 2131493049;

  public static final int preference_widget_checkbox = 2131493050;

  public static final int preference_widget_seekbar = 2131493051;

  public static final int preference_widget_seekbar_material = 2131493052;

  public static final int preference_widget_switch = 2131493053;

  public static final int preference_widget_switch_compat = 2131493054;

  public static final int select_dialog_item_material = 2131493055;

  public static final int select_dialog_multichoice_material = 2131493056;

  public static final int select_dialog_singlechoice_material = 2131493057;

  public static final int selector_rad_btn_guide = 2131493058;

  public static final int share_img_promo_code = 2131493059;

  public static final int support_simple_spinner_dropdown_item = 2131493060;

  /**
   * test_action_chip is 2131493061, which is 0x7F0C00C5, entry 197. Names with the test_ prefix
   * are ordinary entries and take IDs in the same run as the rest.
   */
  public static final int test_action_chip = 2131493061;

  public static final int test_chip_zero_corner_radius = 2131493062;

  public static final int test_design_checkbox = 2131493063;

  public static final int test_design_radiobutton = 2131493064;

  public static final int test_reflow_chipgroup = 2131493065;

  public static final int test_toolbar = 2131493066;

  public static final int test_toolbar_custom_background = 2131493067;

  public static final int test_toolbar_elevation = 2131493068;

  public static final int test_toolbar_surface = 2131493069;

  public static final int text_view_with_line_height_from_appearance = 2131493070;

  public static final int text_view_with_line_height_from_layout = 2131493071;

  public static final int text_view_with_line_height_from_style = 2131493072;

  public static final int text_view_with_theme_line_height = 2131493073;

  public static final int text_view_without_line_height = 2131493074;

  public static final int utils_toast_view = 2131493075;

  public static final int wallet_test_layout = 2131493076;

  public static final int x_recycler_view_item = 2131493077;

  public static final int x_recycler_view_load_more = 2131493078;

  /**
   * year_list_row, the last name in alphabetical order, is 2131493079, which is 0x7F0C00D7, entry
   * 215. The layout table therefore holds 216 entries, 0 through 215, one per field in this class.
   * Every ID stays positive, because package byte 0x7F keeps the top bit clear and 2131493079 is
   * below Integer.MAX_VALUE, 2147483647.
   */
  public static final int year_list_row = 2131493079;

  /**
   * layoutBaseId is 2131492864, which is 0x7F0C0000, entry 0. It is the lowest value in the class
   * even though it is declared after the sorted names, so declaration order here does not match
   * value order.
   */
  public static final int layoutBaseId = 2131492864;

  /**
   * layoutBaseLargeId is 0x7F0C0001, entry 1, which fills the slot between layoutBaseId and
   * abc_action_bar_title_item.
   */
  public static final int layoutBaseLargeId = 2131492865;

  /**
   * The private constructor keeps the class from being instantiated, so its fields are used only
   * as static constants.
   */
  private R$layout() {
  }
}
