package speedtest.message;

import speedtest.event.ResultType;
import speedtest.result.SpeedResult;

/**
 * Representation of events received from server side via JSON and used for representing errors during execution of event workflow.
 */
public class ErrorResult implements SpeedResult {

    /**
     * Speed test workflow is sending error events within JSON messages.
     * So, message members also contains the error which were sent by server side within JSON.
     */
    public String errorMessage;

    /**
     * Default constructor for class ErrorResult
     */
    public ErrorResult() {
        // A default-built result has a null message, so toString then yields "ErrorResult null".
        errorMessage = null;
    }

    /**
     * Constructor creates ErrorResult message by taking arguments received from server side via JSON.
     * @param errorMessage the error message text which received from server side via JSON
     */
    public ErrorResult(String errorMessage) {
        // The message is stored as given, null included, and the public field can still be changed
        // afterwards.
        this.errorMessage = errorMessage;
    }

    /**
     * Method to get result type which ErrorResult message represents
     * @return the ResultType.error enum constant by default
     */
    @Override
    public ResultType getResultType() {
        // This is always error, whatever the message holds, including null.
        return ResultType.error;
    }

    /**
     * Get the error message
     * @return the error message
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Default toString() method is overridden in order to display the error message
     * @return String representing error message returned from server side.
     */
    @Override
    public String toString() {
        return ErrorResult.class.getSimpleName() + " " + errorMessage;
    }
}
