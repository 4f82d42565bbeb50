/*
 * Pairs a drawing color with its shadow color as packed ARGB ints; the default is red with a black
 * shadow.
 */
package app.chart.axis;

import android.graphics.Color;

public class ColorPair {
    public int color;
    public int shadow;

    public static ColorPair createDefault() {
        return create(Color.RED, Color.BLACK);
    }

    public static ColorPair create(int color, int shadow) {
        ColorPair colorPair = new ColorPair();
        colorPair.color = color;
        colorPair.shadow = shadow;
        return colorPair;
    }

}
