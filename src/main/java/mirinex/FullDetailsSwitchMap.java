/*
 * Lookup table from WifiConnector.ConnectState ordinals to case numbers 1 to 4, so a switch does
 * not depend on the enum's order. Each entry is set in its own try, so a constant missing at run
 * time leaves its slot at 0 instead of failing class loading.
 */
package mirinex;

import app.symevan.internal.WifiConnector;

public class FullDetailsSwitchMap {

    // Maps each connection state to its case index in switch statements.
    public static final int[] CONNECT_STATE = new int[WifiConnector.ConnectState.values().length];

    static {
        try {
            CONNECT_STATE[WifiConnector.ConnectState.IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CONNECT_STATE[WifiConnector.ConnectState.IN_PROGRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CONNECT_STATE[WifiConnector.ConnectState.END_SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CONNECT_STATE[WifiConnector.ConnectState.END_ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
