/*
 * Immutable, serializable snapshot of a booster's status together with mobile and home-link
 * connection details. The short constructor fills every connection field with an unknown, none or
 * bad default and forwards to the full constructor. Most getters return fields as stored.
 * getSignalStrength and isProvisioned derive their results from status values.
 */
package app.booster.model;

import com.dorvovex.internetbox.ngti.NHBoosterStatus;

import app.api.model.MobileConnection;

import java.io.Serializable;

public class BoosterInfo implements Serializable {
    public final NHBoosterStatus status;
    public final MobileConnection.CellularStatus cellularStatus;
    public final MobileConnection.TechnologyType cellularTechnology;
    /**
     * Plain count; the short constructor sets it to 0, and nothing here checks its range.
     */
    public final int mobileBarCount;
    public final MobileConnection.SignalQuality signalQuality;
    public final MobileConnection.MobileSignalStrength signalStrength;
    public final MobileConnection.LinkQuality linkQuality;
    public final MobileConnection.LinkType linkType;
    public final MobileConnection.MobileStatus connectionStatus;
    /**
     * Null when built with the short constructor.
     */
    public final String lanIpAddress;
    public final boolean inService;
    public final boolean reachable;

    /**
     * Example: new BoosterInfo(s, true, false) yields 0 bars, a null LAN address, bad signal
     * quality, and an unknown connection status, so getSignalStrength reports none.
     */
    public BoosterInfo(NHBoosterStatus status, boolean isInService, boolean isReachable) {
        // Argument order must match the full constructor, where lanIpAddress (null here) comes
        // before signalQuality.
        this(status,
                MobileConnection.CellularStatus.NHCellularStatusUnknown,
                MobileConnection.TechnologyType.NHCellularTechnologyTypeUnknown,
                0,
                null,
                MobileConnection.SignalQuality.NHSignalQualityBad,
                MobileConnection.MobileSignalStrength.NHIBMobileConnectionSignalStrengthNone,
                MobileConnection.LinkQuality.NHIBHomeConnectionLinkQualityNotAvailable,
                MobileConnection.LinkType.NHIBHomeConnectionLinkTypeUnknown,
                MobileConnection.MobileStatus.NHIBMobileConnectionStatusUnknown,
                isInService, isReachable);
    }

    public BoosterInfo(NHBoosterStatus status, MobileConnection.CellularStatus cellularStatus,
                       MobileConnection.TechnologyType cellularTechnology, int mobileBarCount,
                       String lanIpAddress, MobileConnection.SignalQuality signalQuality,
                       MobileConnection.MobileSignalStrength signalStrength,
                       MobileConnection.LinkQuality linkQuality, MobileConnection.LinkType linkType,
                       MobileConnection.MobileStatus connectionStatus,
                       boolean isInService, boolean isReachable) {
        this.status = status;
        this.cellularStatus = cellularStatus;
        this.cellularTechnology = cellularTechnology;
        this.mobileBarCount = mobileBarCount;
        this.lanIpAddress = lanIpAddress;
        this.signalQuality = signalQuality;
        this.signalStrength = signalStrength;
        this.linkQuality = linkQuality;
        this.linkType = linkType;
        this.connectionStatus = connectionStatus;
        this.inService = isInService;
        this.reachable = isReachable;
    }

    public MobileConnection.MobileStatus getConnectionStatus() {
        return connectionStatus;
    }

    public MobileConnection.LinkQuality getLinkQuality() {
        return linkQuality;
    }

    public MobileConnection.LinkType getLinkType() {
        return linkType;
    }

    public MobileConnection.MobileSignalStrength getSignalStrength() {
        // An unknown connection status overrides the stored strength. Example: strength stored as
        // anything with status NHIBMobileConnectionStatusUnknown returns
        // NHIBMobileConnectionSignalStrengthNone.
        if (getConnectionStatus() == MobileConnection.MobileStatus.NHIBMobileConnectionStatusUnknown) {
            return MobileConnection.MobileSignalStrength.NHIBMobileConnectionSignalStrengthNone;
        }
        return signalStrength;
    }

    public NHBoosterStatus getStatus() {
        return status;
    }

    public boolean isInService() {
        return inService;
    }

    public boolean isReachable() {
        return reachable;
    }

    public boolean isProvisioned() {
        // True for exactly the two statuses NHBoosterStatusNotProvisioned and
        // NHBoosterStatusProvisioned. It is false for every other status, including null.
        return getStatus() == NHBoosterStatus.NHBoosterStatusNotProvisioned
                || getStatus() == NHBoosterStatus.NHBoosterStatusProvisioned;
    }

    @Override
    public String toString() {
        // Prints the raw signalStrength field, not getSignalStrength(), and leaves out inService
        // and reachable.
        return "BoosterInfo{" +
                "status=" + status +
                ", cellularStatus=" + cellularStatus +
                ", cellularTechnology=" + cellularTechnology +
                ", numberOfMobileBars=" + mobileBarCount +
                ", signalQuality=" + signalQuality +
                ", signalStrength=" + signalStrength +
                ", linkQuality=" + linkQuality +
                ", linkType=" + linkType +
                ", connectionStatus=" + connectionStatus +
                ", lanIpAddress='" + lanIpAddress + '\'' +
                '}';
    }
}
