package speedtest.tasks;

import speedtest.event.EventType;
import speedtest.event.ResultType;
import speedtest.event.TestMode;

/**
 * Holder for the switch maps from {@link ResultType}, {@link EventType} and {@link TestMode}
 * constants to case indices.
 */
public class EventSwitchMaps {
    /**
     * Each array is indexed by a constant's ordinal. Case numbers start at 1, and a slot left at 0
     * means that constant has no case.
     */
    public static final int[] $SwitchMap$speedtest$event$ResultType = new int[ResultType.values().length];
    public static final int[] $SwitchMap$speedtest$event$EventType;
    public static final int[] $SwitchMap$speedtest$event$TestMode;

    static {
        // Each entry has its own try, so a constant missing at runtime (NoSuchFieldError) skips
        // only that entry and initialization continues.
        try {
            $SwitchMap$speedtest$event$ResultType[ResultType.error.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$speedtest$event$ResultType[ResultType.status.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        // Only uploadDone (1) and error (2) get EventType slots; every other event stays 0.
        $SwitchMap$speedtest$event$EventType = new int[EventType.values().length];
        try {
            $SwitchMap$speedtest$event$EventType[EventType.uploadDone.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$speedtest$event$EventType[EventType.error.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$speedtest$event$TestMode = new int[TestMode.values().length];
        try {
            $SwitchMap$speedtest$event$TestMode[TestMode.auto.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$speedtest$event$TestMode[TestMode.remote.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$speedtest$event$TestMode[TestMode.local.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$speedtest$event$TestMode[TestMode.e2e.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$speedtest$event$TestMode[TestMode.regular.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
