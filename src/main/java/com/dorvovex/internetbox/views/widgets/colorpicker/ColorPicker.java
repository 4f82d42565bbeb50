/*
 * Draws a handle over a palette bitmap and keeps the chosen color in HSV or Kelvin form.
 * setPosition and setBulbColor both set a position and go through updateColor. updateColor samples
 * the bitmap pixel that paints the handle and asks the converter for the current palette type for
 * the color. Only the setPosition path notifies the listener. The converters start with zero half
 * sizes, so setPaletteBounds must run before any update or draw. XYZ input is held as HSV and
 * converted back in getBulbColor.
 */
package com.dorvovex.internetbox.views.widgets.colorpicker;

import app.colorpicker.wheel.PaletteType;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.interfaces.BulbColorUpdateEvent;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.data.colors.BulbColor;
import com.weldenor.redisconnectionlibrary.models.data.colors.HSVColor;
import com.weldenor.redisconnectionlibrary.models.data.colors.KelvinColor;
import com.weldenor.redisconnectionlibrary.models.data.colors.XYZColor;
import com.weldenor.redisconnectionlibrary.models.data.colors.XYZKelvin;
import com.weldenor.redisconnectionlibrary.utils.XYZColorConverter;

import java.util.HashMap;
import java.util.Map;

public class ColorPicker extends View {

	private Bitmap paletteBitmap;
	private int pixelColor;
	/**
	 * Handle position relative to the palette bounds' top-left corner; onDraw adds bounds.left and
	 * bounds.top.
	 */
	private float posX, posY;
	private PaletteType paletteType = PaletteType.HSV;
	private BulbColorUpdateEvent colorUpdateListener;
	private Rect bounds;
	private boolean touchActive;
	/**
	 * Last color passed to setBulbColor; its type decides how getBulbColor builds the result.
	 */
	private BulbColor sourceColor;

	public BulbColor hsvColor = new HSVColor();
	public BulbColor kelvinColor = KelvinColor.create(0, false);
	private Double brightness = 1.0;

	private int halfWidth, halfHeight, radius, ringRadius, handleRadius;
	private final float ringOffset;

	private Paint ringPaint, fillPaint, outlinePaint;
	private Map<PaletteType, ColorConverter> converters;

	public void setCurrentPaletteType(PaletteType paletteType) {
		this.paletteType = paletteType;
	}

	public PaletteType getCurrentPaletteType() {
		return this.paletteType;
	}

	/**
	 * Overrides View.setX without calling super, so it stores the handle x and does not move the
	 * view; getX, setY and getY work the same way.
	 */
	@Override
	public void setX(float posX) {
		this.posX = posX;
	}

	@Override
	public float getX() {
		return posX;
	}

	@Override
	public void setY(float posY) {
		this.posY = posY;
	}

	@Override
	public float getY() {
		return posY;
	}

	public void setBrightness(Double brightness) {
		this.brightness = brightness;
	}

	public Double getBrightness() {
		return brightness;
	}

	public void setBulbColorUpdateEvent(BulbColorUpdateEvent colorUpdateListener) {
		this.colorUpdateListener = colorUpdateListener;
	}

	public void setUserTouchActive(boolean touchActive) {
		this.touchActive = touchActive;
	}

	/**
	 * Integer halves, so a width of 301 gives 150. The loop pushes the halves into both
	 * converters, replacing the zeros they were built with.
	 */
	public void setPaletteBounds(Rect bounds, Bitmap paletteBitmap) {
		this.bounds = bounds;
		halfWidth = bounds.width() / 2;
		halfHeight = bounds.height() / 2;
		this.paletteBitmap = paletteBitmap;
		for (Map.Entry<PaletteType, ColorConverter> entry : converters.entrySet()) {
			ColorConverter converter = entry.getValue();
			converter.halfWidth = this.halfWidth;
			converter.halfHeight = this.halfHeight;
		}
	}

	public void setBulbColor(BulbColor bulbColor, Double brightness) {
		if (bulbColor == null)
			return;
		this.brightness = brightness;
		this.sourceColor = bulbColor.copy();
		// Stays {0, 0} when the color is none of the three handled types, which puts the handle at
		// the palette's top-left corner.
		float[] pos = new float[2];
		if (bulbColor instanceof XYZColor) {
			// colorToPosition picks the converter by the color's type, not by paletteType, so the
			// XYZ color is placed on the HSV palette after conversion.
			hsvColor = XYZColorConverter.xyzToHsv((XYZColor) sourceColor);
			pos = colorToPosition(hsvColor);
		} else if (sourceColor instanceof HSVColor) {
			hsvColor = sourceColor.copy();
			pos = colorToPosition(hsvColor);
		} else if (sourceColor instanceof KelvinColor) {
			kelvinColor = sourceColor.copy();
			pos = colorToPosition(kelvinColor);
		}
		posX = pos[0];
		posY = pos[1];
		// Recomputes without notifying, so a color set from code is not echoed back to the
		// listener.
		refresh();
	}

	public void setPosition(float xCoor, float yCoor) {
		this.posX = xCoor;
		this.posY = yCoor;
		updateColor(true);
	}

	public void refresh() {
		updateColor(false);
	}

	public void updateColor(boolean userChange) {
		pixelColor = pixelColorAt(posX, posY);
		// The color kind depends on paletteType, not on the source color's type, and brightness is
		// passed through unchanged.
		BulbColor color = getCurrentConverterFromPaleteType().pointToColor(posX, posY, brightness);
		if (paletteType.equals(PaletteType.HSV)) {
			hsvColor = color;
		} else if (paletteType.equals(PaletteType.KELVIN_TEMPERATURE)) {
			if (sourceColor instanceof XYZKelvin) {
				KelvinColor kelvinSource = (KelvinColor) sourceColor;
				this.kelvinColor = KelvinColor.createWithBrightness(kelvinSource.getTemperature(), kelvinSource.getBrightness(), true);
			}
			kelvinColor = color;
		}
		// postInvalidate schedules a redraw and may be called off the UI thread.
		postInvalidate();
		if (userChange) {
			notifyColorUpdate();
		}
	}

	private int pixelColorAt(float xCoor, float yCoor) {
		return getCurrentConverterFromPaleteType().getBitmapPixel(xCoor, yCoor, paletteBitmap);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		ringPaint.setColor(pixelColor);
		fillPaint.setColor(pixelColor);
		// The outline is drawn first so the colored circle paints over it. While touched, the
		// handle is a ring; otherwise it is a filled disc.
		if (touchActive) {
			canvas.drawCircle(posX + bounds.left, posY + bounds.top, ringRadius + ringOffset, outlinePaint);
			canvas.drawCircle(posX + bounds.left, posY + bounds.top, ringRadius, ringPaint);
		} else {
			canvas.drawCircle(posX + bounds.left, posY + bounds.top, handleRadius * 0.96f, outlinePaint);
			canvas.drawCircle(posX + bounds.left, posY + bounds.top, handleRadius + 3.0f, fillPaint);
		}
	}

	private void notifyColorUpdate() {
		if (colorUpdateListener != null)
			colorUpdateListener.onBulbColorUpdate(getBulbColor());
	}

	/**
	 * Giving a {@link BulbColor} will produce a float pair representing a Point.
	 * 
	 * @param color
	 *            the {@link BulbColor} to locate
	 * @return float[2]
	 */
	private float[] colorToPosition(BulbColor color) {
		ColorConverter converterFor = converterFor(color);
		return converterFor.colorToPoint(color);
	}

	private ColorConverter converterFor(BulbColor bulbColor) {
		// Only Kelvin colors use the Kelvin converter; every other type uses the HSV one.
		PaletteType paletteType = bulbColor instanceof KelvinColor ? PaletteType.KELVIN_TEMPERATURE : PaletteType.HSV;
		return converters.get(paletteType);
	}

	private ColorConverter getCurrentConverterFromPaleteType() {
		return converters.get(paletteType);
	}

	/**
	 * XYZ sources get the current HSV converted back to XYZ. XYZKelvin sources get a new
	 * KelvinColor with the flag set to true. Otherwise the stored field for the current palette
	 * type is returned.
	 */
	public BulbColor getBulbColor() {
		if (sourceColor != null) {
			if (sourceColor instanceof XYZColor) {
				HSVColor hsvCopy = (HSVColor) hsvColor.copy();
				return XYZColorConverter.hsvToXyz(hsvCopy);
			} else if (sourceColor instanceof XYZKelvin) {
				KelvinColor kelvinSourceColor = (KelvinColor) kelvinColor;
				return KelvinColor.createWithBrightness(kelvinSourceColor.getTemperature(), kelvinSourceColor.getBrightness(), true);
			}
		}
		return paletteType.equals(PaletteType.HSV) ? hsvColor : kelvinColor;
	}

	public ColorPicker(Context context, int size) {
		super(context);

		// With size 100, radius is 40, ringRadius 38, handleRadius 17, ringOffset about 3.04, and
		// both stroke widths are 10.
		radius = (int) (0.4f * size);
		ringRadius = (int) (radius * 0.95f);
		handleRadius = (int) (radius * 0.44);

		ringOffset = ringRadius * 0.08f;

		ringPaint = new Paint();
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStrokeWidth(size * 0.1f);

		fillPaint = new Paint();
		fillPaint.setStyle(Paint.Style.FILL);

		outlinePaint = new Paint();
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setStrokeWidth(size * 0.1f);
		outlinePaint.setColor(AppHolder.getColor(R.color.textColor));
		converters = new HashMap<PaletteType, ColorConverter>();
		// sizes are not known yet; they are set later in setPaletteBounds
		converters.put(PaletteType.HSV, new HSVColorConverter(halfWidth, halfHeight));
		converters.put(PaletteType.KELVIN_TEMPERATURE, new KelvinColorConverter(halfWidth, halfHeight));
	}
}
