/*
 * Lets Dagger obtain Analytics from AnalyticsModule on demand: get() pulls an NHClient from its
 * provider and passes it to the module's provider method, and a null result is rejected rather
 * than returned.
 */
package com.dorvovex.internetbox.ngti.internal.analytics;

import com.dorvovex.internetbox.ngti.NHClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final AnalyticsModule module;

  private final Provider<NHClient> clientProvider;

  public AnalyticsModule_ProvideAnalyticsFactory(AnalyticsModule module,
      Provider<NHClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Analytics get() {
    // Each call asks the provider for the client and calls the module again, so get() itself does
    // no caching.
    return provideAnalytics(module, clientProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsFactory create(AnalyticsModule module,
      Provider<NHClient> clientProvider) {
    return new AnalyticsModule_ProvideAnalyticsFactory(module, clientProvider);
  }

  public static Analytics provideAnalytics(AnalyticsModule instance, NHClient client) {
    return Preconditions.checkNotNull(instance.provideAnalytics(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
