package speedtest.event;

/**
 * Enum representing the type of messages that can be passed around speedtest library
 */
public enum ResultType {
    /**
     * Value representing successful result type.
     * The result value will be parsed from received JSON
     */
    success,

    /**
     * Value representing that an error has been occurred.
     * The {@link speedtest.message.ErrorResult} message will be constructed upon receiving JSON
     * which contains error_string as value.
     */
    error,

    /**
     * Value will be taken place for on-going events
     */
    status
}
