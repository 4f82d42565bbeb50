/*
 * Names the screens an automation flow can show; coordinators branch on the current one.
 */
package com.dorvovex.internetbox.controller.automation

enum class AutomationScreenType {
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
    TIME_DURATION
}
