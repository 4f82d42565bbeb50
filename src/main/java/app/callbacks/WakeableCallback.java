package app.callbacks;

/**
 * Callback without parameters or result.
 */
public interface WakeableCallback {

    /**
     * Callback that takes no arguments and returns nothing.
     */
    void wake();
}
