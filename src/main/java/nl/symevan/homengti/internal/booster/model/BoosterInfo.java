/*
 * Immutable snapshot of one booster's state: its booster status, activation and support flags,
 * cellular details, home-link quality and type, mobile connection status, signal strength and LAN
 * IP address. The three-argument constructor passes fixed unknown, none and bad values to the full
 * constructor for every radio and link field, so callers that know only the status and the two
 * flags still get non-null enum fields. Some fields have getters; the others appear only in
 * toString. getSignalStrength derives its result from the connection status, and isProvisioning
 * groups two booster status values into one check.
 */
package nl.symevan.homengti.internal.booster.model;

import java.io.Serializable;

import nl.symevan.homengti.NHBoosterStatus;
import nl.symevan.homengti.internal.network.WwanResultsResponse.NHCellularStatus;
import nl.symevan.homengti.internal.network.WwanResultsResponse.NHCellularTechnologyType;
import nl.symevan.homengti.internal.network.WwanResultsResponse.NHIBHomeConnectionLinkQuality;
import nl.symevan.homengti.internal.network.WwanResultsResponse.NHIBHomeConnectionLinkType;
import nl.symevan.homengti.internal.network.WwanResultsResponse.NHIBMobileConnectionSignalStrength;
import nl.symevan.homengti.internal.network.WwanResultsResponse.NHIBMobileConnectionStatus;
import nl.symevan.homengti.internal.network.WwanResultsResponse.NHSignalQuality;

public class BoosterInfo implements Serializable {

    private final NHBoosterStatus status;
    private final NHCellularStatus cellularStatus;
    private final NHCellularTechnologyType cellularTechnology;
    /**
     * Has no getter, so it is read only by toString; the short constructor sets it to 0.
     */
    private final int numberOfMobileBars;
    /**
     * May be null, because the short constructor passes null; toString then prints
     * lanIpAddress='null', since string concatenation turns null into the text null.
     */
    private final String lanIpAddress;
    private final NHSignalQuality signalQuality;
    private final NHIBMobileConnectionSignalStrength signalStrength;
    private final NHIBHomeConnectionLinkQuality linkQuality;
    private final NHIBHomeConnectionLinkType linkType;
    private final NHIBMobileConnectionStatus connectionStatus;
    /**
     * activated and supported are stored independently of status; nothing here checks that they
     * agree with it.
     */
    private final boolean activated;
    private final boolean supported;

    /**
     * Used when only the status and flags are known. For example, new BoosterInfo(s, true, false)
     * gives numberOfMobileBars 0, lanIpAddress null, signalQuality Bad, link quality NotAvailable
     * and connectionStatus Unknown, so getSignalStrength then reports None.
     */
    public BoosterInfo(NHBoosterStatus status,
                       boolean activated,
                       boolean supported) {
        this(
                status,
                NHCellularStatus.NHCellularStatusUnknown,
                NHCellularTechnologyType.NHCellularTechnologyTypeUnknown,
                0,
                null,
                NHSignalQuality.NHSignalQualityBad,
                NHIBMobileConnectionSignalStrength.NHIBMobileConnectionSignalStrengthNone,
                NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityNotAvailable,
                NHIBHomeConnectionLinkType.NHIBHomeConnectionLinkTypeUnknown,
                NHIBMobileConnectionStatus.NHIBMobileConnectionStatusUnknown,
                activated,
                supported
        );
    }

    /**
     * Stores every argument exactly as given, with no null or range checks: numberOfMobileBars may
     * be any int, and any enum argument may be null.
     */
    public BoosterInfo(NHBoosterStatus status,
                       NHCellularStatus cellularStatus,
                       NHCellularTechnologyType cellularTechnology,
                       int numberOfMobileBars,
                       String lanIpAddress,
                       NHSignalQuality signalQuality,
                       NHIBMobileConnectionSignalStrength signalStrength,
                       NHIBHomeConnectionLinkQuality linkQuality,
                       NHIBHomeConnectionLinkType linkType,
                       NHIBMobileConnectionStatus connectionStatus,
                       boolean activated,
                       boolean supported) {
        this.status = status;
        this.cellularStatus = cellularStatus;
        this.cellularTechnology = cellularTechnology;
        this.numberOfMobileBars = numberOfMobileBars;
        this.lanIpAddress = lanIpAddress;
        this.signalQuality = signalQuality;
        this.signalStrength = signalStrength;
        this.linkQuality = linkQuality;
        this.linkType = linkType;
        this.connectionStatus = connectionStatus;
        this.activated = activated;
        this.supported = supported;
    }

    public NHBoosterStatus getStatus() {
        return status;
    }

    public boolean isActivated() {
        return activated;
    }

    public boolean isSupported() {
        return supported;
    }

    /**
     * Hides the stored strength while the mobile connection status is Unknown. With
     * connectionStatus Unknown it returns None whatever signalStrength holds; otherwise it returns
     * the stored value unchanged, null included. The local variable status is the connection
     * status, not the booster status field.
     */
    public NHIBMobileConnectionSignalStrength getSignalStrength() {
        NHIBMobileConnectionStatus status = getConnectionStatus();
        return status == NHIBMobileConnectionStatus.NHIBMobileConnectionStatusUnknown
                ? NHIBMobileConnectionSignalStrength.NHIBMobileConnectionSignalStrengthNone
                : signalStrength;
    }

    public NHIBHomeConnectionLinkQuality getLinkQuality() {
        return linkQuality;
    }

    public NHIBHomeConnectionLinkType getLinkType() {
        return linkType;
    }

    public NHIBMobileConnectionStatus getConnectionStatus() {
        return connectionStatus;
    }

    /**
     * Lists the booster status and the radio and link fields, with the IP in quotes; activated and
     * supported are not part of the text.
     */
    @Override
    public String toString() {
        return "BoosterInfo{" +
                "status=" + status +
                ", cellularStatus=" + cellularStatus +
                ", cellularTechnology=" + cellularTechnology +
                ", numberOfMobileBars=" + numberOfMobileBars +
                ", signalQuality=" + signalQuality +
                ", signalStrength=" + signalStrength +
                ", linkQuality=" + linkQuality +
                ", linkType=" + linkType +
                ", connectionStatus=" + connectionStatus +
                ", lanIpAddress='" + lanIpAddress + '\'' +
                '}';
    }

    /**
     * True only for the NotProvisioned and Provisioned statuses. It is false for every other
     * value, and also for a null status, because == comparison does not throw on null.
     */
    public boolean isProvisioning() {
        return  ((getStatus() == NHBoosterStatus.NHBoosterStatusNotProvisioned) ||
                (getStatus() == NHBoosterStatus.NHBoosterStatusProvisioned));

    }
}
