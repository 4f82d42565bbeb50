package com.dorvovex.internetbox.generated.callback;

/**
 * Tags each click with a fixed viewId, so one Listener can serve many views and tell them apart.
 * The listener is called without a null check.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener listener;
    final int viewId;
    
    /**
    * Event listener to receive click events from an Android View.
    */
    public interface Listener {
        /**
         * Called for view onClick events.
         *
         * @param viewId The id of the view whose click is being delivered.
         * @param view The view that was clicked.
         */
        void onViewClicked(int viewId, android.view.View view);
    }
    /**
     * Creates a OnClickListener implementation to receive view click events for a view ID.
     * @param listener The Listener that will receive click events for a view ID.
     * @param viewId The id of the view whose click is being received.
     */
    public OnClickListener(Listener listener, int viewId) {
        this.listener = listener;
        this.viewId = viewId;
    }


    @Override
    public void onClick(android.view.View view) {
        this.listener.onViewClicked(viewId, view);
    }
}
