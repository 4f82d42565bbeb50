/*
 * Narrows the colour temperature to the nearest of six fixed kelvin values. Because the parent
 * constructors route through setKelvin, every way of building one (kelvin, kelvin plus brightness,
 * or a "kelvin;percent" string) is snapped at construction, and later setKelvin calls snap too.
 */
package app.model.color;

public class PresetTemperatureColor extends TemperatureColor
{
    public final static int[] PRESET_KELVINS = new int[]{2000, 2720, 3500, 4250, 5375, 6400};

    public PresetTemperatureColor(Integer kelvin)
    {
        super(kelvin);
    }

    public PresetTemperatureColor(Integer kelvin, double brightness)
    {
        super(kelvin, brightness);
    }

    public PresetTemperatureColor(String data)
    {
        super(data);
    }

    @Override
    public void setKelvin(int kelvin)
    {
        // Scans every preset and keeps the one with the smallest distance. The strict '<' means a
        // tie keeps the lower preset: 3110 is 390 away from both 2720 and 3500 and becomes 2720,
        // while 3000 becomes 2720 (280 versus 500).
        int kelvinClosest = kelvin;
        int minDif = Integer.MAX_VALUE;

        for(Integer presetK : PRESET_KELVINS)
        {
            if(Math.abs(presetK-kelvin)<minDif)
            {
                kelvinClosest = presetK;
                minDif = Math.abs(presetK-kelvin);
            }
        }
        super.setKelvin(kelvinClosest);
    }
}
