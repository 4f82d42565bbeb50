package app.symevan.delegate;

import androidx.annotation.NonNull;

import com.dorvovex.internetbox.ngti.NHClientListener;

/**
 * Each callback only logs an error line naming the event. Nothing is forwarded anywhere.
 */
public class LoggingNHClientListener implements NHClientListener {
    @Override
    public void frameworkFinished() {
        l.a.b_2.e("framework finished. Not notified to any listener, WeakReference empty.");
    }

    @Override
    public void reportAnalyticsAction(@NonNull String action) {
        l.a.b_2.e("reportAnalyticsAction " + action + ". Not notified to any listener, WeakReference empty.");
    }

    @Override
    public void reportAnalyticsState(@NonNull String state) {
        l.a.b_2.e("reportAnalyticsState " + state + ". Not notified to any listener, WeakReference empty.");
    }
}
