/*
 * Produces a BriviVikImprovementCoordinator by passing a PopRender and a
 * BriviVikSuggestionsCoordinator to CoordinatorsModule.provideBriviVikImprovementCoordinator.
 * Instances flow from the two stored providers through get() into the module, and the module's
 * result is checked for null before it is returned. The static proxy method makes the same module
 * call and check on instances the caller supplies. Its output type is one of the inputs of
 * provideBriviVikCoordinator, and its input BriviVikSuggestionsCoordinator is the type returned by
 * provideBriviVikSuggestionsCoordinator.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.render.PopRender;
import nl.symevan.homengti.internal.wlantestimprovement.BriviVikImprovementCoordinator;
import nl.symevan.homengti.internal.wlantestsuggestions.BriviVikSuggestionsCoordinator;

/**
 * Supplies BriviVikImprovementCoordinator from a PopRender and a BriviVikSuggestionsCoordinator,
 * both looked up anew on each get().
 */
public final class CoordinatorsModule_ProvidesBriviVikImprovementCoordinatorFactory implements Factory<BriviVikImprovementCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<PopRender> popRenderProvider;

  private final Provider<BriviVikSuggestionsCoordinator> briviVikSuggestionsCoordinatorProvider;

  public CoordinatorsModule_ProvidesBriviVikImprovementCoordinatorFactory(
      CoordinatorsModule module,
      Provider<PopRender> popRenderProvider,
      Provider<BriviVikSuggestionsCoordinator> briviVikSuggestionsCoordinatorProvider) {
    this.module = module;
    this.popRenderProvider = popRenderProvider;
    this.briviVikSuggestionsCoordinatorProvider = briviVikSuggestionsCoordinatorProvider;
  }

  @Override
  public BriviVikImprovementCoordinator get() {
    // The PopRender is requested before the suggestions coordinator. If either provider throws,
    // the module method is never called.
    return Preconditions.checkNotNull(
        module.provideBriviVikImprovementCoordinator(popRenderProvider.get(), briviVikSuggestionsCoordinatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the providers without calling or checking them.
   */
  public static CoordinatorsModule_ProvidesBriviVikImprovementCoordinatorFactory create(CoordinatorsModule module,
      Provider<PopRender> popRenderProvider,
      Provider<BriviVikSuggestionsCoordinator> briviVikSuggestionsCoordinatorProvider) {
    return new CoordinatorsModule_ProvidesBriviVikImprovementCoordinatorFactory(module, popRenderProvider, briviVikSuggestionsCoordinatorProvider);
  }

  public static BriviVikImprovementCoordinator proxyProvidesBriviVikImprovementCoordinator(CoordinatorsModule module,
      PopRender popRender,
      BriviVikSuggestionsCoordinator briviVikSuggestionsCoordinator) {
    return Preconditions.checkNotNull(
        module.provideBriviVikImprovementCoordinator(popRender, briviVikSuggestionsCoordinator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
