/*
 * Reads the box's WWAN state from the "status" dictionary of the parsed JSON, using the getString
 * and getInt lookups inherited from HashMapResponse, and turns the raw strings and numbers into
 * the interface's enums. Each getter does a fresh lookup. The two bar-based getters both go
 * through getMobileBars, so they start from the same bar count.
 */
package com.dorvovex.internetbox.ngti.internal.network;

/**
 * The concrete implementation of the fixed methods on the {@link WwanResultsResponse} implementing
 * them with information from the internet box being sent through json.
 */
public class WwanResultsResponseImpl extends HashMapResponse implements WwanResultsResponse {

    @Override
    @SuppressWarnings("WeakerAccess")
    public NHCellularStatus getCellularStatus() {
        final NHCellularStatus status = NHCellularStatus.NHCellularStatusUnknown;
        // Only the exact, case-sensitive string "Up" maps to Up. Any other value falls back to
        // Unknown, including a null lookup result, because the literal is the receiver of equals.
        return "Up".equals(getString(StatusDictionary.KEY, "cellularStatus", "Value")) ?
                NHCellularStatus.NHCellularStatusUp : status;
    }

    @Override
    @SuppressWarnings("WeakerAccess")
    public NHCellularTechnologyType getCellularTechnologyType() {
        final NHCellularTechnologyType unknownType = NHCellularTechnologyType.NHCellularTechnologyTypeUnknown;
        // Only the exact string "LTE" is recognised; every other value is reported as Unknown.
        return "LTE".equals(getString(StatusDictionary.KEY, "cellularTechnology", "Value")) ?
                NHCellularTechnologyType.NHCellularTechnologyTypeLTE :
                unknownType;
    }

    @Override
    public int getMobileBars() {
        return getInt(StatusDictionary.KEY, "NumberOfMobileBars", "Value");
    }

    @Override
    public NHSignalQuality getSignalQuality() {
        // The raw value is treated as dBm and bucketed by qualityFromDbm: for example, -85 gives
        // Weak, -91 gives Bad and -60 gives Optimal.
        return NHSignalQuality.qualityFromDbm(getInt(StatusDictionary.KEY, "cellularSignalStrength", "Value"));
    }

    @Override
    @SuppressWarnings("WeakerAccess")
    public NHIBMobileConnectionSignalStrength getMobileSignalStrength() {
        switch (getMobileBars()) {
            case 0:
                return NHIBMobileConnectionSignalStrength.NHIBMobileConnectionSignalStrengthNone;
            case 1:
                return NHIBMobileConnectionSignalStrength.NHIBMobileConnectionSignalStrengthWeak;
            case 2:
                return NHIBMobileConnectionSignalStrength.NHIBMobileConnectionSignalStrengthPoor;
            case 3:
                return NHIBMobileConnectionSignalStrength.NHIBMobileConnectionSignalStrengthGood;
            case 4:
                return NHIBMobileConnectionSignalStrength.NHIBMobileConnectionSignalStrengthVeryGood;
            case 5:
                return NHIBMobileConnectionSignalStrength.NHIBMobileConnectionSignalStrengthExcellent;
            // Bar counts outside 0 to 5, such as -1 or 6, are reported as None, the same as 0.
            default:
                return NHIBMobileConnectionSignalStrength.NHIBMobileConnectionSignalStrengthNone;
        }
    }

    /**
     * Three or more bars count as Good, so 3 gives Good and 2 gives Weak.
     */
    private NHMobileSignalQualityMappingType mappingTypeFor(int bars) {
        return bars >= 3 ? NHMobileSignalQualityMappingType.NHMobileSignalQualityMappingTypeGood :
                NHMobileSignalQualityMappingType.NHMobileSignalQualityMappingTypeWeak;
    }

    @Override
    @SuppressWarnings("WeakerAccess")
    public NHMobileSignalQualityMappingType getMobileSignalQualityMappingType() {
        return mappingTypeFor(getMobileBars());
    }

    static final class StatusDictionary {
        static final String KEY = "status";

        private StatusDictionary() {}
    }

}
