/*
 * Drives navigation for the SysaVel step: it adds a new SysaVelView to the R.id.parent container
 * through the PopRender from the base class and hands requests for the IxteRel screen or the
 * connection test to the two coordinators it was given. Besides those references it keeps no
 * state, so each method acts only on the FragmentManager passed in.
 */
package com.dorvovex.internetbox.ngti.internal.sysavel;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import com.dorvovex.internetbox.ngti.internal.caltetix.CalteTixCoordinator;
import com.dorvovex.internetbox.ngti.internal.ixterel.IxteRelCoordinator;
import com.dorvovex.internetbox.ngti.internal.connectiontest.ConnectionTestCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

public class SysaVelCoordinator extends MainCoordinator {

    private final IxteRelCoordinator ixteRelCoordinator;
    private final ConnectionTestCoordinator connectionTestCoordinator;

    public SysaVelCoordinator(PopRender render, IxteRelCoordinator ixteRelCoordinator, ConnectionTestCoordinator connectionTestCoordinator) {
        super(render);
        this.ixteRelCoordinator = ixteRelCoordinator;
        this.connectionTestCoordinator = connectionTestCoordinator;
    }

    public void showSysaVel(FragmentManager manager) {
        // A null back-stack name is the default; callers needing to return here by name use
        // showSysaVelFragment.
        showSysaVelFragment(manager, null);
    }

    /**
     * backStackName may be null; it is handed unchanged to the render along with the new view.
     */
    public void showSysaVelFragment(FragmentManager manager, String backStackName) {
        SysaVelView sysaVelView = new SysaVelView();
        getRender().addFragmentIfAbsent(sysaVelView, manager, R.id.parent, backStackName);
    }

    @Override
    public void showPopup(FragmentManager fragmentManager) {
        // Here the popup action pops the stack back to the add-box entry named by
        // CalteTixCoordinator and opens no popup.
        getRender().popFragment(fragmentManager, CalteTixCoordinator.addBoxClassName);
    }

    void showIxteRel(FragmentManager fragmentManager) {
        ixteRelCoordinator.showIxteRel(fragmentManager);
    }

    void showConnectionTest(FragmentManager fragmentManager) {
        connectionTestCoordinator.show(fragmentManager);
    }
}
