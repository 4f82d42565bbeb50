/*
 * Implements the client listener by only logging each callback at error level through Timber,
 * putting the action or state text into the message; no callback forwards the event or changes any
 * state.
 */
package app.symevan.delegate;

import androidx.annotation.NonNull;

import com.dorvovex.internetbox.ngti.NHClientListener;

import timber.log.Timber;

public class LoggingNHClientListener implements NHClientListener {
    @Override
    public void frameworkFinished() {
        Timber.e("framework finished. Not notified to any listener, WeakReference empty.");
    }

    @Override
    public void reportAnalyticsAction(@NonNull String action) {
        Timber.e("reportAnalyticsAction " + action + ". Not notified to any listener, WeakReference empty.");
    }

    @Override
    public void reportAnalyticsState(@NonNull String state) {
        Timber.e("reportAnalyticsState " + state + ". Not notified to any listener, WeakReference empty.");
    }
}
