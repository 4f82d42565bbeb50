/*
 * Callback for call progress, which reports a CallStatus with a formatted time, and for changes to
 * the mute state.
 */
package com.dorvovex.swisscomutils.interfaces;

import com.dorvovex.swisscomutils.R;

public interface CallInterface {
    enum CallStatus {
        /**
         * CONNECTED has a null text id, so a caller turning getTextId into a string must check for
         * null; DISCONNECTED and ERROR share one string.
         */
        CONNECTED(null),
        REJECTED(R.string.StatusCallRejected),
        TRYING(R.string.StatusDialling),
        RINGING(R.string.StatusWaitingForAnswer),
        DISCONNECTED(R.string.StatusCallEnded),
        BUSY(R.string.StatusRecipientBusy),
        ERROR(R.string.StatusCallEnded);

        private final Integer textId;
        CallStatus(Integer _textId) {
            textId = _textId;
        }

        public Integer getTextId() {
            return textId;
        }
    }

    void receiveCallStatus(final CallStatus status, final String formattedTime);
    void muteStateChanged(boolean isMuted);
}
