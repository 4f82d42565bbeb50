/*
 * Adapts ServiceModule.provideSuggestionPresenter to Dagger's Factory interface: the module and a
 * FragmentPopper provider are stored, and get() resolves the popper and passes it to the static
 * provideSuggestionPresenter, which calls the module; ProvideBriviVikImprovementControllerFactory
 * consumes the presenter.
 */
package app.injection;

import app.navigation2.FragmentPopper;
import app.wlan.suggestions.inject.SuggestionPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSuggestionPresenterFactory implements Factory<SuggestionPresenter> {
  public final ServiceModule module;

  public final Provider<FragmentPopper> fragmentPopperProvider;

  public ProvideSuggestionPresenterFactory(
      ServiceModule module,
      Provider<FragmentPopper> fragmentPopperProvider) {
    this.module = module;
    this.fragmentPopperProvider = fragmentPopperProvider;
  }

  @Override
  public SuggestionPresenter get() {
    // The popper provider is resolved on every call, never cached here.
    return provideSuggestionPresenter(module, fragmentPopperProvider.get());
  }

  public static ProvideSuggestionPresenterFactory create(
      ServiceModule module,
      Provider<FragmentPopper> fragmentPopperProvider) {
    return new ProvideSuggestionPresenterFactory(module, fragmentPopperProvider);
  }

  public static SuggestionPresenter provideSuggestionPresenter(
      ServiceModule module,
      FragmentPopper fragmentPopper) {
    // A null presenter from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSuggestionPresenter(fragmentPopper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
