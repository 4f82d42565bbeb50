/*
 * Opens the full device list screen: showFullDeviceList builds a FullDeviceListView from the given
 * item and passes it to the DetailsRender given at construction, which adds it as a fragment into
 * the loading container.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.ngti.internal.Coordinator;
import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;

public class FullDeviceListCoordinator extends Coordinator<DetailsRender> {

    public FullDeviceListCoordinator(DetailsRender render) {
        super(render);
    }

    public void showFullDeviceList(FragmentManager fragmentManager, FullDeviceListViewItem the) {
        FullDeviceListView view = FullDeviceListView.newInstance(the);
        getRender().addFragment(view, fragmentManager, com.dorvovex.internetbox.R.id.loading_container, null, false);
    }
}
