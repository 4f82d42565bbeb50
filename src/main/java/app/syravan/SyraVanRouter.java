/*
 * Navigation for the SyraVan screen. showSyraVan adds a new SyraVanView to the parent container
 * with a null last argument, and trackChangeName opens the change-name screen for a topology node.
 */
package app.syravan;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.syravan.SyraVanView;

import app.symevan.internal.NavigationPresenter;
import app.navigation2.FragmentPopper;
import app.changename.ChangeNameRouter;
import app.devicedetails.TopologyNodeItem;

import androidx.fragment.app.FragmentManager;

public class SyraVanRouter extends NavigationPresenter {

    public ChangeNameRouter analytics;

    public SyraVanRouter(FragmentPopper navigationState, ChangeNameRouter analytics) {
        super(navigationState);
        this.analytics = analytics;
    }

    public void trackChangeName(FragmentManager childFragManager, TopologyNodeItem message) {
        // Every call passes the same fixed path string to ChangeNameRouter, whatever node is
        // given.
        analytics.showChangeNameScreen(childFragManager, message, "WLANBoxInstallation/SyraVan/ChangeName");
    }

    public void showSyraVan(FragmentManager fragmentManager) {
        SyraVanView syraVanView = new SyraVanView();
        getValue().addFragmentIfAbsent(syraVanView, fragmentManager, R.id.parent, null);
    }
}
