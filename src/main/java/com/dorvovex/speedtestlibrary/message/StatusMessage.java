/*
 * Mutable holder for one progress or completion event of a speed test, filled field by field by
 * HttpUtils.parseStatusMessage. Which fields get set depends on the status. Finished phases set
 * max and average, progress phases set progress and time remaining, and a ping update stores its
 * reading in ping instead of currentValue.
 */
package com.dorvovex.speedtestlibrary.message;

import com.dorvovex.speedtestlibrary.enums.MessageType;
import com.dorvovex.speedtestlibrary.enums.StatusCode;
import com.dorvovex.speedtestlibrary.interfaces.BaseMessage;

public class StatusMessage implements BaseMessage {

    private StatusCode status;
    /**
     * Boxed types let unset fields stay null, so callers must null-check them; for example,
     * progress stays null for downloadDone.
     */
    private Integer progress;
    private Integer timeRemaining;
    private Double currentValue;
    private Double max;
    private Double average;
    private Double ping;

    public void setStatus(StatusCode status) {
        this.status = status;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public void setTimeRemaining(Integer timeRemaining) {
        this.timeRemaining = timeRemaining;
    }

    public void setCurrentValue(Double currentValue) {
        this.currentValue = currentValue;
    }

    public void setMax(Double max) {
        this.max = max;
    }

    public void setAverage(Double average) {
        this.average = average;
    }

    public void setPing(Double ping) {
        this.ping = ping;
    }

    @Override
    public MessageType getMessageType() {
        return MessageType.status;
    }

    public StatusCode getStatus() {
        return status;
    }

    public Integer getProgress() {
        return progress;
    }

    public Double getCurrentValue() {
        return currentValue;
    }

    /**
     * Reads the max field, which the parser sets only for downloadDone and uploadDone.
     */
    public Double getMaxSpeed() {
        return max;
    }

    public Double getPing() {
        return ping;
    }

    @Override
    public String toString() {
        // currentValue is null for ping updates, so such a message prints as "StatusMessage ping
        // null".
        return getClass().getSimpleName() + " " + (status != null ? status.name() : "null") + " " + currentValue;
    }
}
