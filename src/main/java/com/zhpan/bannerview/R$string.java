/*
 * Maps each string name to a fixed int through public static final fields of a final class that
 * cannot be instantiated, read by static access such as R$string.app_name; it has no methods or
 * mutable state.
 */
package com.zhpan.bannerview;

/**
 * The final modifier plus the private constructor leave this a pure constant holder.
 */
public final class R$string {
    /**
     * As compile-time constants, these values are copied into referencing code, so edits here
     * reach callers only after they recompile.
     */
    public static final int abc_action_bar_home_description = 2131820652;
    public static final int abc_action_bar_up_description = 2131820653;
    public static final int abc_action_menu_overflow_description = 2131820654;
    public static final int abc_action_mode_done = 2131820655;
    public static final int abc_activity_chooser_view_see_all = 2131820656;
    public static final int abc_activitychooserview_choose_application = 2131820657;
    public static final int abc_capital_off = 2131820658;
    public static final int abc_capital_on = 2131820659;
    public static final int abc_menu_alt_shortcut_label = 2131820660;
    public static final int abc_menu_ctrl_shortcut_label = 2131820661;
    public static final int abc_menu_delete_shortcut_label = 2131820662;
    public static final int abc_menu_enter_shortcut_label = 2131820663;
    public static final int abc_menu_function_shortcut_label = 2131820664;
    public static final int abc_menu_meta_shortcut_label = 2131820665;
    public static final int abc_menu_shift_shortcut_label = 2131820666;
    public static final int abc_menu_space_shortcut_label = 2131820667;
    public static final int abc_menu_sym_shortcut_label = 2131820668;
    public static final int abc_prepend_shortcut_label = 2131820669;
    public static final int abc_search_hint = 2131820670;
    public static final int abc_searchview_description_clear = 2131820671;
    public static final int abc_searchview_description_query = 2131820672;
    public static final int abc_searchview_description_search = 2131820673;
    public static final int abc_searchview_description_submit = 2131820674;
    public static final int abc_searchview_description_voice = 2131820675;
    public static final int abc_shareactionprovider_share_with = 2131820676;
    public static final int abc_shareactionprovider_share_with_application = 2131820677;
    public static final int abc_toolbar_collapse_description = 2131820678;
    /**
     * Values ascend but with gaps: abc_toolbar_collapse_description is 2131820678 and app_name is
     * 2131820710, 32 apart, so identifiers must be looked up by name, not derived by offset.
     */
    public static final int app_name = 2131820710;
    public static final int search_menu_title = 2131821089;
    public static final int status_bar_notification_info_overflow = 2131821111;

    /**
     * Private, so no instance is ever made.
     */
    private R$string() {
    }
}
