/*
 * Builds a BriviVikCoordinator by handing a MainRender and a BriviVikImprovementCoordinator to
 * CoordinatorsModule.provideBriviVikCoordinator. The constructor or create() stores the module and
 * two providers. get() resolves both providers and delegates to the module, while the static proxy
 * method takes ready instances instead. Both routes reject a null result with the same
 * NullPointerException message.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.render.MainRender;
import nl.symevan.homengti.internal.brivivik.BriviVikCoordinator;
import nl.symevan.homengti.internal.wlantestimprovement.BriviVikImprovementCoordinator;

/**
 * Supplies BriviVikCoordinator from a MainRender and a BriviVikImprovementCoordinator. Unlike the
 * other factories here, it takes MainRender rather than PopRender or DetailsRender.
 */
public final class CoordinatorsModule_ProvidesBriviVikCoordinatorFactory implements Factory<BriviVikCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<MainRender> mainRenderProvider;

  private final Provider<BriviVikImprovementCoordinator> briviVikImprovementCoordinatorProvider;

  public CoordinatorsModule_ProvidesBriviVikCoordinatorFactory(CoordinatorsModule module,
      Provider<MainRender> mainRenderProvider,
      Provider<BriviVikImprovementCoordinator> briviVikImprovementCoordinatorProvider) {
    this.module = module;
    this.mainRenderProvider = mainRenderProvider;
    this.briviVikImprovementCoordinatorProvider = briviVikImprovementCoordinatorProvider;
  }

  @Override
  public BriviVikCoordinator get() {
    // Arguments are evaluated left to right, so the MainRender provider is asked before the
    // improvement coordinator provider. The factory caches neither, so each get() repeats both
    // lookups and the module call.
    return Preconditions.checkNotNull(
        module.provideBriviVikCoordinator(mainRenderProvider.get(), briviVikImprovementCoordinatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CoordinatorsModule_ProvidesBriviVikCoordinatorFactory create(CoordinatorsModule module,
      Provider<MainRender> mainRenderProvider,
      Provider<BriviVikImprovementCoordinator> briviVikImprovementCoordinatorProvider) {
    // Equivalent to the constructor. No argument is checked here, so a null provider only fails
    // later, inside get().
    return new CoordinatorsModule_ProvidesBriviVikCoordinatorFactory(module, mainRenderProvider, briviVikImprovementCoordinatorProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold both instances.
   */
  public static BriviVikCoordinator proxyProvidesBriviVikCoordinator(CoordinatorsModule module,
      MainRender mainRender,
      BriviVikImprovementCoordinator briviVikImprovementCoordinator) {
    return Preconditions.checkNotNull(
        module.provideBriviVikCoordinator(mainRender, briviVikImprovementCoordinator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
