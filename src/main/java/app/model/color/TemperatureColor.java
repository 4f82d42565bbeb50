/*
 * Holds a white-light colour as a kelvin value plus a brightness fraction, serialized as
 * "kelvin;percent". The create and createFromString factories return the preset-snapping subclass
 * when asked. Every constructor goes through setKelvin so that subclass can adjust the value.
 * equals treats temperatures within TOLERANCE kelvin as the same colour if their rounded
 * brightness percentages match, and clone keeps the preset/non-preset kind.
 */
package app.model.color;

import androidx.annotation.NonNull;

import com.weldenor.commonutilityandroid.log.Log;

public class TemperatureColor extends BulbColor
{
    /**
     * Starts at full brightness, so the kelvin-only constructors yield 1.0.
     */
    public Double brightness=1.0;
    public Integer kelvin;

    public final static Integer TOLERANCE = 250;

    public TemperatureColor(Integer kelvin)
    {
        setKelvin(kelvin);
    }

    public TemperatureColor(Integer kelvin, double brightness)
    {
        setKelvin(kelvin);
        this.brightness =  brightness;
    }

    public TemperatureColor(String tempprops)
    {
        setFromString(tempprops);
    }



    /**
     * Brightness here is a whole percentage, e.g. (4000, 60) gives a brightness of 0.6.
     */
    public static BulbColor create(int kelvin, int brightness)
    {
        return new TemperatureColor(kelvin, ((double)brightness/100));
    }




    public static TemperatureColor create(Integer kelvin, boolean preset)
    {
        if(preset)
        {
            return new PresetTemperatureColor(kelvin);
        }

        return new TemperatureColor(kelvin);
    }


    public static TemperatureColor create(Integer kelvin, double brightness, boolean preset)
    {
        if(preset)
        {
            return new PresetTemperatureColor(kelvin,brightness);
        }

        return new TemperatureColor(kelvin,brightness);
    }

    public void setKelvin(int kelvin)
    {
        this.kelvin = kelvin;
    }

    /**
     * Parses "2720;80" into kelvin 2720 and brightness 0.8. A missing or non-numeric part is
     * logged, leaving kelvin unset or brightness at its prior value.
     */
    public void setFromString(String data)
    {
        try
        {
            String[] elements = data.split(";", 2);
            setKelvin(Integer.parseInt(elements[0]));
            brightness = percentToValue(Integer.parseInt(elements[1]));
        }
        catch (Exception e)
        {
            Log.d(this,e);
        }
    }

    public static TemperatureColor createFromString(String data, boolean preset)
    {
        if(preset)
        {
            return new PresetTemperatureColor(data);
        }
       return new TemperatureColor(data);
    }

    @Override
    public int getColor()
    {
        return 0;
    }

    @Override
    public double getBrightness()
    {
        return brightness;
    }



    @Override
    public void setBrightness(double brightness)
    {
        this.brightness = brightness;
    }

    @Override
    public String serialize()
    {
        // Rounds brightness back to a whole percentage, so 0.804 is written as 80.
        int temp =  (int)Math.round(brightness*100);
        return String.format("%d;%d",kelvin, temp);
    }

    public Integer getKelvin()
    {
        return kelvin;
    }

    @Override
    public boolean equals(Object that)
    {
        if(that==null)
            return false;
        if(!(that instanceof TemperatureColor))
            return false;
        TemperatureColor temp = (TemperatureColor)that;
        // Both sides are compared as rounded percentages, so 0.801 and 0.799 are equal, while
        // kelvin 2700 and 2900 match (200 ≤ 250) but 2700 and 3000 do not.
        int tempBr = valueToPercent(temp.brightness);
        int thisBr = valueToPercent(brightness);
        return  Math.abs(temp.kelvin - this.kelvin) <= TOLERANCE &&
                tempBr==thisBr;
    }

    @NonNull
    @Override
    public String toString()
    {
        return "temp\t:"+kelvin;
    }

    @Override
    public BulbColor clone()
    {
        // Passing the instanceof result keeps a preset colour preset in the copy.
        return TemperatureColor.create(kelvin,brightness,this instanceof PresetTemperatureColor);
    }
}
