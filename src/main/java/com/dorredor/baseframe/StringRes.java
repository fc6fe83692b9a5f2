/*
 * Holds named int constants and has no behaviour. Every value is distinct, and the values rise in
 * declaration order.
 */
package com.dorredor.baseframe;

/**
 * The fields are compile-time constants, so Java copies their values into any code that reads
 * them. A changed value only reaches that code once it is recompiled.
 */
public final class StringRes {
    /**
     * The values from here to abc_toolbar_collapse_description run one apart, from 2131820544 up
     * to 2131820570.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    /**
     * There is a gap here: app_name is 2131820578, eight above the previous value 2131820570. No
     * value should be worked out from another by adding an offset.
     */
    public static final int app_name = 2131820578;
    public static final int appbar_scrolling_view_behavior = 2131820580;
    public static final int bottom_sheet_behavior = 2131820584;
    public static final int character_counter_content_description = 2131820622;
    public static final int character_counter_pattern = 2131820624;
    public static final int fab_transformation_scrim_behavior = 2131820644;
    public static final int fab_transformation_sheet_behavior = 2131820645;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820669;
    public static final int loading_text = 2131820698;
    public static final int mtrl_chip_close_icon_content_description = 2131820761;
    public static final int password_toggle_content_description = 2131820799;
    public static final int path_password_eye = 2131820800;
    public static final int path_password_eye_mask_strike_through = 2131820801;
    public static final int path_password_eye_mask_visible = 2131820802;
    public static final int path_password_strike_through = 2131820803;
    /**
     * These six pull_to_refresh values run one apart, from 2131820894 to 2131820899.
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 2131820894;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131820895;
    public static final int pull_to_refresh_from_bottom_release_label = 2131820896;
    public static final int pull_to_refresh_pull_label = 2131820897;
    public static final int pull_to_refresh_refreshing_label = 2131820898;
    public static final int pull_to_refresh_release_label = 2131820899;
    /**
     * Here the values jump from 2131820899 to 2131821470.
     */
    public static final int search_menu_title = 2131821470;
    public static final int status_bar_notification_info_overflow = 2131821482;
}
