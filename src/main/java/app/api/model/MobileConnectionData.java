/*
 * Answers the MobileConnection queries from a JSON status map, reading each value afresh from
 * status, then the field, then Value on every call. The bar count feeds both the strength level
 * and the mapping type, and the dBm reading feeds the quality bands. Status and technology are
 * matched as exact strings.
 */
package app.api.model;

public class MobileConnectionData extends JsonMap implements MobileConnection {

    @Override
    public MobileConnection.MobileSignalStrength getSignalStrength() {
        // Bars 1 to 5 map in order to Weak through Excellent. A count of 0, a negative count or
        // one above 5 gives None.
        switch (getNumberOfBars()) {
            case 1:
                return MobileConnection.MobileSignalStrength.NHIBMobileConnectionSignalStrengthWeak;
            case 2:
                return MobileConnection.MobileSignalStrength.NHIBMobileConnectionSignalStrengthPoor;
            case 3:
                return MobileConnection.MobileSignalStrength.NHIBMobileConnectionSignalStrengthGood;
            case 4:
                return MobileConnection.MobileSignalStrength.NHIBMobileConnectionSignalStrengthVeryGood;
            case 5:
                return MobileConnection.MobileSignalStrength.NHIBMobileConnectionSignalStrengthExcellent;
            default:
                return MobileConnection.MobileSignalStrength.NHIBMobileConnectionSignalStrengthNone;
        }
    }

    @Override
    public SignalQuality getSignalQuality() {
        int dbm = getInt("status", "cellularSignalStrength", "Value");
        return SignalQuality.fromDbm(dbm);
    }

    @Override
    public CellularStatus getCellularStatus() {
        CellularStatus status = CellularStatus.NHCellularStatusUnknown;

        String value = getStringPath("status", "cellularStatus", "Value");
        // The match is case-sensitive and tolerates null: only exactly "Up" counts as up, and a
        // missing value stays Unknown.
        if ("Up".equals(value)) {
            status = CellularStatus.NHCellularStatusUp;
        }

        return status;
    }

    /**
     * Three or more bars count as Good, so 2 bars gives Weak and 3 gives Good.
     */
    public final MappingType mapToMappingType(int numbersOfBars) {
        return numbersOfBars >= 3 ? MappingType.NHMobileSignalQualityMappingTypeGood : MappingType.NHMobileSignalQualityMappingTypeWeak;
    }

    @Override
    public MappingType getMappingType() {
        int numbersOfMobileBars = getNumberOfBars();
        return mapToMappingType(numbersOfMobileBars);
    }

    @Override
    public TechnologyType getTechnologyType() {
        TechnologyType technologyType = TechnologyType.NHCellularTechnologyTypeUnknown;

        String value = getStringPath("status", "cellularTechnology", "Value");
        // Only exactly "LTE" is recognised; any other value, or none, stays Unknown.
        if ("LTE".equals(value)) {
            technologyType = TechnologyType.NHCellularTechnologyTypeLTE;
        }

        return technologyType;
    }

    @Override
    public int getNumberOfBars() {
        return getInt("status", "NumberOfMobileBars", "Value");
    }
}
