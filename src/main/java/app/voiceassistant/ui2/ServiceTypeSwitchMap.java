/*
 * Holds case tables for VoiceAssistantType, each indexed by ordinal and sized by values().length.
 * SERVICE_TYPE numbers eight constants from 1 to 8. Each of the eight ..._ONLY tables marks one
 * constant with 1 and leaves every other slot at 0.
 */
package app.voiceassistant.ui2;

import app.voiceassistant.ui.VoiceAssistantType;

// Case indices for switching over ServiceType.
public final class ServiceTypeSwitchMap {
    public static final int[] SERVICE_TYPE = new int[VoiceAssistantType.values().length];
    public static final int[] SPOTIFY_ONLY;
    public static final int[] SPOTIFY_ONLY_SECOND;
    public static final int[] SPOTIFY_ONLY_THIRD;
    public static final int[] SPOTIFY_ONLY_FOURTH;
    public static final int[] INTERNET_BOX_ONLY;
    public static final int[] INTERNET_BOX_ONLY_SECOND;
    public static final int[] INTERNET_BOX_ONLY_THIRD;
    public static final int[] INTERNET_BOX_ONLY_FOURTH;

    static {
        // Indices follow this order, so TV reads 1 and the last one assigned reads 8; any enum
        // constant not assigned here reads 0.
        SERVICE_TYPE[VoiceAssistantType.TV.ordinal()] = 1;
        SERVICE_TYPE[VoiceAssistantType.SMART_HOME.ordinal()] = 2;
        SERVICE_TYPE[VoiceAssistantType.INTERNET_BOX.ordinal()] = 3;
        SERVICE_TYPE[VoiceAssistantType.TELEPHONY.ordinal()] = 4;
        SERVICE_TYPE[VoiceAssistantType.MY_CLOUD.ordinal()] = 5;
        SERVICE_TYPE[VoiceAssistantType.LOCAL_CH.ordinal()] = 6;
        SERVICE_TYPE[VoiceAssistantType.BLUEWIN.ordinal()] = 7;
        SERVICE_TYPE[VoiceAssistantType.SPOTIFY.ordinal()] = 8;
        // The four SPOTIFY_ONLY tables are identical; each tells its single constant (1) apart
        // from every other (0).
        SPOTIFY_ONLY = new int[VoiceAssistantType.values().length];
        SPOTIFY_ONLY[VoiceAssistantType.SPOTIFY.ordinal()] = 1;
        SPOTIFY_ONLY_SECOND = new int[VoiceAssistantType.values().length];
        SPOTIFY_ONLY_SECOND[VoiceAssistantType.SPOTIFY.ordinal()] = 1;
        SPOTIFY_ONLY_THIRD = new int[VoiceAssistantType.values().length];
        SPOTIFY_ONLY_THIRD[VoiceAssistantType.SPOTIFY.ordinal()] = 1;
        SPOTIFY_ONLY_FOURTH = new int[VoiceAssistantType.values().length];
        SPOTIFY_ONLY_FOURTH[VoiceAssistantType.SPOTIFY.ordinal()] = 1;
        // The four INTERNET_BOX_ONLY tables are identical in the same way, each marking only
        // INTERNET_BOX with 1.
        INTERNET_BOX_ONLY = new int[VoiceAssistantType.values().length];
        INTERNET_BOX_ONLY[VoiceAssistantType.INTERNET_BOX.ordinal()] = 1;
        INTERNET_BOX_ONLY_SECOND = new int[VoiceAssistantType.values().length];
        INTERNET_BOX_ONLY_SECOND[VoiceAssistantType.INTERNET_BOX.ordinal()] = 1;
        INTERNET_BOX_ONLY_THIRD = new int[VoiceAssistantType.values().length];
        INTERNET_BOX_ONLY_THIRD[VoiceAssistantType.INTERNET_BOX.ordinal()] = 1;
        INTERNET_BOX_ONLY_FOURTH = new int[VoiceAssistantType.values().length];
        INTERNET_BOX_ONLY_FOURTH[VoiceAssistantType.INTERNET_BOX.ordinal()] = 1;
    }
}
