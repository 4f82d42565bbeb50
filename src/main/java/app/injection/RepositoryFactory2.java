/*
 * Connects ServiceModule.provideSyviLixNavigator to Dagger's Factory interface. create() builds
 * the factory from the module and a FragmentPopper provider, and get() delegates to the static
 * provideRepository. A SyviLixNavigator is also one of ScreenPresenterFactory's inputs.
 */
package app.injection;

import app.navigation2.FragmentPopper;
import app.syvilix.SyviLixNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for SyviLixNavigator. It needs only a FragmentPopper, which is resolved again
 * on every get().
 */
public final class RepositoryFactory2 implements Factory<SyviLixNavigator> {
  public final ServiceModule module;

  public final Provider<FragmentPopper> contextProvider;

  public RepositoryFactory2(ServiceModule module, Provider<FragmentPopper> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override public SyviLixNavigator get() {
    return provideRepository(module, contextProvider.get());
  }

  public static RepositoryFactory2 create(ServiceModule module, Provider<FragmentPopper> contextProvider) {
    return new RepositoryFactory2(module, contextProvider);
  }

  public static SyviLixNavigator provideRepository(ServiceModule instance,
      FragmentPopper context) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of returning it.
    return Preconditions.checkNotNull(instance.provideSyviLixNavigator(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
