/*
 * Supplies the not_supported BoosterErrorPresenter. It takes a BoosterErrorNotSupportedView from
 * its provider and passes it to BoosterErrorModule.provideNotSupportedPresenter, rejecting a null
 * result.
 */
package nl.symevan.homengti.internal.booster.error;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoosterErrorModule_ProvideBoosterErrorPresenter2Factory
    implements Factory<BoosterErrorPresenter> {
  private Provider<BoosterErrorNotSupportedView> viewProvider;

  public BoosterErrorModule_ProvideBoosterErrorPresenter2Factory(
      Provider<BoosterErrorNotSupportedView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BoosterErrorPresenter get() {
    return providePresenter();
  }

  public BoosterErrorPresenter providePresenter() {
    // The view is fetched from the provider on every call, so each call asks the module for a
    // presenter again.
    return proxyProvidePresenter(viewProvider.get());
  }

  public static BoosterErrorPresenter proxyProvidePresenter(BoosterErrorNotSupportedView view) {
    return Preconditions.checkNotNull(
        BoosterErrorModule.provideNotSupportedPresenter(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
