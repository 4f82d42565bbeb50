/*
 * Models a bulb colour in one of three forms (hue/saturation/brightness, colour temperature, or
 * x/y/z) behind one abstract type. Every form can serialize itself to a string, clone itself and
 * get or set a brightness stored as a 0..1 fraction. parse picks the form from the shape of a
 * serialized string, and the static helpers convert between whole percentages and those fractions.
 */
package app.model.color;

import com.weldenor.commonutilityandroid.log.Log;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BulbColor implements Serializable
{
    public abstract int getColor();

    public abstract void setBrightness(double brightness);

    public abstract double getBrightness();

    public abstract String serialize();

    public abstract BulbColor clone();

    /**
     * Chooses the subclass by counting ';'-separated parts: "180;50;75" has three and becomes HSV,
     * "2720;80" has two and becomes a temperature (snapped to a preset when preset is true). Any
     * other string is tried as a JSON object with integer x, y and z keys. If that fails, the
     * result is HSV black.
     */
    public static BulbColor parse(String data, boolean preset)
    {
        String[] elements = data.split(";");
        if(elements.length==3)
        {
            return new HsvColor( data);
        }
        else if(elements.length==2)
        {
            return TemperatureColor.createFromString(data,preset);
        }
        else
        {
            //check if its xyz
            JSONObject json = null;
            try
            {
                json = new JSONObject(data);
                Integer x = json.getInt("x");
                Integer y = json.getInt("y");
                Integer z = json.getInt("z");
                if (x == null || y == null || z == null)
                {
                    json = null;
                }
            }
            catch (JSONException e)
            {
                Log.d("BulbColor","Unsuported color string format!",data,e);
                json = null;
            }
            if(json!=null)
                return new XyzColor(data);

            //fall back to black
            return new HsvColor(0,0,0);
        }
    }

    /**
     * Turns a whole percentage into a fraction, e.g. 75 gives 0.75.
     */
    public static double percentToValue(int percent)
    {
        double value = (double) percent;
        value /= 100.0;
        return value;
    }

    /**
     * Reverses percentToValue with rounding, e.g. 0.754 gives 75.
     */
    public static int valueToPercent(double value)
    {
        return (int) Math.round(value * 100.0);
    }
}
