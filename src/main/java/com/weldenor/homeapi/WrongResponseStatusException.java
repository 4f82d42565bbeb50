package com.weldenor.homeapi;

/**
 * The server answered, but its status tells the request failed.
 */
public class WrongResponseStatusException extends Exception {

    private final String resultCode;
    private final String resultMessage;

    public WrongResponseStatusException(String resultCode, String resultMessage) {
        super(resultCode + ": " + resultMessage);
        this.resultCode = resultCode;
        this.resultMessage = resultMessage;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    /**
     * The status the server sent.
     */
    public String getStatusMessage() {
        return resultCode;
    }

    /**
     * The error the server named, which tells the user what went wrong.
     */
    public String getUserMessage() {
        return resultMessage;
    }
}
