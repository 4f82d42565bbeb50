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
        // A new placement view takes the details' place in R.id.parent with no tag, so closing it
        // makes the details' view, and with it their bar, again.
        getValue().addFragmentIfAbsent(view, card, com.dorvovex.internetbox.R.id.parent, null);
    }
}
