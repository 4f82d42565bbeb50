/*
 * Checks two edge cases of ColorConverter. An XYZ input whose second component is zero converts to
 * full white, and black RGB converts to zero chromaticity coordinates.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import app.model.color.XyzColor;

import org.junit.Test;

public class ColorConverterTest {

    @Test
    public void zeroChromaticityYGivesWhiteInTheUnitRange() {
        ColorConverter.RgbColor rgb = ColorConverter.xyzToRgb(new XyzColor(0.3, 0, 1));
        // Each channel must be exactly 1, the top of the 0 to 1 range, with no tolerance.
        assertEquals(1, rgb.getRed(), 0);
        assertEquals(1, rgb.getGreen(), 0);
        assertEquals(1, rgb.getBlue(), 0);
    }

    @Test
    public void blackGivesZeroChromaticity() {
        XyzColor xyz = ColorConverter.rgbToXyz(new ColorConverter.RgbColor(0, 0, 0), 1);
        assertEquals(0, xyz.getX(), 0);
        assertEquals(0, xyz.getY(), 0);
    }
}
