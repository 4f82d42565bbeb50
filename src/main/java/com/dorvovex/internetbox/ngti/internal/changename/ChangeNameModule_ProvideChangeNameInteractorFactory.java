/*
 * Dagger factory that produces a ChangeNameInteractor by pulling an InternetBoxApi from its
 * provider and delegating to ChangeNameModule.
 */
package com.dorvovex.internetbox.ngti.internal.changename;

import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeNameModule_ProvideChangeNameInteractorFactory implements Factory<ChangeNameInteractor> {
  private Provider<InternetBoxApi> apiProvider;

  @Override
  public ChangeNameInteractor get() {
    return provideChangeNameInteractor(apiProvider.get());
  }

  public static ChangeNameInteractor provideChangeNameInteractor(InternetBoxApi api) {
    // checkNotNull turns a null from the module method into an exception carrying this message,
    // instead of injecting null.
    return Preconditions.checkNotNull(ChangeNameModule.provideChangeNameInteractor(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
