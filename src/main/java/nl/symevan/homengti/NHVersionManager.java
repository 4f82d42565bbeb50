package nl.symevan.homengti;

import androidx.annotation.Keep;

/**
 * This class contains the minimum firmware levels used for enabling the framework's flows
 * on the various gateway types.
 */
@Keep
public class NHVersionManager {
    /**
     * Both fields are set once in the constructor. Every feature check switches on gatewayType, so
     * it must not be null.
     */
    private NHGatewayType gatewayType;
    private String gatewayVersion;

    //Minimum firmware level for different functionalities
    private static final String MINIMUM_INTERNET_BOX_2_FIRMWARE_LEVEL_FOR_WLAN_BOX = "09.00.24";
    /**
     * Levels are compared part by part as numbers, so "09.00.24" and "9.0.24" count as equal.
     */
    private static final String MINIMUM_INTERNET_BOX_2_FIRMWARE_LEVEL_FOR_INTERNET_BOOSTER = "09.00.24";
    private static final String MINIMUM_INTERNET_BOX_2_FIRMWARE_LEVEL_FOR_SMART_PAIRING = "09.02.00";
    private static final String MINIMUM_INTERNET_BOX_2_FIRMWARE_LEVEL_FOR_INTERNET_BOX_STATUS_LED = "10.01.14";
    private static final String MINIMUM_INTERNET_BOX_2_EXTENDED_SET_OF_ICONS_SUPPORTED = "10.02.00";

    private static final String MINIMUM_INTERNET_BOX_PLUS_FIRMWARE_LEVEL_FOR_WLAN_BOX = "10.00.16";
    /**
     * A null minimum means this flow is never offered for that gateway type, whatever its
     * firmware.
     */
    private static final String MINIMUM_INTERNET_BOX_PLUS_FIRMWARE_LEVEL_FOR_INTERNET_BOOSTER = null;
    private static final String MINIMUM_INTERNET_BOX_PLUS_FIRMWARE_LEVEL_FOR_SMART_PAIRING = "10.00.16";
    private static final String MINIMUM_INTERNET_BOX_PLUS_FIRMWARE_LEVEL_FOR_INTERNET_BOX_STATUS_LED = "10.01.14";
    private static final String MINIMUM_INTERNET_BOX_PLUS_EXTENDED_SET_OF_ICONS_SUPPORTED = "10.02.00";

    private static final String MINIMUM_INTERNET_BOX_STANDARD_FIRMWARE_LEVEL_FOR_WLAN_BOX = "10.00.16";
    private static final String MINIMUM_INTERNET_BOX_STANDARD_FIRMWARE_LEVEL_FOR_INTERNET_BOOSTER = null;
    private static final String MINIMUM_INTERNET_BOX_STANDARD_FIRMWARE_LEVEL_FOR_SMART_PAIRING = "10.00.16";
    private static final String MINIMUM_INTERNET_BOX_STANDARD_FIRMWARE_LEVEL_FOR_INTERNET_BOX_STATUS_LED = "10.01.14";
    private static final String MINIMUM_INTERNET_BOX_STANDARD_EXTENDED_SET_OF_ICONS_SUPPORTED = "10.02.00";

    /**
     * For InternetBoxLight, only the extended icon set has a minimum; every other versioned flow
     * stays off.
     */
    private static final String MINIMUM_INTERNET_BOX_LIGHT_FIRMWARE_LEVEL_FOR_WLAN_BOX = null;
    private static final String MINIMUM_INTERNET_BOX_LIGHT_FIRMWARE_LEVEL_FOR_INTERNET_BOOSTER = null;
    private static final String MINIMUM_INTERNET_BOX_LIGHT_FIRMWARE_LEVEL_FOR_SMART_PAIRING = null;
    private static final String MINIMUM_INTERNET_BOX_LIGHT_FIRMWARE_LEVEL_FOR_INTERNET_BOX_STATUS_LED = null;
    private static final String MINIMUM_INTERNET_BOX_LIGHT_EXTENDED_SET_OF_ICONS_SUPPORTED = "10.02.00";

    /**
     * Constructor used to initialise the version manager
     *
     * @param type  gateway type
     * @param version gateway version
     */
    NHVersionManager(NHGatewayType type, String version) {
        this.gatewayType = type;
        this.gatewayVersion = version;
    }

    /**
     * This method will compare the devices firmware level with a minimum firmware level for a given flow.
     *
     * @param currentVersion     String
     * @param minimumVersionFlow String
     * @return int
     */
    protected int compareVersion(String currentVersion, String minimumVersionFlow) {

        // Everything except digits and dots is stripped, so "v10.01.14-b" is compared as
        // "10.01.14".
        String regex = "[^0-9.]";

        // currentVersion must not be null here. checkCurrentVersion never passes a null or empty
        // minimum.
        currentVersion = currentVersion.replaceAll(regex, "");
        minimumVersionFlow = minimumVersionFlow.replaceAll(regex, "");

        // An empty string splits into one empty part, which then parses to 0.
        String[] versionArray1 = currentVersion.split("\\.");
        String[] versionArray2 = minimumVersionFlow.split("\\.");

        int index = 0;
        // The loop runs to the longer array, and missing parts count as 0, so "10.2" equals
        // "10.2.0".
        while (versionArray1.length > index || versionArray2.length > index) {
            int v1 = 0;
            if (versionArray1.length > index) {
                // Empty parts, as in "10..2", and numbers beyond int range fail to parse and count
                // as 0.
                try {
                    v1 = Integer.parseInt(versionArray1[index]);
                } catch (NumberFormatException e) {
                    v1 = 0;
                }
            }
            int v2 = 0;
            if (versionArray2.length > index) {
                try {
                    v2 = Integer.parseInt(versionArray2[index]);
                } catch (NumberFormatException e) {
                    v2 = 0;
                }
            }

            // Only -1, 0 or 1 is returned. Example: "10.01.14" against "10.02.00" stops at the
            // second part, where 1 < 2, giving -1.
            if (v1 < v2) {
                return -1;
            } else if (v1 > v2) {
                return 1;
            }
            index++;
        }
        return 0;
    }

    /**
     * This method will check the current version with the given minimum version to determine if
     * the current version allows the flow or not.
     *
     * @param currentVersion String
     * @param currentVerision String minimum version, null or empty if the flow is not supported
     * @return boolean
     */
    protected boolean checkCurrentVersion(String currentVersion, String currentVerision) {
        boolean result = true;
        // A null or empty minimum means the flow is unsupported, and no comparison is made.
        if (currentVerision == null || currentVerision.isEmpty()) {
            result = false;
        } else {
            // Only a lower version fails, so equal versions pass. "10.01.14" checked against
            // "10.01.14" returns true.
            if (compareVersion(currentVersion, currentVerision) == -1) {
                result = false;
            }
        }

        return result;
    }

    /**
     * Returns the gateway type of the version manager
     *
     * @see NHGatewayType
     *
     * @return NHGatewayType
     */
    NHGatewayType getGatewayType() {
        return gatewayType;
    }

    /**
     * NHClient will use this method to check if wlan setup is supported for the current version of gateway
     *
     * @return boolean
     */
    boolean wlanSetupSupported() {
        boolean result = false;

        // A null gatewayType throws here; result stays false only for a type with no case.
        switch (gatewayType) {
            case NHGatewayTypeInternetBox2:
                result = checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_2_FIRMWARE_LEVEL_FOR_WLAN_BOX);
                break;
            case NHGatewayTypeInternetBoxPlus:
                result = checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_PLUS_FIRMWARE_LEVEL_FOR_WLAN_BOX);
                break;
            case NHGatewayTypeInternetBoxStandard:
                result = checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_STANDARD_FIRMWARE_LEVEL_FOR_WLAN_BOX);
                break;
            case NHGatewayTypeInternetBoxLight:
                result = checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_LIGHT_FIRMWARE_LEVEL_FOR_WLAN_BOX);
                break;
        }

        return result;
    }

    /**
     * NHClient will use this method to check if smart pairing is supported for the current version of gateway
     *
     * @return boolean
     */
    boolean wlanBoxSmartPairingSupported() {
        boolean result = false;

        switch (gatewayType) {
            case NHGatewayTypeInternetBox2:
                result = checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_2_FIRMWARE_LEVEL_FOR_SMART_PAIRING);
                break;
            case NHGatewayTypeInternetBoxPlus:
                result = checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_PLUS_FIRMWARE_LEVEL_FOR_SMART_PAIRING);
                break;
            case NHGatewayTypeInternetBoxStandard:
                result = checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_STANDARD_FIRMWARE_LEVEL_FOR_SMART_PAIRING);
                break;
            case NHGatewayTypeInternetBoxLight:
                result = checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_LIGHT_FIRMWARE_LEVEL_FOR_SMART_PAIRING);
                break;
        }

        return result;
    }

    /**
     * NHClient will use this method to check if the booster setup is supported for the current version of gateway
     *
     * @return boolean
     */
    boolean boosterSetupSupported() {
        boolean result = false;

        switch (gatewayType) {
            case NHGatewayTypeInternetBox2:
                result = checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_2_FIRMWARE_LEVEL_FOR_INTERNET_BOOSTER);
                break;
            case NHGatewayTypeInternetBoxPlus:
                result = checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_PLUS_FIRMWARE_LEVEL_FOR_INTERNET_BOOSTER);
                break;
            case NHGatewayTypeInternetBoxStandard:
                result = checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_STANDARD_FIRMWARE_LEVEL_FOR_INTERNET_BOOSTER);
                break;
            case NHGatewayTypeInternetBoxLight:
                result = checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_LIGHT_FIRMWARE_LEVEL_FOR_INTERNET_BOOSTER);
                break;
        }

        return result;
    }

    /**
     * NHClient will use this method to check if the device list flow is supported for the current version of gateway
     *
     * @return boolean
     */
    boolean deviceListFlowSupported() {
        boolean result = false;

        // This check depends on the gateway type alone; gatewayVersion is ignored.
        switch (gatewayType) {
            case NHGatewayTypeInternetBox2:
                result = true;
                break;
            case NHGatewayTypeInternetBoxPlus:
                result = true;
                break;
            case NHGatewayTypeInternetBoxStandard:
                result = true;
                break;
            case NHGatewayTypeInternetBoxLight:
                result = false;
                break;
        }

        return result;
    }

    /**
     * NHClient will use this method to check if the wlan test flow is supported for the current version of gateway
     *
     * @return boolean
     */
    boolean briviVikFlowSupported() {
        boolean result = false;

        // Like the device list, this ignores gatewayVersion and is decided by the type alone.
        switch (gatewayType) {
            case NHGatewayTypeInternetBox2:
                result = true;
                break;
            case NHGatewayTypeInternetBoxPlus:
                result = true;
                break;
            case NHGatewayTypeInternetBoxStandard:
                result = true;
                break;
            case NHGatewayTypeInternetBoxLight:
                result = false;
                break;
        }

        return result;
    }

    /**
     * NHClient will use this method to check if the LED status is supported for the current version of gateway
     *
     * @return boolean
     */
    boolean internetBoxLEDStatusSupported() {
        boolean result = false;

        switch (gatewayType) {
            case NHGatewayTypeInternetBox2:
                result = checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_2_FIRMWARE_LEVEL_FOR_INTERNET_BOX_STATUS_LED);
                break;
            case NHGatewayTypeInternetBoxPlus:
                result = checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_PLUS_FIRMWARE_LEVEL_FOR_INTERNET_BOX_STATUS_LED);
                break;
            case NHGatewayTypeInternetBoxStandard:
                result = checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_STANDARD_FIRMWARE_LEVEL_FOR_INTERNET_BOX_STATUS_LED);
                break;
            case NHGatewayTypeInternetBoxLight:
                result = checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_LIGHT_FIRMWARE_LEVEL_FOR_INTERNET_BOX_STATUS_LED);
                break;
        }

        return result;
    }

    /**
     * NHClient will use this method to check if the extended set of icons is supported for the current version of gateway
     *
     * @return boolean
     */
    boolean extendedSetOfIconsSupported() {
        boolean result = false;

        // This is the only versioned check in which InternetBoxLight reaches a real comparison.
        switch (gatewayType) {
            case NHGatewayTypeInternetBox2:
                result = checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_2_EXTENDED_SET_OF_ICONS_SUPPORTED);
                break;
            case NHGatewayTypeInternetBoxPlus:
                result = checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_PLUS_EXTENDED_SET_OF_ICONS_SUPPORTED);
                break;
            case NHGatewayTypeInternetBoxStandard:
                result = checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_STANDARD_EXTENDED_SET_OF_ICONS_SUPPORTED);
                break;
            case NHGatewayTypeInternetBoxLight:
                result = checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_LIGHT_EXTENDED_SET_OF_ICONS_SUPPORTED);
                break;
        }

        return result;
    }
}
