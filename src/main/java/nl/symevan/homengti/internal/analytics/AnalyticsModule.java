/*
 * Builds the single Analytics instance for the injection graph and gives it one service, which
 * passes every reported state and action to the listener of the supplied NHClient.
 */
package nl.symevan.homengti.internal.analytics;

import dagger.Provides;

import javax.inject.Singleton;

import nl.symevan.homengti.NHClient;

@dagger.Module
public class AnalyticsModule {

    @Singleton
    @Provides
    Analytics provideAnalytics(NHClient client) {
        Analytics analytics = new Analytics();
        analytics.addService(new NhClientAnalyticsService(client));

        return analytics;
    }

    private static class NhClientAnalyticsService implements AnalyticsService {

        private final NHClient client;

        NhClientAnalyticsService(NHClient client) {
            this.client = client;
        }

        @Override
        public void reportState(String inState) {
            // The listener is looked up on every call, not stored when the service is built.
            client.getListener().reportAnalyticsState(inState);
        }

        @Override
        public void reportAction(String givenAction) {
            client.getListener().reportAnalyticsAction(givenAction);
        }
    }
}
