/*
 * Dagger factory that yields a new IssueDetailsInteractor on every get(). It pulls the
 * InternetBoxApi from its provider at each call and delegates to the module method through the
 * static proxy below.
 */
package com.dorvovex.internetbox.ngti.internal.issuedetails;

import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueDetailsModule_ProvideIssueDetailsInteractorFactory implements Factory<IssueDetailsInteractor> {
  private Provider<InternetBoxApi> apiProvider;

  public IssueDetailsModule_ProvideIssueDetailsInteractorFactory(Provider<InternetBoxApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public IssueDetailsInteractor get() {
    return provideIssueDetailsInteractor(apiProvider.get());
  }

  /**
   * Proxies {@link IssueDetailsModule#provideIssueDetailsInteractor(InternetBoxApi)}.
   */
  public static IssueDetailsInteractor provideIssueDetailsInteractor(InternetBoxApi api) {
    // A null return from the module fails here with NullPointerException and this message, rather
    // than being injected.
    return Preconditions.checkNotNull(
        IssueDetailsModule.provideIssueDetailsInteractor(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
