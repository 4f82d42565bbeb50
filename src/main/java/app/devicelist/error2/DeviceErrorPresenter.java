/*
 * Shows a no-internet or no-local-network error. Each method builds a new error fragment and hands
 * it to the held FragmentAdder, which places it in R.id.loading_container through the
 * FragmentManager passed as cardType.
 */
package app.devicelist.error2;

import androidx.fragment.app.FragmentManager;

import app.symevan.internal.Holder;
import app.navigation2.FragmentAdder;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorNoInternetView;
import com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorNoLocalNetworkView;

public class DeviceErrorPresenter extends Holder<FragmentAdder> {
    public DeviceErrorPresenter(FragmentAdder value) {
        super(value);
    }

    public void showNoInternet(FragmentManager cardType) {
        FullDeviceListErrorNoInternetView view = new FullDeviceListErrorNoInternetView();
        // A new fragment instance is constructed on every call before it is passed to addFragment.
        getValue().addFragment(view, cardType, R.id.loading_container, null, false);
    }

    public void showNoLocalNetwork(FragmentManager cardType) {
        FullDeviceListErrorNoLocalNetworkView view = new FullDeviceListErrorNoLocalNetworkView();
        getValue().addFragment(view, cardType, R.id.loading_container, null, false);
    }
}
