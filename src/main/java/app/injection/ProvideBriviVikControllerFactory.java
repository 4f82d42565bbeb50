/*
 * Adapts ServiceModule.provideBriviVikController to Dagger's Factory interface: the constructor or
 * create() stores the module and two providers, and get() pulls a SimpleFragmentAdder and a
 * BriviVikImprovementController from them and passes both to the static provideBriviVikController,
 * which calls the module and rejects a null result.
 */
package app.injection;

import app.navigation2.SimpleFragmentAdder;
import app.brivivik.BriviVikController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import brivivik.improvement.model.BriviVikImprovementController;

import javax.inject.Provider;

/**
 * Builds a BriviVikController through ServiceModule. It holds providers rather than instances, so
 * neither dependency is created until get() runs.
 */
public final class ProvideBriviVikControllerFactory implements Factory<BriviVikController> {
  public final ServiceModule module;

  public final Provider<SimpleFragmentAdder> fragmentAdderProvider;

  public final Provider<BriviVikImprovementController> improvementControllerProvider;

  public ProvideBriviVikControllerFactory(
      ServiceModule module,
      Provider<SimpleFragmentAdder> fragmentAdderProvider,
      Provider<BriviVikImprovementController> improvementControllerProvider) {
    this.module = module;
    this.fragmentAdderProvider = fragmentAdderProvider;
    this.improvementControllerProvider = improvementControllerProvider;
  }

  @Override
  public BriviVikController get() {
    // Both providers are queried afresh on every get(), the adder before the improvement
    // controller, so whether controllers share those dependencies depends on how the supplied
    // providers are scoped.
    return provideBriviVikController(module, fragmentAdderProvider.get(), improvementControllerProvider.get());
  }

  public static ProvideBriviVikControllerFactory create(
      ServiceModule module,
      Provider<SimpleFragmentAdder> fragmentAdderProvider,
      Provider<BriviVikImprovementController> improvementControllerProvider) {
    return new ProvideBriviVikControllerFactory(module, fragmentAdderProvider, improvementControllerProvider);
  }

  public static BriviVikController provideBriviVikController(
      ServiceModule module,
      SimpleFragmentAdder fragmentAdder,
      BriviVikImprovementController improvementController) {
    // checkNotNull throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        module.provideBriviVikController(fragmentAdder, improvementController),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
