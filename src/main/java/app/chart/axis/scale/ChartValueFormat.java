package app.chart.axis.scale;

import app.util.DeviceUtils;

/**
 * The measured quantity a chart shows: the unit its legend names, the room left above the highest
 * value (offset widens the legend's range by the same amount that topPadding keeps free at the top
 * of the chart) and how one value is written.
 */
public enum ChartValueFormat {
    TEMPERATURE("°C", 2),
    CO2("ppm", 100),
    HUMIDITY("%", 5),
    AIR_PRESSURE("hPa", 5),
    NOISE_POLLUTION("dB", 5),
    BRIGHTNESS("%", 5);

    public final String unit;
    public final double offset;
    public final double topPadding;

    ChartValueFormat(String unit, double padding) {
        this.unit = unit;
        this.offset = padding;
        this.topPadding = padding;
    }

    /**
     * Writes the value with the app's formatter for this quantity; a missing value gives "".
     */
    public String format(Double value) {
        if (value == null) {
            return "";
        }
        switch (this) {
            case TEMPERATURE:
                return DeviceUtils.formatTemperature(value);
            case CO2:
                return DeviceUtils.formatPpm((int) Math.round(value));
            case AIR_PRESSURE:
                return DeviceUtils.formatPressure((int) Math.round(value));
            case NOISE_POLLUTION:
                return DeviceUtils.formatDecibels((int) Math.round(value));
            default:
                return DeviceUtils.formatPercent((int) Math.round(value));
        }
    }
}
