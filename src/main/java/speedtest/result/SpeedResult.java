package speedtest.result;

import speedtest.event.ResultType;

/**
 * Interface which specifies that all members of this interface should have a result type method
 */
public interface SpeedResult {

    /**
     * Method to retrieve result type
     * @return the result type which can be: success, error or status
     */
    ResultType getResultType();
}
