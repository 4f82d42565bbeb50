package app.box.setup.wlan.internal.deviceplacement;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.ngti.internal.deviceplacement.DevicePlacementView;

import app.symevan.internal.NavigationPresenter;
import app.navigation2.FragmentPopper;

public class DevicePlacementPresenter extends NavigationPresenter {

    public DevicePlacementPresenter(FragmentPopper pop) {
        super(pop);
    }

    public void showPlacement(FragmentManager card) {
        DevicePlacementView view = new DevicePlacementView();
        // A new placement view is added into the device details holder container with no tag.
        getValue().addFragmentIfAbsent(view, card, com.dorvovex.internetbox.R.id.device_details_holder_container, null);
    }
}
