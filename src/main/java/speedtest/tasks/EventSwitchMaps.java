/*
 * Builds three tables from enum ordinal to case number. ResultType maps error to 1 and status to
 * 2, EventType maps uploadDone to 1 and error to 2, and TestMode maps auto through regular to 1
 * through 5. Any constant not listed, such as ResultType.success, keeps 0.
 */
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
     * Sized from values(), so every ordinal of the enum is a valid index.
     */
    public static final int[] RESULT_TYPE = new int[ResultType.values().length];
    public static final int[] EVENT_TYPE;
    public static final int[] TEST_MODE;

    static {
        try {
            RESULT_TYPE[ResultType.error.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            RESULT_TYPE[ResultType.status.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        // Each NoSuchFieldError catch lets the remaining entries load even when one constant is
        // absent at runtime; that slot stays 0.
        EVENT_TYPE = new int[EventType.values().length];
        try {
            EVENT_TYPE[EventType.uploadDone.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            EVENT_TYPE[EventType.error.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        TEST_MODE = new int[TestMode.values().length];
        try {
            TEST_MODE[TestMode.auto.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            TEST_MODE[TestMode.remote.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            TEST_MODE[TestMode.local.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            TEST_MODE[TestMode.e2e.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            TEST_MODE[TestMode.regular.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
