/*
 * Enumerates the app's addressable screens as constants, and fromName turns a screen name string
 * into one of them.
 */
package app.navigation;

import util.EnumUtils;

public enum AppScreen {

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

    VERSION;


    /**
     * Delegates to EnumUtils.valueOfOrNull with this enum's class and the given string, for
     * example "SPEED_TEST".
     */
    public static AppScreen fromName(String name){
        return EnumUtils.valueOfOrNull(AppScreen.class,name);
    }

}
