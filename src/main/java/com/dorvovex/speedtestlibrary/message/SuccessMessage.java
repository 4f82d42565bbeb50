/*
 * Keeps the two durations of a success reply; getMessageType lets code holding a BaseMessage pick
 * out this class before casting to read them.
 */
package com.dorvovex.speedtestlibrary.message;

import com.dorvovex.speedtestlibrary.enums.MessageType;
import com.dorvovex.speedtestlibrary.interfaces.BaseMessage;

/**
 * The server accepted the test and sent how long, in milliseconds, each direction is measured.
 */
public class SuccessMessage implements BaseMessage {

    /**
     * Both durations stay 0 until their setters run, so 0 can mean unset.
     */
    private int downloadDuration;
    private int uploadDuration;

    @Override
    public MessageType getMessageType() {
        return MessageType.success;
    }

    public int getDownloadDuration() {
        return downloadDuration;
    }

    public void setDownloadDuration(int downloadDuration) {
        this.downloadDuration = downloadDuration;
    }

    public int getUploadDuration() {
        return uploadDuration;
    }

    public void setUploadDuration(int uploadDuration) {
        this.uploadDuration = uploadDuration;
    }

    @Override
    public String toString() {
        // Class name, then download and upload duration, e.g. "SuccessMessage 10000 8000".
        return getClass().getSimpleName() + " " + downloadDuration + " " + uploadDuration;
    }
}
