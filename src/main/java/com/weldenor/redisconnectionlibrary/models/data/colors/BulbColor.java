package com.weldenor.redisconnectionlibrary.models.data.colors;

import com.weldenor.commonutilityandroid.log.Log;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BulbColor
implements Serializable {
    public abstract void setBrightness(double brightness);

    public abstract BulbColor copy();

    public abstract String serialize();

    public abstract double getBrightness();

    public abstract int toArgb();

    /**
     * Rounds to the nearest whole percent, e.g. 0.456 gives 46.
     */
    public static int toPercent(double value) {
        return (int) Math.round(value * 100.0);
    }

    public static double fromPercent(int percentage) {
        return (double) percentage / 100.0;
    }

    /**
     * Picks the type by the shape of the text: three ';' parts give HSV, two give Kelvin, a JSON
     * object with integer x, y and z gives XYZ, and anything else gives black HSV. The split is checked first, so JSON
     * with one or two semicolons never reaches the JSON branch.
     */
    public static BulbColor parse(String colorString, boolean isXYZBulb) {
        JSONObject colorJO = null;
        String[] parts = colorString.split(";");
        if (parts.length == 3) {
            return new HSVColor(colorString);
        }
        if (parts.length == 2) {
            return KelvinColor.parseKelvin(colorString, isXYZBulb);
        }
        try {
            colorJO = new JSONObject(colorString);
            Integer x = colorJO.getInt("x");
            Integer y = colorJO.getInt("y");
            Integer z = colorJO.getInt("z");
            if (x == null || y == null || z == null) {
                colorJO = null;
            }
        } catch (JSONException e) {
            Log.d("BulbColor", "Unsuported color string format!", colorString, e);
            colorJO = null;
        }
        if (colorJO != null) {
            return new XYZColor(colorString);
        }
        return new HSVColor(0.0, 0.0, 0.0);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return this.copy();
    }
}
