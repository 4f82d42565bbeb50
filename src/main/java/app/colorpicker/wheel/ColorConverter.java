/*
 * Base for converters between picker touch points and bulb colors; ColorPickerView updates the
 * center fields from its bounds, and the picker area spans twice the center in each direction.
 */
package app.colorpicker.wheel;

import android.graphics.Bitmap;

import app.model.color.BulbColor;

public abstract class ColorConverter {
    public int centerX;
    public int centerY;

    public ColorConverter(int centerX, int centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
    }

    public abstract BulbColor toColor(float touchX, float touchY, double brightness);

    public abstract float[] toComponents(BulbColor color);

    public int pixelAt(float touchX, float touchY, Bitmap sourceBitmap) {
        float sliderX = touchX / (centerX * 2);
        float sliderY = touchY / (centerY * 2);
        // Scales the touch's fraction of that area onto the bitmap: centerX 150, touchX 150 and a
        // bitmap 401 wide give pixel 200.
        int pixelX = (int) ((sourceBitmap.getWidth() - 1) * sliderX);
        int pixelY = (int) ((sourceBitmap.getHeight() - 1) * sliderY);
        return sourceBitmap.getPixel(pixelX, pixelY);
    }
}
