package app.voiceassistant.ui2;

import app.voiceassistant.ui.VoiceAssistantType;

// Case indices for switching over ServiceType.
public final class SubscriptionServiceSwitchMap {
    /**
     * Maps eight types to 1 through 8. Unlisted types stay 0.
     */
    public static final int[] $SwitchMap$app$schedule$services$model$ServiceType = new int[VoiceAssistantType.values().length];
    public static final int[] $SwitchMap$app$schedule$services$model$ServiceType$;
    public static final int[] $SwitchMap$app$schedule$services$model$ServiceType$$;

    static {
        $SwitchMap$app$schedule$services$model$ServiceType[VoiceAssistantType.TV.ordinal()] = 1;
        $SwitchMap$app$schedule$services$model$ServiceType[VoiceAssistantType.SMART_HOME.ordinal()] = 2;
        $SwitchMap$app$schedule$services$model$ServiceType[VoiceAssistantType.INTERNET_BOX.ordinal()] = 3;
        $SwitchMap$app$schedule$services$model$ServiceType[VoiceAssistantType.TELEPHONY.ordinal()] = 4;
        $SwitchMap$app$schedule$services$model$ServiceType[VoiceAssistantType.MY_CLOUD.ordinal()] = 5;
        $SwitchMap$app$schedule$services$model$ServiceType[VoiceAssistantType.LOCAL_CH.ordinal()] = 6;
        $SwitchMap$app$schedule$services$model$ServiceType[VoiceAssistantType.BLUEWIN.ordinal()] = 7;
        $SwitchMap$app$schedule$services$model$ServiceType[VoiceAssistantType.SPOTIFY.ordinal()] = 8;
        // Each of these tables marks one type with 1: SPOTIFY here, MY_CLOUD in the next. A switch
        // on either only tells that type apart from all others, which read 0.
        $SwitchMap$app$schedule$services$model$ServiceType$ = new int[VoiceAssistantType.values().length];
        $SwitchMap$app$schedule$services$model$ServiceType$[VoiceAssistantType.SPOTIFY.ordinal()] = 1;
        $SwitchMap$app$schedule$services$model$ServiceType$$ = new int[VoiceAssistantType.values().length];
        $SwitchMap$app$schedule$services$model$ServiceType$$[VoiceAssistantType.MY_CLOUD.ordinal()] = 1;
    }
}
