package app.ui;

import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;

import app.rules.editor.AutomationNavigator;

/**
 * Lookup tables indexed by enum ordinal. Each listed constant gets a case number from 1 upward,
 * and every constant not listed stays 0.
 */
public final class EnumSwitchMaps
{
    /**
     * HOLIDAY_MODE is 1, SCHEDULER 2 and IFTTT 3. Unlike VendorSwitchMap there is no
     * NoSuchFieldError guard, so a constant missing at runtime makes class initialisation fail.
     */
    public static final int[] $SwitchMap$com$weldenor$redisconnectionlibrary$models$rules$AutomationInterface$Mode = new int[AutomationInterface.Mode.values().length];
    public static final int[] $SwitchMap$com$weldenor$redisconnectionlibrary$models$devices$DeviceType;
    public static final int[] $SwitchMap$app$feature$automation$AutomationCategory$Type;
    public static final int[] $SwitchMap$app$feature$automation$AutomationCategory$Type$;
    public static final int[] $SwitchMap$com$weldenor$redisconnectionlibrary$models$devices$DeviceGigaset$IntrusionMode;
    public static final int[] $SwitchMap$app$feature$automation$AutomationCategory$Type$$;

    static
    {
        $SwitchMap$com$weldenor$redisconnectionlibrary$models$rules$AutomationInterface$Mode[AutomationInterface.Mode.HOLIDAY_MODE.ordinal()] = 1;
        $SwitchMap$com$weldenor$redisconnectionlibrary$models$rules$AutomationInterface$Mode[AutomationInterface.Mode.SCHEDULER.ordinal()] = 2;
        $SwitchMap$com$weldenor$redisconnectionlibrary$models$rules$AutomationInterface$Mode[AutomationInterface.Mode.IFTTT.ordinal()] = 3;

        // Eleven device types are numbered from 1 to 11. Any other DeviceType reads 0.
        $SwitchMap$com$weldenor$redisconnectionlibrary$models$devices$DeviceType = new int[DeviceType.values().length];
        $SwitchMap$com$weldenor$redisconnectionlibrary$models$devices$DeviceType[DeviceType.SWITCH.ordinal()] = 1;
        $SwitchMap$com$weldenor$redisconnectionlibrary$models$devices$DeviceType[DeviceType.HUE_BULB.ordinal()] = 2;
        $SwitchMap$com$weldenor$redisconnectionlibrary$models$devices$DeviceType[DeviceType.MYSTROM_BULB.ordinal()] = 3;
        $SwitchMap$com$weldenor$redisconnectionlibrary$models$devices$DeviceType[DeviceType.IKEA_BULB.ordinal()] = 4;
        $SwitchMap$com$weldenor$redisconnectionlibrary$models$devices$DeviceType[DeviceType.SYLADEX.ordinal()] = 5;
        $SwitchMap$com$weldenor$redisconnectionlibrary$models$devices$DeviceType[DeviceType.QBEE_CAMERA.ordinal()] = 6;
        $SwitchMap$com$weldenor$redisconnectionlibrary$models$devices$DeviceType[DeviceType.LOGITECH_CAMERA.ordinal()] = 7;
        $SwitchMap$com$weldenor$redisconnectionlibrary$models$devices$DeviceType[DeviceType.BUTTON.ordinal()] = 8;
        $SwitchMap$com$weldenor$redisconnectionlibrary$models$devices$DeviceType[DeviceType.DORDATIX.ordinal()] = 9;
        $SwitchMap$com$weldenor$redisconnectionlibrary$models$devices$DeviceType[DeviceType.GIGASET.ordinal()] = 10;
        $SwitchMap$com$weldenor$redisconnectionlibrary$models$devices$DeviceType[DeviceType.MOTION_SENSOR.ordinal()] = 11;

        $SwitchMap$app$feature$automation$AutomationCategory$Type = new int[AutomationNavigator.AutomationType.values().length];
        $SwitchMap$app$feature$automation$AutomationCategory$Type[AutomationNavigator.AutomationType.TIMEBASED.ordinal()] = 1;
        $SwitchMap$app$feature$automation$AutomationCategory$Type[AutomationNavigator.AutomationType.BUTTON.ordinal()] = 2;
        $SwitchMap$app$feature$automation$AutomationCategory$Type[AutomationNavigator.AutomationType.GIGASET.ordinal()] = 3;
        $SwitchMap$app$feature$automation$AutomationCategory$Type[AutomationNavigator.AutomationType.SENSOR.ordinal()] = 4;
        $SwitchMap$app$feature$automation$AutomationCategory$Type[AutomationNavigator.AutomationType.SCENES.ordinal()] = 5;

        // Same numbering as the previous table, but a separate array, so editing one leaves the
        // other unchanged.
        $SwitchMap$app$feature$automation$AutomationCategory$Type$ = new int[AutomationNavigator.AutomationType.values().length];
        $SwitchMap$app$feature$automation$AutomationCategory$Type$[AutomationNavigator.AutomationType.TIMEBASED.ordinal()] = 1;
        $SwitchMap$app$feature$automation$AutomationCategory$Type$[AutomationNavigator.AutomationType.BUTTON.ordinal()] = 2;
        $SwitchMap$app$feature$automation$AutomationCategory$Type$[AutomationNavigator.AutomationType.GIGASET.ordinal()] = 3;
        $SwitchMap$app$feature$automation$AutomationCategory$Type$[AutomationNavigator.AutomationType.SENSOR.ordinal()] = 4;
        $SwitchMap$app$feature$automation$AutomationCategory$Type$[AutomationNavigator.AutomationType.SCENES.ordinal()] = 5;

        // AWAY is 1, HOME 2, NIGHT 3 and CUSTOM 4.
        $SwitchMap$com$weldenor$redisconnectionlibrary$models$devices$DeviceGigaset$IntrusionMode = new int[DeviceGigaset.IntrusionMode.values().length];
        $SwitchMap$com$weldenor$redisconnectionlibrary$models$devices$DeviceGigaset$IntrusionMode[DeviceGigaset.IntrusionMode.AWAY.ordinal()] = 1;
        $SwitchMap$com$weldenor$redisconnectionlibrary$models$devices$DeviceGigaset$IntrusionMode[DeviceGigaset.IntrusionMode.HOME.ordinal()] = 2;
        $SwitchMap$com$weldenor$redisconnectionlibrary$models$devices$DeviceGigaset$IntrusionMode[DeviceGigaset.IntrusionMode.NIGHT.ordinal()] = 3;
        $SwitchMap$com$weldenor$redisconnectionlibrary$models$devices$DeviceGigaset$IntrusionMode[DeviceGigaset.IntrusionMode.CUSTOM.ordinal()] = 4;

        // Numbers the same enum in a different order. SENSOR is 1 here but 4 in the other two
        // AutomationCategory.Type tables, and BUTTON is 5 here but 2 there.
        $SwitchMap$app$feature$automation$AutomationCategory$Type$$ = new int[AutomationNavigator.AutomationType.values().length];
        $SwitchMap$app$feature$automation$AutomationCategory$Type$$[AutomationNavigator.AutomationType.SENSOR.ordinal()] = 1;
        $SwitchMap$app$feature$automation$AutomationCategory$Type$$[AutomationNavigator.AutomationType.GIGASET.ordinal()] = 2;
        $SwitchMap$app$feature$automation$AutomationCategory$Type$$[AutomationNavigator.AutomationType.TIMEBASED.ordinal()] = 3;
        $SwitchMap$app$feature$automation$AutomationCategory$Type$$[AutomationNavigator.AutomationType.SCENES.ordinal()] = 4;
        $SwitchMap$app$feature$automation$AutomationCategory$Type$$[AutomationNavigator.AutomationType.BUTTON.ordinal()] = 5;
    }
}
