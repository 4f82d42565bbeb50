/*
 * Builds a LedBehaviourCoordinator from a DetailsRender by calling
 * CoordinatorsModule.provideLedBehaviourCoordinator. Each get resolves the render again and calls
 * the module method again, so no instance is kept between calls.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.ledbehaviour.LedBehaviourCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoordinatorsModule_ProvidesLedBehaviourCoordinatorFactory implements Factory<LedBehaviourCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<DetailsRender> detailsRenderProvider;

  public CoordinatorsModule_ProvidesLedBehaviourCoordinatorFactory(CoordinatorsModule module,
      Provider<DetailsRender> detailsRenderProvider) {
    // The provider is stored but not called here.
    this.module = module;
    this.detailsRenderProvider = detailsRenderProvider;
  }

  @Override
  public LedBehaviourCoordinator get() {
    return getCoordinator();
  }

  public LedBehaviourCoordinator getCoordinator() {
    // An exception from the DetailsRender provider leaves this call before the module method is
    // reached.
    return provideCoordinator(module, detailsRenderProvider.get());
  }

  public static CoordinatorsModule_ProvidesLedBehaviourCoordinatorFactory create(
      CoordinatorsModule module, Provider<DetailsRender> detailsRenderProvider) {
    return new CoordinatorsModule_ProvidesLedBehaviourCoordinatorFactory(module, detailsRenderProvider);
  }

  public static LedBehaviourCoordinator provideCoordinator(CoordinatorsModule instance,
      DetailsRender detailsRenderProvider) {
    // A null from the module method is converted into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLedBehaviourCoordinator(detailsRenderProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
