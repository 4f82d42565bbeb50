/*
 * Holds case tables for VoiceAssistantType, each indexed by ordinal and sized by values().length.
 * SERVICE_TYPE numbers eight constants from 1 to 8 in the same order as ServiceTypeSwitchMap. The
 * two ..._ONLY tables each mark one constant with 1 and leave every other slot at 0.
 */
package app.voiceassistant.ui2;

import app.voiceassistant.ui.VoiceAssistantType;

// Case indices for switching over ServiceType.
public final class SubscriptionServiceSwitchMap {
    public static final int[] SERVICE_TYPE = new int[VoiceAssistantType.values().length];
    public static final int[] SPOTIFY_ONLY;
    public static final int[] MY_CLOUD_ONLY;

    static {
        SERVICE_TYPE[VoiceAssistantType.TV.ordinal()] = 1;
        SERVICE_TYPE[VoiceAssistantType.SMART_HOME.ordinal()] = 2;
        SERVICE_TYPE[VoiceAssistantType.INTERNET_BOX.ordinal()] = 3;
        SERVICE_TYPE[VoiceAssistantType.TELEPHONY.ordinal()] = 4;
        SERVICE_TYPE[VoiceAssistantType.MY_CLOUD.ordinal()] = 5;
        SERVICE_TYPE[VoiceAssistantType.LOCAL_CH.ordinal()] = 6;
        SERVICE_TYPE[VoiceAssistantType.BLUEWIN.ordinal()] = 7;
        SERVICE_TYPE[VoiceAssistantType.SPOTIFY.ordinal()] = 8;
        // Each single-constant table tells one constant (1) apart from all others (0).
        SPOTIFY_ONLY = new int[VoiceAssistantType.values().length];
        SPOTIFY_ONLY[VoiceAssistantType.SPOTIFY.ordinal()] = 1;
        MY_CLOUD_ONLY = new int[VoiceAssistantType.values().length];
        MY_CLOUD_ONLY[VoiceAssistantType.MY_CLOUD.ordinal()] = 1;
    }
}
