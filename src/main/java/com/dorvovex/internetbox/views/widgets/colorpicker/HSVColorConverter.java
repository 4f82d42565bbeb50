/*
 * Maps points on the HSV palette to colors and back through ColorUtils, using the half sizes the
 * picker last pushed in.
 */
package com.dorvovex.internetbox.views.widgets.colorpicker;

import com.dorvovex.internetbox.utils.ColorUtils;
import com.weldenor.redisconnectionlibrary.models.data.colors.BulbColor;
import com.weldenor.redisconnectionlibrary.models.data.colors.HSVColor;

/**
 * Converts an HSV palette model to Point and/or pixel color.
 */
public class HSVColorConverter extends ColorConverter {

	public HSVColorConverter(int halfWidth, int halfHeight) {
		super(halfWidth, halfHeight);
	}

	@Override
	public BulbColor pointToColor(float xCoor, float yCoor, double brightness) {
		return ColorUtils.hsvFromPoint(halfWidth, halfHeight, xCoor, yCoor, brightness);
	}

	@Override
	public float[] colorToPoint(BulbColor paletteColor) {
		// A color that is not an HSVColor throws ClassCastException here.
		return ColorUtils.toBitmapPoint(halfWidth, halfHeight, (HSVColor)paletteColor);
	}

}
