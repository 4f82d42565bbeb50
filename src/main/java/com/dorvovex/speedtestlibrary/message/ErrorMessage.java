/*
 * Holds the error text from a failed server reply and always reports the error message type.
 */
package com.dorvovex.speedtestlibrary.message;

import com.dorvovex.speedtestlibrary.enums.MessageType;
import com.dorvovex.speedtestlibrary.interfaces.BaseMessage;

public class ErrorMessage implements BaseMessage {

    private String message;

    public ErrorMessage(String message) {
        this.message = message;
    }

    /**
     * Leaves the text null, so getErrorString returns null and toString prints "ErrorMessage
     * null".
     */
    public ErrorMessage() {
        message = null;
    }

    @Override
    public MessageType getMessageType() {
        return MessageType.error;
    }

    public String getErrorString() {
        return message;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " " + message;
    }
}
