package speedtest.message;

import speedtest.event.ResultType;
import speedtest.result.SpeedResult;

/**
 * {@link SuccessResult} is representing domain model for successfully received results from server
 */
public class SuccessResult implements SpeedResult {

    /**
     * Upload duration received from server side via JSON message
     */
    public int uploadDuration;

    /**
     * Download duration received from server side via JSON message
     */
    public int downloadDuration;

    /**
     * Method returns result type for {@link SuccessResult}.
     * It is used to distinguish between success and error results
     * @return the result type which class representing
     */
    @Override
    public ResultType getResultType() {
        // Always success. The durations are primitives, so an unset one reads 0, while
        // ResponseParser fills in 5000 when a key is missing.
        return ResultType.success;
    }

    /**
     * Sets upload duration into {@link SuccessResult#uploadDuration}
     * @param uploadDuration latest upload value received from server side as JSON
     */
    public void setUploadDuration(int uploadDuration) {
        this.uploadDuration = uploadDuration;
    }

    /**
     * Resulting string will contain upload and download duration
     * @return returns upload and download values as string delimeted with whitespace
     */
    @Override
    public String toString() {
        // Example output when both keys were absent from the JSON: "SuccessResult Download
        // duration 5000 upload duration 5000".
        return SuccessResult.class.getSimpleName() + " Download duration " + downloadDuration + " upload duration " + uploadDuration;
    }

    /**
     * Sets download duration into {@link #downloadDuration}
     * @param downloadDuration duration of downloading process to be set into domain model
     */
    public void setDownloadDuration(int downloadDuration) {
        this.downloadDuration = downloadDuration;
    }
}
