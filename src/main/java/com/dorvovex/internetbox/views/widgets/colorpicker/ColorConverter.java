/*
 * Base for palette converters that turn a point in the palette area into a bulb color and back. It
 * also samples the palette bitmap at a point, using half sizes that the picker updates after
 * layout.
 */
package com.dorvovex.internetbox.views.widgets.colorpicker;

import android.graphics.Bitmap;

import com.weldenor.redisconnectionlibrary.models.data.colors.BulbColor;

/**
 * Converts an arbitrary {@link BulbColor palette} model to Point and/or pixel color.
 */
public abstract class ColorConverter {
	protected int halfWidth, halfHeight;

	public ColorConverter(int halfWidth, int halfHeight) {
		this.halfWidth = halfWidth;
		this.halfHeight = halfHeight;
	}

	/**
	 * Scales the point from the palette's full size to the bitmap's last index. With halfWidth
	 * 100, x 100 and bitmap width 301, the column is 150, and x 200 gives 300, the last column.
	 */
	public int getBitmapPixel(float xCoor, float yCoor, Bitmap bitmap) {
		float xRatio = xCoor / (halfWidth * 2);
		float yRatio = yCoor / (halfHeight * 2);
		int x = (int) ((bitmap.getWidth() - 1) * xRatio);
		int y = (int) ((bitmap.getHeight() - 1) * yRatio);
		return bitmap.getPixel(x, y);
	}

	public abstract BulbColor pointToColor(float xCoor, float yCoor, double brightness);

	public abstract float[] colorToPoint(BulbColor color);
}
