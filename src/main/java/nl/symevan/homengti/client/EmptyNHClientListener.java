/*
 * No-op listener that only writes a Timber debug log for each callback. The log messages say that
 * the event reached no listener because the weak reference was empty.
 */
package nl.symevan.homengti.client;

import nl.symevan.homengti.NHClientListener;

import timber.log.Timber;

public class EmptyNHClientListener implements NHClientListener {

    @Override
    public void frameworkFinished() {
        Timber.d("framework finished. Not notified to any listener, WeakReference empty.");
    }

    @Override
    public void reportAnalyticsState(String state) {
        Timber.d("reportAnalyticsState " + state + ". Not notified to any listener, WeakReference empty.");
    }

    @Override
    public void reportAnalyticsAction(String action) {
        Timber.d("reportAnalyticsAction " + action + ". Not notified to any listener, WeakReference empty.");
    }
}
