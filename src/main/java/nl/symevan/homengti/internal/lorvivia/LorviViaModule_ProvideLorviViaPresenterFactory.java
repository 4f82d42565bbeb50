/*
 * Supplies LorviViaPresenter for Dagger by taking the view and interactor from their providers and
 * passing them to the module method, failing with an exception if that returns null.
 */
package nl.symevan.homengti.internal.lorvivia;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LorviViaModule_ProvideLorviViaPresenterFactory implements Factory {
  private Provider<LorviViaView> viewProvider;

  private Provider<LorviViaInteractor> interactorProvider;

  @Override
  public Object get() {
    return providePresenter();
  }

  public  LorviViaPresenter providePresenter() {
    return providePresenter(viewProvider.get(), interactorProvider.get());
  }

  public static  LorviViaPresenter providePresenter(LorviViaView view,
      Object interactor) {
    // The interactor arrives as Object and is cast here, so any other type fails with a
    // ClassCastException.
    return Preconditions.checkNotNull(LorviViaModule.provideLorviViaPresenter(view, (LorviViaInteractor) interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
