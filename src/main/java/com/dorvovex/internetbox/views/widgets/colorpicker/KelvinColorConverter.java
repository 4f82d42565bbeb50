/*
 * Maps a vertical position on the temperature palette to a Kelvin color with the given brightness,
 * and a color's temperature back to a point.
 */
package com.dorvovex.internetbox.views.widgets.colorpicker;

import com.dorvovex.internetbox.utils.ColorUtils;
import com.weldenor.redisconnectionlibrary.models.data.colors.BulbColor;
import com.weldenor.redisconnectionlibrary.models.data.colors.KelvinColor;

/**
 * Converts a {@link KelvinColor} palette model to Point and/or pixel color.
 */
public class KelvinColorConverter extends ColorConverter {

	public KelvinColorConverter(int halfWidth, int halfHeight) {
		super(halfWidth, halfHeight);
	}

	@Override
	public BulbColor pointToColor(float xCoor, float yCoor, double brightness) {
		// Only y and halfHeight are used, so every point on a row gives the same temperature.
		int temperature = ColorUtils.kelvinFromRatio((float) halfHeight, yCoor);
		return KelvinColor.createWithBrightness(temperature, brightness, false);
	}

	@Override
	public float[] colorToPoint(BulbColor paletteColor) {
		// A color that is not a KelvinColor throws ClassCastException.
		KelvinColor kelvinColor = (KelvinColor) paletteColor;
		return ColorUtils.kelvinToPoint(halfWidth, halfHeight, kelvinColor.getTemperature());
	}

}
