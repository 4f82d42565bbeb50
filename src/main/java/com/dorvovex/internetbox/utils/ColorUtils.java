/*
 * Converts between bulb color models (HSV, Kelvin, XYZ) and positions and pixels of two picker
 * bitmaps, and also compares colors and sends them to bulbs. hsvToPoint and kelvinToPoint turn a
 * color into coordinates from a half-width and half-height, and samplePixel scales those
 * coordinates to a pixel of the matching bitmap. hsvFromPoint, angleBetween, intersectionScale and
 * normalizeHue do the reverse for HSV touches. The two bitmaps are static state that setHsvBitmap
 * and setKelvinBitmap must fill before sampleBulbColor returns anything but 0. sampleBitmapColor
 * falls back to a computed color when the Kelvin bitmap is missing.
 */
package com.dorvovex.internetbox.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.colorpicker.wheel.PaletteType;
import com.weldenor.redisconnectionlibrary.models.data.colors.BulbColor;
import com.weldenor.redisconnectionlibrary.models.data.colors.HSVColor;
import com.weldenor.redisconnectionlibrary.models.data.colors.KelvinColor;
import com.weldenor.redisconnectionlibrary.models.data.colors.XYZColor;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;
import com.weldenor.redisconnectionlibrary.utils.XYZColorConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColorUtils {

    // Maps of suggested colors for each capability
    public static final Map<DeviceBulb.Capability, List<BulbColor>> colorsByCapability;

    /**
     * Picker images read by sampleBulbColor and sampleBitmapColor; they stay null until the
     * setters run, and until then sampleBulbColor returns 0.
     */
    private static Bitmap hsvBitmap;
    private static Bitmap kelvinBitmap;

    static {
        colorsByCapability = new HashMap<>();
        colorsByCapability.put(DeviceBulb.Capability.COLOR_TEMP_BRI, new ArrayList<BulbColor>() {{
            add(HSVColor.fromRaw(0, 0, 100));  //white
            add(HSVColor.fromRaw(46, 18, 100));  //yellow
            add(HSVColor.fromRaw(185, 14, 100));  //green
            add(HSVColor.fromRaw(202, 28, 100));  //blue
            add(HSVColor.fromRaw(355, 25, 100));  //red
            add(HSVColor.fromRaw(288, 12, 100));  //violet
        }});
        colorsByCapability.put(DeviceBulb.Capability.COLOR_BRI, new ArrayList<BulbColor>() {{
            add(HSVColor.fromRaw(0, 0, 100));  //white
            add(HSVColor.fromRaw(46, 18, 100));  //yellow
            add(HSVColor.fromRaw(185, 14, 100));  //green
            add(HSVColor.fromRaw(202, 28, 100));  //blue
            add(HSVColor.fromRaw(355, 25, 100));  //red
            add(HSVColor.fromRaw(288, 12, 100));  //violet
        }});
        // COLOR_BRI is re-pointed at the COLOR_TEMP_BRI list, so after this block both
        // capabilities share one list object and the list built just above is no longer
        // referenced.
        colorsByCapability.put(DeviceBulb.Capability.COLOR_BRI, colorsByCapability.get(DeviceBulb.Capability.COLOR_TEMP_BRI));
        colorsByCapability.put(DeviceBulb.Capability.TEMP_BRI, new ArrayList<BulbColor>() {{
            // Listed in this order rather than sorted by temperature, all at full brightness.
            add(KelvinColor.ofTemperatureAndPercent(4250, 100));
            add(KelvinColor.ofTemperatureAndPercent(5375, 100));
            add(KelvinColor.ofTemperatureAndPercent(6400, 100));
            add(KelvinColor.ofTemperatureAndPercent(3500, 100));
            add(KelvinColor.ofTemperatureAndPercent(2720, 100));
            add(KelvinColor.ofTemperatureAndPercent(2000, 100));
        }});
    }

    public static void setHsvBitmap(Bitmap hsvBitmap) {
        ColorUtils.hsvBitmap = hsvBitmap;
    }

    public static void setKelvinBitmap(Bitmap kelvinBitmap) {
        ColorUtils.kelvinBitmap = kelvinBitmap;
    }

    /**
     * Perceived brightness as the weighted root of squared channels. The weights sum to 1, so the
     * result runs from 0 for black to 255 for white, and alpha is ignored. Example: pure red gives
     * sqrt(0.299·255²) ≈ 139.4.
     */
    public static double getLuminance(int argb) {
        int r = Color.red(argb);
        int g = Color.green(argb);
        int b = Color.blue(argb);
        return Math.sqrt(
            0.299 * Math.pow(r, 2.0) +
            0.587 * Math.pow(g, 2.0) +
            0.114 * Math.pow(b, 2.0)
        );
    }

    /**
     * Distance of (x, y) from the centre (a, b) as a fraction of the distance from the centre to
     * the rectangle's edge in the same direction, so the border gives 1 and the centre gives 0.
     * The direction is first cast onto a circle through the corners, then pulled back to whichever
     * edge it crosses. Example: a = b = 100 and point (150, 100) give angle 0, xEnd clamped to
     * 100, yEnd 0, so the result is 50 / 100 = 0.5.
     */
    public static double intersectionScale(double a, double b, float x, float y) {
        double angle = angleBetween(a, b, x, y);

        double perimeterDistance = Math.sqrt(a * a + b * b);
        double xEnd = Math.cos(angle) * perimeterDistance;
        double yEnd = Math.sin(angle) * perimeterDistance;

        if (Math.abs(xEnd) > a) {
            xEnd = a;
            // Only magnitudes are kept, since just the length of (xEnd, yEnd) is used below.
            yEnd = Math.abs(Math.tan(angle) * xEnd);
        } else if (Math.abs(yEnd) > b) {
            yEnd = b;
            xEnd = Math.abs(b / Math.tan(angle));
        }

        double pointDistance = Math.sqrt((x - a) * (x - a) + (y - b) * (y - b));

        return pointDistance / Math.sqrt(xEnd * xEnd + yEnd * yEnd);
    }

    /**
     * Inverse of hsvToPoint: the angle around the centre becomes hue in 0..1, and the relative
     * distance to the edge becomes saturation. Points past the edge give saturation above 1
     * because nothing clamps it.
     */
    public static HSVColor hsvFromPoint(double width, double height, float x, float y, double v) {
        double hue = normalizeHue(angleBetween(width, height, x, y));
        double saturation = intersectionScale(width, height, x, y);

        return new HSVColor(hue, saturation, v);
    }

    /**
     * Angle in radians of (x, y) seen from the centre (a, b), with y subtracted the other way
     * because screen y grows downward; straight right is 0 and straight up is π/2.
     */
    public static double angleBetween(double a, double b, float x, float y) {
        return Math.atan2(b - y, x - a);
    }

    public static int toRgb(BulbColor color) {
        return color instanceof KelvinColor
             ? kelvinToRgb(((KelvinColor) color).getTemperature())
             : color.toArgb();
    }

    /**
     * Maps hue (a fraction of a full turn) and saturation to a point in a rectangle of half-sizes
     * a and b centred at (a, b). Hue 0 points up and hue rises counter-clockwise, matching
     * normalizeHue. The edge point is found as in intersectionScale but keeping signs, then scaled
     * by saturation. Example: a = b = 100, hue 0.25 and saturation 0.5 give angle π, edge point
     * (−100, ≈0) and result (50, ≈100).
     */
    public static float[] hsvToPoint(float a, float b, HSVColor color) {
        double hue = color.getHue();
        double saturation = color.getSaturation();

        double angle = hue * 2 * Math.PI + Math.PI / 2;
        double e = Math.sqrt(a * a + b * b);

        double xEnd = Math.cos(angle) * e;
        // Negated so that positive angles move up on screen.
        double yEnd = -1 * Math.sin(angle) * e;

        if (Math.abs(xEnd) > a) {
            // The sign is kept by dividing by the magnitude, unlike intersectionScale, which only
            // needs lengths.
            xEnd = xEnd / Math.abs(xEnd) * a;
            yEnd = yEnd / Math.abs(yEnd) * Math.abs(Math.tan(angle) * xEnd);
        } else if (Math.abs(yEnd) > b) {
            yEnd = yEnd / Math.abs(yEnd) * b;
            xEnd = xEnd / Math.abs(xEnd) * Math.abs(yEnd / Math.tan(angle));
        }

        double x = a + xEnd * saturation;
        double y = b + yEnd * saturation;

        return new float[]{(float) x, (float) y};
    }

    /**
     * Computes the Kelvin color as RGB and passes it through HSV and back, giving an opaque color.
     */
    public static int toPureHsvColor(int kelvin) {
        int color = kelvinToRgb(kelvin);
        float[] hsv = new float[3];
        Color.colorToHSV(Color.rgb(Color.red(color), Color.green(color), Color.blue(color)), hsv);
        return android.graphics.Color.HSVToColor(hsv);
    }

    public static int sampleBitmapColor(int kelvin) {
        Bitmap bitmap = kelvinBitmap;
        if (bitmap == null) {
            return toPureHsvColor(kelvin);
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float offsetX = width / 2.0f;
        float offsetY = height / 2.0f;
        // kelvinToPoint takes half-sizes and returns full-size coordinates, which samplePixel then
        // scales to pixel indices.
        float[] point = kelvinToPoint((int) offsetX, (int) offsetY, kelvin);
        return samplePixel(bitmap, width, height, offsetX, offsetY, point);
    }

    private static int samplePixel(Bitmap bitmap, float width, float height, float offsetX, float offsetY, float[] point) {
        // Coordinates in 0..2·offset are scaled to 0..size−1 so the far edge stays inside the
        // bitmap. Example: width 200 and point x 200 give pixel 199.
        int x = (int) (point[0] / (offsetX * 2) * (width - 1));
        int y = (int) (point[1] / (offsetY * 2) * (height - 1));
        // Alpha is forced to 255, so translucent bitmap pixels come back opaque.
        return bitmap.getPixel(x, y) | 0xFF000000;
    }

    public static int kelvinToRgb(int kelvin) {
        // Clamped to 2000–6500 K, so the temperature below lies in 20–65.
        kelvin = Math.max(2000, Math.min(kelvin, 6500));

        double temperature = kelvin / 100D;
        int red;
        int green;
        int blue;

        // Curve-fitted channel formulas on the temperature in hundreds of kelvin. Example: 2000 K
        // gives temperature 20, red 255, green 99.47·ln 20 − 161.12 ≈ 136.9 → 136 and blue
        // 138.52·ln 10 − 305.04 ≈ 13.9 → 13, so rgb(255, 136, 13).
        if (temperature <= 66)
            red = 255;
        else
            red = Math.max(0, Math.min((int) (329.698727446 * Math.pow(temperature - 60, -0.1332047592)), 255));

        if (temperature <= 66)
            green = Math.max(0, Math.min((int) (99.4708025861 * Math.log(temperature) - 161.1195681661), 255));
        else
            green = Math.max(0, Math.min((int) (288.1221695283 * Math.pow(temperature - 60, -0.0755148492)), 255));

        if (temperature >= 66)
            blue = 255;
        else if (temperature <= 19)
            blue = 0;
        else
            blue = Math.max(0, Math.min((int) (138.5177312231 * Math.log(temperature - 10) - 305.0447927307), 255));
        return Color.rgb(red, green, blue);
    }

    /**
     * width and height are half-sizes. x is the centre column and y runs from 0 at 2000 K across
     * 4500 K. Example: half-height 100 and 4250 K give y = 200·2250/4500 = 100. The input is
     * clamped to 2000–6500 K.
     */
    public static float[] kelvinToPoint(int width, int height, int kelvin) {
        float x = width * 2 * 0.5f;
        float y = height * 2 * ((Math.min(6500, Math.max(2000, kelvin)) - 2000) / 4500f);
        return new float[]{x, y};
    }

    /**
     * Parses the text with the HSVColor string constructor and samples the HSV bitmap; returns 0
     * when either bitmap has not been set.
     */
    public static int getColorFromString(String bulbColor) {
        return sampleBulbColor(new HSVColor(bulbColor));
    }

    /**
     * A null counts as differing from any color and as equal to another null. With
     * normalizeBrightness, brightness is set to 1.0 on the copy() results rather than on the
     * arguments, so colors that differ only in brightness compare equal.
     */
    private static boolean colorsDifferNormalized(BulbColor previousColor, BulbColor currentColor, boolean normalizeBrightness) {
        if ((previousColor == null && currentColor != null) || (previousColor != null && currentColor == null)) {
            return true;
        } else if (previousColor == null) {
            //currentColor must also be null
            return false;
        } else if (normalizeBrightness) {
            previousColor = previousColor.copy();
            currentColor = currentColor.copy();
            previousColor.setBrightness(1.0);
            currentColor.setBrightness(1.0);
            return !previousColor.equals(currentColor);
        } else {
            return !previousColor.equals(currentColor);
        }
    }

    /**
     * Always ignores brightness.
     */
    public static boolean colorsDiffer(BulbColor previousColor, BulbColor currentColor) {
        return colorsDifferNormalized(previousColor, currentColor, true);
    }

    public static boolean isKelvinColor(BulbColor color) {
        return color instanceof KelvinColor;
    }

    /**
     * width is a half-width: x is divided by the full width and mapped linearly onto 2000–6500 K
     * without clamping. Example: width 100 and x 50 give 0.25, which is 3125 K.
     */
    public static int kelvinFromRatio(float width, float x) {
        float percentage = x / (width * 2);
        return (int) (2000 + 4500 * percentage);
    }

    /**
     * True only for two Kelvin colors whose temperatures differ by at least 1 and at most
     * KelvinColor.TEMP_TOLERANCE; equal temperatures give false.
     */
    public static boolean isWithinKelvinStep(BulbColor c1, BulbColor c2) {
        if ((c1 instanceof KelvinColor && c2 instanceof KelvinColor)) {
            int distance = kelvinDistance((KelvinColor) c1, (KelvinColor) c2);
            return distance <= KelvinColor.TEMP_TOLERANCE && distance > 0;
        } else {
            return false;
        }
    }

    public static int kelvinDistance(KelvinColor c1, KelvinColor c2) {
        return Math.abs(c1.getTemperature() - c2.getTemperature());
    }

    /**
     * Sets the brightness on the passed color itself. A null bulb or color sends nothing. Kelvin
     * colors go out as temperatures; the input is returned.
     */
    public static BulbColor applyBulbColor(DeviceBulb bulb, BulbColor color, double brightness) {
        if (bulb != null && color != null) {
            color.setBrightness(brightness);
            // Colors of any other subtype get the brightness set but nothing is sent.
            if (color instanceof HSVColor || color instanceof XYZColor) {
                // HSV and XYZ go out as a color, by parsing their serialized text into the app
                // model type.
                bulb.sendBulbColor(app.model.color.BulbColor.parse(color.serialize(), false));
            } else if (color instanceof KelvinColor) {
                // The bulb takes the app's colors (same "kelvin;percent" text).
                bulb.sendBulbTemp(app.model.color.BulbColor.parse(color.serialize(), false));
                return color;
            }
        }
        return color;
    }

    public static PaletteType paletteTypeFor(BulbColor color) {
        return color instanceof KelvinColor ? PaletteType.KELVIN_TEMPERATURE : PaletteType.HSV;
    }

    /**
     * Returns 0 unless both bitmaps are set, even when only one of them is needed. XYZ is
     * converted to HSV first, so it samples the HSV wheel.
     */
    public static int sampleBulbColor(BulbColor c) {
        if (hsvBitmap == null || kelvinBitmap == null) {
            return 0;
        }
        if (c instanceof XYZColor) {
            c = XYZColorConverter.xyzToHsv((XYZColor) c);
        }
        Bitmap bitmap = c instanceof KelvinColor ? kelvinBitmap : hsvBitmap;
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float offsetX = width / 2.0f;
        float offsetY = height / 2.0f;
        float[] point = toBitmapPoint((int) offsetX, (int) offsetY, c);
        return samplePixel(bitmap, width, height, offsetX, offsetY, point);
    }

    /**
     * width and height are half-sizes; unknown color types fall back to (width, height), the
     * centre.
     */
    public static float[] toBitmapPoint(int width, int height, BulbColor c) {
        if (c instanceof KelvinColor) {
            return kelvinToPoint(width, height, ((KelvinColor) c).getTemperature());
        } else if (c instanceof HSVColor) {
            return hsvToPoint(width, height, (HSVColor) c);
        } else if (c instanceof XYZColor) {
            return hsvToPoint(width, height, XYZColorConverter.xyzToHsv((XYZColor) c));
        } else {
            return new float[] {width, height};
        }
    }

    /**
     * alpha runs 0..1 and is truncated. Example: 0.5 gives 127.
     */
    public static int withAlpha(int color, float alpha) {
        return Color.argb((int) (255 * alpha), Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Turns an angleBetween result into a hue in 0..1: radians become degrees, 90 is subtracted so
     * straight up is 0, then the value is truncated to whole degrees and wrapped into 0–359.
     * Example: angle 0 (right) gives −90 → 270 → 0.75.
     */
    public static double normalizeHue(double angle) {
        // Offset angle to have 12 o'clock = 0 hue, normalize angle to clamp to 0-360
        int normalizedAngle = (int) (angle / Math.PI * 180 - 90);
        while (normalizedAngle >= 360) {
            normalizedAngle -= 360;
        }
        while (normalizedAngle < 0) {
            normalizedAngle += 360;
        }
        return normalizedAngle / 360.0;
    }
}
