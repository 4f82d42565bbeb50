/*
 * Lookup tables that turn enum constants into small integers for switch statements. Each array is
 * indexed by a constant's ordinal() and sized to its enum's values().length, so any constant's
 * ordinal is in range. A caller reads for example DEVICE_TYPE[type.ordinal()] and switches on the
 * int, which ties each number to the constant itself rather than to its position in the enum. Any
 * constant not assigned below reads as 0, Java's default for int arrays, so in such a switch it
 * reaches only a default branch.
 */
package app.ui;

import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;

import app.rules.editor.AutomationNavigator;

public final class EnumSwitchMaps
{
    /**
     * Initialised in its declaration, which runs before the static block because Java runs static
     * initialisers in textual order; the other five arrays are created inside the block.
     */
    public static final int[] AUTOMATION_MODE = new int[AutomationInterface.Mode.values().length];
    public static final int[] DEVICE_TYPE;
    public static final int[] AUTOMATION_TYPE;
    public static final int[] AUTOMATION_TYPE_SECOND;
    public static final int[] INTRUSION_MODE;
    public static final int[] AUTOMATION_TYPE_REORDERED;

    static
    {
        // For example HOLIDAY_MODE maps to 1 wherever it sits in Mode's declaration, so reordering
        // the enum leaves these numbers unchanged.
        AUTOMATION_MODE[AutomationInterface.Mode.HOLIDAY_MODE.ordinal()] = 1;
        AUTOMATION_MODE[AutomationInterface.Mode.SCHEDULER.ordinal()] = 2;
        AUTOMATION_MODE[AutomationInterface.Mode.IFTTT.ordinal()] = 3;

        DEVICE_TYPE = new int[DeviceType.values().length];
        DEVICE_TYPE[DeviceType.SWITCH.ordinal()] = 1;
        DEVICE_TYPE[DeviceType.HUE_BULB.ordinal()] = 2;
        DEVICE_TYPE[DeviceType.MYSTROM_BULB.ordinal()] = 3;
        DEVICE_TYPE[DeviceType.IKEA_BULB.ordinal()] = 4;
        DEVICE_TYPE[DeviceType.SYLADEX.ordinal()] = 5;
        DEVICE_TYPE[DeviceType.QBEE_CAMERA.ordinal()] = 6;
        DEVICE_TYPE[DeviceType.LOGITECH_CAMERA.ordinal()] = 7;
        DEVICE_TYPE[DeviceType.BUTTON.ordinal()] = 8;
        DEVICE_TYPE[DeviceType.DORDATIX.ordinal()] = 9;
        DEVICE_TYPE[DeviceType.GIGASET.ordinal()] = 10;
        DEVICE_TYPE[DeviceType.MOTION_SENSOR.ordinal()] = 11;

        AUTOMATION_TYPE = new int[AutomationNavigator.AutomationType.values().length];
        AUTOMATION_TYPE[AutomationNavigator.AutomationType.TIMEBASED.ordinal()] = 1;
        AUTOMATION_TYPE[AutomationNavigator.AutomationType.BUTTON.ordinal()] = 2;
        AUTOMATION_TYPE[AutomationNavigator.AutomationType.GIGASET.ordinal()] = 3;
        AUTOMATION_TYPE[AutomationNavigator.AutomationType.SENSOR.ordinal()] = 4;
        AUTOMATION_TYPE[AutomationNavigator.AutomationType.SCENES.ordinal()] = 5;

        // Holds exactly the same five assignments as AUTOMATION_TYPE, so both arrays give equal
        // numbers for every constant.
        AUTOMATION_TYPE_SECOND = new int[AutomationNavigator.AutomationType.values().length];
        AUTOMATION_TYPE_SECOND[AutomationNavigator.AutomationType.TIMEBASED.ordinal()] = 1;
        AUTOMATION_TYPE_SECOND[AutomationNavigator.AutomationType.BUTTON.ordinal()] = 2;
        AUTOMATION_TYPE_SECOND[AutomationNavigator.AutomationType.GIGASET.ordinal()] = 3;
        AUTOMATION_TYPE_SECOND[AutomationNavigator.AutomationType.SENSOR.ordinal()] = 4;
        AUTOMATION_TYPE_SECOND[AutomationNavigator.AutomationType.SCENES.ordinal()] = 5;

        INTRUSION_MODE = new int[DeviceGigaset.IntrusionMode.values().length];
        INTRUSION_MODE[DeviceGigaset.IntrusionMode.AWAY.ordinal()] = 1;
        INTRUSION_MODE[DeviceGigaset.IntrusionMode.HOME.ordinal()] = 2;
        INTRUSION_MODE[DeviceGigaset.IntrusionMode.NIGHT.ordinal()] = 3;
        INTRUSION_MODE[DeviceGigaset.IntrusionMode.CUSTOM.ordinal()] = 4;

        // Same five constants as AUTOMATION_TYPE but numbered differently: SENSOR is 1 here and 4
        // there, and BUTTON is 5 here and 2 there, so values from the two arrays are not
        // interchangeable.
        AUTOMATION_TYPE_REORDERED = new int[AutomationNavigator.AutomationType.values().length];
        AUTOMATION_TYPE_REORDERED[AutomationNavigator.AutomationType.SENSOR.ordinal()] = 1;
        AUTOMATION_TYPE_REORDERED[AutomationNavigator.AutomationType.GIGASET.ordinal()] = 2;
        AUTOMATION_TYPE_REORDERED[AutomationNavigator.AutomationType.TIMEBASED.ordinal()] = 3;
        AUTOMATION_TYPE_REORDERED[AutomationNavigator.AutomationType.SCENES.ordinal()] = 4;
        AUTOMATION_TYPE_REORDERED[AutomationNavigator.AutomationType.BUTTON.ordinal()] = 5;
    }
}
