/*
 * Reads status.Brightness from the held JSON map as an int, which is 0 when absent or unparseable.
 */
package app.api.model;

public class BrightnessReader extends JsonMap implements BrightnessSource {

    @Override
    public int getBrightness() {
        return getInt("status", "Brightness");
    }
}
