/*
 * Names the targets that NavigationController.navigateTo dispatches on. navigateByName matches
 * strings against these constant names exactly, so renaming a constant changes which strings are
 * accepted.
 */
package com.dorvovex.internetbox.controller.navigation;

import com.weldenor.commonutilityjava.utils.EnumUtils;

/**
 * <h3>Navigation IDs</h3>
 */
public enum NavigationID {
    ALL_FILES,
    MOVIES,
    PHOTOS,
    MUSIC,

    GUEST_WLAN,
    GUEST_WLAN_TOGGLE,
    GUEST_WLAN_TIMER,
    GUEST_WLAN_SHOW_PASSWORD,
    PARENTAL_CONTROL,
    PASSWORD_RECOVERY,
    WLAN,
    WLAN_SETTINGS,
    WLAN_SCHEDULER,
    GUEST_WLAN_SETTINGS,
    DEVICE_LIST,

    SPEED_TEST,
    IMPORT_CONTACTS,
    INTERNET_TESTS,
    IB_INSTALLATION,
    DIAGNOSTIC_INFORMATION,

    WLAN_BOX,
    WLAN_BOX_INTERNET_BOOSTER,
    LIVE_WLAN_BOX_INTERNET_BOOSTER,
    WLAN_BOX_GOOD_CONNECTION,
    WLAN_BOX_POOR_CONNECTION,
    
    GTC_DORVOVEX,
    CONDITIONS_OF_USE,
    OPEN_SOURCE,
    CODE_BLOCK,

    HOME_APP_INTRODUCTION,
    HOME_DEVICES_ADD_DORDATIX,
    VERSION
    ;
    
    /**
     * Parses through EnumUtils.parseEnum, whereas navigateByName calls valueOf directly.
     */
    public static NavigationID fromName(String name) {
        return EnumUtils.parseEnum(NavigationID.class, name);
    }
}
