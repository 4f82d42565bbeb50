/*
 * Error fragment added by DeviceListErrorCoordinator.showNoInternetError, built on
 * ErrorNoInternetView. It reports the WLANBoxError analytics state and returns the wlan_box string
 * resource. It supplies two click actions: one makes the enclosing DeviceLoadingView reload, the
 * other closes the screen.
 */
package nl.symevan.homengti.internal.devicelist.error;

import android.view.View;

import javax.inject.Inject;
import javax.inject.Named;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.deviceloading.DeviceLoadingView;
import nl.symevan.homengti.internal.error.ErrorNoInternetView;

public class DeviceListErrorNoInternetView extends ErrorNoInternetView {

    @Inject
    @Named("internet")
    DeviceListErrorPresenter presenter;
    @Inject
    DeviceListErrorCoordinator coordinator;


    @Override
    protected String getAnalyticsState() {
        return "WLANBoxError";
    }

    @Override
    protected View.OnClickListener updateSeparatorVisibility() {
        return this::navigateBack;
    }

    /**
     * The cast needs this fragment to sit inside a DeviceLoadingView, as it does when added
     * through that view's child FragmentManager; otherwise the cast or the null parent makes this
     * throw.
     */
    private void navigateBack(View view) {
        ((DeviceLoadingView) getParentFragment()).reload();
    }

    @Override
    protected int isContentScrollable() {
        return R.string.wlan_box;
    }

    @Override
    protected View.OnClickListener scheduleSeparatorUpdate() {
        return this::openNetworkSettings;
    }

    /**
     * Only calls closeScreen from the base class.
     */
    private void openNetworkSettings(View view) {
        closeScreen();
    }
}
