/*
 * Factory for ExtendingInformationPresenter: get asks the view provider for the view and passes it
 * to the module method, and the static method rejects a null presenter with the message shown.
 */
package nl.symevan.homengti.internal.veldelor.extendinginformation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExtendingInformationModule_ProvidesExtendingInformationPresenterFactory implements Factory {
  private Provider<ExtendingInformationView> viewProvider;

  @Override
  public Object get() {
    return getPresenter();
  }

  public ExtendingInformationPresenter getPresenter() {
    return providePresenter(viewProvider.get());
  }

  /**
   * Proxies {@link ExtendingInformationModule#provideExtendingInformationPresenter(ExtendingInformationView)}.
   */
  public static ExtendingInformationPresenter providePresenter(ExtendingInformationView view) {
    return Preconditions.checkNotNull(ExtendingInformationModule.provideExtendingInformationPresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
