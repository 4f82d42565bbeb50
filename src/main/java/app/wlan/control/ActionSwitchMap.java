/*
 * Builds a lookup from WlanPresenter.ActionType ordinals to small case numbers, filled once when
 * the class initializes, so a switch can branch on ACTION_TYPE[type.ordinal()].
 */
package app.wlan.control;

public class ActionSwitchMap {
    // Maps each WlanPresenter.Action constant to its switch case index.
    public static final int[] ACTION_TYPE = new int[WlanPresenter.ActionType.values().length];

    static {
        // Each assignment sits in its own try. A constant missing from the enum at run time then
        // throws NoSuchFieldError only for its own slot, which stays 0, while the other slots are
        // still filled and class initialization still succeeds.
        try {
            ACTION_TYPE[WlanPresenter.ActionType.LOGIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ACTION_TYPE[WlanPresenter.ActionType.LOGIN_AS_ADMIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ACTION_TYPE[WlanPresenter.ActionType.LOGIN_AS_ADMIN_WITHOUT_DIALOG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ACTION_TYPE[WlanPresenter.ActionType.SMARTVOICE_USER_DISABLED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ACTION_TYPE[WlanPresenter.ActionType.SAVE_WLAN_CONFIGURATION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ACTION_TYPE[WlanPresenter.ActionType.LAUNCH_GUEST_WLAN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ACTION_TYPE[WlanPresenter.ActionType.GUEST_WLAN_TOGGLE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ACTION_TYPE[WlanPresenter.ActionType.GUEST_WLAN_TIMER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ACTION_TYPE[WlanPresenter.ActionType.GUEST_WLAN_SHOW_PASSWORD.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ACTION_TYPE[WlanPresenter.ActionType.CHANGE_WLAN.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            ACTION_TYPE[WlanPresenter.ActionType.START_AP.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
    }
}
