/*
 * Wraps CoordinatorsModule.provideBriviVikSuggestionsCoordinator as a factory whose only input is
 * a PopRender. get() pulls the PopRender from its provider, passes it to the module and fails with
 * NullPointerException if the module returns null. The static proxy does the same with a PopRender
 * the caller supplies.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.render.PopRender;
import nl.symevan.homengti.internal.wlantestsuggestions.BriviVikSuggestionsCoordinator;

/**
 * Supplies BriviVikSuggestionsCoordinator from one PopRender provider and keeps no instance
 * between calls.
 */
public final class CoordinatorsModule_ProvidesBriviVikSuggestionsCoordinatorFactory implements Factory<BriviVikSuggestionsCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<PopRender> popRenderProvider;

  public CoordinatorsModule_ProvidesBriviVikSuggestionsCoordinatorFactory(CoordinatorsModule module,
      Provider<PopRender> popRenderProvider) {
    this.module = module;
    this.popRenderProvider = popRenderProvider;
  }

  @Override
  public BriviVikSuggestionsCoordinator get() {
    // A null result raises NullPointerException carrying the message below rather than reaching
    // the injection site.
    return Preconditions.checkNotNull(
        module.provideBriviVikSuggestionsCoordinator(popRenderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CoordinatorsModule_ProvidesBriviVikSuggestionsCoordinatorFactory create(CoordinatorsModule module,
      Provider<PopRender> popRenderProvider) {
    return new CoordinatorsModule_ProvidesBriviVikSuggestionsCoordinatorFactory(module, popRenderProvider);
  }

  /**
   * Usable without a factory instance when the PopRender is already at hand.
   */
  public static BriviVikSuggestionsCoordinator proxyProvidesBriviVikSuggestionsCoordinator(CoordinatorsModule module,
      PopRender popRender) {
    return Preconditions.checkNotNull(
        module.provideBriviVikSuggestionsCoordinator(popRender), "Cannot return null from a non-@Nullable @Provides method");
  }
}
