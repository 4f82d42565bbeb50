/*
 * Opens the rename screen by building a ChangeNameView for a topology node and the name being
 * edited, then handing it to the PopRender inherited from MainCoordinator.
 */
package com.dorvovex.internetbox.ngti.internal.changename;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import app.devicedetails.TopologyNodeItem;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

public class ChangeNameCoordinator extends MainCoordinator {
    public ChangeNameCoordinator(PopRender render) {
        super(render);
    }

    public void showChangeName(FragmentManager fragmentManager,
                               TopologyNodeItem topologyNodeViewItem,
                               String changedname) {

        // The item and the typed name go into the fragment through newInstance; ChangeNameModule
        // later reads the item back through getItem to build the presenter.
        ChangeNameView changeNameView = ChangeNameView.newInstance(topologyNodeViewItem, changedname);
        // The view is placed in the R.id.parent container, and the last argument is passed as
        // null.
        getRender().addFragmentIfAbsent(changeNameView, fragmentManager, R.id.parent, null);
    }

}
