package app.voiceassistant.ui;

/**
 * Built from ordinals when the class loads, so reordering ServiceType is harmless. Types not
 * assigned below keep 0, which matches none of the cases 1 to 8.
 */
public final class DeviceTypeSwitchMap {
    // Maps each service type's ordinal to its switch case index.
    public static final int[] SERVICE_TYPE_CASES = new int[ServiceType.values().length];

    static {
        SERVICE_TYPE_CASES[ServiceType.TV.ordinal()] = 1;
        SERVICE_TYPE_CASES[ServiceType.SMART_HOME.ordinal()] = 2;
        SERVICE_TYPE_CASES[ServiceType.INTERNET_BOX.ordinal()] = 3;
        SERVICE_TYPE_CASES[ServiceType.TELEPHONY.ordinal()] = 4;
        SERVICE_TYPE_CASES[ServiceType.MY_CLOUD.ordinal()] = 5;
        SERVICE_TYPE_CASES[ServiceType.LOCAL_CH.ordinal()] = 6;
        SERVICE_TYPE_CASES[ServiceType.BLUEWIN.ordinal()] = 7;
        SERVICE_TYPE_CASES[ServiceType.SPOTIFY.ordinal()] = 8;
    }
}
