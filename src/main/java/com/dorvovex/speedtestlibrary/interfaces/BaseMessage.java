/*
 * Common type for parsed server replies, letting callers branch on getMessageType before casting
 * to a concrete message.
 */
package com.dorvovex.speedtestlibrary.interfaces;

import com.dorvovex.speedtestlibrary.enums.MessageType;

public interface BaseMessage {

    MessageType getMessageType();
}
