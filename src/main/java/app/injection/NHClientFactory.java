/*
 * Adapts NHClientModule to Dagger's Factory interface; get() delegates to the static
 * provideNHClient with the stored module.
 */
package app.injection;

import com.dorvovex.internetbox.ngti.NHClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NHClientFactory implements Factory<NHClient> {
  public final NHClientModule module;

  public NHClientFactory(NHClientModule module) {
    this.module = module;
  }

  @Override
  public NHClient get() {
    return provideNHClient(module);
  }

  public static NHClientFactory create(NHClientModule module) {
    return new NHClientFactory(module);
  }

  /**
   * Calls the module each time and passes the result through checkNotNull, so a null client throws
   * NullPointerException instead of being injected.
   */
  public static NHClient provideNHClient(NHClientModule module) {
    return Preconditions.checkNotNull(
        module.provideNHClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
