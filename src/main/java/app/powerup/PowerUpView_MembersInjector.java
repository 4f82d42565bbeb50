/*
 * Fills the injected fields of a PowerUpView: injectMembers takes one value from each provider,
 * storing the view model in the view's content field and the presenter in its navigator field. The
 * static inject methods let the same assignments be made without an injector instance.
 */
package app.powerup;

import com.dorvovex.internetbox.ngti.internal.powerup.PowerUpView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PowerUpView_MembersInjector implements MembersInjector<PowerUpView> {
    public final Provider<PowerUpViewModel> viewModelProvider;

    public final Provider<PowerUpPresenter> presenterProvider;

    public PowerUpView_MembersInjector(Provider<PowerUpViewModel> viewModelProvider, Provider<PowerUpPresenter> presenterProvider) {
        this.viewModelProvider = viewModelProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PowerUpView> create(Provider<PowerUpViewModel> viewModelProvider, Provider<PowerUpPresenter> presenterProvider) {
        return new PowerUpView_MembersInjector(viewModelProvider, presenterProvider);
    }

    @Override
    public void injectMembers(PowerUpView instance) {
        // The view model is fetched and assigned before the presenter, and each injectMembers call
        // asks both providers again.
        injectViewModel(instance, viewModelProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectViewModel(PowerUpView instance, PowerUpViewModel viewModel) {
        instance.content = viewModel;
    }

    public static void injectPresenter(PowerUpView instance, PowerUpPresenter presenter) {
        instance.navigator = presenter;
    }
}
