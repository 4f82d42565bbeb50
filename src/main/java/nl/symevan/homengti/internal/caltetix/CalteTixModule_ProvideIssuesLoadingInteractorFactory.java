/*
 * Dagger Factory for IssuesLoadingInteractor. It passes the InternetBoxApi and Settings from its
 * providers to CalteTixModule.provideIssuesLoadingInteractor.
 */
package nl.symevan.homengti.internal.caltetix;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.Settings;
import nl.symevan.homengti.internal.issuesloading.IssuesLoadingInteractor;
import nl.symevan.homengti.internal.network.InternetBoxApi;

public final class CalteTixModule_ProvideIssuesLoadingInteractorFactory implements Factory<IssuesLoadingInteractor> {
  private Provider<InternetBoxApi> apiProvider;

  private Provider<Settings> settingsProvider;

  @Override
  public IssuesLoadingInteractor get() {
    return provideInteractor(apiProvider.get(), settingsProvider.get());
  }

  /**
   * Static entry point that works without a factory instance. checkNotNull throws a
   * NullPointerException with the given message if the module method returns null.
   */
  public static IssuesLoadingInteractor provideInteractor(InternetBoxApi apiValue,
      Settings settingsValue) {
    return Preconditions.checkNotNull(CalteTixModule.provideIssuesLoadingInteractor(apiValue, settingsValue),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
