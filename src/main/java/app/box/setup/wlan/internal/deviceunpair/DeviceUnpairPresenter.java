/*
 * Handles navigation for a single device. showOfflineDevice places a DeviceUnpairView built for
 * the given device into the device details holder container with no tag. trackLedBehaviour opens
 * the LED popup through the LedPresenter held in offlineStore.
 */
package app.box.setup.wlan.internal.deviceunpair;

import androidx.fragment.app.FragmentActivity;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairView;

import app.symevan.internal.NavigationPresenter;
import app.led.popup.LedPresenter;
import app.navigation2.FragmentPopper;
import app.devicedetails.TopologyNodeItem;

public class DeviceUnpairPresenter extends NavigationPresenter {
    public final LedPresenter offlineStore;

    public DeviceUnpairPresenter(FragmentPopper pop, LedPresenter offlineStore) {
        super(pop);
        this.offlineStore = offlineStore;
    }

    public void showOfflineDevice(FragmentManager card, TopologyNodeItem device) {
        // The view is built on every call, before addFragmentIfAbsent is reached.
        DeviceUnpairView view =  DeviceUnpairView.forDevice(device);
        getValue().addFragmentIfAbsent(view, card, com.dorvovex.internetbox.R.id.device_details_holder_container, null);
    }

    public void trackLedBehaviour(FragmentActivity activity) {
        // A fixed path string is passed to the popup together with the activity. Nothing about the
        // device goes into it.
        offlineStore.showLedPopup(activity, "WLANBoxDeviceList/OfflineDeviceInformation/LedBehaviour");
    }
}
