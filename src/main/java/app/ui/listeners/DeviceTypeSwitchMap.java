package app.ui.listeners;

import com.dorvovex.internetbox.model.Device;

/**
 * Ordinal lookup table for switches over Device.DeviceType
 */
public class DeviceTypeSwitchMap {
    /**
     * Indexed by DeviceType ordinal: ETHERNET 1, USB 2, TELEPHONE 3. Other constants keep 0 and
     * match no case label.
     */
    public static final int[] $SwitchMap$com$dorvovex$internetbox$model$Device$DeviceType = new int[Device.DeviceType.values().length];

    static {
        // Each entry has its own try, so one missing constant does not fail class initialization.
        try {
            $SwitchMap$com$dorvovex$internetbox$model$Device$DeviceType[Device.DeviceType.ETHERNET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvovex$internetbox$model$Device$DeviceType[Device.DeviceType.USB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvovex$internetbox$model$Device$DeviceType[Device.DeviceType.TELEPHONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
