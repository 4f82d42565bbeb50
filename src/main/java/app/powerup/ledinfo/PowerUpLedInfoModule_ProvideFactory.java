package app.powerup.ledinfo;

import app.symevan.internal.NavigationState;

import com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo.PowerUpLedInfoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PowerUpLedInfoModule_ProvideFactory implements Factory<PowerUpLedInfoViewModel> {
  /**
   * Throws NullPointerException with this message if provideLedInfoViewModel returns null.
   */
  public static PowerUpLedInfoViewModel provideInstance(PowerUpLedInfoView powerUpLedInfoView, NavigationState ledModel) {
    return Preconditions.checkNotNull(PowerUpLedInfoModule.provideLedInfoViewModel(powerUpLedInfoView, ledModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
