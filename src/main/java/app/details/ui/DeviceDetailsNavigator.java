/*
 * Routes the device-details screens to where they open. The details list fragment is built here
 * and placed in the R.id.parent container. The overview, rename, LED and reception screens are
 * handed to the four injected navigators. Most delegating calls also pass a fixed path string,
 * such as "DeviceList/DeviceDetails/ChangeName", naming the screen being opened.
 */
package app.details.ui;

import android.app.Activity;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListView;

import app.booster.reception.BoosterReceptionRouter;
import app.changename.ChangeNameRouter;
import app.devicedetails.TopologyNodeItem;
import app.led.popup.LedPresenter;
import app.symevan.internal.NavigationPresenter;
import mirinex.FullDetailsPresenter;
import app.navigation2.FragmentPopper;

public class DeviceDetailsNavigator extends NavigationPresenter {
    public final FullDetailsPresenter overviewNavigator;
    public final ChangeNameRouter renameNavigator;
    public final LedPresenter ledNavigator;
    public final BoosterReceptionRouter receptionNavigator;

    /**
     * appSettings goes only to the superclass; the other four arguments are kept for the show
     * methods below.
     */
    public DeviceDetailsNavigator(FragmentPopper appSettings, FullDetailsPresenter overviewNavigator,
            ChangeNameRouter renameNavigator,
            LedPresenter ledNavigator, BoosterReceptionRouter receptionNavigator) {
        super(appSettings);
        this.overviewNavigator = overviewNavigator;
        this.renameNavigator = renameNavigator;
        this.ledNavigator = ledNavigator;
        this.receptionNavigator = receptionNavigator;
    }

    /**
     * Unlike the other show methods, this one creates the list view from the selection itself
     * instead of delegating to a navigator.
     */
    public void showDetailsList(androidx.fragment.app.FragmentManager manager, DeviceSelection selection) {
        FullDetailsListView view = FullDetailsListView.newInstance(selection);
        getValue().addFragmentIfAbsent(view, manager, R.id.parent, null);
    }

    public void showOverview (androidx.fragment.app.FragmentManager manager, TopologyNodeItem device) {
        overviewNavigator.showFullDetails(manager, device);
    }

    public void showReceptionRecommendation(androidx.fragment.app.FragmentManager manager) {
        // The reception screen goes into the same R.id.parent container that showDetailsList uses.
        receptionNavigator.showExistingBoosterView(manager, R.id.parent, "DeviceList/DeviceDetails/ReceptionRecommendation");
    }

    public void showLedBehaviour(Activity a) {
        ledNavigator.showLedPopup(a, "DeviceList/DeviceDetails/LedBehaviour");
    }

    public void showChangeName(androidx.fragment.app.FragmentManager manager, TopologyNodeItem device) {
        renameNavigator.showChangeNameScreen(manager, device, "DeviceList/DeviceDetails/ChangeName");
    }

    public void showHome(Activity a) {
        // Opens the booster LED popup through the LED navigator, with no path string, unlike
        // showLedBehaviour.
        ledNavigator.showBoosterLedPopup(a);
    }
}
