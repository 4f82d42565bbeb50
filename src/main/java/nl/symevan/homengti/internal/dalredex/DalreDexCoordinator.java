/*
 * Coordinator for the DalreDex step: show places a fresh DalreDexView through the render kept by
 * MainCoordinator, and showSyraVan hands off to the SyraVanCoordinator given at construction.
 */
package nl.symevan.homengti.internal.dalredex;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.MainCoordinator;
import nl.symevan.homengti.internal.syravan.SyraVanCoordinator;
import nl.symevan.homengti.internal.render.PopRender;

public class DalreDexCoordinator extends MainCoordinator {

    private final SyraVanCoordinator syraVanCoordinator;

    public DalreDexCoordinator(PopRender render, SyraVanCoordinator syraVanCoordinator) {
        super(render);
        this.syraVanCoordinator = syraVanCoordinator;
    }

    /**
     * Each call shows a new DalreDexView in R.id.parent, so no view state carries over from an
     * earlier visit.
     */
    public void show(final FragmentManager fragmentManager) {
        DalreDexView dalreDexView = new DalreDexView();

        getRender().showFragment(dalreDexView, fragmentManager, R.id.parent, null);
    }

    /**
     * Package-private, so only code in this package can trigger the hand-off to SyraVan.
     */
    void showSyraVan(FragmentManager fragmentManager) {
        syraVanCoordinator.show(fragmentManager);
    }
}
