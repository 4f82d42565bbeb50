/*
 * Dagger factory that asks CoreModule for a FragmentPopper each time get() is called.
 */
package app.injection;

import app.navigation2.FragmentPopper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModuleFragmentPopperFactory implements Factory<FragmentPopper> {
  public final CoreModule module;

  public CoreModuleFragmentPopperFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public FragmentPopper get() {
    return provideFragmentPopper(module);
  }

  public static CoreModuleFragmentPopperFactory create(CoreModule module) {
    return new CoreModuleFragmentPopperFactory(module);
  }

  /**
   * If CoreModule.provideFragmentPopper() returns null, checkNotNull throws a NullPointerException
   * with this message; nothing is cached, so each call reaches the module again.
   */
  public static FragmentPopper provideFragmentPopper(CoreModule instance) {
    return Preconditions.checkNotNull( instance.provideFragmentPopper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
