/*
 * Dagger factory that produces an AnalyticsReporter by pulling an NHClient from its provider and
 * delegating to AnalyticsModule.provideAnalyticsReporter. The static methods let callers build the
 * factory or the reporter directly.
 */
package app.analytics;

import com.dorvovex.internetbox.ngti.NHClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsReporterFactory implements Factory<AnalyticsReporter> {
  public final AnalyticsModule module;

  public final Provider<NHClient> clientProvider;

  public AnalyticsReporterFactory(AnalyticsModule module, Provider<NHClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public AnalyticsReporter get() {
    // Each call resolves the client anew and builds a fresh reporter with its own adapter. This
    // factory does no caching itself.
    return proxyProvideAnalyticsReporter(module, clientProvider.get());
  }

  public static AnalyticsReporterFactory create(AnalyticsModule module,
      Provider<NHClient> clientProvider) {
    return new AnalyticsReporterFactory(module, clientProvider);
  }

  public static AnalyticsReporter proxyProvideAnalyticsReporter(AnalyticsModule instance,
      NHClient client) {
    // If the module returned null, checkNotNull throws a NullPointerException with this message
    // instead of passing null on.
    return Preconditions.checkNotNull(instance.provideAnalyticsReporter(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
