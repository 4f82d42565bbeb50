/*
 * Names each screen the rule editors switch between through currentScreen and navigateToScreen.
 */
package app.rules.editor

enum class EditorScreen {
    NONE,
    SELECT_DEVICES,
    TEST_ACTIONS,
    SELECT_ACTIONS,
    HOUR,
    DAYS,
    HOURS_RANGE,
    SETTINGS,
    MAIN_SCREEN,
    SENSOR_TYPE,
    DEVICE_TO_TRIGGER,
    SENSOR_SETTINGS,
    TIME_DURATION,
    BRIGHTNESS_TRIGGER
}
