/*
 * Holds a hue/saturation/brightness colour as three fractions in 0..1, converting from and to
 * whole degrees and percentages at the edges. Text input "h;s;v" goes through setFromString into
 * setValues. serialize rounds back to the same form, so "180;50;75" is stored as 0.5, 0.5, 0.75
 * and written out again unchanged. equals compares the rounded integer forms, so tiny floating
 * differences count as equal.
 */
package app.model.color;

import android.graphics.Color;

import com.weldenor.commonutilityandroid.log.Log;

public class HsvColor extends BulbColor
{
    public Double hue;
    public Double saturation;
    public Double brightness;

    public HsvColor( )
    {
        this(0,0,0);
    }

    /**
     * If the string cannot be parsed, the error is only logged and the three fields stay null.
     */
    public HsvColor(String colorString)
    {
        setFromString(colorString);
    }

    public HsvColor(double hue, double saturation, double brightness)
    {
        this.hue = hue; this.saturation = saturation; this.brightness = brightness;
    }

    public static BulbColor fromValues(int h, int s, int v)
    {
        BulbColor qc = new HsvColor(0,0,0);
        ((HsvColor)qc).setValues(h,s,v);
        return qc;
    }

    /**
     * The split limit of 3 keeps any extra ';' parts inside the third element, so "1;2;3;4" fails
     * to parse and is logged instead of being silently truncated.
     */
    public void setFromString(String data)
    {
        try
        {
            String[] hsv = data.split(";", 3);
            setValues(Integer.parseInt(hsv[0]),
                      Integer.parseInt(hsv[1]),
                      Integer.parseInt(hsv[2]));
        }
        catch (Exception e)
        {
            Log.d(this,e);
        }
    }

    /**
     * Divides degrees by 360 and percentages by 100, e.g. (90, 40, 100) gives hue 0.25, saturation
     * 0.4 and brightness 1.0.
     */
    public final void setValues(int h, int s, int v)
    {
        hue = (double)h;
        hue/=360;
        saturation = (double)s;
        saturation/=100;
        brightness = (double)v;
        brightness/=100;
    }

    @Override
    public void setBrightness(double brightness)
    {
        this.brightness = brightness;
    }

    public Double getHue()
    {
        return hue;
    }

    public final int getHueDegrees()
    {
        return (int)Math.round(hue * 360);
    }

    public Double getS()
    {
        return this.saturation;
    }
    public final int getSaturationPercent()
    {
        return (int)Math.round(saturation * 100);
    }

    public Double getBrightnessValue()
    {
        return this.brightness;
    }

    public final int getBrightnessPercent()
    {
        return (int)Math.round(brightness * 100);
    }
    @Override
    public double getBrightness(){
        return brightness;
    }

    @Override
    public int getColor()
    {
        // Passes hue in degrees and saturation, but a fixed value of 1, so the displayed colour is
        // always at full value whatever the brightness field holds.
        float[] hsv = new float[]{getHue().floatValue()*360,getS().floatValue(),1};
        return Color.HSVToColor(hsv);
    }

    @Override
    public String serialize()
    {
        return String.format("%d;%d;%d", getHueDegrees(), getSaturationPercent(),getBrightnessPercent());
    }

    @Override
    public boolean equals(Object that)
    {
        if(that==null)
            return false;
        if(!(that instanceof HsvColor))
            return false;
        HsvColor hsv = (HsvColor)that;
        return hsv.getHueDegrees()==this.getHueDegrees() && hsv.getSaturationPercent()==getSaturationPercent() && hsv.getBrightnessPercent()==getBrightnessPercent();
    }

    @Override
    public BulbColor clone()
    {
        return new HsvColor(hue,saturation,brightness);
    }

}
