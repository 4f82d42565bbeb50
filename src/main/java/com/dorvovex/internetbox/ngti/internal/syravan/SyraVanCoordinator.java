/*
 * Shows the SyraVan screen as a fragment in the parent container, passing a null tracking tag to
 * the render. It opens the change-name screen for a chosen topology node through
 * ChangeNameCoordinator, using a fixed SyraVan tracking path.
 */
package com.dorvovex.internetbox.ngti.internal.syravan;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameCoordinator;
import app.devicedetails.TopologyNodeItem;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

public class SyraVanCoordinator extends MainCoordinator {
    /**
     * Assigned only in the constructor, and used solely to open the change-name screen.
     */
    private ChangeNameCoordinator changeNameCoordinator;

    public SyraVanCoordinator(PopRender render, ChangeNameCoordinator changeNameCoordinator) {
        super(render);
        this.changeNameCoordinator = changeNameCoordinator;
    }

    public void show(FragmentManager fragmentManager) {
        SyraVanView fragment = new SyraVanView();
        getRender().addFragmentIfAbsent(fragment, fragmentManager, com.dorvovex.internetbox.R.id.parent, null);
    }

    /**
     * The node item is passed on unchanged; the tracking path tells the change-name screen that it
     * was opened from SyraVan.
     */
    void openChangeName(FragmentManager fragmentManager, TopologyNodeItem topologyNodeViewItem) {
        changeNameCoordinator.showChangeName(fragmentManager, topologyNodeViewItem,
                "WLANBoxInstallation/SyraVan/ChangeName");
    }
}
