/*
 * Holds named int constants; CallListener.CallState uses five of the Status ones as its status
 * codes. Every field is static final, so the values are fixed and are read through the class name.
 * The values are unique and rise strictly in declaration order.
 */
package voip.call;

/**
 * Being final, the class cannot be subclassed; all members are static, so an instance would carry
 * no state.
 */
public final class ResourceIds {
    /**
     * 2131886200 lies 1568 below StatusCallEnded, apart from the Status run.
     */
    public static final int AppLanguage = 2131886200;
    /**
     * StatusCallEnded through StatusWaitingForAnswer are six consecutive values, 2131887768 to
     * 2131887773; DISCONNECTED, DISCONNECTED_ELSEWHERE and ERROR all report this first one.
     */
    public static final int StatusCallEnded = 2131887768;

    public static final int StatusCallRejected = 2131887769;

    /**
     * CallState.TRYING takes StatusDialling, 2131887771, one above this value.
     */
    public static final int StatusCalling = 2131887770;

    public static final int StatusDialling = 2131887771;

    public static final int StatusRecipientBusy = 2131887772;

    /**
     * RINGING reports this last Status value, 2131887773.
     */
    public static final int StatusWaitingForAnswer = 2131887773;

    /**
     * The abc_ names form 39 consecutive values, 2131888171 to 2131888209, in the listed order.
     */
    public static final int abc_action_bar_home_description = 2131888171;

    public static final int abc_action_bar_up_description = 2131888172;

    public static final int abc_action_menu_overflow_description = 2131888173;

    public static final int abc_action_mode_done = 2131888174;

    public static final int abc_activity_chooser_view_see_all = 2131888175;

    public static final int abc_activitychooserview_choose_application = 2131888176;

    public static final int abc_capital_off = 2131888177;

    public static final int abc_capital_on = 2131888178;

    /**
     * The twelve abc_font_family_ values run from 2131888179 to 2131888190.
     */
    public static final int abc_font_family_body_1_material = 2131888179;

    public static final int abc_font_family_body_2_material = 2131888180;

    public static final int abc_font_family_button_material = 2131888181;

    public static final int abc_font_family_caption_material = 2131888182;

    public static final int abc_font_family_display_1_material = 2131888183;

    public static final int abc_font_family_display_2_material = 2131888184;

    public static final int abc_font_family_display_3_material = 2131888185;

    public static final int abc_font_family_display_4_material = 2131888186;

    public static final int abc_font_family_headline_material = 2131888187;

    public static final int abc_font_family_menu_material = 2131888188;

    public static final int abc_font_family_subhead_material = 2131888189;

    public static final int abc_font_family_title_material = 2131888190;

    /**
     * Nine abc_menu_ shortcut labels, 2131888191 to 2131888199, come before
     * abc_prepend_shortcut_label at 2131888200.
     */
    public static final int abc_menu_alt_shortcut_label = 2131888191;

    public static final int abc_menu_ctrl_shortcut_label = 2131888192;

    public static final int abc_menu_delete_shortcut_label = 2131888193;

    public static final int abc_menu_enter_shortcut_label = 2131888194;

    public static final int abc_menu_function_shortcut_label = 2131888195;

    public static final int abc_menu_meta_shortcut_label = 2131888196;

    public static final int abc_menu_shift_shortcut_label = 2131888197;

    public static final int abc_menu_space_shortcut_label = 2131888198;

    public static final int abc_menu_sym_shortcut_label = 2131888199;

    public static final int abc_prepend_shortcut_label = 2131888200;

    public static final int abc_search_hint = 2131888201;

    public static final int abc_searchview_description_clear = 2131888202;

    public static final int abc_searchview_description_query = 2131888203;

    public static final int abc_searchview_description_search = 2131888204;

    public static final int abc_searchview_description_submit = 2131888205;

    public static final int abc_searchview_description_voice = 2131888206;

    public static final int abc_shareactionprovider_share_with = 2131888207;

    public static final int abc_shareactionprovider_share_with_application = 2131888208;

    public static final int abc_toolbar_collapse_description = 2131888209;

    /**
     * app_name is 574 above abc_toolbar_collapse_description; appbar_scrolling_view_behavior
     * follows at 2131888784.
     */
    public static final int app_name = 2131888783;

    public static final int appbar_scrolling_view_behavior = 2131888784;

    /**
     * The consecutive run breaks here: bottom_sheet_behavior is 146 above
     * appbar_scrolling_view_behavior.
     */
    public static final int bottom_sheet_behavior = 2131888930;

    public static final int character_counter_content_description = 2131888940;

    public static final int character_counter_pattern = 2131888941;

    /**
     * fab_transformation_scrim_behavior and fab_transformation_sheet_behavior are adjacent,
     * 2131889155 and 2131889156.
     */
    public static final int fab_transformation_scrim_behavior = 2131889155;

    public static final int fab_transformation_sheet_behavior = 2131889156;

    public static final int hide_bottom_view_on_scroll_behavior = 2131889186;

    public static final int mtrl_chip_close_icon_content_description = 2131889228;

    public static final int password_toggle_content_description = 2131889244;

    /**
     * The four path_password_ values are consecutive, 2131889245 to 2131889248, right after
     * password_toggle_content_description at 2131889244.
     */
    public static final int path_password_eye = 2131889245;

    public static final int path_password_eye_mask_strike_through = 2131889246;

    public static final int path_password_eye_mask_visible = 2131889247;

    public static final int path_password_strike_through = 2131889248;

    public static final int search_menu_title = 2131889263;

    /**
     * The largest value, 2131889280, is below Integer.MAX_VALUE 2147483647, so every constant fits
     * an int.
     */
    public static final int status_bar_notification_info_overflow = 2131889280;
}
