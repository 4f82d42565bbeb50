/*
 * Supplies the power-up tips view model to Dagger by asking ViewModelHelper for one tied to the
 * given PowerUpView, with a factory lambda that builds a PowerUpViewModel around the
 * NavigationState.
 */
package app.powerup;

import app.symevan.internal.NavigationState;
import app.ui.text.ViewModelHelper;

import com.dorvovex.internetbox.ngti.internal.powerup.PowerUpView;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class PowerUpModule {

    @Provides
    public static PowerUpViewModel providePowerUpViewModel(PowerUpView view, NavigationState tipsModel) {
        return ViewModelHelper.provideViewModel(view, () -> new PowerUpViewModel(tipsModel)).get(PowerUpViewModel.class);
    }
}
