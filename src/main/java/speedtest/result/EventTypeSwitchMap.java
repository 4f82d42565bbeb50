/*
 * Maps each EventType ordinal to a case number: downloadDone to 1, uploadDone to 2 and error to 3.
 * Every other constant stays 0, since Java zero-fills a new int array.
 */
package speedtest.result;

import speedtest.event.EventType;

/**
 * Switch map from {@link EventType} constants to case indices.
 */
public class EventTypeSwitchMap {
    public static final int[] EVENT_TYPE = new int[EventType.values().length];

    static {
        try {
            EVENT_TYPE[EventType.downloadDone.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            EVENT_TYPE[EventType.uploadDone.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            EVENT_TYPE[EventType.error.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
