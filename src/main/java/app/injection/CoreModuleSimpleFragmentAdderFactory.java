/*
 * Dagger factory that fetches a SimpleFragmentAdder from CoreModule on every get() call.
 */
package app.injection;

import app.navigation2.SimpleFragmentAdder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModuleSimpleFragmentAdderFactory implements Factory<SimpleFragmentAdder> {
  public final CoreModule module;

  public CoreModuleSimpleFragmentAdderFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public SimpleFragmentAdder get() {
    return provideSimpleFragmentAdder(module);
  }

  public static CoreModuleSimpleFragmentAdderFactory create(CoreModule module) {
    return new CoreModuleSimpleFragmentAdderFactory(module);
  }

  /**
   * A null result from CoreModule.provideSimpleFragmentAdder() makes checkNotNull throw a
   * NullPointerException carrying this message; nothing is stored, so repeated calls invoke the
   * module again.
   */
  public static SimpleFragmentAdder provideSimpleFragmentAdder(CoreModule instance) {
    return Preconditions.checkNotNull( instance.provideSimpleFragmentAdder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
