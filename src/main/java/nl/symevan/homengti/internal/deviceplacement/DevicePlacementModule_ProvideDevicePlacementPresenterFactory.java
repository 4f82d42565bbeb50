/*
 * Dagger factory that turns a DevicePlacementView provider into a presenter: get delegates to
 * createPresenter, which pulls the view and passes it to the static providePresenter.
 */
package nl.symevan.homengti.internal.deviceplacement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevicePlacementModule_ProvideDevicePlacementPresenterFactory implements Factory<DevicePlacementPresenter> {
    private Provider<DevicePlacementView> viewProvider;

    @Override
    public DevicePlacementPresenter get() {
        return createPresenter();
    }

    public DevicePlacementPresenter createPresenter() {
        return providePresenter(this.viewProvider.get());
    }

    public static DevicePlacementPresenter providePresenter(DevicePlacementView view) {
        // Goes through the module method and rejects a null result with a NullPointerException
        // carrying this message.
        return Preconditions.checkNotNull(
                DevicePlacementModule.provideDevicePlacementPresenter(view),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
