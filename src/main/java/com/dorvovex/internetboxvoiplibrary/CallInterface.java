/*
 * Callback contract for call events. Each CallStatus carries an optional string resource for
 * status text, and implementers receive status and mute changes.
 */
package com.dorvovex.internetboxvoiplibrary;

public interface CallInterface {
    public enum CallStatus {
        /**
         * CONNECTED has no text, so getStringResId returns null for it and callers must handle
         * null. Several states share the "call ended" text.
         */
        CONNECTED(null),
        REJECTED(R.string.StatusCallRejected),
        TRYING(R.string.StatusDialling),
        RINGING(R.string.StatusWaitingForAnswer),
        DISCONNECTED(R.string.StatusCallEnded),
        DISCONNECTED_ELSEWHERE(R.string.StatusCallEnded),
        BUSY(R.string.StatusRecipientBusy),
        ERROR(R.string.StatusCallEnded);

        private final Integer stringResId;

        CallStatus(Integer stringResId) {
            this.stringResId = stringResId;
        }

        public Integer getStringResId() {
            return stringResId;
        }
    }

    void onCallStatusChanged(CallStatus status, String description);

    void onMuteChanged(boolean mute);
}
