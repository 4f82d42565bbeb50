/*
 * A colour temperature for XYZ bulbs that accept only a fixed set of temperatures, so any value
 * set through a constructor or the setter is replaced by the closest preset.
 */
package com.weldenor.redisconnectionlibrary.models.data.colors;

public class XYZKelvin
extends KelvinColor {

    protected XYZKelvin(String colorString){
        super(colorString);
    }

    public static final int[] PRESET_TEMPERATURES = new int[]{2000, 2720, 3500, 4250, 5375, 6400};

    protected XYZKelvin(Integer temperature) {
        super(temperature);
    }

    protected XYZKelvin(Integer temperature, double brightness) {
        super(temperature, brightness);
    }

    // snaps to the nearest supported preset
    @Override
    public void setTemperature(int temp) {
        int presetTemp = temp;
        int smallestDelta = Integer.MAX_VALUE;
        for (Integer f : PRESET_TEMPERATURES) {
            // Strict less-than keeps the lower preset on a tie: 3000 becomes 2720, and 3110, which
            // is equally far from 2720 and 3500, also becomes 2720.
            if (Math.abs(f - temp) < smallestDelta) {
                presetTemp = f;
                smallestDelta = Math.abs(f - temp);
            }
        }
        this.temperature = presetTemp;
    }
}
