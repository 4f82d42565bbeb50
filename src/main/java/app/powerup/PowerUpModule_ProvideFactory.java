/*
 * Dagger factory that turns providers of the power-up view and the NavigationState into a
 * PowerUpViewModel. On every call, get() pulls one value from each provider and hands them to
 * provideInstance. provideInstance delegates to PowerUpModule.providePowerUpViewModel and rejects
 * a null result.
 */
package app.powerup;

import app.symevan.internal.NavigationState;

import com.dorvovex.internetbox.ngti.internal.powerup.PowerUpView;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class PowerUpModule_ProvideFactory implements Factory<PowerUpViewModel> {
  public final Provider<PowerUpView> powerUpViewProvider;

  public final Provider<NavigationState> tipsModelProvider;

  public PowerUpModule_ProvideFactory(Provider<PowerUpView> powerUpViewProvider, Provider<NavigationState> tipsModelProvider) {
    this.powerUpViewProvider = powerUpViewProvider;
    this.tipsModelProvider = tipsModelProvider;
  }

  @Override
  public PowerUpViewModel get() {
    return provideInstance(powerUpViewProvider.get(), tipsModelProvider.get());
  }

  public static PowerUpModule_ProvideFactory create(Provider<PowerUpView> powerUpViewProvider, Provider<NavigationState> tipsModelProvider) {
    return new PowerUpModule_ProvideFactory(powerUpViewProvider, tipsModelProvider);
  }

  public static PowerUpViewModel provideInstance(PowerUpView powerUpView, NavigationState tipsModel) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // method returns null, so callers never receive null from get().
    return Preconditions.checkNotNull(PowerUpModule.providePowerUpViewModel(powerUpView, tipsModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
