package app.actions;

import voip.call.CallListener;

public class CallStateSwitchMap {

    /**
     * Indexed by CallListener.CallState ordinal: TRYING maps to 1, RINGING to 2, CONNECTED to 3;
     * every other state stays 0.
     */
    public static final int[] $SwitchMap$app$call$CallSession$CallControllerState =
            new int[CallListener.CallState.values().length];

    // A constant missing at runtime is skipped
    static {
        try {
            $SwitchMap$app$call$CallSession$CallControllerState[CallListener.CallState.TRYING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$call$CallSession$CallControllerState[CallListener.CallState.RINGING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$call$CallSession$CallControllerState[CallListener.CallState.CONNECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
