/*
 * Describes the box the app is paired with: its identifiers and software version, a DeviceType
 * derived from the product-class prefix, and its speed test settings. The constructors derive the
 * type and default speed test flags from the product class. The long constructor then overwrites
 * the speed test settings for SG2 and IB3 boxes through setStargateV2Info. Instance checks such as
 * checkVersion and hasAP answer for one object, while the static isPaired* methods read the
 * current paired DeviceInfo from AppDataManager and give false or null when none is stored. equals
 * and hashCode cover the same fourteen fields.
 */
package com.dorvovex.internetbox.model;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import app.data.AppDataManager;

public class DeviceInfo {

    public String manufacturerOUI;
    public String productClass;
    public String serialNumber;
    public String softwareVersion;
    public String connectionType; // e.g. ethernet, g.fast

    /**
     * Set directly or by setPairedInternetBoxWifi(DeviceInfo), which matches another box's
     * identifiers against these.
     */
    public boolean isPairedInternetBoxWifi;

    /**
     * Defaults to STARGATE; the four-argument constructor replaces it with
     * checkType(productClass).
     */
    public DeviceType type = DeviceType.STARGATE;

    /**
     * These defaults hold only for the no-argument constructor, because the other constructors
     * recompute the LAN-enabled flag and both located-on-AP flags.
     */
    public boolean isSpeedTestWanLocatedOnAp = true;
    public boolean isSpeedTestLanLocatedOnAp = true;
    public boolean isSpeedTestIsUdpLanTestType;
    public boolean isSpeedTestLanTestEnabled = true;
    public boolean isSpeedTestWanTestEnabled = true;
    /**
     * Ports are kept as strings and stay null unless setStargateV2Info or the setters supply them.
     */
    public String speedTestLanTestPort;
    public String speedTestWanTestPort;

    public DeviceInfo() {
    }

    /**
     * Derives everything else from productClass: the type, a LAN speed test enabled only when the
     * type has an AP, and both located-on-AP flags from isStargateType. For example, "SLT..."
     * gives STARLITE, so the LAN test is disabled and neither test is located on the AP. A null
     * productClass gives STARGATE and leaves all three flags true.
     */
    public DeviceInfo(String manufacturerOUI, String productClass,
                      String serialNumber, String softwareVersion) {
        this();
        this.manufacturerOUI = manufacturerOUI;
        this.productClass = productClass;
        this.serialNumber = serialNumber;
        this.softwareVersion = softwareVersion;
        this.type = checkType(productClass);
        this.isSpeedTestLanTestEnabled = hasAP();
        this.isSpeedTestWanLocatedOnAp = isStargateType();
        // The LAN location copies the WAN value computed just above, so these two assignments must
        // stay in this order.
        this.isSpeedTestLanLocatedOnAp = isSpeedTestWanLocatedOnAp;
    }

    /**
     * Runs the four-argument constructor first, then overrides the speed test settings only for
     * product classes starting with SG2 or IB3. For any other class, isStable and the passed flags
     * and ports are ignored.
     */
    public DeviceInfo(String manufacturerOUI, String productClass,
                      String serialNumber, String softwareVersion,
                      boolean isStable,
                      boolean isSpeedTestWanLocatedOnAp,
                      boolean isSpeedTestLanLocatedOnAp,
                      boolean isSpeedTestIsUdpLanTestType,
                      boolean isSpeedTestLanTestEnabled,
                      boolean isSpeedTestWanTestEnabled,
                      String speedTestLanTestPort,
                      String speedTestWanTestPort) {
        this(manufacturerOUI, productClass, serialNumber, softwareVersion);
        // For an SG2 box with isStable false the type becomes STARGATE_V2_BETA. An IB3 box stays
        // STARGATE_V3 because the beta check requires STARGATE_V2, but its speed test settings are
        // still overwritten.
        if ((productClass != null) && isStargateV2Type())
            setStargateV2Info(isStable, isSpeedTestWanLocatedOnAp, isSpeedTestLanLocatedOnAp, isSpeedTestIsUdpLanTestType,
                    isSpeedTestLanTestEnabled, isSpeedTestWanTestEnabled, speedTestLanTestPort, speedTestWanTestPort);
    }

    /**
     * True when the other box has a null OUI, product class or serial, or when all three match
     * this box through equals(String, String, String). A null argument gives false.
     */
    private boolean checkProvider(DeviceInfo deviceInfo) {
        if (deviceInfo == null)
            return false;

        String manufacturerOUI = deviceInfo.getManufacturerOUI();
        String productClass = deviceInfo.getProductClass();
        String serialNumber = deviceInfo.getSerialNumber();

        return ((manufacturerOUI == null) || (productClass == null) || (serialNumber == null) ||
                equals(manufacturerOUI, productClass, serialNumber));
    }

    /**
     * Compares strings lexicographically, so it means "softwareVersion is at least version" only
     * while both use the same zero-padded layout. For example, softwareVersion "10.03.16" passes
     * checkVersion("10.03.00") because "10.03.00".compareTo("10.03.16") is negative. A null
     * softwareVersion always fails, and version must not be null.
     */
    public boolean checkVersion(String version) {
        return (softwareVersion != null) && (version.compareTo(softwareVersion) <= 0);
    }

    /**
     * Prefixes are tested in this order so that "SG2..." is caught before the wider "SG" test:
     * "SG2-A" gives STARGATE_V2 rather than STARGATE. A null class or one matching no prefix, such
     * as "IB2" or "XYZ", falls back to STARGATE. STARGATE_V2_BETA is never returned here.
     */
    public static DeviceType checkType(String productClass) {
        if (productClass != null) {
            if (productClass.startsWith("IB3"))
                return DeviceType.STARGATE_V3;
            if (productClass.startsWith("SG2"))
                return DeviceType.STARGATE_V2;
            if (productClass.startsWith("SG"))
                return DeviceType.STARGATE;
            if (productClass.startsWith("SLT"))
                return DeviceType.STARLITE;
            if (productClass.startsWith("SLK"))
                return DeviceType.STARLINK;
        }
        return DeviceType.STARGATE;
    }

    /**
     * Picks the analytics string resource for the paired type; since a box has one type, at most
     * one branch matches. STARGATE_V2_BETA and the unpaired case have no resource here and yield
     * an empty string.
     */
    public static String getAnalyticsGatewayType() {
        Integer typeGatewayResId = null;
        if (DeviceInfo.isPairedWithStarlink())
            typeGatewayResId = R.string.analytics_gateway_type_Starlink_Type;
        else if (DeviceInfo.isPairedWithStarlite())
            typeGatewayResId = R.string.analytics_gateway_type_Starlite_Type;
        else if (DeviceInfo.isPairedWithStargate())
            typeGatewayResId = R.string.analytics_gateway_type_Stargate_Type;
        else if (DeviceInfo.isPairedWithStargateV2())
            typeGatewayResId = R.string.analytics_gateway_type_Stargate_V2_Type;
        else if (DeviceInfo.isPairedWithStargateV3())
            typeGatewayResId = R.string.analytics_gateway_type_Stargate_V3_Type;

        return (typeGatewayResId != null) ? AppHolder.getString(typeGatewayResId) : "";
    }

    /**
     * Returns null when AppDataManager holds no device info, whereas the isPaired* checks return
     * false.
     */
    public static DeviceType getPairedDeviceType() {
        DeviceInfo deviceInfo = AppDataManager.getInstance().getDeviceInfo();
        return (deviceInfo != null) ? deviceInfo.type : null;
    }

    /**
     * Private version gates reached through the static paired-device wrappers; checkVersion
     * defines how the strings compare.
     */
    private boolean isNPSupportsSmartvoiceDiagnosticInfo() {
        return checkVersion("10.03.00");
    }

    private boolean isNPSupportsVAGroup() {
        return checkVersion("10.03.16");
    }

    /**
     * Uses the same type set as the instance hasAP and leaves out STARGATE_V2_BETA, so a beta SG2
     * box counts as having no AP here.
     */
    public static boolean isPairedDeviceHasAP() {
        return (DeviceInfo.isPairedWithStargate() ||
                DeviceInfo.isPairedWithStargateV2() ||
                DeviceInfo.isPairedWithStargateV3());
    }

    /**
     * Requires softwareVersion "10.03.00" or later on the paired box; false when nothing is
     * paired.
     */
    public static boolean isPairedDeviceNPSupportsSmartvoiceDiagnosticInfo() {
        DeviceInfo deviceInfo = AppDataManager.getInstance().getDeviceInfo();
        return (deviceInfo != null) && deviceInfo.isNPSupportsSmartvoiceDiagnosticInfo();
    }

    /**
     * False when nothing is paired or when the paired box has a null softwareVersion.
     */
    public static boolean isPairedDeviceNPv10() {
        DeviceInfo deviceInfo = AppDataManager.getInstance().getDeviceInfo();
        return (deviceInfo != null) && deviceInfo.isNPv10();
    }

    public static boolean isPairedDeviceNPv7_5() {
        DeviceInfo deviceInfo = AppDataManager.getInstance().getDeviceInfo();
        return (deviceInfo != null) && deviceInfo.isNPv7_5();
    }

    /**
     * deviceType must be non-null whenever a box is paired, since equals is called on it.
     */
    public static boolean isPairedDeviceType(DeviceType deviceType) {
        DeviceInfo deviceInfo = AppDataManager.getInstance().getDeviceInfo();
        return (deviceInfo != null) ? deviceType.equals(deviceInfo.type) : false;
    }

    public static boolean isPairedWithStargate() {
        return isPairedDeviceType(DeviceType.STARGATE);
    }

    /**
     * Adds STARGATE_V2_BETA to the AP set above, so a beta SG2 box still counts as a Stargate.
     */
    public static boolean isPairedWithStargateType() {
        return (DeviceInfo.isPairedWithStargate() ||
                DeviceInfo.isPairedWithStargateV2() ||
                DeviceInfo.isPairedWithStargateV2Beta() ||
                DeviceInfo.isPairedWithStargateV3());
    }

    public static boolean isPairedWithStargateV2() {
        return isPairedDeviceType(DeviceType.STARGATE_V2);
    }

    public static boolean isPairedWithStargateV2Beta() {
        return isPairedDeviceType(DeviceType.STARGATE_V2_BETA);
    }

    public static boolean isPairedWithStargateV3() {
        return isPairedDeviceType(DeviceType.STARGATE_V3);
    }

    public static boolean isPairedWithStarlink() {
        return isPairedDeviceType(DeviceType.STARLINK);
    }

    public static boolean isPairedWithStarlite() {
        return isPairedDeviceType(DeviceType.STARLITE);
    }

    /**
     * Requires softwareVersion "10.03.16" or later on the paired box; false when nothing is
     * paired.
     */
    public static boolean isVoiceAssistantGroupSupported() {
        DeviceInfo deviceInfo = AppDataManager.getInstance().getDeviceInfo();
        return (deviceInfo != null) && deviceInfo.isNPSupportsVAGroup();
    }

    /**
     * equals calls this on the other object, so a subclass can refuse equality and comparisons
     * stay symmetric.
     */
    public boolean canEqual(Object other) {
        return other instanceof DeviceInfo;
    }

    /**
     * Compares all fourteen fields, with a null equal only to a null. The three-argument equals
     * overload below is a separate identifier check and is not used here.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DeviceInfo)) return false;
        DeviceInfo other = (DeviceInfo) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$manufacturerOUI = this.getManufacturerOUI();
        final Object other$manufacturerOUI = other.getManufacturerOUI();
        if (this$manufacturerOUI == null ? other$manufacturerOUI != null : !this$manufacturerOUI.equals(other$manufacturerOUI))
            return false;
        final Object this$productClass = this.getProductClass();
        final Object other$productClass = other.getProductClass();
        if (this$productClass == null ? other$productClass != null : !this$productClass.equals(other$productClass))
            return false;
        final Object this$serialNumber = this.getSerialNumber();
        final Object other$serialNumber = other.getSerialNumber();
        if (this$serialNumber == null ? other$serialNumber != null : !this$serialNumber.equals(other$serialNumber))
            return false;
        final Object this$softwareVersion = this.getSoftwareVersion();
        final Object other$softwareVersion = other.getSoftwareVersion();
        if (this$softwareVersion == null ? other$softwareVersion != null : !this$softwareVersion.equals(other$softwareVersion))
            return false;
        final Object this$connectionType = this.getConnectionType();
        final Object other$connectionType = other.getConnectionType();
        if (this$connectionType == null ? other$connectionType != null : !this$connectionType.equals(other$connectionType))
            return false;
        if (this.isPairedInternetBoxWifi() != other.isPairedInternetBoxWifi()) return false;
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        if (this.isSpeedTestWanLocatedOnAp() != other.isSpeedTestWanLocatedOnAp()) return false;
        if (this.isSpeedTestLanLocatedOnAp() != other.isSpeedTestLanLocatedOnAp()) return false;
        if (this.isSpeedTestIsUdpLanTestType() != other.isSpeedTestIsUdpLanTestType()) return false;
        if (this.isSpeedTestLanTestEnabled() != other.isSpeedTestLanTestEnabled()) return false;
        if (this.isSpeedTestWanTestEnabled() != other.isSpeedTestWanTestEnabled()) return false;
        final Object this$speedTestLanTestPort = this.getSpeedTestLanTestPort();
        final Object other$speedTestLanTestPort = other.getSpeedTestLanTestPort();
        if (this$speedTestLanTestPort == null ? other$speedTestLanTestPort != null : !this$speedTestLanTestPort.equals(other$speedTestLanTestPort))
            return false;
        final Object this$speedTestWanTestPort = this.getSpeedTestWanTestPort();
        final Object other$speedTestWanTestPort = other.getSpeedTestWanTestPort();
        if (this$speedTestWanTestPort == null ? other$speedTestWanTestPort != null : !this$speedTestWanTestPort.equals(other$speedTestWanTestPort))
            return false;
        return true;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public String getManufacturerOUI() {
        return manufacturerOUI;
    }

    public String getProductClass() {
        return productClass;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public String getSpeedTestLanTestPort() {
        return speedTestLanTestPort;
    }

    public String getSpeedTestWanTestPort() {
        return speedTestWanTestPort;
    }

    public DeviceType getType() {
        return type;
    }

    /**
     * Boxes typed STARGATE, STARGATE_V2 or STARGATE_V3 have an AP; STARLITE, STARLINK and
     * STARGATE_V2_BETA do not. The constructors use this to enable the LAN speed test.
     */
    public boolean hasAP() {
        return (isStargate() ||
                isStargateV2() ||
                isStargateV3());
    }

    /**
     * Combines the same fields as equals with multiplier 59, using 43 for a null field and 79 or
     * 97 for true or false, so equal objects hash alike. The int arithmetic wraps on overflow,
     * which does not matter for hashing.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $manufacturerOUI = this.getManufacturerOUI();
        result = result * PRIME + ($manufacturerOUI == null ? 43 : $manufacturerOUI.hashCode());
        final Object $productClass = this.getProductClass();
        result = result * PRIME + ($productClass == null ? 43 : $productClass.hashCode());
        final Object $serialNumber = this.getSerialNumber();
        result = result * PRIME + ($serialNumber == null ? 43 : $serialNumber.hashCode());
        final Object $softwareVersion = this.getSoftwareVersion();
        result = result * PRIME + ($softwareVersion == null ? 43 : $softwareVersion.hashCode());
        final Object $connectionType = this.getConnectionType();
        result = result * PRIME + ($connectionType == null ? 43 : $connectionType.hashCode());
        result = result * PRIME + (this.isPairedInternetBoxWifi() ? 79 : 97);
        final Object $type = this.getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        result = result * PRIME + (this.isSpeedTestWanLocatedOnAp() ? 79 : 97);
        result = result * PRIME + (this.isSpeedTestLanLocatedOnAp() ? 79 : 97);
        result = result * PRIME + (this.isSpeedTestIsUdpLanTestType() ? 79 : 97);
        result = result * PRIME + (this.isSpeedTestLanTestEnabled() ? 79 : 97);
        result = result * PRIME + (this.isSpeedTestWanTestEnabled() ? 79 : 97);
        final Object $speedTestLanTestPort = this.getSpeedTestLanTestPort();
        result = result * PRIME + ($speedTestLanTestPort == null ? 43 : $speedTestLanTestPort.hashCode());
        final Object $speedTestWanTestPort = this.getSpeedTestWanTestPort();
        result = result * PRIME + ($speedTestWanTestPort == null ? 43 : $speedTestWanTestPort.hashCode());
        return result;
    }

    /**
     * Feature gates by minimum software version; each returns false when softwareVersion is null.
     */
    public boolean isHAEngineSupported() {
        return checkVersion("08.05.00");
    }

    public boolean isNPv10() {
        return checkVersion("10.00.00");
    }

    public boolean isNPv7() {
        return checkVersion("07.00.00");
    }

    public boolean isNPv7_5() {
        return checkVersion("07.50.00");
    }

    public boolean isPairedInternetBoxWifi() {
        return isPairedInternetBoxWifi;
    }

    public boolean isSpeedTestIsUdpLanTestType() {
        return isSpeedTestIsUdpLanTestType;
    }

    public boolean isSpeedTestLanLocatedOnAp() {
        return isSpeedTestLanLocatedOnAp;
    }

    public boolean isSpeedTestLanTestEnabled() {
        return isSpeedTestLanTestEnabled;
    }

    public boolean isSpeedTestWanLocatedOnAp() {
        return isSpeedTestWanLocatedOnAp;
    }

    public boolean isSpeedTestWanTestEnabled() {
        return isSpeedTestWanTestEnabled;
    }

    /**
     * These compare the stored type only, so they follow changes made by setType or
     * setStargateV2Info. isStargateType and isStargateV2Type read productClass instead.
     */
    public boolean isStargate() {
        return DeviceType.STARGATE.equals(type);
    }

    /**
     * Tests the prefix rather than the type, so any "IB" class counts, including ones that
     * checkType maps to STARGATE by default. Only a null productClass falls back to the type.
     */
    public boolean isStargateType() {
        return (productClass != null) ? (productClass.startsWith("SG") || productClass.startsWith("IB")) : isStargate();
    }

    public boolean isStargateV2() {
        return DeviceType.STARGATE_V2.equals(type);
    }

    /**
     * Covers IB3 boxes as well as SG2, so the long constructor applies the speed test settings to
     * both; a null productClass gives false.
     */
    public boolean isStargateV2Type() {
        return (productClass != null) ? (productClass.startsWith("SG2") || productClass.startsWith("IB3")) : false;
    }

    public boolean isStargateV3() {
        return DeviceType.STARGATE_V3.equals(type);
    }

    public boolean isStarlink() {
        return DeviceType.STARLINK.equals(type);
    }

    public boolean isStarlite() {
        return DeviceType.STARLITE.equals(type);
    }

    /**
     * Requires software 07.00.00 or later and a known connection type other than "ethernet" or
     * "g.fast", so a null connectionType gives false. The connection type is logged at debug level
     * on every call.
     */
    public boolean isStarliteSpeedtestSupported() {
        Log.d(this, "<ENCODED>ytXzLtaCFSavVaYo2F5iYaMJisX2sauBDuPkdneqAfoOtnSWWzMtlvtqvT1gM1G8</ENCODED>" + connectionType);
        return (checkVersion("07.00.00") && (connectionType != null) && !"ethernet".equals(connectionType) && !"g.fast".equals(connectionType));
    }

    public boolean isUnauthorizedSettingsAccessSupported() {
        return checkVersion("07.00.00");
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public void setManufacturerOUI(String manufacturerOUI) {
        this.manufacturerOUI = manufacturerOUI;
    }

    public void setPairedInternetBoxWifi(boolean isPairedInternetBoxWifi) {
        this.isPairedInternetBoxWifi = isPairedInternetBoxWifi;
    }

    /**
     * A null deviceInfo gives false; checkProvider decides how the identifiers match.
     */
    public void setPairedInternetBoxWifi(DeviceInfo deviceInfo) {
        this.isPairedInternetBoxWifi = checkProvider(deviceInfo);
    }

    public void setProductClass(String productClass) {
        this.productClass = productClass;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public void setSpeedTestIsUdpLanTestType(boolean isSpeedTestIsUdpLanTestType) {
        this.isSpeedTestIsUdpLanTestType = isSpeedTestIsUdpLanTestType;
    }

    public void setSpeedTestLanLocatedOnAp(boolean isSpeedTestLanLocatedOnAp) {
        this.isSpeedTestLanLocatedOnAp = isSpeedTestLanLocatedOnAp;
    }

    public void setSpeedTestLanTestEnabled(boolean isSpeedTestLanTestEnabled) {
        this.isSpeedTestLanTestEnabled = isSpeedTestLanTestEnabled;
    }

    public void setSpeedTestLanTestPort(String speedTestLanTestPort) {
        this.speedTestLanTestPort = speedTestLanTestPort;
    }

    public void setSpeedTestWanLocatedOnAp(boolean isSpeedTestWanLocatedOnAp) {
        this.isSpeedTestWanLocatedOnAp = isSpeedTestWanLocatedOnAp;
    }

    public void setSpeedTestWanTestEnabled(boolean isSpeedTestWanTestEnabled) {
        this.isSpeedTestWanTestEnabled = isSpeedTestWanTestEnabled;
    }

    public void setSpeedTestWanTestPort(String speedTestWanTestPort) {
        this.speedTestWanTestPort = speedTestWanTestPort;
    }

    /**
     * Copies the type and all speed test settings from another object but keeps this object's
     * identifiers, version, connection type and Wi-Fi flag. deviceInfo must not be null.
     */
    public void setStargateV2Info(DeviceInfo deviceInfo) {
        this.type = deviceInfo.getType();
        this.isSpeedTestWanLocatedOnAp = deviceInfo.isSpeedTestWanLocatedOnAp();
        this.isSpeedTestLanLocatedOnAp = deviceInfo.isSpeedTestLanLocatedOnAp();
        this.isSpeedTestIsUdpLanTestType = deviceInfo.isSpeedTestIsUdpLanTestType();
        this.isSpeedTestLanTestEnabled = deviceInfo.isSpeedTestLanTestEnabled();
        this.isSpeedTestWanTestEnabled = deviceInfo.isSpeedTestWanTestEnabled();
        this.speedTestLanTestPort = deviceInfo.getSpeedTestLanTestPort();
        this.speedTestWanTestPort = deviceInfo.getSpeedTestWanTestPort();
    }

    public void setStargateV2Info(boolean isStable,
                                  boolean isSpeedTestWanLocatedOnAp,
                                  boolean isSpeedTestLanLocatedOnAp,
                                  boolean isSpeedTestIsUdpLanTestType,
                                  boolean isSpeedTestLanTestEnabled,
                                  boolean isSpeedTestWanTestEnabled,
                                  String speedTestLanTestPort,
                                  String speedTestWanTestPort) {
        // beta version of Stargate v2 check
        if (this.isStargateV2() && !isStable) {
            // A box already typed STARGATE_V2_BETA stays beta even when isStable is true, because
            // the test needs STARGATE_V2. All speed test fields below are overwritten whatever the
            // type.
            type = DeviceType.STARGATE_V2_BETA;
        }

        this.isSpeedTestWanLocatedOnAp = isSpeedTestWanLocatedOnAp;
        this.isSpeedTestLanLocatedOnAp = isSpeedTestLanLocatedOnAp;
        this.isSpeedTestIsUdpLanTestType = isSpeedTestIsUdpLanTestType;
        this.isSpeedTestLanTestEnabled = isSpeedTestLanTestEnabled;
        this.isSpeedTestWanTestEnabled = isSpeedTestWanTestEnabled;
        this.speedTestLanTestPort = speedTestLanTestPort;
        this.speedTestWanTestPort = speedTestWanTestPort;
    }

    public void setType(DeviceType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints every field, including the serial number and OUI, so any log of it carries the
        // box identifiers.
        return "DeviceInfo{" +
                "manufacturerOUI='" + manufacturerOUI + '\'' +
                ", productClass='" + productClass + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                ", softwareVersion='" + softwareVersion + '\'' +
                ", connectionType='" + connectionType + '\'' +
                ", isPairedInternetBoxWifi=" + isPairedInternetBoxWifi +
                ", type=" + type +
                ", isSpeedTestWanLocatedOnAp=" + isSpeedTestWanLocatedOnAp +
                ", isSpeedTestLanLocatedOnAp=" + isSpeedTestLanLocatedOnAp +
                ", isSpeedTestIsUdpLanTestType=" + isSpeedTestIsUdpLanTestType +
                ", isSpeedTestLanTestEnabled=" + isSpeedTestLanTestEnabled +
                ", isSpeedTestWanTestEnabled=" + isSpeedTestWanTestEnabled +
                ", speedTestLanTestPort='" + speedTestLanTestPort + '\'' +
                ", speedTestWanTestPort='" + speedTestWanTestPort + '\'' +
                '}';
    }

    /**
     * checkType produces five of these six values; STARGATE_V2_BETA comes only from
     * setStargateV2Info or setType.
     */
    public enum DeviceType {
        STARGATE,
        STARLITE,
        STARLINK,
        STARGATE_V2,
        STARGATE_V2_BETA,
        STARGATE_V3
    }

    /**
     * True only when all three stored identifiers are non-null and equal to the arguments, so null
     * arguments never match. This overloads equals(Object) but takes no part in object equality.
     */
    public boolean equals(String manufacturerOUI, String productClass, String serialNumber) {
        if ((this.manufacturerOUI != null) && this.manufacturerOUI.equals(manufacturerOUI))
            if ((this.productClass != null) && this.productClass.equals(productClass))
                if ((this.serialNumber != null) && this.serialNumber.equals(serialNumber))
                    return true;
        return false;
    }
}
