/*
 * Declares the read-only view of a cellular connection and the enums its getters return. Only
 * SignalQuality holds logic: it turns a dBm reading into one of four bands. MobileConnectionData
 * implements the interface by reading values from a JSON status map.
 */
package app.api.model;

public interface MobileConnection {
    MobileConnection.MobileSignalStrength getSignalStrength();

    SignalQuality getSignalQuality();

    CellularStatus getCellularStatus();

    MappingType getMappingType();

    TechnologyType getTechnologyType();

    int getNumberOfBars();

    public static enum TechnologyType {
        NHCellularTechnologyTypeUnknown,
        NHCellularTechnologyTypeLTE;

        private TechnologyType() {
        }
    }

    public static enum SignalQuality {
        NHSignalQualityBad,
        NHSignalQualityWeak,
        NHSignalQualityGood,
        NHSignalQualityOptimal;

        private SignalQuality() {
        }

        /**
         * Each band includes its upper bound: -91 and below is Bad, -90 to -80 is Weak, -79 to -61
         * is Good, and -60 or higher is Optimal. For example, -85 gives Weak and -61 gives Good,
         * while -60 is already Optimal. The reading is logged at verbose level on every call.
         */
        public static SignalQuality fromDbm(int dbm) {
            timber.log.Timber.v("Mapping signal strength %s dBm to quality", dbm);
            if (dbm <= -91) {
                return NHSignalQualityBad;
            } else if (dbm <= -80) {
                return NHSignalQualityWeak;
            } else {
                return dbm <= -61 ? NHSignalQualityGood : NHSignalQualityOptimal;
            }
        }
    }

    public static enum MappingType {
        NHMobileSignalQualityMappingTypeWeak,
        NHMobileSignalQualityMappingTypeGood;

        private MappingType() {
        }
    }

    public static enum CellularStatus {
        NHCellularStatusUnknown,
        NHCellularStatusUp;

        private CellularStatus() {
        }
    }

    public static enum MobileStatus {
        NHIBMobileConnectionStatusUnknown,
        NHIBMobileConnectionStatusUp;

        private MobileStatus() {
        }
    }

    /**
     * Entries run from None to Excellent. MobileConnectionData picks one by bar count, so None
     * also covers any count outside 1 to 5.
     */
    public static enum MobileSignalStrength {
        NHIBMobileConnectionSignalStrengthNone,
        NHIBMobileConnectionSignalStrengthWeak,
        NHIBMobileConnectionSignalStrengthPoor,
        NHIBMobileConnectionSignalStrengthGood,
        NHIBMobileConnectionSignalStrengthVeryGood,
        NHIBMobileConnectionSignalStrengthExcellent;

        private MobileSignalStrength() {
        }
    }

    public static enum LinkQuality {
        NHIBHomeConnectionLinkQualityNotAvailable,
        NHIBHomeConnectionLinkQualityExcellent,
        NHIBHomeConnectionLinkQualityVeryGood,
        NHIBHomeConnectionLinkQualityGood,
        NHIBHomeConnectionLinkQualityPoor;

        private LinkQuality() {
        }
    }

    public static enum LinkType {
        NHIBHomeConnectionLinkTypeUnknown,
        NHIBHomeConnectionLinkTypeEthernet,
        NHIBHomeConnectionLinkTypeWLAN;

        private LinkType() {
        }
    }
}
