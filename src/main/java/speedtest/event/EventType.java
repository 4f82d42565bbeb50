package speedtest.event;

/**
 * Enum represents events which can be occurred
 */
public enum EventType {

    /**
     * List of all possible values that can be received valid event types.
     */
    preTestDone,
    ping,
    download,
    downloadDone,
    upload,
    uploadDone,
    idle,
    done,

    /**
     * Value that is used to indicate error event (when none of above cases matched)
     * Used by {@link #parseEvent(String)}
     */
    error;

    /**
     * Method converts the string event value (event:"value") which is received from server side to enum represents specified event.
     * @param event the event string received from server side
     * @return the corresponding enum element for matching value. If nothing matched, {@link #error} will be returned.
     */
    public static EventType parseEvent(String event) {
        // A null event is treated like an unknown one and maps to error instead of throwing.
        if (event == null) {
            return error;
        }
        // Matching is exact and case-sensitive. For example, "done" or " DONE" falls through to
        // error.
        if (event.equals("PRETEST_DONE")) {
            return preTestDone;
        } else if (event.equals("PROGRESS_PING")) {
            return ping;
        } else if (event.equals("PROGRESS_DOWNLOAD")) {
            return download;
        } else if (event.equals("DOWNLOAD_DONE")) {
            return downloadDone;
        } else if (event.equals("PROGRESS_UPLOAD")) {
            return upload;
        } else if (event.equals("UPLOAD_DONE")) {
            return uploadDone;
        } else if (event.equals("IDLE")) {
            return idle;
        } else if (event.equals("DONE")) {
            return done;
        }
        return error;
    }
}
