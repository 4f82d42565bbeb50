/*
 * Converts colors between HSV and chromaticity-plus-brightness (XYZColor) through an intermediate
 * RGBColor with channels in 0..1. Each public HSV/XYZ entry point first sets the brightness of its
 * input to 1.0, so callers' objects are changed. The forward path applies the sRGB transfer curve
 * and a fixed matrix to get x and y. The reverse path rebuilds XYZ, inverts the matrix, scales the
 * result down, re-applies the curve and clamps.
 */
package com.weldenor.redisconnectionlibrary.utils;

import com.weldenor.redisconnectionlibrary.models.data.colors.HSVColor;
import com.weldenor.redisconnectionlibrary.models.data.colors.XYZColor;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

public class XYZColorConverter {

    public static XYZColor hsvToXyz(HSVColor hsvColor) {

        // The brightness passed to rgbToXyz is read back after this set, so it is 1.0 unless the
        // setter alters it.
        hsvColor.setBrightness(1.0);

        XYZColorConverter.RGBColor rgbColor = hsvToRgb(hsvColor);
        XYZColor xyzterminal = rgbToXyz(rgbColor, hsvColor.getBrightness());


        return xyzterminal;
    }

    public static HSVColor xyzToHsv(XYZColor xyzterminal) {

        xyzterminal.setBrightness(1.0);

        XYZColorConverter.RGBColor rgbColor = xyzToRgb(xyzterminal);
        HSVColor hsvColor = rgbToHsv(rgbColor);


        return hsvColor;
    }

    /**
     * @description Converts RGB to HSV
     */
    private static HSVColor rgbToHsv(RGBColor rgbColor) {

        double r = rgbColor.getR();
        double g = rgbColor.getG();
        double b = rgbColor.getB();

        double max = Math.max(r, Math.max(g, b));
        double min = Math.min(r, Math.min(g, b));

        double max_min = max - min;

        double h = 0.0;
        // Black has max 0, which gives saturation 0 and avoids dividing by zero.
        double s = (max == 0.0f) ? 0 : ((max_min) / max);
        double v = max;

        // Gray has max equal to min, so the hue stays 0.
        if (max != min) {

            if (r == max) {

                // For r=1, g=0, b=0.5: (0-0.5)/1 + 6 = 5.5, and h = 5.5/6 ≈ 0.917.
                h = (g - b) / max_min + hueSector(g, b);
            } else if (g == max) {

                h = (b - r) / max_min + 2.0;
            } else if (b == max) {

                h = (r - g) / max_min + 4.0;
            }

            // Dividing by 6 maps the six hue sectors into 0..1.
            h = h / 6.0;
        }

        return new HSVColor(h, s, v);

    }

    /**
     * @description Converts HSV to RGB
     */
    public static RGBColor hsvToRgb(HSVColor hsvColor) {

        double h = hsvColor.getHue();
        double s = hsvColor.getSaturation();
        double v = hsvColor.getValue();

        // The hue expects 0..1. For h=0.5, s=1, v=1: h6=3, i=3, e=0, w=0, q=1, t=0, and sector 3
        // gives cyan (0,1,1). For h=1.0 the sector is 6, whose remainder 0 gives red.
        double h6 = h * 6.0;
        double i = Math.floor(h6);

        double e = h6 - i;

        double r = 0;
        double g = 0;
        double b = 0;

        double w = v * (1.0 - s);
        double q = v * (1.0 - e * s);
        double t = v * (1.0 - (1.0 - e) * s);

        double mod = i % 6.0;

        if (0.0 == mod) {
            r = v;
            g = t;
            b = w;
        } else if (1.0 == mod) {
            r = q;
            g = v;
            b = w;
        } else if (2.0 == mod) {
            r = w;
            g = v;
            b = t;
        } else if (3.0 == mod) {
            r = w;
            g = q;
            b = v;
        } else if (4.0 == mod) {
            r = t;
            g = w;
            b = v;
        } else if (5.0 == mod) {
            r = v;
            g = w;
            b = q;
        }


        // Each channel is clamped to 0..1 before the RGBColor is built.
        double normal_r = Math.max(0, Math.min(1, r));
        double normal_g = Math.max(0, Math.min(1, g));
        double normal_b = Math.max(0, Math.min(1, b));


        return new RGBColor(normal_r, normal_g, normal_b);

    }

    /**
     * Adds 6 when green is below blue, keeping the hue of a red-max color non-negative.
     */
    private static int hueSector(double higherValue, double lowerValue) {

        int h = 0;

        if (higherValue < lowerValue) {
            h = 6;
        }

        return h;
    }

    /**
     * @description Converts RGB to XYZ
     */
    public static XYZColor rgbToXyz(RGBColor rgbColor, double brightness) {

        double r = rgbColor.getR();
        double g = rgbColor.getG();
        double b = rgbColor.getB();

        // The sRGB transfer curve makes each channel linear: a power curve above 0.04045 and a
        // straight division below it.
        if (r > 0.04045) {
            r = Math.pow((r + 0.055) / (1.0 + 0.055), 2.4);
        } else {
            r = r / 12.92;
        }

        if (g > 0.04045) {
            g = Math.pow((g + 0.055) / (1.0 + 0.055), 2.4);
        } else {
            g = g / 12.92;
        }

        if (b > 0.04045) {
            b = Math.pow((b + 0.055) / (1.0 + 0.055), 2.4);
        } else {
            b = b / 12.92;
        }

        // For white (1,1,1): X=0.980863, Y=0.999999, Z=1.058437.
        double X = r * 0.664511 + g * 0.154324 + b * 0.162028;
        double Y = r * 0.283881 + g * 0.668433 + b * 0.047685;
        double Z = r * 0.000088 + g * 0.072310 + b * 0.986039;

        double x = 0;
        double y = 0;

        // Black makes X+Y+Z zero, which gives coordinates 0.
        if (X + Y + Z != 0) {
            // For white the sum is 3.039299, which gives x≈0.3227 and y≈0.3290.
            x = X / (X + Y + Z);
            y = Y / (X + Y + Z);
        }


        return new XYZColor(x, y, brightness);
    }


    /**
     * @description Converts XYZ to RGB
     */
    public static RGBColor xyzToRgb(XYZColor xyzColor) {

        double x = xyzColor.getX();
        double y = xyzColor.getY();
        double z = xyzColor.getZ();

        double r = 0;
        double g = 0;
        double b = 0;

        // Returning here keeps the division by y below from running. Each channel is set to 1.
        if (y == 0) {
            r = 1;
            g = 1;
            b = 1;
            return new RGBColor(r, g, b);
        }

        //For gamut test
        double xt = x - 0.135503;
        double yt = y - 0.039879;

        double s = (-0.259422 * xt + 0.5651039999999999 * yt) / 0.389906145186;
        double t = (0.706918 * xt + -0.036913 * yt) / 0.389906145186;
        if (t >= 0 && s >= 0) {
            // the result of the gamut test is not used
        }

        // z is read as the luminance Y. X and Z are rebuilt from the chromaticity x, y.
        double Y = z;
        double X = Y / y * x;
        double Z = Y / y * (1 - x - y);

        // The fixed matrix maps XYZ back to linear RGB.
        r = X * 1.656492 - Y * 0.354851 - Z * 0.255038;
        g = -X * 0.707196 + Y * 1.655397 + Z * 0.036152;
        b = X * 0.051713 - Y * 0.121364 + Z * 1.011530;

        // scale down so that the largest component is at most 1
        double max = Math.max(r, Math.max(g, b));
        // Dividing every channel by the largest keeps the hue and brings the peak to 1.
        if (max > 1) {
            r = r / max;
            g = g / max;
            b = b / max;
        }

        // Applies the sRGB transfer curve again to get display values, with linear scaling at or
        // below 0.0031308.
        r = (r <= 0.0031308) ? (12.92 * r) : ((1.0 + 0.055) * Math.pow(r, (1.0 / 2.4)) - 0.055);
        g = (g <= 0.0031308) ? (12.92 * g) : ((1.0 + 0.055) * Math.pow(g, (1.0 / 2.4)) - 0.055);
        b = (b <= 0.0031308) ? (12.92 * b) : ((1.0 + 0.055) * Math.pow(b, (1.0 / 2.4)) - 0.055);

        // Negative channels from the matrix are clamped to 0.
        double normal_r = Math.max(0, Math.min(1, r));
        double normal_g = Math.max(0, Math.min(1, g));
        double normal_b = Math.max(0, Math.min(1, b));

        return new RGBColor(normal_r, normal_g, normal_b);

    }


    /**
     * Channels are doubles. The converters here return 0..1.
     */
    @Getter
    @EqualsAndHashCode
    @ToString
    public static class RGBColor {

        private double r;
        private double g;
        private double b;

        public RGBColor(double r, double g, double b) {
            this.r = r;
            this.g = g;
            this.b = b;
        }
    }
}
