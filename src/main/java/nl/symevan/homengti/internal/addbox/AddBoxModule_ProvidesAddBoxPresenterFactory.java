/*
 * Dagger Factory that takes the AddBoxView from its provider and passes it to
 * AddBoxModule.provideAddBoxPresenter.
 */
package nl.symevan.homengti.internal.addbox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddBoxModule_ProvidesAddBoxPresenterFactory implements Factory<AddBoxPresenter> {
  private Provider<AddBoxView> viewProvider;

  @Override
  public AddBoxPresenter get() {
    return providePresenter(viewProvider.get());
  }

  /**
   * Being static, this can be called with a view directly, without a factory instance.
   * checkNotNull throws a NullPointerException carrying the given message when the module returns
   * null.
   */
  public static AddBoxPresenter providePresenter(AddBoxView viewValue) {
    return Preconditions.checkNotNull(AddBoxModule.provideAddBoxPresenter(viewValue),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
