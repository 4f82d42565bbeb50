/*
 * Serializable snapshot of the Booster's state: provisioning status, cellular and home link
 * readings, two flags and a LAN address, all in final fields. The short constructor fills every
 * reading with a default and a null address, then delegates to the full constructor, which only
 * assigns. getSignalStrength hides the stored strength while the connection status is unknown, and
 * isProvisioned groups two status values together. toString lists the readings but leaves out both
 * flags.
 */
package com.dorvovex.internetbox.ngti.internal.booster.model;

import com.dorvovex.internetbox.ngti.NHBoosterStatus;
import com.dorvovex.internetbox.ngti.internal.network.WwanResultsResponse;

import java.io.Serializable;

/**
 * Internal booster info entity
 */
public class BoosterInfo implements Serializable {
    private final NHBoosterStatus status;

    private final WwanResultsResponse.NHCellularStatus cellularStatus;
    private final WwanResultsResponse.NHCellularTechnologyType cellularTechnology;
    /**
     * Copied as given. The short constructor uses 0, and nothing here checks the range.
     */
    private final int mobileBars;

    private final WwanResultsResponse.NHSignalQuality signalQuality;
    private final WwanResultsResponse.NHIBMobileConnectionSignalStrength signalStrength;

    private final WwanResultsResponse.NHIBHomeConnectionLinkQuality linkQuality;
    private final WwanResultsResponse.NHIBHomeConnectionLinkType linkType;
    private final WwanResultsResponse.NHIBMobileConnectionStatus connectionStatus;

    /**
     * Both flags are stored exactly as passed. Apart from status, they are the only values the
     * short constructor takes from its caller.
     */
    private final boolean enabledFlag;
    private final boolean secondFlag;

    /**
     * May be null, since the short constructor passes null. toString then prints it as 'null'
     * inside quotes.
     */
    private final String lanIpAddress;


    public BoosterInfo(NHBoosterStatus status, boolean enabledFlag, boolean secondFlag) {

        // Arguments follow the full constructor's order. The null here is lanIpAddress, between
        // mobileBars and signalQuality, so adding a parameter there would shift these defaults.
        // Signal quality defaults to bad, while every other reading defaults to its unknown, none
        // or not-available value.
        this(status, WwanResultsResponse.NHCellularStatus.NHCellularStatusUnknown,
                WwanResultsResponse.NHCellularTechnologyType.NHCellularTechnologyTypeUnknown,
                0,
                null,
                WwanResultsResponse.NHSignalQuality.NHSignalQualityBad,
                WwanResultsResponse.NHIBMobileConnectionSignalStrength.NHIBMobileConnectionSignalStrengthNone,
                WwanResultsResponse.NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityNotAvailable,
                WwanResultsResponse.NHIBHomeConnectionLinkType.NHIBHomeConnectionLinkTypeUnknown,
                WwanResultsResponse.NHIBMobileConnectionStatus.NHIBMobileConnectionStatusUnknown,
                enabledFlag, secondFlag
        );


    }

    /**
     * Parameter order differs from field order: lanIpAddress comes fifth, straight after
     * mobileBars, and the two flags come last.
     */
    @SuppressWarnings("checkstyle:ParameterNumber")
    public BoosterInfo(final NHBoosterStatus status,
                       final WwanResultsResponse.NHCellularStatus cellularStatus,
                       final WwanResultsResponse.NHCellularTechnologyType cellularTechnology,
                       final int mobileBars,
                       final String lanIpAddress,
                       final WwanResultsResponse.NHSignalQuality signalQuality,
                       final WwanResultsResponse.NHIBMobileConnectionSignalStrength signalStrength,
                       final WwanResultsResponse.NHIBHomeConnectionLinkQuality linkQuality,
                       final WwanResultsResponse.NHIBHomeConnectionLinkType linkType,
                       final WwanResultsResponse.NHIBMobileConnectionStatus connectionStatus,
                       final boolean enabledFlag,
                       final boolean secondFlag) {
        this.status = status;
        this.cellularStatus = cellularStatus;
        this.cellularTechnology = cellularTechnology;
        this.mobileBars = mobileBars;
        this.lanIpAddress = lanIpAddress;

        this.signalQuality = signalQuality;
        this.signalStrength = signalStrength;

        this.linkQuality = linkQuality;
        this.linkType = linkType;
        this.connectionStatus = connectionStatus;

        this.enabledFlag = enabledFlag;
        this.secondFlag = secondFlag;
    }


    public NHBoosterStatus getStatus() {
        return status;
    }

    public boolean isEnabledFlag() {
        return enabledFlag;
    }

    public boolean isSecondFlag() {
        return secondFlag;
    }

    public WwanResultsResponse.NHIBMobileConnectionSignalStrength getSignalStrength() {
        // In case of no mobile connection: signal strength should not be shown
        if (getConnectionStatus() == WwanResultsResponse.NHIBMobileConnectionStatus.NHIBMobileConnectionStatusUnknown) {
            return WwanResultsResponse.NHIBMobileConnectionSignalStrength.NHIBMobileConnectionSignalStrengthNone;
        }

        return signalStrength;
    }

    public WwanResultsResponse.NHIBHomeConnectionLinkQuality getLinkQuality() {
        return linkQuality;
    }

    public WwanResultsResponse.NHIBHomeConnectionLinkType getLinkType() {
        return linkType;
    }

    public WwanResultsResponse.NHIBMobileConnectionStatus getConnectionStatus() {
        return connectionStatus;
    }

    @Override
    public String toString() {
        // Neither flag appears in this text, so two instances that differ only in enabledFlag or
        // secondFlag print the same.
        return "BoosterInfo{" +
                "status=" + status +
                ", cellularStatus=" + cellularStatus +
                ", cellularTechnology=" + cellularTechnology +
                ", numberOfMobileBars=" + mobileBars +
                ", signalQuality=" + signalQuality +
                ", signalStrength=" + signalStrength +
                ", linkQuality=" + linkQuality +
                ", linkType=" + linkType +
                ", connectionStatus=" + connectionStatus +
                ", lanIpAddress='" + lanIpAddress + '\'' +
                '}';
    }

    /**
     * True for exactly two statuses, NHBoosterStatusNotProvisioned and NHBoosterStatusProvisioned;
     * any other status, including null, gives false. Because the not-provisioned value also yields
     * true, the result singles out these two statuses and does not mean provisioning is done.
     */
    public boolean isProvisioned() {
        return getStatus() == NHBoosterStatus.NHBoosterStatusNotProvisioned
                || getStatus() == NHBoosterStatus.NHBoosterStatusProvisioned;
    }
}
