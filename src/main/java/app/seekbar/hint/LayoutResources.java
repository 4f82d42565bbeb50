/*
 * Holds int constants named after layouts, each declared public static final with a literal value.
 * Because such fields are compile-time constants, Java copies their values into any class that
 * reads them, so a number changed here takes effect elsewhere only after those classes are
 * recompiled too. The values are all distinct and rise with each line, but they come in separate
 * runs with gaps between them, so one constant cannot be derived from another by adding an offset
 * across runs.
 */
package app.seekbar.hint;

public final class LayoutResources {
    /**
     * First run: 28 entries one apart, from 2131623936 up to 2131623963.
     */
    public static final int abc_action_bar_title_item = 2131623936;
    public static final int abc_action_bar_up_container = 2131623937;
    public static final int abc_action_menu_item_layout = 2131623938;
    public static final int abc_action_menu_layout = 2131623939;
    public static final int abc_action_mode_bar = 2131623940;
    public static final int abc_action_mode_close_item_material = 2131623941;
    public static final int abc_activity_chooser_view = 2131623942;
    public static final int abc_activity_chooser_view_list_item = 2131623943;
    public static final int abc_alert_dialog_button_bar_material = 2131623944;
    public static final int abc_alert_dialog_material = 2131623945;
    public static final int abc_alert_dialog_title_material = 2131623946;
    public static final int abc_cascading_menu_item_layout = 2131623947;
    public static final int abc_dialog_title_material = 2131623948;
    public static final int abc_expanded_menu_layout = 2131623949;
    public static final int abc_list_menu_item_checkbox = 2131623950;
    public static final int abc_list_menu_item_icon = 2131623951;
    public static final int abc_list_menu_item_layout = 2131623952;
    public static final int abc_list_menu_item_radio = 2131623953;
    public static final int abc_popup_menu_header_item_layout = 2131623954;
    public static final int abc_popup_menu_item_layout = 2131623955;
    public static final int abc_screen_content_include = 2131623956;
    public static final int abc_screen_simple = 2131623957;
    public static final int abc_screen_simple_overlay_action_mode = 2131623958;
    public static final int abc_screen_toolbar = 2131623959;
    public static final int abc_search_dropdown_item_icons_2line = 2131623960;
    public static final int abc_search_view = 2131623961;
    public static final int abc_select_dialog_material = 2131623962;
    public static final int abc_tooltip = 2131623963;
    /**
     * Second run starts at 2131624054, 91 past the end of the first, and its 14 entries stay one
     * apart through 2131624067.
     */
    public static final int design_bottom_navigation_item = 2131624054;
    public static final int design_bottom_sheet_dialog = 2131624055;
    public static final int design_layout_snackbar = 2131624056;
    public static final int design_layout_snackbar_include = 2131624057;
    public static final int design_layout_tab_icon = 2131624058;
    public static final int design_layout_tab_text = 2131624059;
    public static final int design_menu_item_action_area = 2131624060;
    public static final int design_navigation_item = 2131624061;
    public static final int design_navigation_item_header = 2131624062;
    public static final int design_navigation_item_separator = 2131624063;
    public static final int design_navigation_item_subheader = 2131624064;
    public static final int design_navigation_menu = 2131624065;
    public static final int design_navigation_menu_item = 2131624066;
    public static final int design_text_input_password_icon = 2131624067;
    /**
     * These two are consecutive, but they start 178 past the previous run.
     */
    public static final int mtrl_layout_snackbar = 2131624245;
    public static final int mtrl_layout_snackbar_include = 2131624246;
    /**
     * The notification entries form three pairs, 2131624252-253, 260-261 and 265-266, with gaps
     * inside the group even though the names sit together.
     */
    public static final int notification_action = 2131624252;
    public static final int notification_action_tombstone = 2131624253;
    public static final int notification_template_custom_big = 2131624260;
    public static final int notification_template_icon_group = 2131624261;
    public static final int notification_template_part_chronometer = 2131624265;
    public static final int notification_template_part_time = 2131624266;
    /**
     * Stands alone, 6 past the last notification entry and 65 before the next.
     */
    public static final int popup = 2131624272;
    /**
     * The three select dialog entries are consecutive, 2131624337 to 2131624339.
     */
    public static final int select_dialog_item_material = 2131624337;
    public static final int select_dialog_multichoice_material = 2131624338;
    public static final int select_dialog_singlechoice_material = 2131624339;
    /**
     * This entry and the next are one apart, ending the list at 2131624350.
     */
    public static final int stars = 2131624349;
    public static final int support_simple_spinner_dropdown_item = 2131624350;
}
