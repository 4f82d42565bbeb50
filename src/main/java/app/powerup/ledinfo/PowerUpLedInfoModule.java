/*
 * Supplies the LED info popup's view model to Dagger by asking ViewModelHelper for one tied to the
 * given PowerUpLedInfoView, with a factory that wraps the NavigationState in a
 * PowerUpLedInfoViewModel.
 */
package app.powerup.ledinfo;

import app.symevan.internal.NavigationState;
import app.ui.text.ViewModelHelper;

import com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo.PowerUpLedInfoView;

import dagger.Module;
import dagger.Provides;

@Module
public class PowerUpLedInfoModule {
    @Provides
    public static PowerUpLedInfoViewModel provideLedInfoViewModel(PowerUpLedInfoView view, NavigationState ledModel) {
        return ViewModelHelper.provideViewModel(view, () -> new PowerUpLedInfoViewModel(ledModel)).get(PowerUpLedInfoViewModel.class);
    }
}
