/*
 * Dagger factory for VeldeLorPresenter. On each get() it resolves the view and Settings from their
 * providers and passes them to the module's static provides method. That method obtains the
 * presenter through ViewModelUtils, and this factory rejects a null result.
 */
package com.dorvovex.internetbox.ngti.internal.veldelor;

import com.dorvovex.internetbox.ngti.internal.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VeldeLorModule_ProvideVeldeLorPresenterFactory implements Factory<VeldeLorPresenter> {
  private Provider<VeldeLorView> viewProvider;

  private Provider<Settings> settingsProvider;

  public VeldeLorModule_ProvideVeldeLorPresenterFactory(Provider<VeldeLorView> viewProvider, Provider<Settings> settingsProvider) {
    this.viewProvider = viewProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public VeldeLorPresenter get() {
    return create();
  }

  public VeldeLorPresenter create() {
    return providePresenter(viewProvider.get(), settingsProvider.get());
  }

  /**
   * Static and public, so callers holding ready instances can bypass the providers; a null result
   * raises a NullPointerException with this message.
   */
  public static VeldeLorPresenter providePresenter(VeldeLorView view, Settings settings) {
    return Preconditions.checkNotNull(VeldeLorModule.provideVeldeLorPresenter(view, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
