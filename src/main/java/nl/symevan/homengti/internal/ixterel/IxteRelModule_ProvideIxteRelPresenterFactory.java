/*
 * Dagger factory for IxteRelPresenter. get takes the view from its provider and asks the module
 * for the presenter, which is looked up as a view model of that view. checkNotNull fails with the
 * standard message if the module returns null.
 */
package nl.symevan.homengti.internal.ixterel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IxteRelModule_ProvideIxteRelPresenterFactory
    implements Factory<IxteRelPresenter> {
  private final Provider<IxteRelView> viewProvider;

  public IxteRelModule_ProvideIxteRelPresenterFactory(Provider<IxteRelView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public IxteRelPresenter get() {
    return providePresenter(viewProvider.get());
  }

  public static IxteRelPresenter providePresenter(IxteRelView view) {
    return Preconditions.checkNotNull(
        IxteRelModule.provideIxteRelPresenter(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
