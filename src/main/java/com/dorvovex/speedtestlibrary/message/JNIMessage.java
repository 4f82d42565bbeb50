package com.dorvovex.speedtestlibrary.message;

/**
 * One event of the native speed test, filled in by the native library and handed to
 * JNIInterface.handleEvent. Fields it does not fill stay null.
 */
public class JNIMessage {

    private String event;
    private String error;
    private Integer progress;
    private Integer timeRemaining;
    private Double currentValue;
    private Double max;
    private Double average;

    public String getEvent() {
        return event;
    }

    public String getError() {
        return error;
    }

    public Integer getProgress() {
        return progress;
    }

    public Integer getTimeRemaining() {
        return timeRemaining;
    }

    public Double getCurrentValue() {
        return currentValue;
    }

    public Double getMax() {
        return max;
    }

    public Double getAverage() {
        return average;
    }
}
