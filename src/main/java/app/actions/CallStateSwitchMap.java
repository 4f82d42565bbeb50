package app.actions;

import voip.call.CallListener;

public class CallStateSwitchMap {

    /**
     * Indexed by CallListener.CallState ordinal: TRYING maps to 1, RINGING to 2, CONNECTED to 3;
     * every other state stays 0.
     */
    public static final int[] CALL_STATE =
            new int[CallListener.CallState.values().length];

    // A constant missing at runtime is skipped
    static {
        try {
            CALL_STATE[CallListener.CallState.TRYING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            CALL_STATE[CallListener.CallState.RINGING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            CALL_STATE[CallListener.CallState.CONNECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
