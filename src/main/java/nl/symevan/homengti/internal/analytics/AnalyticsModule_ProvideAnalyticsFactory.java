/*
 * Factory that gives the injection graph an Analytics instance. get() takes an NHClient from its
 * provider and passes it, with the module, to the static provideAnalytics. That method calls the
 * module's provider method and rejects a null result.
 */
package nl.symevan.homengti.internal.analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.NHClient;

public final class AnalyticsModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final AnalyticsModule module;

  private final Provider<NHClient> clientProvider;

  public AnalyticsModule_ProvideAnalyticsFactory(
      AnalyticsModule module, Provider<NHClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Analytics get() {
    return getAnalytics();
  }

  public Analytics getAnalytics() {
    // This class caches nothing: each call asks the client provider again and runs the module
    // method again.
    return provideAnalytics(module, clientProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsFactory create(
      AnalyticsModule module, Provider<NHClient> clientProvider) {
    return new AnalyticsModule_ProvideAnalyticsFactory(module, clientProvider);
  }

  public static Analytics provideAnalytics(AnalyticsModule instance, NHClient client) {
    return Preconditions.checkNotNull(
        instance.provideAnalytics(client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
