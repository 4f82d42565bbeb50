/*
 * Injects a PowerUpLedInfoView: injectMembers pulls the view model and a PowerUpLedInfoNavigator
 * from their providers and stores them in the view's content and ledActions fields. Although the
 * provider field is named presenterProvider, the value it supplies is the navigator, not a
 * presenter class.
 */
package app.powerup.ledinfo;

import com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo.PowerUpLedInfoView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PowerUpLedInfoView_MembersInjector implements MembersInjector<PowerUpLedInfoView> {
    public final Provider<PowerUpLedInfoViewModel> viewModelProvider;

    public final Provider<PowerUpLedInfoNavigator> presenterProvider;

    public PowerUpLedInfoView_MembersInjector(Provider<PowerUpLedInfoViewModel> viewModelProvider, Provider<PowerUpLedInfoNavigator> presenterProvider) {
        this.viewModelProvider = viewModelProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PowerUpLedInfoView> create(Provider<PowerUpLedInfoViewModel> viewModelProvider, Provider<PowerUpLedInfoNavigator> presenterProvider) {
        return new PowerUpLedInfoView_MembersInjector(viewModelProvider, presenterProvider);
    }

    @Override
    public void injectMembers(PowerUpLedInfoView instance) {
        // The view model is assigned first, then the navigator, and every injectMembers call
        // requests fresh values from both providers.
        injectViewModel(instance, viewModelProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectViewModel(PowerUpLedInfoView instance, PowerUpLedInfoViewModel viewModel) {
        instance.content = viewModel;
    }

    public static void injectPresenter(PowerUpLedInfoView instance, PowerUpLedInfoNavigator navigator) {
        instance.ledActions = navigator;
    }
}
