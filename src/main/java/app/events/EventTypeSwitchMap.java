/*
 * Gives the ping, downloadDone and uploadDone ordinals case indices 1, 2 and 3; every other
 * EventType reads 0.
 */
package app.events;

import speedtest.event.EventType;

/**
 * Case indices for switching over {@link EventType}.
 */
public final class EventTypeSwitchMap {
    public static final int[] EVENT_TYPE = new int[EventType.values().length];

    static {
        EVENT_TYPE[EventType.ping.ordinal()] = 1;
        EVENT_TYPE[EventType.downloadDone.ordinal()] = 2;
        EVENT_TYPE[EventType.uploadDone.ordinal()] = 3;
    }
}
