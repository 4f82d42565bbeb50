/*
 * Checks how WwanResultsResponseImpl turns the box's cellular status JSON into enum values. The
 * parse helper fills in the status string, bar count and signal in dBm, with the technology fixed
 * at LTE. The signal goes in as a quoted string, while the bar count stays a JSON number. The
 * tests pin which band each getter puts a given bar count and dBm value in.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

public class WwanResultsResponseImplTest {

    private static WwanResultsResponseImpl parse(String status, int bars, int dbm) {
        return new Gson().fromJson("{\"status\":{\"cellularStatus\":{\"Value\":\"" + status + "\"},\"cellularTechnology\":{\"Value\":\"LTE\"},"
                + "\"NumberOfMobileBars\":{\"Value\":" + bars + "},\"cellularSignalStrength\":{\"Value\":\"" + dbm + "\"}}}", WwanResultsResponseImpl.class);
    }

    @Test
    public void mobileLinkStatusBarsAndSignalAreMapped() {
        // Three bars at -85 dBm give Good signal strength and a Good quality mapping but Weak
        // signal quality, so one reading lands in different bands depending on the getter.
        WwanResultsResponseImpl response = parse("Up", 3, -85);
        assertEquals(WwanResultsResponse.NHCellularStatus.NHCellularStatusUp, response.getCellularStatus());
        assertEquals(WwanResultsResponse.NHCellularTechnologyType.NHCellularTechnologyTypeLTE, response.getCellularTechnologyType());
        assertEquals(WwanResultsResponse.NHIBMobileConnectionSignalStrength.NHIBMobileConnectionSignalStrengthGood, response.getMobileSignalStrength());
        assertEquals(WwanResultsResponse.NHMobileSignalQualityMappingType.NHMobileSignalQualityMappingTypeGood, response.getMobileSignalQualityMappingType());
        assertEquals(WwanResultsResponse.NHSignalQuality.NHSignalQualityWeak, response.getSignalQuality());
    }

    @Test
    public void edgeValuesFallIntoTheirBands() {
        // Lower-case "up" maps to Unknown, so the status match is case-sensitive. Two bars at -91
        // dBm fall in the Weak mapping and Bad quality bands.
        WwanResultsResponseImpl weak = parse("up", 2, -91);
        assertEquals(WwanResultsResponse.NHCellularStatus.NHCellularStatusUnknown, weak.getCellularStatus());
        assertEquals(WwanResultsResponse.NHMobileSignalQualityMappingType.NHMobileSignalQualityMappingTypeWeak, weak.getMobileSignalQualityMappingType());
        assertEquals(WwanResultsResponse.NHSignalQuality.NHSignalQualityBad, weak.getSignalQuality());
        // Seven bars at -60 dBm give Optimal quality yet None for signal strength, while three
        // bars gave Good, so strength does not simply rise with the bar count.
        assertEquals(WwanResultsResponse.NHSignalQuality.NHSignalQualityOptimal, parse("Up", 7, -60).getSignalQuality());
        assertEquals(WwanResultsResponse.NHIBMobileConnectionSignalStrength.NHIBMobileConnectionSignalStrengthNone, parse("Up", 7, -60).getMobileSignalStrength());
    }
}
