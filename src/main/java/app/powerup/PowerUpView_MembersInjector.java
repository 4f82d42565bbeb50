package app.powerup;

import com.dorvovex.internetbox.ngti.internal.powerup.PowerUpView;

import dagger.MembersInjector;

/**
 * Field content receives the view model and navigator the presenter.
 */
public final class PowerUpView_MembersInjector implements MembersInjector<PowerUpView> {
    public static void injectViewModel(PowerUpView instance, PowerUpViewModel viewModel) {
        instance.content = viewModel;
    }

    public static void injectPresenter(PowerUpView instance, PowerUpPresenter presenter) {
        instance.navigator = presenter;
    }
}
