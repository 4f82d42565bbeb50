/*
 * Wraps BoosterInfoModule.providePresenter as a Factory. Each get() call pulls a view and an
 * interactor from the two Providers and hands them to the module method, so the providers are
 * asked again on every call.
 */
package nl.symevan.homengti.internal.booster.info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.booster.interactor.BoosterInteractor;

public final class BoosterInfoModule_ProvideBoosterInfoPresenterFactory implements Factory {
  private Provider<BoosterInfoView> viewProvider;

  private Provider<BoosterInteractor> interactorProvider;

  public BoosterInfoModule_ProvideBoosterInfoPresenterFactory(
      Provider<BoosterInfoView> viewProvider, Provider<BoosterInteractor> interactorProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
    public Object get() {
    return providePresenter();
  }

  public BoosterInfoPresenter providePresenter() {
    return create(viewProvider.get(), interactorProvider.get());
  }

  /**
   * Static entry point that needs no factory instance. Preconditions.checkNotNull turns a null
   * result from the module into a NullPointerException that carries the message, so a caller never
   * receives null.
   */
  public static BoosterInfoPresenter create(BoosterInfoView view,
      BoosterInteractor interactor) {
    return Preconditions.checkNotNull(
        BoosterInfoModule.providePresenter(view, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
