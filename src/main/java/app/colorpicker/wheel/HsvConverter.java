/*
 * Maps touch positions to HSV colors and back around the inherited center, delegating both
 * directions to BulbColorUtils; toComponents casts its argument to HsvColor.
 */
package app.colorpicker.wheel;

import app.ui.BulbColorUtils;
import app.model.color.BulbColor;
import app.model.color.HsvColor;

public class HsvConverter extends ColorConverter {

    public HsvConverter(int centerX, int centerY) {
        super(centerX, centerY);
    }

    @Override
    public float[] toComponents(BulbColor color) {
        return BulbColorUtils.hsvToPosition(centerX, centerY, (HsvColor) color);
    }

    @Override
    public BulbColor toColor(float touchX, float touchY, double brightness) {
        return BulbColorUtils.makeHsvColor(centerX, centerY, touchX, touchY, brightness);
    }
}
