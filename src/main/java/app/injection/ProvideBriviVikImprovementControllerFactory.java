/*
 * Adapts ServiceModule.provideBriviVikImprovementController to Dagger's Factory interface: the
 * module and two providers are stored, get() fetches a FragmentPopper and a SuggestionPresenter
 * and passes them to the static method, which calls the module and rejects a null result;
 * ProvideBriviVikControllerFactory then consumes the resulting controller.
 */
package app.injection;

import app.navigation2.FragmentPopper;
import app.wlan.suggestions.inject.SuggestionPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import brivivik.improvement.model.BriviVikImprovementController;

import javax.inject.Provider;

/**
 * Supplies a BriviVikImprovementController through ServiceModule. Its dependencies stay behind
 * providers, so nothing is created until get() is called.
 */
public final class ProvideBriviVikImprovementControllerFactory implements Factory<BriviVikImprovementController> {
  public final ServiceModule module;

  public final Provider<FragmentPopper> fragmentPopperProvider;

  public final Provider<SuggestionPresenter> suggestionPresenterProvider;

  public ProvideBriviVikImprovementControllerFactory(
      ServiceModule module,
      Provider<FragmentPopper> fragmentPopperProvider,
      Provider<SuggestionPresenter> suggestionPresenterProvider) {
    this.module = module;
    this.fragmentPopperProvider = fragmentPopperProvider;
    this.suggestionPresenterProvider = suggestionPresenterProvider;
  }

  @Override
  public BriviVikImprovementController get() {
    // The popper is fetched before the presenter, and both providers are asked again on every
    // get(); since ProvideSuggestionPresenterFactory also takes a FragmentPopper, the controller
    // and its presenter receive the same one when both come from CoreModule's @Singleton binding.
    return provideBriviVikImprovementController(module, fragmentPopperProvider.get(), suggestionPresenterProvider.get());
  }

  public static ProvideBriviVikImprovementControllerFactory create(
      ServiceModule module,
      Provider<FragmentPopper> fragmentPopperProvider,
      Provider<SuggestionPresenter> suggestionPresenterProvider) {
    return new ProvideBriviVikImprovementControllerFactory(module, fragmentPopperProvider, suggestionPresenterProvider);
  }

  public static BriviVikImprovementController provideBriviVikImprovementController(
      ServiceModule module,
      FragmentPopper fragmentPopper,
      SuggestionPresenter suggestionPresenter) {
    // A null from the module throws NullPointerException here rather than reaching the injected
    // field.
    return Preconditions.checkNotNull(
        module.provideBriviVikImprovementController(fragmentPopper, suggestionPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
