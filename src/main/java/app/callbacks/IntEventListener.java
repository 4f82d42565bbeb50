package app.callbacks;

/**
 * Listener for integer events
 */
public interface IntEventListener {

    /**
     * Three separate integer events, each reported through its own method.
     */
    void onFirst(int value);

    void onSecond(int value);

    void onThird(int value);
}
