/*
 * Dagger factory for PowerUpLedInfoNavigator. get() resolves a FragmentAdder and passes it, with
 * the stored ServiceModule, to the static provideHelper, which calls
 * providePowerUpLedInfoNavigator. Nothing is cached, so each get() calls the module again.
 */
package app.injection;

import app.navigation2.FragmentAdder;
import app.powerup.ledinfo.PowerUpLedInfoNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperFactory implements Factory<PowerUpLedInfoNavigator> {
  public final ServiceModule module;

  public final Provider<FragmentAdder> contextProvider;

  public HelperFactory(ServiceModule module, Provider<FragmentAdder> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override public PowerUpLedInfoNavigator get() {
    return provideHelper(module, contextProvider.get());
  }

  public static HelperFactory create(ServiceModule module, Provider<FragmentAdder> contextProvider) {
    return new HelperFactory(module, contextProvider);
  }

  public static PowerUpLedInfoNavigator provideHelper(ServiceModule instance,
      FragmentAdder context) {
    // A null navigator from the module makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.providePowerUpLedInfoNavigator(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
