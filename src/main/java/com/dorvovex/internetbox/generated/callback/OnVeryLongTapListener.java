package com.dorvovex.internetbox.generated.callback;

/**
 * Forwards the id-less very long tap to a shared Listener together with the fixed viewId. The
 * listener must not be null.
 */
public final class OnVeryLongTapListener implements com.dorvovex.internetbox.interfaces.OnVeryLongTapListener {
    final Listener listener;
    final int viewId;

    /**
     * Event listener to receive very long tap events.
     */
    public interface Listener {
        /**
         * Called for very long tap events.
         *
         * @param viewId The id of the view whose very long tap is being delivered.
         */
        void onVeryLongTap(int viewId);
    }
    /**
     * Creates a OnVeryLongTapListener implementation to receive very long tap events for a view ID.
     * @param listener The Listener that will receive very long tap events for a view ID.
     * @param viewId The id of the view whose very long tap is being received.
     */
    public OnVeryLongTapListener(Listener listener, int viewId) {
        this.listener = listener;
        this.viewId = viewId;
    }


    @Override
    public void onVeryLongTap() {
        this.listener.onVeryLongTap(viewId);
    }
}
