/*
 * Navigation for the connection test flow: show places a new ConnectionTestView in the parent
 * container through the render, and showLorviVia hands the next step to the injected
 * LorviViaCoordinator.
 */
package nl.symevan.homengti.internal.connectiontest;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.internal.MainCoordinator;
import nl.symevan.homengti.internal.lorvivia.LorviViaCoordinator;
import nl.symevan.homengti.internal.render.PopRender;

public class ConnectionTestCoordinator extends MainCoordinator {

    private final LorviViaCoordinator detailsCoordinator;

    public ConnectionTestCoordinator(PopRender render, LorviViaCoordinator detailsCoordinator) {
        super(render);
        this.detailsCoordinator = detailsCoordinator;
    }

    public void show(FragmentManager manager) {
        // A new fragment is created on every call, so no view state carries over from an earlier
        // show.
        ConnectionTestView view = new ConnectionTestView();
        getRender().showFragment(view, manager, nl.symevan.homengti.R.id.parent, null);
    }

    void showLorviVia(FragmentManager manager) {
        detailsCoordinator.show(manager);
    }
}
