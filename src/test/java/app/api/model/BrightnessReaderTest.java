/*
 * BrightnessReader finds Brightness both in a status object and in a later item of a status list,
 * and it reads 35.0 as the int 35.
 */
package app.api.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

public class BrightnessReaderTest {

    @Test
    public void brightnessIsReadFromAMapOrAListOfMaps() {
        assertEquals(60, new Gson().fromJson("{\"status\":{\"Brightness\":60}}", BrightnessReader.class).getBrightness());
        assertEquals(35, new Gson().fromJson("{\"status\":[{\"Name\":\"led\"},{\"Brightness\":35.0}]}", BrightnessReader.class).getBrightness());
    }
}
