/*
 * Builds a FullDetailsListCoordinator from a PopRender plus the icon list, change name and LED
 * behaviour coordinators, passing all four to
 * CoordinatorsModule.provideFullDetailsListCoordinator. The three coordinators arrive as
 * providers, and resolving them may in turn build their own dependencies. Nothing is cached here,
 * so each get repeats the whole chain.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameCoordinator;
import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListCoordinator;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListCoordinator;
import com.dorvovex.internetbox.ngti.internal.ledbehaviour.LedBehaviourCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoordinatorsModule_ProvidesFullDetailsListCoordinatorFactory implements Factory<FullDetailsListCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<PopRender> renderProvider;

  private final Provider<FullDetailsIconListCoordinator> fullDetailsIconListCoordinatorProvider;

  private final Provider<ChangeNameCoordinator> changeNameCoordinatorProvider;

  private final Provider<LedBehaviourCoordinator> ledBehaviourCoordinatorProvider;

  public CoordinatorsModule_ProvidesFullDetailsListCoordinatorFactory(CoordinatorsModule module,
      Provider<PopRender> renderProvider,
      Provider<FullDetailsIconListCoordinator> fullDetailsIconListCoordinatorProvider,
      Provider<ChangeNameCoordinator> changeNameCoordinatorProvider,
      Provider<LedBehaviourCoordinator> ledBehaviourCoordinatorProvider) {
    // The constructor and create only hold the providers, so wiring this factory has no effect on
    // the coordinators it depends on.
    this.module = module;
    this.renderProvider = renderProvider;
    this.fullDetailsIconListCoordinatorProvider = fullDetailsIconListCoordinatorProvider;
    this.changeNameCoordinatorProvider = changeNameCoordinatorProvider;
    this.ledBehaviourCoordinatorProvider = ledBehaviourCoordinatorProvider;
  }

  @Override
  public FullDetailsListCoordinator get() {
    // get delegates to getCoordinator, so both entry points behave the same way.
    return getCoordinator();
  }

  public FullDetailsListCoordinator getCoordinator() {
    // The providers resolve left to right: render, icon list, change name, LED behaviour. If the
    // change name provider throws, for example, the render and the icon list coordinator have
    // already been obtained, and the LED behaviour provider is never called.
    return provideCoordinator(module, renderProvider.get(), fullDetailsIconListCoordinatorProvider.get(), changeNameCoordinatorProvider.get(), ledBehaviourCoordinatorProvider.get());
  }

  public static CoordinatorsModule_ProvidesFullDetailsListCoordinatorFactory create(
      CoordinatorsModule module, Provider<PopRender> renderProvider,
      Provider<FullDetailsIconListCoordinator> fullDetailsIconListCoordinatorProvider,
      Provider<ChangeNameCoordinator> changeNameCoordinatorProvider,
      Provider<LedBehaviourCoordinator> ledBehaviourCoordinatorProvider) {
    return new CoordinatorsModule_ProvidesFullDetailsListCoordinatorFactory(module, renderProvider, fullDetailsIconListCoordinatorProvider, changeNameCoordinatorProvider, ledBehaviourCoordinatorProvider);
  }

  public static FullDetailsListCoordinator provideCoordinator(CoordinatorsModule instance,
      PopRender renderProvider, FullDetailsIconListCoordinator fullDetailsIconListCoordinatorProvider,
      ChangeNameCoordinator changeNameCoordinatorProvider,
      LedBehaviourCoordinator ledBehaviourCoordinatorProvider) {
    // The four resolved values go to the module method in the same order. A null result raises a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFullDetailsListCoordinator(renderProvider, fullDetailsIconListCoordinatorProvider, changeNameCoordinatorProvider, ledBehaviourCoordinatorProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
