/*
 * Wraps CoreModule.provideFragmentAdder as a Dagger Factory, with get() delegating to the static
 * method.
 */
package app.injection;

import app.navigation2.FragmentAdder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFragmentAdderFactory implements Factory<FragmentAdder> {
  public final CoreModule module;

  public ProvideFragmentAdderFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public FragmentAdder get() {
    return provideFragmentAdder(module);
  }

  public static ProvideFragmentAdderFactory create(CoreModule module) {
    return new ProvideFragmentAdderFactory(module);
  }

  /**
   * Calls the module on every invocation, and CoreModule builds a new FragmentAdder each time, so
   * single-instance behaviour must come from whatever caches this factory; null throws
   * NullPointerException.
   */
  public static FragmentAdder provideFragmentAdder(CoreModule module) {
    return Preconditions.checkNotNull(
        module.provideFragmentAdder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
