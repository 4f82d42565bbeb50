package com.dorvovex.speedtestlibrary.enums;

/**
 * Tells which message class a BaseMessage is: SuccessMessage, ErrorMessage or StatusMessage.
 */
public enum MessageType {
    success,
    error,
    status
}
