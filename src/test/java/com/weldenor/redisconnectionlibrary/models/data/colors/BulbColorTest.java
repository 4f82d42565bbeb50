/*
 * Checks how BulbColor.parse picks a color class from stored bulb text and how each class
 * serializes back; with the second argument set to true, Kelvin temperatures snap to preset
 * values.
 */
package com.weldenor.redisconnectionlibrary.models.data.colors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BulbColorTest {

    @Test
    public void bulbStateTextPicksTheColorKindAndSerializesBack() throws Exception {
        // Three semicolon fields give an HSVColor: hue 180 reads as 0.5 (180/360) and a third
        // field of 100 as brightness 1.0.
        BulbColor hsv = BulbColor.parse("180;50;100", false);
        assertEquals(0.5, ((HSVColor) hsv).getHue(), 1e-9);
        assertEquals(1.0, hsv.getBrightness(), 1e-9);
        assertEquals("180;50;100", hsv.serialize());

        // Two fields give a KelvinColor that holds the temperature unchanged.
        BulbColor warm = BulbColor.parse("4000;80", false);
        assertEquals(Integer.valueOf(4000), ((KelvinColor) warm).getTemperature());
        assertEquals("4000;80", warm.serialize());

        // JSON text gives the xyz kind; a z of 127 must read as brightness 0.5 within 1e-9, and x
        // and z survive the round trip.
        BulbColor xyz = BulbColor.parse("{\"x\":32640,\"y\":13000,\"z\":127}", false);
        assertEquals(0.5, xyz.getBrightness(), 1e-9);
        JSONObject back = new JSONObject(xyz.serialize());
        assertEquals(32640, back.getInt("x"));
        assertEquals(127, back.getInt("z"));
    }

    @Test
    public void xyzBulbsSnapTemperaturesToPresetsAndBadTextIsBlack() {
        // 3000 snaps to 2720 and 9000 to 6400, while the second field is kept unchanged.
        assertEquals("2720;80", BulbColor.parse("3000;80", true).serialize());
        assertEquals("6400;10", BulbColor.parse("9000;10", true).serialize());
        // Empty text does not throw; it falls back to a black HSVColor.
        BulbColor black = BulbColor.parse("", false);
        assertTrue(black instanceof HSVColor);
        assertEquals("0;0;0", black.serialize());
    }
}
