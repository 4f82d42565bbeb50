/*
 * Dagger module that builds the single AnalyticsReporter and registers one adapter on it, so every
 * reported action or state goes to the listener that the NHClient returns. The adapter is the only
 * listener added here.
 */
package app.analytics;

import com.dorvovex.internetbox.ngti.NHClient;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AnalyticsModule {

    @Provides
    @Singleton
    public AnalyticsReporter provideAnalyticsReporter(NHClient client) {
        AnalyticsReporter analyticsReporter = new AnalyticsReporter();
        // The adapter is registered before the reporter is returned, so no caller ever sees a
        // reporter without a listener.
        analyticsReporter.addListener(new AnalyticsListenerAdapter(client));
        return analyticsReporter;
    }

    /**
     * The client's listener is looked up on every event rather than stored. A listener replaced on
     * the client later still receives events.
     */
    private static class AnalyticsListenerAdapter implements AnalyticsListener {
        public final NHClient client;

        public AnalyticsListenerAdapter(NHClient client) {
            this.client = client;
        }

        @Override
        public void reportAnalyticsAction(String action) {
            client.getListener().reportAnalyticsAction(action);
        }

        @Override
        public void reportAnalyticsState(String state) {
            client.getListener().reportAnalyticsState(state);
        }
    }
}
