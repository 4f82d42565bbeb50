/*
 * Wraps CoordinatorsModule.provideCalteTixInformationCoordinator as an injection factory, with a
 * non-null guard on its result.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.caltetix.addingmethodinformation.CalteTixInformationCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces CalteTixInformationCoordinator from a PopRender. Nothing is stored between calls,
 * so each get() fetches the render and constructs a fresh coordinator.
 */
public final class CoordinatorsModule_ProvidesCalteTixInformationCoordinatorFactory implements Factory<CalteTixInformationCoordinator> {
  /**
   * The module instance whose provide method constructs the coordinator; being final, it never
   * changes after construction.
   */
  private final CoordinatorsModule module;

  /**
   * Source of the PopRender, asked on every provideInstance call.
   */
  private final Provider<PopRender> renderProvider;

  public CoordinatorsModule_ProvidesCalteTixInformationCoordinatorFactory(
      CoordinatorsModule module, Provider<PopRender> renderProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
  }

  @Override
  public CalteTixInformationCoordinator get() {
    return provideInstance();
  }

  /**
   * get() and this method are interchangeable; both go through the static proxy below.
   */
  public CalteTixInformationCoordinator provideInstance() {
    return proxyProvideCalteTixInformationCoordinator(module, renderProvider.get());
  }

  public static CoordinatorsModule_ProvidesCalteTixInformationCoordinatorFactory create(
      CoordinatorsModule module, Provider<PopRender> renderProvider) {
    return new CoordinatorsModule_ProvidesCalteTixInformationCoordinatorFactory(module, renderProvider);
  }

  /**
   * Static so that it can be called with a module and a render directly, skipping the provider.
   */
  public static CalteTixInformationCoordinator proxyProvideCalteTixInformationCoordinator(
      CoordinatorsModule instance, PopRender render) {
    // A null from the module raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideCalteTixInformationCoordinator(render),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
