/*
 * Contract for objects that report a brightness level as an int.
 */
package app.api.model;

public interface BrightnessSource {
    int getBrightness();
}
