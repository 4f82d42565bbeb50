/*
 * Holds a colour as hue, saturation and value, each stored as a fraction, and converts it to and
 * from the "hue;saturation;value" text form, where hue is in degrees and the other two are
 * percentages. Strings and raw integers both pass through setFromRaw to be scaled down. Serialize
 * and equals scale back up with rounding, so two colours that round to the same integers compare
 * equal. Brightness maps onto the value component.
 */
package com.weldenor.redisconnectionlibrary.models.data.colors;

import android.graphics.Color;

import com.weldenor.commonutilityandroid.log.Log;

public class HSVColor
extends BulbColor {
    /**
     * Hue is kept as a fraction of 360 degrees, and saturation and value as fractions of 100
     * percent; nothing clamps them.
     */
    private Double hue;
    private Double saturation;
    private Double value;

    public HSVColor() {
        this(0.0, 0.0, 0.0);
    }

    public HSVColor(double hue, double saturation, double value) {
        this.hue = hue;
        this.saturation = saturation;
        this.value = value;
    }

    public HSVColor(String colorString) {
        this.setFromString(colorString);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return this.copy();
    }

    @Override
    public void setBrightness(double b) {
        this.value = b;
    }

    @Override
    public double getBrightness() {
        return this.value;
    }

    public void setFromString(String colorString) {
        try {
            // The limit of 3 keeps any further semicolons inside the value part, where parseInt
            // then fails; on any parse error the fields keep what they held and the error is only
            // logged.
            String[] parts = colorString.split(";", 3);
            int hue = Integer.parseInt(parts[0]);
            int saturation = Integer.parseInt(parts[1]);
            int value = Integer.parseInt(parts[2]);
            this.setFromRaw(hue, saturation, value);
        } catch (Exception ex) {
            Log.d(this, ex);
        }
    }

    private void setFromRaw(int hue, int saturation, int value) {
        // Example: "180;50;75" becomes hue 0.5, saturation 0.5, value 0.75.
        this.hue = hue / 360.0;
        this.saturation = saturation / 100.0;
        this.value = value / 100.0;
    }

    @Override
    public String serialize() {
        int hue = this.getHueScaled();
        int saturation = this.getSaturationPercent();
        int value = this.getValuePercent();
        return String.format("%d;%d;%d", hue, saturation, value);
    }

    private int getHueScaled() {
        return (int) Math.round(this.hue * 360.0);
    }

    private int getSaturationPercent() {
        return (int) Math.round(this.saturation * 100.0);
    }

    private int getValuePercent() {
        return (int) Math.round(this.value * 100.0);
    }


    @Override
    public int toArgb() {
        // Uses full brightness whatever the stored value, so the ARGB result reflects only hue and
        // saturation; hue is turned back into degrees because HSVToColor expects degrees.
        float[] hsv = new float[]{getHue().floatValue() * 360, getSaturation().floatValue(), 1f};
        return Color.HSVToColor(hsv);
    }

    public Double getHue() {
        return hue;
    }

    public Double getSaturation() {
        return saturation;
    }

    public Double getValue() {
        return value;
    }

    @Override
    public BulbColor copy() {
        return new HSVColor(this.hue, this.saturation, this.value);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof HSVColor)) {
            return false;
        }
        HSVColor hsv = (HSVColor) o;
        // Compares rounded integers, so hues 0.5000 and 0.5010 both give 180 and count as equal.
        boolean isHueEq = hsv.getHueScaled() == this.getHueScaled();
        boolean isSatEq = hsv.getSaturationPercent() == this.getSaturationPercent();
        boolean isValEq = hsv.getValuePercent() == this.getValuePercent();
        return isHueEq && isSatEq && isValEq;
    }

    public static BulbColor fromRaw(int hueRaw, int satRaw, int valRaw) {
        HSVColor bulbColor = new HSVColor(0.0, 0.0, 0.0);
        bulbColor.setFromRaw(hueRaw, satRaw, valRaw);
        return bulbColor;
    }
}
