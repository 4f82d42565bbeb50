/*
 * Produces a LedBehaviourCoordinator by feeding a DetailsRender into
 * CoordinatorsModule.provideLedBehaviourCoordinator. The constructor or create() records the
 * module and the DetailsRender provider. get() resolves that provider on every call and delegates
 * to the module, and the static proxy accepts a DetailsRender directly. Either route turns a null
 * module result into a NullPointerException.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.ledbehaviour.LedBehaviourCoordinator;
import nl.symevan.homengti.internal.render.DetailsRender;

public final class CoordinatorsModule_ProvidesLedBehaviourCoordinatorFactory implements Factory<LedBehaviourCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<DetailsRender> detailsRenderProvider;

  public CoordinatorsModule_ProvidesLedBehaviourCoordinatorFactory(CoordinatorsModule module,
      Provider<DetailsRender> detailsRenderProvider) {
    this.module = module;
    this.detailsRenderProvider = detailsRenderProvider;
  }

  @Override
  public LedBehaviourCoordinator get() {
    // Nothing is cached, so each get() call reaches the provider and the module again.
    return Preconditions.checkNotNull(
        module.provideLedBehaviourCoordinator(detailsRenderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CoordinatorsModule_ProvidesLedBehaviourCoordinatorFactory create(CoordinatorsModule module,
      Provider<DetailsRender> detailsRenderProvider) {
    return new CoordinatorsModule_ProvidesLedBehaviourCoordinatorFactory(module, detailsRenderProvider);
  }

  public static LedBehaviourCoordinator proxyProvidesLedBehaviourCoordinator(CoordinatorsModule module,
      DetailsRender detailsRender) {
    return Preconditions.checkNotNull(
        module.provideLedBehaviourCoordinator(detailsRender), "Cannot return null from a non-@Nullable @Provides method");
  }
}
