/*
 * Builds a BriviVikCoordinator by taking a MainRender and a BriviVikImprovementCoordinator from
 * their providers and handing both to the module's provideBriviVikCoordinator method. The
 * constructor or create() stores the module and the two providers. get() resolves both providers
 * on every call and delegates to the static provideBriviVikCoordinator, which callers that already
 * hold the dependencies can also use directly.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.render.MainRender;
import com.dorvovex.internetbox.ngti.internal.brivivik.BriviVikCoordinator;
import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.BriviVikImprovementCoordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a BriviVikCoordinator on each get() without caching. Its improvement coordinator in turn
 * needs a suggestions coordinator, so one call can build that whole chain.
 */
public final class CoordinatorsModule_ProvidesBriviVikCoordinatorFactory implements Factory<BriviVikCoordinator> {
  /**
   * The module whose provideBriviVikCoordinator method does the actual construction; every get()
   * calls it on this same object.
   */
  private final CoordinatorsModule module;

  private final Provider<MainRender> mainRenderProvider;

  private final Provider<BriviVikImprovementCoordinator> briviVikImprovementCoordinatorProvider;

  public CoordinatorsModule_ProvidesBriviVikCoordinatorFactory(
      CoordinatorsModule module,
      Provider<MainRender> mainRenderProvider,
      Provider<BriviVikImprovementCoordinator> briviVikImprovementCoordinatorProvider) {
    this.module = module;
    this.mainRenderProvider = mainRenderProvider;
    this.briviVikImprovementCoordinatorProvider = briviVikImprovementCoordinatorProvider;
  }

  @Override
  public BriviVikCoordinator get() {
    // Java evaluates arguments left to right, so the MainRender provider is asked before the
    // improvement coordinator provider, which may itself build a suggestions coordinator.
    return provideBriviVikCoordinator(
        module, mainRenderProvider.get(), briviVikImprovementCoordinatorProvider.get());
  }

  public static CoordinatorsModule_ProvidesBriviVikCoordinatorFactory create(
      CoordinatorsModule module,
      Provider<MainRender> mainRenderProvider,
      Provider<BriviVikImprovementCoordinator> briviVikImprovementCoordinatorProvider) {
    return new CoordinatorsModule_ProvidesBriviVikCoordinatorFactory(
        module, mainRenderProvider, briviVikImprovementCoordinatorProvider);
  }

  /**
   * Null-checks the module's result, so a null return raises a NullPointerException with the
   * message below instead of reaching the injection site.
   */
  public static BriviVikCoordinator provideBriviVikCoordinator(
      CoordinatorsModule instance,
      MainRender mainRender,
      BriviVikImprovementCoordinator briviVikImprovementCoordinator) {
    return Preconditions.checkNotNull(
        instance.provideBriviVikCoordinator(mainRender, briviVikImprovementCoordinator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
