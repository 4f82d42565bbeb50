/*
 * Selects which converter and stored color the picker uses.
 */
package app.colorpicker.wheel;

public enum PaletteType {
    HSV,
    KELVIN_TEMPERATURE
}
