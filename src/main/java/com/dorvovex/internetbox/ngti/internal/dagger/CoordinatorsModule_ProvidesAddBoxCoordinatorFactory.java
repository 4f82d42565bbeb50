/*
 * Builds AddBoxCoordinator on demand by fetching a DetailsRender from its provider and passing it
 * to the module's provide method, then rejecting a null result.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.addbox.AddBoxCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoordinatorsModule_ProvidesAddBoxCoordinatorFactory implements Factory<AddBoxCoordinator> {
  /**
   * Module object whose instance method does the actual construction.
   */
  private final CoordinatorsModule module;

  private final Provider<DetailsRender> renderProvider;

  public CoordinatorsModule_ProvidesAddBoxCoordinatorFactory(
      CoordinatorsModule module, Provider<DetailsRender> renderProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
  }

  @Override
  public AddBoxCoordinator get() {
    return provideInstance();
  }

  /**
   * Fetches a render on every call and keeps nothing, so repeated calls yield separate objects
   * unless the render provider or the module shares them.
   */
  public AddBoxCoordinator provideInstance() {
    return proxyProvideAddBoxCoordinator(module, renderProvider.get());
  }

  public static CoordinatorsModule_ProvidesAddBoxCoordinatorFactory create(
      CoordinatorsModule module, Provider<DetailsRender> renderProvider) {
    return new CoordinatorsModule_ProvidesAddBoxCoordinatorFactory(module, renderProvider);
  }

  public static AddBoxCoordinator proxyProvideAddBoxCoordinator(
      CoordinatorsModule instance, DetailsRender render) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideAddBoxCoordinator(render),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
