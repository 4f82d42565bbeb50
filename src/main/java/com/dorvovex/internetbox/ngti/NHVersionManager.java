/*
 * Decides which app features a gateway supports from its type and firmware version string. Each
 * feature method switches on gatewayType: some types get a fixed answer, and the rest pass their
 * firmware and a per-type minimum constant to checkCurrentVersion. That method treats a null or
 * empty minimum as unsupported. Otherwise it asks compareVersion whether the firmware is at least
 * the minimum. The fields are public and read on each call, so reassigning them changes the
 * answers of later calls.
 */
package com.dorvovex.internetbox.ngti;

import androidx.annotation.Keep;

@Keep
public class NHVersionManager {

    /**
     * Minimum firmware per gateway type and feature. A null minimum makes checkCurrentVersion
     * return false, so that type lacks the feature whatever its firmware.
     */
    public static final String MINIMUM_INTERNET_BOX_2_FIRMWARE_LEVEL_FOR_WLAN_BOX = "09.00.24";
    public static final String MINIMUM_INTERNET_BOX_2_FIRMWARE_LEVEL_FOR_SMART_PAIRING = "09.02.00";
    public static final String MINIMUM_INTERNET_BOX_2_FIRMWARE_LEVEL_FOR_INTERNET_BOOSTER = "09.00.24";
    public static final String MINIMUM_INTERNET_BOX_PLUS_FIRMWARE_LEVEL_FOR_WLAN_BOX = "10.00.16";
    public static final String MINIMUM_INTERNET_BOX_PLUS_FIRMWARE_LEVEL_FOR_SMART_PAIRING = "10.00.16";
    public static final String MINIMUM_INTERNET_BOX_PLUS_FIRMWARE_LEVEL_FOR_INTERNET_BOOSTER = null;
    public static final String MINIMUM_INTERNET_BOX_STANDARD_FIRMWARE_LEVEL_FOR_WLAN_BOX = "10.00.16";
    public static final String MINIMUM_INTERNET_BOX_STANDARD_FIRMWARE_LEVEL_FOR_SMART_PAIRING = "10.00.16";
    public static final String MINIMUM_INTERNET_BOX_STANDARD_FIRMWARE_LEVEL_FOR_INTERNET_BOOSTER = null;
    public static final String MINIMUM_INTERNET_BOX_LIGHT_FIRMWARE_LEVEL_FOR_WLAN_BOX = null;
    public static final String MINIMUM_INTERNET_BOX_LIGHT_FIRMWARE_LEVEL_FOR_SMART_PAIRING = null;
    public static final String MINIMUM_INTERNET_BOX_LIGHT_FIRMWARE_LEVEL_FOR_INTERNET_BOOSTER = null;

    /**
     * All four types share 10.02.00 here; the Box3 case in extendedSetOfIconsSupported needs no
     * constant because it returns true without a version check.
     */
    public static final String MINIMUM_INTERNET_BOX_2_EXTENDED_SET_OF_ICONS_SUPPORTED = "10.02.00";
    public static final String MINIMUM_INTERNET_BOX_PLUS_EXTENDED_SET_OF_ICONS_SUPPORTED = "10.02.00";
    public static final String MINIMUM_INTERNET_BOX_STANDARD_EXTENDED_SET_OF_ICONS_SUPPORTED = "10.02.00";
    public static final String MINIMUM_INTERNET_BOX_LIGHT_EXTENDED_SET_OF_ICONS_SUPPORTED = "10.02.00";

    /**
     * Light has a null minimum, so internetBoxLEDStatusSupported is false for it at any firmware.
     */
    public static final String MINIMUM_INTERNET_BOX_2_FIRMWARE_LEVEL_FOR_INTERNET_BOX_STATUS_LED = "10.01.14";
    public static final String MINIMUM_INTERNET_BOX_PLUS_FIRMWARE_LEVEL_FOR_INTERNET_BOX_STATUS_LED = "10.01.14";
    public static final String MINIMUM_INTERNET_BOX_STANDARD_FIRMWARE_LEVEL_FOR_INTERNET_BOX_STATUS_LED = "10.01.14";
    public static final String MINIMUM_INTERNET_BOX_LIGHT_FIRMWARE_LEVEL_FOR_INTERNET_BOX_STATUS_LED = null;

    public NHGatewayType gatewayType;
    public String gatewayVersion;

    public NHVersionManager(NHGatewayType gatewayType, String gatewayVersion) {
        this.gatewayType = gatewayType;
        this.gatewayVersion = gatewayVersion;
    }

    /**
     * Decides by type alone, with no firmware check: Box3, Box2, Plus and Standard give true, and
     * Light or any other type gives false. A null gatewayType throws NullPointerException at the
     * switch, as in every switch-based method here.
     */
    public boolean briviVikFlowSupported() {
        switch (gatewayType) {
            case NHGatewayTypeInternetBox3:
            case NHGatewayTypeInternetBox2:
            case NHGatewayTypeInternetBoxPlus:
            case NHGatewayTypeInternetBoxStandard:
                return true;
            case NHGatewayTypeInternetBoxLight:
            default:
                return false;
        }
    }

    /**
     * Box3 passes without a version check, and Box2, Plus and Standard need firmware at or above
     * their minimum. Light has a null minimum, so it is always false. Example: Box2 on "09.00.24"
     * compares equal to its minimum, giving 0, which counts as supported.
     */
    public boolean wlanSetupSupported() {
        switch (gatewayType) {
            case NHGatewayTypeInternetBox3:
                return true;
            case NHGatewayTypeInternetBox2:
                return checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_2_FIRMWARE_LEVEL_FOR_WLAN_BOX);
            case NHGatewayTypeInternetBoxPlus:
                return checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_PLUS_FIRMWARE_LEVEL_FOR_WLAN_BOX);
            case NHGatewayTypeInternetBoxStandard:
                return checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_STANDARD_FIRMWARE_LEVEL_FOR_WLAN_BOX);
            case NHGatewayTypeInternetBoxLight:
                return checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_LIGHT_FIRMWARE_LEVEL_FOR_WLAN_BOX);
            default:
                return false;
        }
    }

    /**
     * For Box2, "09.01.50" is below "09.02.00" because 1 < 2 in the second part, so the answer is
     * false.
     */
    public boolean wlanBoxSmartPairingSupported() {
        switch (gatewayType) {
            case NHGatewayTypeInternetBox3:
                return true;
            case NHGatewayTypeInternetBox2:
                return checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_2_FIRMWARE_LEVEL_FOR_SMART_PAIRING);
            case NHGatewayTypeInternetBoxPlus:
                return checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_PLUS_FIRMWARE_LEVEL_FOR_SMART_PAIRING);
            case NHGatewayTypeInternetBoxStandard:
                return checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_STANDARD_FIRMWARE_LEVEL_FOR_SMART_PAIRING);
            case NHGatewayTypeInternetBoxLight:
                return checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_LIGHT_FIRMWARE_LEVEL_FOR_SMART_PAIRING);
            default:
                return false;
        }
    }

    /**
     * Same set of types as briviVikFlowSupported, also without any firmware check.
     */
    public boolean deviceListFlowSupported() {
        switch (gatewayType) {
            case NHGatewayTypeInternetBox3:
            case NHGatewayTypeInternetBox2:
            case NHGatewayTypeInternetBoxPlus:
            case NHGatewayTypeInternetBoxStandard:
                return true;
            case NHGatewayTypeInternetBoxLight:
            default:
                return false;
        }
    }

    /**
     * Only Box3, and Box2 from firmware 09.00.24, can return true. Plus, Standard and Light have
     * null minimums, so they are always false.
     */
    public boolean boosterSetupSupported() {
        switch (gatewayType) {
            case NHGatewayTypeInternetBox3:
                return true;
            case NHGatewayTypeInternetBox2:
                return checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_2_FIRMWARE_LEVEL_FOR_INTERNET_BOOSTER);
            case NHGatewayTypeInternetBoxPlus:
                return checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_PLUS_FIRMWARE_LEVEL_FOR_INTERNET_BOOSTER);
            case NHGatewayTypeInternetBoxStandard:
                return checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_STANDARD_FIRMWARE_LEVEL_FOR_INTERNET_BOOSTER);
            case NHGatewayTypeInternetBoxLight:
                return checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_LIGHT_FIRMWARE_LEVEL_FOR_INTERNET_BOOSTER);
            default:
                return false;
        }
    }

    public boolean extendedSetOfIconsSupported() {
        switch (gatewayType) {
            case NHGatewayTypeInternetBox3:
                return true;
            case NHGatewayTypeInternetBox2:
                return checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_2_EXTENDED_SET_OF_ICONS_SUPPORTED);
            case NHGatewayTypeInternetBoxPlus:
                return checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_PLUS_EXTENDED_SET_OF_ICONS_SUPPORTED);
            case NHGatewayTypeInternetBoxStandard:
                return checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_STANDARD_EXTENDED_SET_OF_ICONS_SUPPORTED);
            case NHGatewayTypeInternetBoxLight:
                return checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_LIGHT_EXTENDED_SET_OF_ICONS_SUPPORTED);
            default:
                return false;
        }
    }

    public boolean internetBoxLEDBrightnessSupported() {
        // Uses equals on the constant rather than a switch, so a null gatewayType gives false
        // instead of throwing; only Box3 returns true.
        return NHGatewayType.NHGatewayTypeInternetBox3.equals(gatewayType);
    }

    /**
     * Box3 returns false outright here. Box2, Plus and Standard need 10.01.14 or later, and Light,
     * with a null minimum, is always false.
     */
    public boolean internetBoxLEDStatusSupported() {
        switch (gatewayType) {
            case NHGatewayTypeInternetBox3:
                return false;
            case NHGatewayTypeInternetBox2:
                return checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_2_FIRMWARE_LEVEL_FOR_INTERNET_BOX_STATUS_LED);
            case NHGatewayTypeInternetBoxPlus:
                return checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_PLUS_FIRMWARE_LEVEL_FOR_INTERNET_BOX_STATUS_LED);
            case NHGatewayTypeInternetBoxStandard:
                return checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_STANDARD_FIRMWARE_LEVEL_FOR_INTERNET_BOX_STATUS_LED);
            case NHGatewayTypeInternetBoxLight:
                return checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_LIGHT_FIRMWARE_LEVEL_FOR_INTERNET_BOX_STATUS_LED);
            default:
                return false;
        }
    }

    public NHGatewayType getGatewayType() {
        return gatewayType;
    }

    /**
     * The null-or-empty check comes first, so a missing minimum never reaches compareVersion. A
     * result of 0 or 1 (equal or above) counts as supported. currentVersion must not be null,
     * since compareVersion calls replaceAll on it.
     */
    public boolean checkCurrentVersion(String currentVersion, String versionToCheck) {
        if (versionToCheck == null || versionToCheck.isEmpty()) {
            return false;
        }
        int compareVersion = compareVersion(currentVersion, versionToCheck);
        return compareVersion != -1;
    }

    // Compares dotted numeric versions part by part; returns -1, 0 or 1.
    public int compareVersion(String currentVersion, String referenceVersion) {
        // Characters other than digits and dots are dropped before splitting; e.g. "v10.02.00"
        // becomes "10.02.00".
        currentVersion = currentVersion.replaceAll("[^0-9.]", "");
        referenceVersion = referenceVersion.replaceAll("[^0-9.]", "");

        String[] vals1 = currentVersion.split("\\.");
        String[] vals2 = referenceVersion.split("\\.");

        // Runs to the length of the longer part list, and a missing part counts as 0, so "10.1"
        // equals "10.1.0". Example: "10.1" against "10.01.14" gives 10=10, then 1=1 (the leading
        // zero does not matter), then 0 < 14, so the result is -1.
        for (int index = 0; vals1.length > index || vals2.length > index; ) {
            int version1 = 0;
            int version2 = 0;
            if (vals1.length > index) {
                try {
                    // A part that fails to parse, such as an empty string or a number too large
                    // for int, stays 0 instead of throwing.
                    version1 = Integer.parseInt(vals1[index]);
                } catch (NumberFormatException ignored) {
                }
            }

            if (vals2.length > index) {
                try {
                    version2 = Integer.parseInt(vals2[index]);
                } catch (NumberFormatException ignored) {
                }
            }

            // The first differing part decides: "09.02.00" against "09.00.24" returns 1 at the
            // second part, without comparing 00 with 24.
            if (version1 < version2) {
                return -1;
            } else if (version1 > version2) {
                return 1;
            }

            index++;
        }
        return 0;
    }

}
