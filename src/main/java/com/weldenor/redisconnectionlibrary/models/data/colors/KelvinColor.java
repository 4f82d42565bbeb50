/*
 * Represents a white colour temperature with a separate brightness fraction, in the text form
 * "temperature;brightnessPercent". The static factories choose between this class and XYZKelvin by
 * the bulb flag. Every constructor routes the temperature through the overridable setTemperature,
 * so the subclass can snap it to presets while it is being built.
 */
package com.weldenor.redisconnectionlibrary.models.data.colors;

import com.weldenor.commonutilityandroid.log.Log;

public class KelvinColor
extends BulbColor {
    protected Integer temperature;
    /**
     * Defaults to full brightness, which the temperature-only constructor keeps, and which the
     * string constructor keeps when the brightness part fails to parse.
     */
    private Double brightness = 1.0;

    protected KelvinColor(Integer temperature) {
        this.setTemperature(temperature);
    }

    protected KelvinColor(Integer temperature, double brightness) {
        this.setTemperature(temperature);
        this.brightness = brightness;
    }

    protected KelvinColor(String colorString) {
        this.setFromString(colorString);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return this.copy();
    }

    public static KelvinColor parseKelvin(String colorString, boolean isXYZBulb) {
        return isXYZBulb ? new XYZKelvin(colorString) : new KelvinColor(colorString);
    }

    public static KelvinColor create(Integer temperature, boolean isXYZBulb) {
        return isXYZBulb ? new XYZKelvin(temperature) : new KelvinColor(temperature);
    }

    public static KelvinColor createWithBrightness(Integer temperature, double brightness, boolean isXYZBulb) {
        return isXYZBulb ? new XYZKelvin(temperature, brightness) : new KelvinColor(temperature, brightness);
    }

    @Override
    public void setBrightness(double b) {
        this.brightness = b;
    }

    @Override
    public double getBrightness() {
        return this.brightness;
    }

    public void setFromString(String colorString) {
        try {
            // If the brightness part is missing or not a number, the temperature has already been
            // set, the exception is only logged, and brightness keeps its earlier value.
            String[] parts = colorString.split(";", 2);
            this.setTemperature(Integer.parseInt(parts[0]));
            this.brightness = KelvinColor.fromPercent(Integer.parseInt(parts[1]));
        } catch (Exception ex) {
            Log.d(this, ex);
        }
    }

    public void setTemperature(int temp) {
        this.temperature = temp;
    }

    @Override
    public String serialize() {
        int brightnessI = (int) Math.round(this.brightness * 100.0);
        return String.format("%d;%d", this.temperature, brightnessI);
    }

    @Override
    public BulbColor copy() {
        // Passes the stored temperature through setTemperature again; for XYZKelvin it is already
        // a preset, so the copy keeps both the same value and the same class.
        return KelvinColor.createWithBrightness(this.temperature, this.brightness, this instanceof XYZKelvin);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof KelvinColor)) {
            return false;
        }
        KelvinColor other = (KelvinColor) obj;
        int otherBrightness = BulbColor.toPercent(other.brightness);
        int thisBrightness = BulbColor.toPercent(this.brightness);
        // Temperatures within 250 of each other count as the same, so 2700 and 2900 at 50 percent
        // are equal while 2700 and 3000 are not; a plain KelvinColor and an XYZKelvin can also be
        // equal.
        return Math.abs(other.temperature - this.temperature) <= TEMP_TOLERANCE && otherBrightness == thisBrightness;
    }

    public static BulbColor ofTemperatureAndPercent(int temp, int brightnessPercent) {
        // Always builds the plain class, so no preset snapping happens.
        return new KelvinColor(temp, KelvinColor.fromPercent(brightnessPercent));
    }

    public Integer getTemperature() {
        return this.temperature;
    }

    @Override
    public String toString() {
        return "temp\t:" + this.temperature;
    }

    public static final Integer TEMP_TOLERANCE = 250;

    @Override
    public int toArgb() {
        // no ARGB conversion for colour temperatures
        return 0;
    }
}
