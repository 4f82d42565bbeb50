/*
 * Produces SyraVanCoordinator instances by passing a PopRender and a ChangeNameCoordinator to
 * CoordinatorsModule.provideSyraVanCoordinator. Each get resolves both providers and reruns the
 * module method. This class keeps no instance of its own, so whether results are shared depends on
 * the providers and the module.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameCoordinator;
import com.dorvovex.internetbox.ngti.internal.syravan.SyraVanCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger binding for SyraVanCoordinator, built from a PopRender and a
 * ChangeNameCoordinator.
 */
public final class CoordinatorsModule_ProvidesSyraVanCoordinatorFactory implements Factory<SyraVanCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<PopRender> renderProvider;

  private final Provider<ChangeNameCoordinator> changeNameCoordinatorProvider;

  public CoordinatorsModule_ProvidesSyraVanCoordinatorFactory(
      CoordinatorsModule module, Provider<PopRender> renderProvider,
      Provider<ChangeNameCoordinator> changeNameCoordinatorProvider) {
    // The providers are stored unresolved, so constructing the factory has no side effects on its
    // dependencies.
    this.module = module;
    this.renderProvider = renderProvider;
    this.changeNameCoordinatorProvider = changeNameCoordinatorProvider;
  }

  @Override
  public SyraVanCoordinator get() {
    // get simply forwards to getCoordinator.
    return getCoordinator();
  }

  public SyraVanCoordinator getCoordinator() {
    // The render is resolved first, then the ChangeNameCoordinator. An exception from the render
    // provider stops the call before the ChangeName provider runs.
    return provideCoordinator(module, renderProvider.get(), changeNameCoordinatorProvider.get());
  }

  public static CoordinatorsModule_ProvidesSyraVanCoordinatorFactory create(
      CoordinatorsModule module, Provider<PopRender> renderProvider,
      Provider<ChangeNameCoordinator> changeNameCoordinatorProvider) {
    // create is equivalent to calling the constructor.
    return new CoordinatorsModule_ProvidesSyraVanCoordinatorFactory(module, renderProvider, changeNameCoordinatorProvider);
  }

  public static SyraVanCoordinator provideCoordinator(CoordinatorsModule instance,
      PopRender renderProvider, ChangeNameCoordinator changeNameCoordinatorProvider) {
    // The null check turns a null module result into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideSyraVanCoordinator(renderProvider, changeNameCoordinatorProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
