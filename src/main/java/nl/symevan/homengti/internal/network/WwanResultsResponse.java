/*
 * Defines typed read access to WWAN status, where getters return enums or a bar count and the
 * enums fix the value sets callers can switch on. Only NHSignalQuality holds logic, bucketing a
 * dBm reading into four quality levels.
 */
package nl.symevan.homengti.internal.network;

import timber.log.Timber;

/**
 * Getters that map the WWAN status results to typed values.
 */
public interface WwanResultsResponse {

    NHSignalQuality getSignalQuality();
    NHIBMobileConnectionSignalStrength getSignalStrength();
    NHCellularStatus getCellularStatus();
    NHCellularTechnologyType getCellularTechnologyType();
    NHMobileSignalQualityMappingType getSignalQualityMappingType();
    /**
     * Raw bar count; in WwanResultsResponseImpl both getSignalStrength and
     * getSignalQualityMappingType are derived from this value.
     */
    int getMobileBars();

    /**
     * Constants run in order from no signal to excellent, matching bar counts 0 to 5 in
     * WwanResultsResponseImpl.
     */
    enum NHIBMobileConnectionSignalStrength {
        NHIBMobileConnectionSignalStrengthNone,
        NHIBMobileConnectionSignalStrengthWeak,
        NHIBMobileConnectionSignalStrengthPoor,
        NHIBMobileConnectionSignalStrengthGood,
        NHIBMobileConnectionSignalStrengthVeryGood,
        NHIBMobileConnectionSignalStrengthExcellent
    }

    enum NHCellularStatus {
        NHCellularStatusUnknown,
        NHCellularStatusUp
    }

    enum NHCellularTechnologyType {
        NHCellularTechnologyTypeUnknown,
        NHCellularTechnologyTypeLTE
    }

    enum NHSignalQuality {
        NHSignalQualityBad,
        NHSignalQualityWeak,
        NHSignalQualityGood,
        NHSignalQualityOptimal;

        public static NHSignalQuality fromDbm(int signalStrength) {
            Timber.d("Mapping signal strength %s dBm to quality", signalStrength);

            // Checks run from the weakest threshold up and the first match wins, with inclusive
            // bounds: up to -91 is Bad, -90 to -80 Weak, -79 to -61 Good, and -60 or higher
            // Optimal; for example -85 fails the first test and passes the second, giving Weak.
            if (signalStrength <= -91) {
                return NHSignalQualityBad;
            } else if (signalStrength <= -80) {
                return NHSignalQualityWeak;
            } else if (signalStrength <= -61) {
                return NHSignalQualityGood;
            }

            return NHSignalQualityOptimal;
        }
    }

    enum NHIBHomeConnectionLinkType {
        NHIBHomeConnectionLinkTypeUnknown,
        NHIBHomeConnectionLinkTypeEthernet,
        NHIBHomeConnectionLinkTypeWLAN
    }

    enum NHIBHomeConnectionLinkQuality {
        NHIBHomeConnectionLinkQualityNotAvailable,
        NHIBHomeConnectionLinkQualityExcellent,
        NHIBHomeConnectionLinkQualityVeryGood,
        NHIBHomeConnectionLinkQualityGood,
        NHIBHomeConnectionLinkQualityPoor
    }

    enum NHIBMobileConnectionStatus {
        NHIBMobileConnectionStatusUnknown,
        NHIBMobileConnectionStatusUp
    }

    enum NHMobileSignalQualityMappingType {
        NHMobileSignalQualityMappingTypeWeak,
        NHMobileSignalQualityMappingTypeGood,
    }
}
