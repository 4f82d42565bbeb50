package app.callbacks;

/**
 * Generic callback with integer value
 */
public interface IntCallback {

    /**
     * Callback that receives one integer value.
     */
    void onValue(int value);
}
