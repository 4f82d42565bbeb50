/*
 * Enumerates five sensor kinds and returns one fixed comma-separated label string covering them.
 */
package com.dorvovex.internetbox.model;

public enum DordatixSensorType {
    TEMPERATURE,
    CO2,
    HUMIDITY,
    AIR_PRESSURE,
    NOISE_POLLUTION;

    public static String getSupportedValues(){
        return "Temperature,CO2,Humidity,Pressure,Noise";
    }
}
