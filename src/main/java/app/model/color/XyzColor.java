/*
 * Stores an x/y/z colour as three fractions, with x and y scaled by 65279 and z by 254, and z
 * doubling as the brightness. It reads and writes a JSON object with x, y and z keys, dividing on
 * the way in and multiplying back with rounding on the way out. equals compares those rescaled
 * integers, allowing a difference of one step on each axis.
 */
package app.model.color;

import com.weldenor.commonutilityandroid.log.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class XyzColor extends BulbColor
{
    public Double x;
    public Double y;
    public Double z;
    public static final Object TAG = "XYZColor";


    public XyzColor()
    {
        this(0,0,0);
    }

    public XyzColor(String data)
    {
        // A string that is not JSON with integer x, y and z is only logged, leaving all three
        // fields null.
        setFromString(data);
    }

    public XyzColor(double x, double y, double z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setFromString(String data)
    {
        try
        {
            JSONObject xyz = new JSONObject(data);
            setValues( xyz.getInt("x"), xyz.getInt("y"), xyz.getInt("z"));
        }
        catch (JSONException e)
        {
            Log.d(TAG,"Unsuported color string format!",data,e);
        }
    }

    /**
     * Converts raw integers to fractions, e.g. z = 127 gives 127/254 = 0.5, and x = 65279 gives
     * 1.0.
     */
    public final void setValues(int x, int y, int z)
    {
        this.x = (double)x;
        this.x/=65279;
        this.y=(double)y;
        this.y/=65279;
        this.z=(double)z;
        this.z/=254;
    }

    /**
     * Reverses setValues with rounding; a z of 0.5 gives back 127.
     */
    public final int getScaledZ()
    {
        return (int)Math.round(z * 254);
    }

    public final int getScaledX()
    {
        return (int)Math.round(x * 65279);
    }

    public final int getScaledY()
    {
        return (int)Math.round(y * 65279);
    }

    public Double getX()
    {
        return this.x;
    }

    public Double getY()
    {
        return this.y;
    }

    public Double getZ()
    {
        return this.z;
    }

    @Override
    public int getColor()
    {
        return 0;
    }

    /**
     * Brightness is written straight into z as a fraction, so setBrightness(0.5) serializes as z
     * 127.
     */
    @Override
    public void setBrightness(double brightness)
    {
        this.z = brightness;
    }

    @Override
    public double getBrightness()
    {
        return this.z;
    }

    @Override
    public String serialize()
    {
        JSONObject object = new JSONObject();
        int x= getScaledX();
        int y = getScaledY();
        int z = getScaledZ();
        try
        {
            // The values are stored as JSON strings such as "32640"; org.json's getInt accepts
            // numeric strings, so setFromString can read this output back.
            object.put("x", String.valueOf(x));
            object.put("y", String.valueOf(y));
            object.put("z", String.valueOf(z));

        }
        catch (Exception e)
        {
            com.weldenor.commonutilityandroid.log.Log.d(TAG,e);
        }
        return object.toString();
    }

    @Override
    public boolean equals(Object that)
    {
        if(that==null)
            return false;
        if(!(that instanceof XyzColor))
            return false;
        XyzColor xyz = (XyzColor)that;
        final int tolerance =1;
        // The steps are absolute differences on the rescaled integers, so x values of 100 and 101
        // match, but 100 and 102 do not.
        boolean xEqual = Math.abs(this.getScaledX()-xyz.getScaledX())<=tolerance;
        boolean yEqual = Math.abs(this.getScaledY()-xyz.getScaledY())<=tolerance;
        boolean zEqual = Math.abs(this.getScaledZ()-xyz.getScaledZ())<=tolerance;
        return (xyz.getScaledX()==this.getScaledX() || xEqual) &&
                (xyz.getScaledY()==this.getScaledY() || yEqual) &&
                (xyz.getScaledZ()==this.getScaledZ() || zEqual);
    }

    @Override
    public BulbColor clone()
    {
        return new XyzColor(x,y,z);
    }

}
