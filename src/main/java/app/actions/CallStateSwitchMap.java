package app.actions;

import app.call.CallSession;

public class CallStateSwitchMap {

    /**
     * Indexed by CallControllerState ordinal: TRYING maps to 1, RINGING to 2, CONNECTED to 3;
     * every other state stays 0.
     */
    public static final int[] $SwitchMap$app$call$CallSession$CallControllerState =
            new int[CallSession.CallControllerState.values().length];

    // A constant missing at runtime is skipped
    static {
        try {
            $SwitchMap$app$call$CallSession$CallControllerState[CallSession.CallControllerState.TRYING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$call$CallSession$CallControllerState[CallSession.CallControllerState.RINGING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$call$CallSession$CallControllerState[CallSession.CallControllerState.CONNECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
