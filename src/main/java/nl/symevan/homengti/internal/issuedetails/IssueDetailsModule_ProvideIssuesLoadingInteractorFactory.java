/*
 * Dagger Factory for IssuesLoadingInteractor. get takes an InternetBoxApi and the Settings from
 * their providers and hands both to IssueDetailsModule.provideIssuesLoadingInteractor, which
 * builds a fresh interactor each time.
 */
package nl.symevan.homengti.internal.issuedetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.Settings;
import nl.symevan.homengti.internal.issuesloading.IssuesLoadingInteractor;
import nl.symevan.homengti.internal.network.InternetBoxApi;

public final class IssueDetailsModule_ProvideIssuesLoadingInteractorFactory implements Factory<IssuesLoadingInteractor> {
  private Provider<InternetBoxApi> apiProvider;
  private Provider<Settings> settingsProvider;

  public IssueDetailsModule_ProvideIssuesLoadingInteractorFactory(
      Provider<InternetBoxApi> apiProvider, Provider<Settings> settingsProvider) {
    this.apiProvider = apiProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Static shorthand for the constructor, holding the same two providers.
   */
  public static IssueDetailsModule_ProvideIssuesLoadingInteractorFactory create(
      Provider<InternetBoxApi> apiProvider, Provider<Settings> settingsProvider) {
    return new IssueDetailsModule_ProvideIssuesLoadingInteractorFactory(apiProvider, settingsProvider);
  }

  @Override
  public IssuesLoadingInteractor get() {
    // Both providers are queried on every call rather than cached.
    return provideLoadingInteractor(apiProvider.get(), settingsProvider.get());
  }

  public static IssuesLoadingInteractor provideLoadingInteractor(InternetBoxApi api, Settings settings) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, so callers never receive null.
    return Preconditions.checkNotNull(
        IssueDetailsModule.provideIssuesLoadingInteractor(api, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
