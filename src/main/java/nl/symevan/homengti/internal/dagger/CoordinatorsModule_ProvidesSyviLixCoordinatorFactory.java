package nl.symevan.homengti.internal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.pairing.syvilix.SyviLixCoordinator;
import nl.symevan.homengti.internal.render.PopRender;

/**
 * Supplies SyviLixCoordinator from a single PopRender provider. Nothing is cached, so each
 * get() returns whatever the module builds from a fresh provider lookup.
 */
public final class CoordinatorsModule_ProvidesSyviLixCoordinatorFactory implements Factory<SyviLixCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<PopRender> popRenderProvider;

  public CoordinatorsModule_ProvidesSyviLixCoordinatorFactory(CoordinatorsModule module,
      Provider<PopRender> popRenderProvider) {
    this.module = module;
    this.popRenderProvider = popRenderProvider;
  }

  @Override
  public SyviLixCoordinator get() {
    // A null from provideSyviLixCoordinator ends in NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.provideSyviLixCoordinator(popRenderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CoordinatorsModule_ProvidesSyviLixCoordinatorFactory create(CoordinatorsModule module,
      Provider<PopRender> popRenderProvider) {
    return new CoordinatorsModule_ProvidesSyviLixCoordinatorFactory(module, popRenderProvider);
  }

  public static SyviLixCoordinator proxyProvidesSyviLixCoordinator(CoordinatorsModule module,
      PopRender popRender) {
    return Preconditions.checkNotNull(
        module.provideSyviLixCoordinator(popRender), "Cannot return null from a non-@Nullable @Provides method");
  }
}
