/*
 * Listener for call-state and audio-mute changes; each CallState carries a ResourceIds status
 * code, or null for CONNECTED.
 */
package voip.call;

public interface CallListener {
    void onCallStateChanged(CallState state, String description);

    void onAudioStateChanged(boolean muted);

    enum CallState {
        CONNECTED(null),
        REJECTED(ResourceIds.StatusCallRejected),
        TRYING(ResourceIds.StatusDialling),
        RINGING(ResourceIds.StatusWaitingForAnswer),
        DISCONNECTED(ResourceIds.StatusCallEnded),
        DISCONNECTED_ELSEWHERE(ResourceIds.StatusCallEnded),
        BUSY(ResourceIds.StatusRecipientBusy),
        ERROR(ResourceIds.StatusCallEnded);
        /**
         * Integer so CONNECTED can hold null, which throws when unboxed; the codes lie above the
         * Integer cache range, so compare them with equals, not ==.
         */
        public final Integer statusCode;

        CallState(Integer statusCode) {
            this.statusCode = statusCode;
        }

        public Integer getStatusCode() {
            return statusCode;
        }
    }


}
