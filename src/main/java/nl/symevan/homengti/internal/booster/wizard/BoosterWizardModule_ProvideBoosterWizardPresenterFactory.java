/*
 * Dagger factory for the module's presenter: get and createPresenter both reach the static proxy.
 * The proxy calls BoosterWizardModule.providePresenter and throws if it returns null. Each call
 * yields a new presenter.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoosterWizardModule_ProvideBoosterWizardPresenterFactory implements Factory {
  private static final BoosterWizardModule_ProvideBoosterWizardPresenterFactory INSTANCE = new BoosterWizardModule_ProvideBoosterWizardPresenterFactory();

  @Override
  public Object get() {
    return createPresenter();
  }

  public BoosterWizardPresenter createPresenter() {
    return proxyProvideBoosterWizardPresenter();
  }

  public static BoosterWizardPresenter proxyProvideBoosterWizardPresenter() {
    return Preconditions.checkNotNull(BoosterWizardModule.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
