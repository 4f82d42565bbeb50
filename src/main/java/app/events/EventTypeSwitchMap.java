package app.events;

import speedtest.event.EventType;

/**
 * Case indices for switching over {@link EventType}.
 */
public final class EventTypeSwitchMap {
    /**
     * Indexed by ordinal. Types other than ping, downloadDone and uploadDone stay 0 and select the
     * default branch.
     */
    public static final int[] $SwitchMap$speedtest$client$EventType = new int[EventType.values().length];

    static {
        $SwitchMap$speedtest$client$EventType[EventType.ping.ordinal()] = 1;
        $SwitchMap$speedtest$client$EventType[EventType.downloadDone.ordinal()] = 2;
        $SwitchMap$speedtest$client$EventType[EventType.uploadDone.ordinal()] = 3;
    }
}
