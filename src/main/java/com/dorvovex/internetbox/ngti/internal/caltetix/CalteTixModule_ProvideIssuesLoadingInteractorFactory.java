/*
 * Dagger factory for IssuesLoadingInteractor. Each get() resolves the API and settings providers
 * and calls CalteTixModule.provideIssuesLoadingInteractor, which always constructs a new
 * interactor. So, unless a caller caches the result, every request gets its own instance.
 */
package com.dorvovex.internetbox.ngti.internal.caltetix;

import com.dorvovex.internetbox.ngti.internal.Settings;
import com.dorvovex.internetbox.ngti.internal.issuesloading.IssuesLoadingInteractor;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CalteTixModule_ProvideIssuesLoadingInteractorFactory implements Factory {
  private Provider<InternetBoxApi> apiProvider;

  private Provider<Settings> settingsProvider;

  @Override
  public Object get() {
    return createInteractor();
  }

  public IssuesLoadingInteractor createInteractor() {
    return provideInteractor(apiProvider.get(),settingsProvider.get());
  }

  public static IssuesLoadingInteractor provideInteractor(InternetBoxApi api, Settings settings) {
    // Guards the @Provides contract: a null from the module becomes a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(CalteTixModule.provideIssuesLoadingInteractor(api,settings), "Cannot return null from a non-@Nullable @Provides method");
  }

}
