/*
 * Converts colors between HSV, sRGB and chromaticity (XyzColor with x, y and a brightness), with
 * hue, saturation and channels as fractions from 0 to 1. hsvToXyz chains hsvToRgb and rgbToXyz,
 * and xyzToHsv chains xyzToRgb and rgbToHsv; both first set brightness 1 on the object they are
 * given, and the caller then sees that change.
 */
package app.util;

import static java.lang.Math.floor;
import static java.lang.Math.max;
import static java.lang.Math.min;
import static java.lang.Math.pow;

import app.model.color.HsvColor;
import app.model.color.XyzColor;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

public class ColorConverter {
    public static XyzColor hsvToXyz(HsvColor hsvColor) {
        // Conversion always runs at full brightness
        hsvColor.setBrightness(1);
        RgbColor rgbColor = hsvToRgb(hsvColor);
        return rgbToXyz(rgbColor, hsvColor.getBrightness());
    }

    /**
     * h*6 picks one of six sectors and f is the position inside it; p, q and t are the low,
     * falling and rising channel levels. Example: h=0.5, s=1, v=1 gives i=3, f=0, p=0, q=1, t=0,
     * so sector 3 yields cyan (0, 1, 1).
     */
    public static RgbColor hsvToRgb(HsvColor hsv) {
        double h = hsv.getHue(), s = hsv.getS(), v = hsv.getBrightnessValue();
        double r = 0, g = 0, b = 0;
        double i = floor(h * 6);
        double f = h * 6 - i;
        double p = v * (1 - s);
        double q = v * (1 - f * s);
        double t = v * (1 - (1 - f) * s);
        // An undefined sector leaves the color black
        switch (Double.isNaN(i % 6) ? -1 : (int) (i % 6)) {
            // h=1 gives i=6, and 6 % 6 = 0 wraps it to this red sector; h=-0.1 gives -1, which
            // matches no case and stays black.
            case 0:
                r = v;
                g = t;
                b = p;
                break;
            case 1:
                r = q;
                g = v;
                b = p;
                break;
            case 2:
                r = p;
                g = v;
                b = t;
                break;
            case 3:
                r = p;
                g = q;
                b = v;
                break;
            case 4:
                r = t;
                g = p;
                b = v;
                break;
            case 5:
                r = v;
                g = p;
                b = q;
                break;
        }

        double R = max(0, min(1, r));
        double G = max(0, min(1, g));
        double B = max(0, min(1, b));

        return new RgbColor(R, G, B);
    }

    public static HsvColor xyzToHsv(XyzColor xyzColor) {
        // Conversion always runs at full brightness
        xyzColor.setBrightness(1);
        RgbColor rgbColor = xyzToRgb(xyzColor);
        return rgbToHsv(rgbColor);
    }

    /**
     * Rebuilds XYZ from x and y with z taken as luminance, applies a fixed matrix to get linear
     * RGB, scales down so no channel exceeds 1, then gamma-encodes.
     */
    public static RgbColor xyzToRgb(XyzColor xyzColor) {
        double x = xyzColor.getX();
        double y = xyzColor.getY();
        double z = xyzColor.getZ();

        // A y of 0 would divide by zero in the scale step, so white is returned instead.
        if (y == 0) {
            return new RgbColor(1, 1, 1);
        }

        // Position of the point relative to the lamp gamut; the result is not used
        double cr = 0.135503;
        double cg = 0.039879;

        double crr = x - cr;
        double crg = y - cg;

        double determinant = 0.389906145186;
        double cc = (-0.259422 * crr + 0.5651039999999999 * crg) / determinant;
        if (!((0.706918 * crr + -0.036913 * crg) / determinant < 0.0)) {
            int sign = cc < 0.0 ? -1 : cc == 0.0 ? 0 : 1;
        }

        // Convert to XYZ
        double scale = z / y;
        double X = x * scale;
        double Y = z;
        double Z = scale * (1 - x - y);

        double r = X * 1.656492 - Y * 0.354851 - Z * 0.255038;
        double g = -X * 0.707196 + Y * 1.655397 + Z * 0.036152;
        double b = X * 0.051713 - Y * 0.121364 + Z * 1.011530;
        double maxValue = max(r, max(g, b));

        // Dividing by the largest channel keeps the ratios when one exceeds 1, e.g. 2, 1, 0.5
        // becomes 1, 0.5, 0.25; negative channels pass through to the final clamp.
        r = maxValue > 1 ? r / maxValue : r;
        g = maxValue > 1 ? g / maxValue : g;
        b = maxValue > 1 ? b / maxValue : b;

        double R = r <= 0.0031308 ? 12.92 * r : (1.0 + 0.055) *
                pow(r, (1.0 / 2.4)) - 0.055;
        double G = g <= 0.0031308 ? 12.92 * g : (1.0 + 0.055) *
                pow(g, (1.0 / 2.4)) - 0.055;
        double B = b <= 0.0031308 ? 12.92 * b : (1.0 + 0.055) *
                pow(b, (1.0 / 2.4)) - 0.055;

        R = max(0, min(1, R));
        G = max(0, min(1, G));
        B = max(0, min(1, B));

        return new RgbColor(R, G, B);
    }

    /**
     * Decodes the sRGB curve, applies a fixed matrix, then keeps only x = X/sum and y = Y/sum; the
     * luminance is dropped and the given brightness is stored instead.
     */
    public static XyzColor rgbToXyz(RgbColor rgbColor, double brightness) {
        double r = rgbColor.getRed();
        double g = rgbColor.getGreen();
        double b = rgbColor.getBlue();

        r = (r > 0.04045) ? pow((r + 0.055) / (1.0 + 0.055), 2.4) : r / 12.92;
        g = (g > 0.04045) ? pow((g + 0.055) / (1.0 + 0.055), 2.4) : g / 12.92;
        b = (b > 0.04045) ? pow((b + 0.055) / (1.0 + 0.055), 2.4) : b / 12.92;

        double X = r * 0.664511 + g * 0.154324 + b * 0.162028;
        double Y = r * 0.283881 + g * 0.668433 + b * 0.047685;
        double Z = r * 0.000088 + g * 0.072310 + b * 0.986039;

        double sum = X + Y + Z;
        // Black has sum 0 and gives 0, 0 rather than dividing by zero; white gives a sum of about
        // 3.039, x about 0.323 and y about 0.329.
        double cx = sum == 0 ? 0 : X / sum;
        double cy = sum == 0 ? 0 : Y / sum;

        return new XyzColor(cx, cy, brightness);
    }

    /**
     * Value is the largest channel, saturation is the spread divided by it, and the six-sector hue
     * is divided by 6 into the range 0 to 1.
     */
    public static HsvColor rgbToHsv(RgbColor rgbColor) {
        double oldHue, newSaturation;
        double r = rgbColor.getRed();
        double g = rgbColor.getGreen();
        double b = rgbColor.getBlue();

        double maxValue = max(r, max(g, b));
        double minValue = min(r, min(g, b));
        double delta = maxValue - minValue;

        // Set saturation
        newSaturation = maxValue == 0 ? 0 : delta / maxValue;

        // Set hue
        if (maxValue == minValue) {
            oldHue = 0;
        } else if (r == maxValue) {
            // Example r=1, g=0, b=0.5: (0-0.5)/1 = -0.5, plus 6 gives 5.5, so the hue is 5.5/6 ≈
            // 0.917.
            oldHue = (g - b) / delta + hueShift(g, b);
        } else if (g == maxValue) {
            oldHue = (b - r) / delta + 2;
        } else if (b == maxValue) {
            oldHue = (r - g) / delta + 4;
        } else {
            oldHue = 0;
        }
        oldHue /= 6.0;

        return new HsvColor(oldHue, newSaturation, maxValue);
    }

    // Keeps the hue positive when red is the dominant channel
    public static int hueShift(double green, double blue) {
        return green < blue ? 6 : 0;
    }

    @Getter
    @AllArgsConstructor
    @EqualsAndHashCode
    public static class RgbColor {
        public double red;
        public double green;
        public double blue;

        @Override
        public String toString() {
            return "XYZColorConverter.RGBColor(r=" + getRed() + ", g=" + getGreen() + ", b=" + getBlue() + ")";
        }
    }
}
