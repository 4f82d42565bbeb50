/*
 * Opens the icon-picker screen for one topology node: showIconList builds a
 * FullDetailsIconListView from the item and passes it to the inherited PopRender.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

public class FullDetailsIconListCoordinator extends MainCoordinator {

    public FullDetailsIconListCoordinator(PopRender render) {
        super(render);
    }

    public void showIconList(FragmentManager fragmentManager, TopologyNodeViewItem item) {
        FullDetailsIconListView fragment = FullDetailsIconListView.newInstance(item);
        // The fragment goes into the container with id parent through addFragmentIfAbsent, and the
        // final argument is left null.
        getRender().addFragmentIfAbsent(fragment, fragmentManager, com.dorvovex.internetbox.R.id.parent, null);

    }

}
