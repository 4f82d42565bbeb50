/*
 * Supplies a BriviVikSuggestionsCoordinator whose only dependency is a PopRender. get() reads the
 * PopRender from its provider and hands it to the static provideBriviVikSuggestionsCoordinator,
 * which calls the module and fails on a null result.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.render.PopRender;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionsCoordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a BriviVikSuggestionsCoordinator that needs only a PopRender. It ends the chain that
 * starts at the WLAN test coordinator.
 */
public final class CoordinatorsModule_ProvidesBriviVikSuggestionsCoordinatorFactory implements Factory<BriviVikSuggestionsCoordinator> {
  private final CoordinatorsModule module;

  /**
   * The same provider type the improvement coordinator factory uses; whether both receive one
   * PopRender instance depends on that provider's scope.
   */
  private final Provider<PopRender> popRenderProvider;

  public CoordinatorsModule_ProvidesBriviVikSuggestionsCoordinatorFactory(
      CoordinatorsModule module, Provider<PopRender> popRenderProvider) {
    this.module = module;
    this.popRenderProvider = popRenderProvider;
  }

  @Override
  public BriviVikSuggestionsCoordinator get() {
    // A fresh provider lookup happens on every call, and no result is kept.
    return provideBriviVikSuggestionsCoordinator(module, popRenderProvider.get());
  }

  public static CoordinatorsModule_ProvidesBriviVikSuggestionsCoordinatorFactory create(
      CoordinatorsModule module, Provider<PopRender> popRenderProvider) {
    return new CoordinatorsModule_ProvidesBriviVikSuggestionsCoordinatorFactory(
        module, popRenderProvider);
  }

  /**
   * A null from the module surfaces here as a NullPointerException carrying the message below.
   */
  public static BriviVikSuggestionsCoordinator provideBriviVikSuggestionsCoordinator(
      CoordinatorsModule instance, PopRender popRender) {
    return Preconditions.checkNotNull(
        instance.provideBriviVikSuggestionsCoordinator(popRender),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
