package speedtest.result;

import speedtest.event.EventType;

/**
 * Switch map from {@link EventType} constants to case indices.
 */
public class EventTypeSwitchMap {
    /**
     * This is indexed by EventType ordinal: downloadDone is 1, uploadDone 2 and error 3. Every
     * other event stays 0, meaning it has no case.
     */
    public static final int[] $SwitchMap$speedtest$event$EventType = new int[EventType.values().length];

    static {
        try {
            $SwitchMap$speedtest$event$EventType[EventType.downloadDone.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$speedtest$event$EventType[EventType.uploadDone.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$speedtest$event$EventType[EventType.error.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
