/*
 * Holds one public static final int per layout name in a final class that cannot be instantiated,
 * so callers read values only by static access such as R$layout.bvp_layout. It has no methods and
 * no mutable state, and no call order matters.
 */
package com.zhpan.bannerview;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated, and serves purely as a namespace for these constants.
 */
public final class R$layout {
    /**
     * Each field is a compile-time constant, so referencing code gets the number copied in when it
     * compiles; changing a value here has no effect on already-compiled callers until they are
     * recompiled.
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
     * Values rise down the list but are not contiguous: the previous entry is 2131492893 and this
     * one is 2131492903, a gap of 10, so no identifier can be computed from another by offset.
     */
    public static final int bvp_layout = 2131492903;
    public static final int custom_dialog = 2131492904;
    public static final int notification_action = 2131493031;
    public static final int notification_action_tombstone = 2131493032;
    public static final int notification_template_custom_big = 2131493033;
    public static final int notification_template_icon_group = 2131493034;
    public static final int notification_template_part_chronometer = 2131493035;
    public static final int notification_template_part_time = 2131493036;
    public static final int select_dialog_item_material = 2131493055;
    public static final int select_dialog_multichoice_material = 2131493056;
    public static final int select_dialog_singlechoice_material = 2131493057;
    public static final int support_simple_spinner_dropdown_item = 2131493060;

    /**
     * Private so that no instance is ever created; nothing here needs an object.
     */
    private R$layout() {
    }
}
