/*
 * Stores a colour as x and y scaled by 65279 and z scaled by 254, read from and written to a JSON
 * object with keys x, y and z. Parsing divides the integers into fractions, and serialize
 * multiplies them back with rounding. z also serves as brightness, and equality allows one raw
 * unit of difference per coordinate.
 */
package com.weldenor.redisconnectionlibrary.models.data.colors;

import com.weldenor.commonutilityandroid.log.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class XYZColor
extends BulbColor {

    private static final Object TAG = "XYZColor";
    private Double xCoord;
    private Double yCoord;
    private Double zCoord;

    public XYZColor() {
        this(0.0, 0.0, 0.0);
    }

    public XYZColor(double x, double y, double z) {
        this.xCoord = x;
        this.yCoord = y;
        this.zCoord = z;
    }

    public XYZColor(String colorString) {
        this.setFromString(colorString);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return this.copy();
    }

    public Double getX() {
        return xCoord;
    }

    public Double getY() {
        return yCoord;
    }

    public Double getZ() {
        return zCoord;
    }

    @Override
    public void setBrightness(double b) {
        // Brightness is the z fraction, so 0.5 serialises as z 127.
        this.zCoord = b;
    }

    @Override
    public double getBrightness() {
        return this.zCoord;
    }

    public void setFromString(String colorString) {
        try {
            JSONObject jo = new JSONObject(colorString);
            int x = jo.getInt("x");
            int y = jo.getInt("y");
            int z = jo.getInt("z");
            // A missing key or a non-numeric value throws JSONException, which is only logged, so
            // the fields keep what they held.
            this.setFromRaw(x, y, z);
        } catch (JSONException ex) {
            Log.d(TAG, "Unsuported color string format!", colorString, ex);
        }
    }

    private void setFromRaw(int x, int y, int z) {
        // Example: raw x 65279 gives 1.0 and raw z 254 gives 1.0.
        this.xCoord = x / 65279.0;
        this.yCoord = y / 65279.0;
        this.zCoord = z / 254.0;
    }

    @Override
    public String serialize() {
        JSONObject jo = new JSONObject();
        int x = this.getXRaw();
        int y = this.getYRaw();
        int z = this.getZRaw();
        try {
            // Values are written as JSON strings rather than bare numbers.
            jo.put("x", String.valueOf(x));
            jo.put("y", String.valueOf(y));
            jo.put("z", String.valueOf(z));
        } catch (Exception ex) {
            Log.d(TAG, ex);
        }
        return jo.toString();
    }

    private int getXRaw() {
        return (int) Math.round(this.xCoord * 65279.0);
    }

    private int getYRaw() {
        return (int) Math.round(this.yCoord * 65279.0);
    }

    private int getZRaw() {
        return (int) Math.round(this.zCoord * 254.0);
    }

    @Override
    public BulbColor copy() {
        return new XYZColor(this.xCoord, this.yCoord, this.zCoord);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof XYZColor)) {
            return false;
        }
        XYZColor other = (XYZColor) obj;
        boolean xEq = Math.abs(this.getXRaw() - other.getXRaw()) <= 1;
        boolean yEq = Math.abs(this.getYRaw() - other.getYRaw()) <= 1;
        boolean zEq = Math.abs(this.getZRaw() - other.getZRaw()) <= 1;
        // Reduces to all three coordinates lying within one raw unit: x raws 100 and 101 match,
        // while 100 and 102 do not.
        return !(other.getXRaw() != this.getXRaw() && !xEq
                || other.getYRaw() != this.getYRaw() && !yEq
                || other.getZRaw() != this.getZRaw() && !zEq);
    }

    @Override
    public int toArgb() {
        // No ARGB conversion is done; callers get 0.
        return 0;
    }
}
