/*
 * Passes a value to the wrapped observer only if it can atomically clear the event's pending flag.
 */
package app.ui

import androidx.lifecycle.Observer

internal class PendingObserver<T>(
    private val singleLiveEvent: SingleLiveEvent<T>,
    private val observer: Observer<in T>
): Observer<T> {
    override fun onChanged(value: T) {
        // Only the first observer to win this swap receives a value; later observers of the same
        // value are skipped.
        if (singleLiveEvent.pending.compareAndSet(true, false)) {
            observer.onChanged(value)
        }
    }
}
