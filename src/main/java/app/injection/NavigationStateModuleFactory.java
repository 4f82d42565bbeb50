/*
 * Dagger factory for NavigationState: get() delegates to the static method, which runs the
 * module's provider and rejects null.
 */
package app.injection;

import app.symevan.internal.NavigationState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationStateModuleFactory implements Factory<NavigationState> {
  public final NavigationStateModule module;

  public NavigationStateModuleFactory(NavigationStateModule module) {
    this.module = module;
  }

  @Override
  public NavigationState get() {
    return provideNavigationState(module);
  }

  public static NavigationStateModuleFactory create(NavigationStateModule module) {
    return new NavigationStateModuleFactory(module);
  }

  /**
   * A null result makes checkNotNull throw a NullPointerException with this message; this factory
   * keeps no instance, so the one-per-component guarantee depends on the caller caching the
   * result.
   */
  public static NavigationState provideNavigationState(NavigationStateModule instance) {
    return Preconditions.checkNotNull( instance.provideNavigationState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
