/*
 * Builds an ExtendingInformationCoordinator from a PopRender by calling
 * CoordinatorsModule.provideExtendingInformationCoordinator. The render provider is resolved on
 * every get and nothing is cached here, so each request makes a new call to the module method.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.veldelor.extendinginformation.ExtendingInformationCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoordinatorsModule_ProvidesExtendingInformationCoordinatorFactory implements Factory<ExtendingInformationCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<PopRender> renderProvider;

  public CoordinatorsModule_ProvidesExtendingInformationCoordinatorFactory(CoordinatorsModule module,
      Provider<PopRender> renderProvider) {
    // The provider is kept unresolved until get is called.
    this.module = module;
    this.renderProvider = renderProvider;
  }

  @Override
  public ExtendingInformationCoordinator get() {
    return getCoordinator();
  }

  public ExtendingInformationCoordinator getCoordinator() {
    // A failure inside the render provider propagates out before the module method is reached.
    return provideCoordinator(module, renderProvider.get());
  }

  public static CoordinatorsModule_ProvidesExtendingInformationCoordinatorFactory create(CoordinatorsModule module,
      Provider<PopRender> renderProvider) {
    return new CoordinatorsModule_ProvidesExtendingInformationCoordinatorFactory(module, renderProvider);
  }

  public static ExtendingInformationCoordinator provideCoordinator(CoordinatorsModule instance,
      PopRender renderProvider) {
    // A null from the module method becomes a NullPointerException carrying this message instead
    // of being returned.
    return Preconditions.checkNotNull(instance.provideExtendingInformationCoordinator(renderProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
