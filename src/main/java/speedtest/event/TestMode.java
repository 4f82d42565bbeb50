package speedtest.event;

/**
 * Enum represents constants for different types of speed tests
 */
public enum TestMode {
    /**
     * Auto mode
     */
    auto,

    /**
     * Remote mode
     */
    remote,

    /**
     * Local mode
     */
    local,

    /**
     * End to end mode
     */
    e2e,

    /**
     * Regular mode
     */
    regular
}
