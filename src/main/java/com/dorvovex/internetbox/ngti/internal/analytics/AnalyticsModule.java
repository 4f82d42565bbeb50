/*
 * Provides the app-wide Analytics as a Dagger singleton, registering one service that relays each
 * built state or action path to the NHClient's listener.
 */
package com.dorvovex.internetbox.ngti.internal.analytics;

import com.dorvovex.internetbox.ngti.NHClient;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AnalyticsModule {

	private static class NhClientAnalyticsService implements AnalyticsService {

		private final NHClient client;

		NhClientAnalyticsService(NHClient client) {
			this.client = client;
		}

		@Override
		public void reportState(String state) {
			// Fetches the listener on every report instead of caching it at construction.
			client.getListener().reportAnalyticsState(state);
		}

		@Override
		public void reportAction(String action) {
			client.getListener().reportAnalyticsAction(action);
		}
	}

	@Provides
	@Singleton
	Analytics provideAnalytics(NHClient client) {
		Analytics analytics = new Analytics();
		analytics.addService(new NhClientAnalyticsService(client));
		return analytics;
	}

}
