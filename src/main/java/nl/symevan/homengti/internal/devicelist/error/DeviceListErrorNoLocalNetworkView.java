/*
 * Error fragment added by DeviceListErrorCoordinator.showNoLocalNetworkError, built on
 * ErrorNoLocalNetworkView. Like its internet counterpart, it reports the WLANBoxError analytics
 * state and returns the wlan_box string resource. It supplies two listeners: one closes the
 * screen, the other makes the parent DeviceLoadingView reload.
 */
package nl.symevan.homengti.internal.devicelist.error;

import android.view.View;

import javax.inject.Inject;
import javax.inject.Named;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.deviceloading.DeviceLoadingView;
import nl.symevan.homengti.internal.error.ErrorNoLocalNetworkView;

public class DeviceListErrorNoLocalNetworkView extends ErrorNoLocalNetworkView {

    @Inject
    @Named("local")
    DeviceListErrorPresenter presenter;

    @Inject
    DeviceListErrorCoordinator coordinator;

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxError";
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
     * Only calls closeScreen from the base class; no settings screen is opened here.
     */
    private void openNetworkSettings(View view) {
        closeScreen();
    }

    @Override
    protected View.OnClickListener updateSeparatorVisibility() {
        return this::navigateBack;
    }

    /**
     * Works only while this fragment's parent is a DeviceLoadingView; reload runs loadDevices
     * there, which pops that view's child back stack and starts a fresh load.
     */
    private void navigateBack(View view) {
        ((DeviceLoadingView) getParentFragment()).reload();
    }
}
