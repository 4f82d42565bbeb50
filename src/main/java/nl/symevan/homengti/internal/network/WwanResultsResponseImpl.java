/*
 * Turns the raw WWAN status values held by HashMapResponse into the typed results of
 * WwanResultsResponse. Each getter reads one value under the status key and maps it, with
 * unexpected text falling back to an Unknown constant. Signal quality comes from the dBm strength,
 * while signal strength and mapping type are both derived from the mobile bar count.
 */
package nl.symevan.homengti.internal.network;

/**
 * Reads the WWAN status values from the response map.
 */
public class WwanResultsResponseImpl extends HashMapResponse implements WwanResultsResponse {

    @Override
    public NHCellularStatus getCellularStatus() {
        String value = getString("status", "cellularStatus", "Value");
        // Only the exact, case-sensitive text Up counts; any other value, including null, gives
        // Unknown because the literal is the receiver of equals.
        if ("Up".equals(value)) {
            return NHCellularStatus.NHCellularStatusUp;
        }
        return NHCellularStatus.NHCellularStatusUnknown;
    }

    @Override
    public NHCellularTechnologyType getCellularTechnologyType() {
        String value = getString("status", "cellularTechnology", "Value");
        if ("LTE".equals(value)) {
            return NHCellularTechnologyType.NHCellularTechnologyTypeLTE;
        }
        return NHCellularTechnologyType.NHCellularTechnologyTypeUnknown;
    }

    @Override
    public int getMobileBars() {
        return getInt("status", "NumberOfMobileBars", "Value");
    }

    @Override
    public NHSignalQuality getSignalQuality() {
        int value = getInt("status", "cellularSignalStrength", "Value");
        return NHSignalQuality.fromDbm(value);
    }

    @Override
    public NHIBMobileConnectionSignalStrength getSignalStrength() {
        int mobileBars = getMobileBars();
        // Bar counts 0 to 5 map one to one onto the enum in order; any other count, such as -1 or
        // 6, falls into the default shared with 0 and gives None.
        switch (mobileBars) {
            case 0:
            default:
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
        }

    }

    private NHMobileSignalQualityMappingType toMappingType(int value) {
        // Splits at three bars: 3 or more gives Good, while 2 bars, 0 or a negative count give
        // Weak.
        if (value >= 3) {
            return NHMobileSignalQualityMappingType.NHMobileSignalQualityMappingTypeGood;
        }
        return NHMobileSignalQualityMappingType.NHMobileSignalQualityMappingTypeWeak;
    }

    @Override
    public NHMobileSignalQualityMappingType getSignalQualityMappingType() {
        int mobileBars = getMobileBars();

        return toMappingType(mobileBars);
    }
}
