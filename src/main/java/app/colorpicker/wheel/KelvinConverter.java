/*
 * Maps touch positions to color temperatures and back. toColor reads only the vertical coordinate
 * against centerY and builds a non-preset TemperatureColor with the given brightness. toComponents
 * places a color by its kelvin value alone.
 */
package app.colorpicker.wheel;

import app.ui.BulbColorUtils;
import app.model.color.BulbColor;
import app.model.color.TemperatureColor;

public class KelvinConverter extends ColorConverter {

    public KelvinConverter(int centerX, int centerY) {
        super(centerX, centerY);
    }

    @Override
    public float[] toComponents(BulbColor color) {
        return BulbColorUtils.presetPosition(
                centerX,
                centerY,
                ((TemperatureColor) color).getKelvin()
        );
    }

    @Override
    public BulbColor toColor(float touchX, float touchY, double brightness) {
        return TemperatureColor.create(BulbColorUtils.sliderToKelvin(centerY, touchY), brightness, false);
    }
}
