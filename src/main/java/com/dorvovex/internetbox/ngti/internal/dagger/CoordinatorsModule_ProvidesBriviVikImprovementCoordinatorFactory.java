/*
 * Produces a BriviVikImprovementCoordinator from a PopRender and a BriviVikSuggestionsCoordinator,
 * both taken from providers supplied at construction. get() fetches each dependency from its
 * provider and passes them, with the stored module, to the static
 * provideBriviVikImprovementCoordinator, which calls the module and rejects a null result. The
 * create() method and the public constructor build identical instances, so either can be used when
 * wiring the graph.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.render.PopRender;
import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.BriviVikImprovementCoordinator;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionsCoordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a BriviVikImprovementCoordinator by calling the module on every get(); nothing is cached
 * here. It sits between the WLAN test and suggestions coordinators.
 */
public final class CoordinatorsModule_ProvidesBriviVikImprovementCoordinatorFactory implements Factory<BriviVikImprovementCoordinator> {
  /**
   * The module whose method performs construction; it is held for the factory's lifetime and
   * reused on each get().
   */
  private final CoordinatorsModule module;

  private final Provider<PopRender> popRenderProvider;

  /**
   * Supplies the suggestions coordinator, whose factory in this package needs only a PopRender.
   */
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
    // Each call asks both providers again, so whether the PopRender is shared depends on how
    // popRenderProvider is scoped, not on this factory.
    return provideBriviVikImprovementCoordinator(
        module, popRenderProvider.get(), briviVikSuggestionsCoordinatorProvider.get());
  }

  public static CoordinatorsModule_ProvidesBriviVikImprovementCoordinatorFactory create(
      CoordinatorsModule module,
      Provider<PopRender> popRenderProvider,
      Provider<BriviVikSuggestionsCoordinator> briviVikSuggestionsCoordinatorProvider) {
    return new CoordinatorsModule_ProvidesBriviVikImprovementCoordinatorFactory(
        module, popRenderProvider, briviVikSuggestionsCoordinatorProvider);
  }

  /**
   * Static so callers can supply dependencies directly; it throws NullPointerException when the
   * module returns null.
   */
  public static BriviVikImprovementCoordinator provideBriviVikImprovementCoordinator(
      CoordinatorsModule instance,
      PopRender popRender,
      BriviVikSuggestionsCoordinator briviVikSuggestionsCoordinator) {
    return Preconditions.checkNotNull(
        instance.provideBriviVikImprovementCoordinator(popRender, briviVikSuggestionsCoordinator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
