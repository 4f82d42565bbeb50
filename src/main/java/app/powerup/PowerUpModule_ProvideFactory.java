package app.powerup;

import app.symevan.internal.NavigationState;

import com.dorvovex.internetbox.ngti.internal.powerup.PowerUpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PowerUpModule_ProvideFactory implements Factory<PowerUpViewModel> {
  /**
   * Throws NullPointerException with this message if providePowerUpViewModel returns null.
   */
  public static PowerUpViewModel provideInstance(PowerUpView powerUpView, NavigationState tipsModel) {
    return Preconditions.checkNotNull(PowerUpModule.providePowerUpViewModel(powerUpView, tipsModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
