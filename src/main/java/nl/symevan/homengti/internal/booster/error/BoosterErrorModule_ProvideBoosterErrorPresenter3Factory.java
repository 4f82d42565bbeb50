/*
 * Supplies the service_unavailable BoosterErrorPresenter by passing a
 * BoosterErrorServiceUnavailableView from its provider into
 * BoosterErrorModule.provideServiceUnavailablePresenter.
 */
package nl.symevan.homengti.internal.booster.error;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoosterErrorModule_ProvideBoosterErrorPresenter3Factory
    implements Factory<BoosterErrorPresenter> {
  private Provider<BoosterErrorServiceUnavailableView> viewProvider;

  public BoosterErrorModule_ProvideBoosterErrorPresenter3Factory(
      Provider<BoosterErrorServiceUnavailableView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BoosterErrorPresenter get() {
    return providePresenter();
  }

  public BoosterErrorPresenter providePresenter() {
    // No caching happens here: every call pulls a view and goes through the module.
    return proxyProvidePresenter(viewProvider.get());
  }

  public static BoosterErrorPresenter proxyProvidePresenter(
      BoosterErrorServiceUnavailableView view) {
    // If the module method returns null, this throws with the message instead of letting null
    // reach the injected field.
    return Preconditions.checkNotNull(
        BoosterErrorModule.provideServiceUnavailablePresenter(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
