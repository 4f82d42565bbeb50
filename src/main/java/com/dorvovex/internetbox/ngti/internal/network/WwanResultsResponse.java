package com.dorvovex.internetbox.ngti.internal.network;

import timber.log.Timber;

/**
 * The interface for a WWAN results response.
 */
public interface WwanResultsResponse {

    @SuppressWarnings("unused")
    NHCellularStatus getCellularStatus();

    @SuppressWarnings("unused")
    NHCellularTechnologyType getCellularTechnologyType();

    @SuppressWarnings("unused")
    int getMobileBars();

    @SuppressWarnings("unused")
    NHSignalQuality getSignalQuality();

    @SuppressWarnings("unused")
    NHIBMobileConnectionSignalStrength getMobileSignalStrength();

    @SuppressWarnings("unused")
    NHMobileSignalQualityMappingType getMobileSignalQualityMappingType();

    /**
     * The internal enum of link types.
     */
    @SuppressWarnings({"unused", "WeakerAccess"})
    enum NHIBHomeConnectionLinkType {
        NHIBHomeConnectionLinkTypeUnknown, NHIBHomeConnectionLinkTypeEthernet, NHIBHomeConnectionLinkTypeWLAN,
    }

    /**
     * The internal enum of link quality types.
     */
    @SuppressWarnings("WeakerAccess")
    enum NHIBHomeConnectionLinkQuality {
        NHIBHomeConnectionLinkQualityNotAvailable,
        NHIBHomeConnectionLinkQualityExcellent,
        NHIBHomeConnectionLinkQualityVeryGood,
        NHIBHomeConnectionLinkQualityGood,
        NHIBHomeConnectionLinkQualityPoor,
    }

    /**
     * The internal enum of cellular connection status types.
     */
    enum NHIBMobileConnectionStatus {
        NHIBMobileConnectionStatusUnknown, NHIBMobileConnectionStatusUp,
    }

    /**
     * The internal enum of mobile signal strength enums.
     */
    enum NHIBMobileConnectionSignalStrength {
        /**
         * The six values line up with bar counts 0 to 5 in getMobileSignalStrength.
         */
        NHIBMobileConnectionSignalStrengthNone,
        NHIBMobileConnectionSignalStrengthWeak,
        NHIBMobileConnectionSignalStrengthPoor,
        NHIBMobileConnectionSignalStrengthGood,
        NHIBMobileConnectionSignalStrengthVeryGood,
        NHIBMobileConnectionSignalStrengthExcellent,
    }

    /**
     * The internal enum of types of cellular technology.
     */
    @SuppressWarnings("WeakerAccess")
    enum NHCellularTechnologyType {
        NHCellularTechnologyTypeUnknown, NHCellularTechnologyTypeLTE,
    }

    /**
     * The internal enum of mobile signal quality types.
     */
    @SuppressWarnings("WeakerAccess")
    enum NHSignalQuality {
        /**
         * Declared from worst to best, in the same order as the dBm bands in qualityFromDbm.
         */
        NHSignalQualityBad, NHSignalQualityWeak, NHSignalQualityGood, NHSignalQualityOptimal;

        /**
         * Mapping of state as dBm into internal states.
         *
         * @param dbm
         *         the dBm.
         * @return the matching state.
         */
        public static com.dorvovex.internetbox.ngti.internal.network.WwanResultsResponse.NHSignalQuality qualityFromDbm(
                final int dbm) {
            Timber.d("Mapping signal strength %s dBm to quality", dbm);
            // Bounds are inclusive, and each check relies on the earlier ones having ruled out
            // lower values. For example, -91 maps to Bad, -85 to Weak, -61 to Good and -60 to
            // Optimal.
            if (dbm <= -91) {
                return NHSignalQualityBad;
            } else if (dbm <= -80) {
                return NHSignalQualityWeak;
            } else if (dbm <= -61) {
                return NHSignalQualityGood;
            } else {
                return NHSignalQualityOptimal;
            }
        }
    }

    /**
     * The internal enum of types of mobile signal quality mapping.
     */
    @SuppressWarnings("WeakerAccess")
    enum NHMobileSignalQualityMappingType {
        /**
         * Good stands for three or more mobile bars and Weak for fewer.
         */
        NHMobileSignalQualityMappingTypeWeak, NHMobileSignalQualityMappingTypeGood
    }

    /**
     * The internal enum of cellular status types.
     */
    enum NHCellularStatus {
        /**
         * Only the value "Up" maps to Up; everything else is Unknown.
         */
        NHCellularStatusUnknown, NHCellularStatusUp,
    }
}
