package app.powerup.ledinfo;

import com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo.PowerUpLedInfoView;

import dagger.MembersInjector;

/**
 * Field content receives the view model and ledActions the navigator.
 */
public final class PowerUpLedInfoView_MembersInjector implements MembersInjector<PowerUpLedInfoView> {
    public static void injectViewModel(PowerUpLedInfoView instance, PowerUpLedInfoViewModel viewModel) {
        instance.content = viewModel;
    }

    public static void injectPresenter(PowerUpLedInfoView instance, PowerUpLedInfoNavigator navigator) {
        instance.ledActions = navigator;
    }
}
