package speedtest.message;

import speedtest.event.EventType;
import speedtest.event.ResultType;
import speedtest.result.SpeedResult;

/**
 * {@link StatusResult} is data model (POJO) which uses for different purposes.
 * It is mapping the response that is received from server side via JSON to local domain (POJO)
 */
public class StatusResult implements SpeedResult {

    /**
     * Event type which were occurred (is one of constants which represents enum model {@link speedtest.event.EventType}
     */
    public EventType eventType;

    /**
     * Amount of progress during operation
     */
    public Integer progress;

    /**
     * Time remaining to execute event
     */
    public Integer timeRemaining;

    /**
     * Value which is currently accessible by event workflow
     */
    public Double currentValue;

    /**
     * Maximum  value for the particular event (which is being handled)
     */
    public Double max;

    /**
     * Average value for particular event
     */
    public Double average;

    /**
     * Ping value for particular event
     */
    public Double pingValue;

    /**
     * Set the event type received from server side via JSON
     * @param eventType the event type received from server side via JSON
     */
    public void setEventType(EventType eventType) {
        // Left unset, and so null, for an idle event, which ResponseParser returns without
        // assigning a type.
        this.eventType = eventType;
    }

    /**
     * Sets time duration according to passed timeRemaining argument
     * @param timeRemaining given time duration received from server side via JSON
     */
    public void setTimeRemaining(Integer timeRemaining) {
        this.timeRemaining = timeRemaining;
    }

    /**
     * Set maximum value received from server side
     * @param max the maximum value for event target received as JSON message from server side
     */
    public void setMax(Double max) {
        this.max = max;
    }

    /**
     * Set ping value received from server side via JSON
     * @param pingValue the ping value received from server side via JSON
     */
    public void setPingValue(Double pingValue) {
        this.pingValue = pingValue;
    }

    /**
     * Overridden method from default {@link java.lang.Object} #toString() implementation is returning
     * String representing StatusResult's simple name (actually class name) and the event type which is being handled
     * with the current value
     * @return the string containing meta information for status result object instance
     */
    @Override
    public String toString() {
        // Only the event name and currentValue are shown. A ping event keeps its value in
        // pingValue, so it prints as "StatusResult ping null".
        return StatusResult.class.getSimpleName() + " " + (eventType != null ? eventType.name() : "null") + " " + currentValue;
    }

    /**
     * Set progress for event
     * @param progress the progress value
     */
    public void setProgress(Integer progress) {
        // The boxed fields stay null when unset. Progress and timeRemaining are filled only for
        // preTestDone, ping, download, upload and done events.
        this.progress = progress;
    }

    /**
     * Method sets current value according to given value which is being handled by event (is currently being processed)
     * @param currentValue the given current value for event workflow
     */
    public void setCurrentValue(Double currentValue) {
        this.currentValue = currentValue;
    }

    /**
     * Retrieve the ping value which is being handled by event workflow
     * @return the ping value
     */
    public Double getPingValue() {
        // ResponseParser sets this only for ping events, and currentValue stays null for those.
        return pingValue;
    }

    /**
     * Method retrieves event type for particular event (which is currently running)
     * @return the event type (which is enumerated) for currently running event
     */
    public EventType getEventType() {
        // This is null for an idle result, so callers comparing or switching on it must allow for
        // null.
        return eventType;
    }

    /**
     * Set average value for event
     * @param average the calculated average value
     */
    public void setAverage(Double average) {
        this.average = average;
    }

    /**
     * Method to retrieve maximum value
     * @return the maximum value
     */
    public Double getMax() {
        // This is set only for uploadDone and downloadDone, together with average. Progress and
        // timeRemaining stay null for those events.
        return max;
    }

    /**
     * Method to get type of the speed result
     * @return the type of the StatusResult which can be: success, error or status
     */
    @Override
    public ResultType getResultType() {
        // This is always status, even when eventType is null or no values were set.
        return ResultType.status;
    }
}
