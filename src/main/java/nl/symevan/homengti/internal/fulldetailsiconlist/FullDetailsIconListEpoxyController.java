/*
 * Turns a list of DeviceIcon entries into one clickable row per icon and marks the row whose
 * device type equals the current device's summary. reloadData stores the device before setData,
 * because buildModels reads that device for every icon.
 */
package nl.symevan.homengti.internal.fulldetailsiconlist;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.List;

import nl.symevan.homengti.internal.deviceIcon.DeviceIcon;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;

public class FullDetailsIconListEpoxyController extends TypedEpoxyController<List<DeviceIcon>> {

    private final OnIconClickListener iconClickListener;
    private TopologyNodeViewItem device;

    FullDetailsIconListEpoxyController(OnIconClickListener iconClickListener) {
        this.iconClickListener = iconClickListener;
    }

    void reloadData(TopologyNodeViewItem device, List<DeviceIcon> iconTables) {
        // Set before setData, since setData can lead to a buildModels call that dereferences
        // device.
        this.device = device;
        setData(iconTables);
    }

    @Override
    protected void buildModels(List<DeviceIcon> data) {
        // A null list builds no rows, and an empty list also builds none.
        if (data == null) return;
        int i = 0;
        for (DeviceIcon icon : data) {
            // Ids are the list positions 0, 1, 2 and so on, so a position keeps its id across
            // reloads. The click passes the DeviceIcon itself to the listener, not its position.
            new FullDetailsIconListEpoxyModel_()
                    .withId(i++)
                    .setIconResourceId(icon.getIconResId())
                    .setIconSelected(device.getSummary().equals(icon.getDeviceType()))
                    .setClickListener(v -> iconClickListener.onIconClick(icon))
                    .addTo(this);
        }
    }
}
