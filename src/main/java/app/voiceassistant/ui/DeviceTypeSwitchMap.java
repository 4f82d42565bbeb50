/*
 * Builds a lookup from a VoiceAssistantType ordinal to a case number from 1 to 8, filled once in
 * the static initializer. The array is sized to all constants, so any type not listed keeps 0.
 */
package app.voiceassistant.ui;

public final class DeviceTypeSwitchMap {
    // Maps each service type's ordinal to its switch case index.
    public static final int[] SERVICE_TYPE_CASES = new int[VoiceAssistantType.values().length];

    static {
        // Cases start at 1, which leaves 0 for any type without an entry.
        SERVICE_TYPE_CASES[VoiceAssistantType.TV.ordinal()] = 1;
        SERVICE_TYPE_CASES[VoiceAssistantType.SMART_HOME.ordinal()] = 2;
        SERVICE_TYPE_CASES[VoiceAssistantType.INTERNET_BOX.ordinal()] = 3;
        SERVICE_TYPE_CASES[VoiceAssistantType.TELEPHONY.ordinal()] = 4;
        SERVICE_TYPE_CASES[VoiceAssistantType.MY_CLOUD.ordinal()] = 5;
        SERVICE_TYPE_CASES[VoiceAssistantType.LOCAL_CH.ordinal()] = 6;
        SERVICE_TYPE_CASES[VoiceAssistantType.BLUEWIN.ordinal()] = 7;
        SERVICE_TYPE_CASES[VoiceAssistantType.SPOTIFY.ordinal()] = 8;
    }
}
