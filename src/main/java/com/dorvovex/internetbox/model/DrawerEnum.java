/*
 * Lists the navigation drawer items, one constant per menu action.
 */
package com.dorvovex.internetbox.model;

public enum DrawerEnum {
    APP_SETTINGS,
    UNHIDE_TILES,
    INFO_HELP,
    PIN_PROTECTION,
    LOGOUT,
    FEEDBACK,
}
