/*
 * Reports a status code, a status code with a message, or an error code.
 */
package dialog.progress;

public interface StatusCallback {

    void onStatus(int status);

    void onStatusMessage(int status, String message);

    void onError(int error);

}
