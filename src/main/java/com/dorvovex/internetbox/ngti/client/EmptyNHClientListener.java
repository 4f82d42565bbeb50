/*
 * No-op listener whose three callbacks only write a Timber debug line naming the state or action
 * passed in, so events can be reported without checking for a real listener.
 */
package com.dorvovex.internetbox.ngti.client;

import com.dorvovex.internetbox.ngti.NHClientListener;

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
