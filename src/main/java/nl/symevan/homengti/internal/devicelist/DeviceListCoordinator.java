/*
 * Shows the device list. showDeviceList wraps the items in a new DeviceListView, which keeps them
 * in its arguments, and adds it to R.id.loading_container through the details render.
 */
package nl.symevan.homengti.internal.devicelist;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.Coordinator;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.render.DetailsRender;

public class DeviceListCoordinator extends Coordinator<DetailsRender> {

    public DeviceListCoordinator(DetailsRender render) {
        super(render);
    }

    /**
     * Takes an ArrayList because the view stores the list with putSerializable, which needs a
     * Serializable value.
     */
    public void showDeviceList(FragmentManager fm, ArrayList<TopologyNodeViewItem> items) {
        DeviceListView fragment = DeviceListView.newInstance(items);
        getRender().addFragment(fragment, fm, R.id.loading_container, null, false);
    }
}
