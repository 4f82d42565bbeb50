/*
 * Dagger factory that produces an IssuesLoadingInteractor from an InternetBoxApi provider and a
 * Settings provider. create is a static shorthand for the constructor. get resolves both providers
 * and delegates to the module, and the static proxy rejects a null result with the standard
 * message.
 */
package com.dorvovex.internetbox.ngti.internal.issuedetails;

import com.dorvovex.internetbox.ngti.internal.Settings;
import com.dorvovex.internetbox.ngti.internal.issuesloading.IssuesLoadingInteractor;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueDetailsModule_ProvideIssuesLoadingInteractorFactory implements Factory<IssuesLoadingInteractor> {
  private Provider<InternetBoxApi> apiProvider;

  private Provider<Settings> settingsProvider;

  public IssueDetailsModule_ProvideIssuesLoadingInteractorFactory(
      Provider<InternetBoxApi> apiProvider, Provider<Settings> settingsProvider) {
    this.apiProvider = apiProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Only wraps the constructor and adds no caching, so every get() on the result still builds a
   * new interactor through the module.
   */
  public static IssueDetailsModule_ProvideIssuesLoadingInteractorFactory create(
      Provider<InternetBoxApi> apiProvider, Provider<Settings> settingsProvider) {
    return new IssueDetailsModule_ProvideIssuesLoadingInteractorFactory(apiProvider, settingsProvider);
  }

  @Override
  public IssuesLoadingInteractor get() {
    // Java evaluates the arguments left to right, so the api provider is queried before the
    // settings provider on each call.
    return provideIssuesLoadingInteractor(apiProvider.get(), settingsProvider.get());
  }

  /**
   * Proxies {@link IssueDetailsModule#provideIssuesLoadingInteractor(InternetBoxApi, Settings)}.
   */
  public static IssuesLoadingInteractor provideIssuesLoadingInteractor(InternetBoxApi api,
      Settings settings) {
    // Keeps the non-null guarantee of the @Provides method: a null from the module throws here
    // instead of reaching the presenter factory.
    return Preconditions.checkNotNull(
        IssueDetailsModule.provideIssuesLoadingInteractor(api, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
