/*
 * Draws the picker marker over a color wheel and keeps the selected bulb color in sync with it.
 * Touches enter through setTouchPosition. The converter for the current palette turns the position
 * into an HSV or temperature color, which is stored, redrawn and reported to the listener.
 * setColor runs the other way, turning a color into a marker position without notifying. setBounds
 * must run before drawing or picking, because it supplies the wheel bitmap and the converters'
 * centers.
 */
package app.colorpicker.wheel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.ui.callback.ProgressCallbacks;
import app.model.color.BulbColor;
import app.model.color.HsvColor;
import app.model.color.PresetTemperatureColor;
import app.model.color.TemperatureColor;
import app.model.color.XyzColor;

import java.util.HashMap;
import java.util.Map;

public class ColorPickerView extends View {

    public Paint fillPaint;
    public Paint strokePaint;
    public Paint shadowPaint;
    public Rect bounds;
    public Bitmap colorBitmap;
    public int currentColor;
    public int radius;
    public int bulbRadius;
    public int dotRadius;
    public int halfWidth;
    public int halfHeight;
    public final float shadowWidth;
    public float touchY;
    public float touchX;
    public ProgressCallbacks colorListener;
    public boolean userTouchActive;
    public PaletteType paletteType = PaletteType.HSV;
    public BulbColor hsvColor = new HsvColor();
    public BulbColor kelvinColor = TemperatureColor.create(0, false);
    public Map<PaletteType, ColorConverter> converters;
    //reflects the color passed to setColor. Can be a preset (TemperatureColor created with the flag set)
    public BulbColor selectedColor;
    public Double brightness = 1.0;

    public ColorPickerView(Context context, int width) {
        super(context);
        // Sizes scale from width: 500 gives radius 200, bulb ring 190, dot 88 and shadow width
        // 15.2.
        radius = (int) (.4f * width);
        bulbRadius = (int) (radius * .95f);
        dotRadius = (int) (radius * .44);
        shadowWidth = bulbRadius * .08f;

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(width * .1f);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);

        shadowPaint = new Paint();
        shadowPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setStrokeWidth(width * .1f);
        shadowPaint.setColor(AppHolder.getColor(R.color.picker_shadow_color));

        this.converters = new HashMap<>();
        // halfWidth and halfHeight are still 0 here; setBounds sets the real centers.
        this.converters.put(PaletteType.HSV, new HsvConverter(halfWidth, halfHeight));
        this.converters.put(PaletteType.KELVIN_TEMPERATURE, new KelvinConverter(halfWidth, halfHeight));
    }

    private ColorConverter getCurrentConverterFromPaleteType() {
        return converters.get(paletteType);
    }

    public void setBounds(Rect bounds, Bitmap colorWheelImage) {
        this.bounds = bounds;
        halfWidth = bounds.width() / 2;
        halfHeight = bounds.height() / 2;
        this.colorBitmap = colorWheelImage;
        //Update half - sensitive data for all converters
        for (Map.Entry<PaletteType, ColorConverter> entry : converters.entrySet()) {
            ColorConverter converter = entry.getValue();
            converter.centerX = halfWidth;
            converter.centerY = halfHeight;
        }
    }

    public void setTouchPosition(float touchX, float touchY) {
        this.touchX = touchX;
        this.touchY = touchY;
        updateColor(true);
    }

    public Double getBrightness() {
        return brightness;
    }

    /**
     * After setColor, the result follows the kind of color that was set. An XYZ input gets the
     * current HSV color converted back to XYZ. A preset temperature gets a new preset built from
     * the current kelvin and brightness. Otherwise the live hsvColor or kelvinColor object is
     * returned, not a copy.
     */
    public BulbColor getBulbColor() {
        if (selectedColor != null) {
            if (selectedColor instanceof XyzColor) {
                return app.util.ColorConverter.hsvToXyz((HsvColor) hsvColor.clone());
            }
            if (selectedColor instanceof PresetTemperatureColor) {
                TemperatureColor color = (TemperatureColor) kelvinColor;
                return TemperatureColor.create(color.getKelvin(), color.getBrightness(), true);
            }
        }
        return paletteType.equals(PaletteType.HSV) ? hsvColor : kelvinColor;
    }

    public PaletteType getCurrentPaletteType() {
        return paletteType;
    }

    /**
     * Overridden to report the marker position inside bounds rather than the view's own position;
     * setX and setY likewise move only the marker.
     */
    @Override
    public float getX() {
        return touchX;
    }

    @Override
    public float getY() {
        return touchY;
    }

    @Override
    public void onDraw(Canvas canvas) {
        strokePaint.setColor(currentColor);
        fillPaint.setColor(currentColor);
        // Touch coordinates are relative to bounds, so they are offset by its corner. While
        // touching, a larger ring with a shadow ring is drawn; otherwise a filled dot.
        if (userTouchActive) {
            canvas.drawCircle(touchX + bounds.left, touchY + bounds.top, bulbRadius + shadowWidth, shadowPaint);
            canvas.drawCircle(touchX + bounds.left, touchY + bounds.top, bulbRadius, strokePaint);
        } else {
            canvas.drawCircle(touchX + bounds.left, touchY + bounds.top, 0.96f * dotRadius, shadowPaint);
            canvas.drawCircle(touchX + bounds.left, touchY + bounds.top, dotRadius + 3.f, fillPaint);
        }
    }

    public void setBrightness(Double brightness) {
        this.brightness = brightness;
    }

    public void setBulbColorUpdateEvent(ProgressCallbacks colorListener) {
        this.colorListener = colorListener;
    }

    public void setCurrentPaletteType(PaletteType paletteType) {
        this.paletteType = paletteType;
    }

    public void setUserTouchActive(boolean userTouchActive) {
        this.userTouchActive = userTouchActive;
    }

    @Override
    public void setX(float rectX) {
        this.touchX = rectX;
    }

    @Override
    public void setY(float rectY) {
        this.touchY = rectY;
    }

    /**
     * Recomputes the color from the marker without notifying the listener.
     */
    public void refreshColor() {
        updateColor(false);
    }

    public final float[] getComponents(BulbColor color) {
        return getConverter(color).toComponents(color);
    }

    public void setColor(BulbColor newColor, Double newBrightness) {
        // A null color changes nothing, brightness included.
        if (newColor == null) {
            return;
        }
        this.brightness = newBrightness;
        selectedColor = newColor.clone();
        // Stays {0, 0} for a color of none of the three handled kinds, which puts the marker at
        // the corner of bounds.
        float[] components = new float[2];
        if (newColor instanceof XyzColor) {
            // XYZ colors are placed through HSV, so hsvColor holds the converted value.
            hsvColor = app.util.ColorConverter.xyzToHsv((XyzColor) selectedColor);
            components = getComponents(hsvColor);
        } else if (selectedColor instanceof HsvColor) {
            hsvColor = selectedColor.clone();
            components = getComponents(hsvColor);
        } else if (selectedColor instanceof TemperatureColor) {
            kelvinColor = selectedColor.clone();
            components = getComponents(kelvinColor);
        }
        touchX = components[0];
        touchY = components[1];
        // Reading back from the new position replaces hsvColor or kelvinColor with the converter's
        // value for that position; which one is chosen by the current palette.
        refreshColor();
    }

    public void updateColor(boolean needToUpdate) {
        // The marker is drawn in the wheel bitmap's color under the touch point.
        currentColor = computePixel(touchX, touchY);
        double brightness = this.brightness;
        BulbColor newColor = getCurrentConverterFromPaleteType().toColor(touchX, touchY, brightness);
        if (paletteType.equals(PaletteType.HSV)) {
            hsvColor = newColor;
        } else if (paletteType.equals(PaletteType.KELVIN_TEMPERATURE)) {
            if (selectedColor instanceof PresetTemperatureColor) {
                TemperatureColor currentTemperatureColor = (TemperatureColor) selectedColor;
                kelvinColor = TemperatureColor.create(currentTemperatureColor.getKelvin(), currentTemperatureColor.getBrightness(), true);
            }
            kelvinColor = newColor;
        }
        // postInvalidate also works when called off the UI thread.
        postInvalidate();
        if (needToUpdate) {
            notifyColorChanged();
        }
    }

    /**
     * Samples the single colorBitmap whatever the palette.
     */
    public final int computePixel(float touchX, float touchY) {
        ColorConverter colorConverter = getCurrentConverterFromPaleteType();
        return colorConverter.pixelAt(touchX, touchY, this.colorBitmap);
    }

    public final void notifyColorChanged() {
        if (colorListener != null) {
            colorListener.onColorChanged(getBulbColor());
        }
    }

    public final ColorConverter getConverter(BulbColor color) {
        // Chosen by the color's class, not the current palette: temperature colors go to the
        // Kelvin converter, all others to HSV.
        return converters.get(color instanceof TemperatureColor ? PaletteType.KELVIN_TEMPERATURE : PaletteType.HSV);
    }

}
