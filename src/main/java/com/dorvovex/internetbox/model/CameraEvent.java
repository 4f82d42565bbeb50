/*
 * Holds one camera reading as a Lombok value object: @AllArgsConstructor takes the fields in
 * declaration order (version, temperature, illumination_lux, humidity, illumination, ir, privacy),
 * and @Data adds getters and setters but leaves alone the equals, hashCode and toString written
 * here. Those three methods visit the fields in another order (version, temperature, humidity,
 * illumination_lux, illumination, ir, privacy), so constructor arguments must not be matched
 * against toString output.
 */
package com.dorvovex.internetbox.model;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Camera event with its sensor readings (temperature, humidity,
 * illumination in Lux and illumination) and the state of the IR LED
 * and of the privacy mode. The version field comes with the metadata.
 */

@AllArgsConstructor
@Data
public class CameraEvent {

    public static final String TAG = "CameraConfig";

    public String version;
    public float temperature;
    public float illumination_lux;
    public float humidity;
    public float illumination;
    public boolean ir;
    public boolean privacy;

    public boolean canEqual(Object o) {
        return o instanceof CameraEvent;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CameraEvent)) {
            return false;
        }
        CameraEvent event = (CameraEvent) o;
        // The reverse canEqual check keeps equals symmetric if a subclass overrides canEqual to
        // refuse plain CameraEvent instances.
        if (!event.canEqual(this)) {
            return false;
        }
        String version = getVersion();
        String otherVersion = event.getVersion();
        // Two null versions count as equal; a null and a non-null version do not.
        if (version == null ? otherVersion != null : !version.equals(otherVersion)) {
            return false;
        }
        // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0f as different from -0.0f,
        // which keeps equals consistent with the floatToIntBits values in hashCode.
        if (Float.compare(getTemperature(), event.getTemperature()) != 0) {
            return false;
        }
        if (Float.compare(getHumidity(), event.getHumidity()) != 0) {
            return false;
        }
        if (Float.compare(getIllumination_lux(), event.getIllumination_lux()) != 0) {
            return false;
        }
        if (Float.compare(getIllumination(), event.getIllumination()) != 0) {
            return false;
        }
        if (isIr() != event.isIr()) {
            return false;
        }
        return isPrivacy() == event.isPrivacy();
    }

    @Override
    public int hashCode() {
        String version = getVersion();
        // Starts from 59 plus the version hash (43 for null), then for each field multiplies by 59
        // and adds its hash, with booleans mapped to 79 for true and 97 for false; int overflow
        // simply wraps.
        return (((((((version == null ? 43 : version.hashCode()) + 59) * 59 + Float.floatToIntBits(getTemperature()))
                * 59 + Float.floatToIntBits(getHumidity())) * 59 + Float.floatToIntBits(getIllumination_lux())) * 59
                + Float.floatToIntBits(getIllumination())) * 59 + (isIr() ? 79 : 97)) * 59 + (isPrivacy() ? 79 : 97);
    }

    @Override
    public String toString() {
        return "CameraEvent(version=" + getVersion() + ", temperature=" + getTemperature() + ", humidity="
                + getHumidity() + ", illumination_lux=" + getIllumination_lux() + ", illumination=" + getIllumination()
                + ", ir=" + isIr() + ", privacy=" + isPrivacy() + ")";
    }
}
