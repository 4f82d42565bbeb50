/*
 * Maps names to fixed int values for lookup elsewhere. Some get their value in the declaration and
 * the rest in the static initializer at the end; all are final and never change once the class is
 * initialized. The split matters to callers: a declaration with a constant initializer makes a
 * compile-time constant, which the compiler copies into each class that reads it and which can
 * serve as a switch case label, while a field set in the static block is read at run time,
 * triggers this class's initialization first and cannot be a case label.
 */
package app.resources;

public final class StringIds {

	/**
	 * Being a compile-time constant, a change to this value reaches other classes only when they
	 * are recompiled, since each holds its own copy.
	 */
	public static final int app_name = 2131888783;
	public static final int AppLanguage = 2131886200;
	/**
	 * Blank final: it gets its value only in the static block below, and the class does not
	 * compile unless that block assigns it exactly once.
	 */
	public static final int Monday;
	public static final int Tuesday;
	public static final int Wednesday;
	public static final int Thursday;
	public static final int Friday;
	public static final int Saturday;
	public static final int Sunday;
	public static final int Daily;
	public static final int day_short_monday;
	public static final int day_short_tuesday;
	public static final int day_short_wednesday;
	public static final int day_short_thursday;
	public static final int day_short_friday;
	public static final int day_short_saturday;
	public static final int day_short_sunday;

	/**
	 * These two are also blank finals set in the static block, so every read goes through the
	 * field at run time.
	 */
	public static final int RecognizedIkeaGatewayTileName;
	public static final int RecognizedPhilipsHueBridgeTileName;
    /**
     * Given a value inline, so these are compile-time constants like app_name.
     */
    public static final int search_menu_title = 2131889263;
    public static final int status_bar_notification_info_overflow = 2131889280;

    /**
     * Fourteen more blank finals, seven short and seven full forms named after weekdays, all set
     * in the static block.
     */
    public static final int analytics_Sun;
    public static final int analytics_Mon;
    public static final int analytics_Tue;
    public static final int analytics_Wed;
    public static final int analytics_Thu;
    public static final int analytics_Fri;
    public static final int analytics_Sat;
    public static final int analytics_Sunday;
    public static final int analytics_Monday;
    public static final int analytics_Tuesday;
    public static final int analytics_Wednesday;
    public static final int analytics_Thursday;
    public static final int analytics_Friday;
    public static final int analytics_Saturday;
    /**
     * Every field from here to the end of the declarations is initialized inline, so none of them
     * appears in the static block.
     */
    public static final int appbar_scrolling_view_behavior = 2131888784;
    public static final int bottom_sheet_behavior = 2131888930;
    public static final int character_counter_content_description = 2131888940;
    public static final int character_counter_pattern = 2131888941;
    public static final int fab_transformation_scrim_behavior = 2131889155;
    public static final int fab_transformation_sheet_behavior = 2131889156;
    public static final int hide_bottom_view_on_scroll_behavior = 2131889186;
    public static final int mtrl_chip_close_icon_content_description = 2131889228;
    public static final int password_toggle_content_description = 2131889244;
    public static final int path_password_eye = 2131889245;
    public static final int path_password_eye_mask_strike_through = 2131889246;
    public static final int path_password_eye_mask_visible = 2131889247;
    public static final int path_password_strike_through = 2131889248;
    public static final int abc_action_bar_home_description = 2131888171;
    public static final int abc_action_bar_up_description = 2131888172;
    public static final int abc_action_menu_overflow_description = 2131888173;
    public static final int abc_action_mode_done = 2131888174;
    public static final int abc_activity_chooser_view_see_all = 2131888175;
    public static final int abc_activitychooserview_choose_application = 2131888176;
    public static final int abc_capital_off = 2131888177;
    public static final int abc_capital_on = 2131888178;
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

    static {
        // Runs once, when the class is first initialized; each blank final above must be assigned
        // exactly once here, and reading one by its simple name before its assignment is a compile
        // error.
        Monday = 2131887029;
        Tuesday = 2131887897;
        Wednesday = 2131888115;
        Thursday = 2131887847;
        Friday = 2131886648;
        Saturday = 2131887579;
        Sunday = 2131887779;
        Daily = 2131886393;
        // These are assigned Monday to Sunday, but their values are not in that order:
        // day_short_monday + 1 gives 2131889019, which is day_short_saturday's value, not
        // day_short_tuesday's.
        day_short_monday = 2131889018;
        day_short_tuesday = 2131889022;
        day_short_wednesday = 2131889023;
        day_short_thursday = 2131889021;
        day_short_friday = 2131889017;
        day_short_saturday = 2131889019;
        day_short_sunday = 2131889020;

        RecognizedIkeaGatewayTileName = 2131887456;
        RecognizedPhilipsHueBridgeTileName = 2131887457;

        // Each short analytics form here is exactly one less than the full form for the same day
        // set below, for example analytics_Sun 2131888693 and analytics_Sunday 2131888694.
        analytics_Sun = 2131888693;
        analytics_Mon = 2131888496;
        analytics_Tue = 2131888723;
        analytics_Wed = 2131888757;
        analytics_Thu = 2131888712;
        analytics_Fri = 2131888373;
        analytics_Sat = 2131888615;
        analytics_Sunday = 2131888694;
        analytics_Monday = 2131888497;
        analytics_Tuesday = 2131888724;
        analytics_Wednesday = 2131888758;
        analytics_Thursday = 2131888713;
        analytics_Friday = 2131888374;
        analytics_Saturday = 2131888616;
    }
}
