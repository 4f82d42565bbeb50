/*
 * Dagger factory that builds a DalreDexScreen from a FragmentPopper and a SyraVanRouter by calling
 * ServiceModule.provideDalreDexScreen. The constructor and create() only store references. Every
 * dependency lookup and module call happens inside get(), and proxyProvides turns a null result
 * into a NullPointerException.
 */
package app.injection;

import app.dalredex.DalreDexScreen;
import app.syravan.SyraVanRouter;
import app.navigation2.FragmentPopper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies DalreDexScreen through provideDalreDexScreen. Each get() resolves both
 * dependencies again from their providers.
 */
public final class ProvidesSecurityFactory implements Factory<DalreDexScreen> {
  public final ServiceModule module;

  public final Provider<FragmentPopper> fragmentPopperProvider;

  public final Provider<SyraVanRouter> syraVanRouterProvider;

  public ProvidesSecurityFactory(ServiceModule module,
      Provider<FragmentPopper> fragmentPopperProvider,
      Provider<SyraVanRouter> syraVanRouterProvider) {
    this.module = module;
    this.fragmentPopperProvider = fragmentPopperProvider;
    this.syraVanRouterProvider = syraVanRouterProvider;
  }

  @Override
  public DalreDexScreen get() {
    // The FragmentPopper provider runs first; if it throws, the SyraVanRouter
    // provider is never called.
    return proxyProvides(module, fragmentPopperProvider.get(), syraVanRouterProvider.get());
  }

  /**
   * Static factory used in place of the constructor; it performs no checks, so null arguments
   * surface only later, in get().
   */
  public static ProvidesSecurityFactory create(ServiceModule module,
      Provider<FragmentPopper> fragmentPopperProvider,
      Provider<SyraVanRouter> syraVanRouterProvider) {
    return new ProvidesSecurityFactory(module, fragmentPopperProvider, syraVanRouterProvider);
  }

  public static DalreDexScreen proxyProvides(ServiceModule instance,
      FragmentPopper fragmentPopper, SyraVanRouter syraVanRouter) {
    // The null check covers only the returned screen, not the two arguments handed to the module
    // method.
    return Preconditions.checkNotNull(instance.provideDalreDexScreen(fragmentPopper, syraVanRouter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
