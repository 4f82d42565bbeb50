/*
 * Coordinator for the completion screen. show places a new SyraVanView in R.id.parent through the
 * shared PopRender, passing no tracking state. openChangeName hands the chosen topology node to
 * the injected ChangeNameCoordinator. Other navigation, such as showContent and showLoading, comes
 * unchanged from MainCoordinator.
 */
package nl.symevan.homengti.internal.syravan;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.MainCoordinator;
import nl.symevan.homengti.internal.changename.ChangeNameCoordinator;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.render.PopRender;

public class SyraVanCoordinator extends MainCoordinator {

    private ChangeNameCoordinator changeNameCoordinator;

    public SyraVanCoordinator(PopRender render, ChangeNameCoordinator changeNameCoordinator) {
        super(render);
        this.changeNameCoordinator = changeNameCoordinator;
    }

    public void show(FragmentManager fragmentManager) {
        SyraVanView syraVanView = new SyraVanView();
        // The null tracking state differs from PrileNoCoordinator.show, which passes the caller's
        // value through.
        getRender().showFragment(syraVanView, fragmentManager, R.id.parent, null);
    }

    /**
     * The analytics path handed on nests under this screen's own state,
     * "WLANBoxInstallation/SyraVan", with "/ChangeName" appended.
     */
    void openChangeName(FragmentManager fragmentManager, TopologyNodeViewItem topologyNodeViewItem) {
        changeNameCoordinator.showChangeName(fragmentManager, topologyNodeViewItem, "WLANBoxInstallation/SyraVan/ChangeName");
    }
}
