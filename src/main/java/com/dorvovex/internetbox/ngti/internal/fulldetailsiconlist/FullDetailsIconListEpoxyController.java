package com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist;

import app.devicedetails.TopologyNodeItem;
import mirinex.FullDetailsCallback;
import mirinex.FullDetailsIconListModel;
import com.dorvovex.internetbox.ngti.internal.deviceIcon.DeviceIcon;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.List;

/**
 * Builds one icon row per DeviceIcon and marks as selected the icon whose name equals the
 * device's last-seen text.
 */
public class FullDetailsIconListEpoxyController extends TypedEpoxyController<List<DeviceIcon>> {

    public final FullDetailsCallback iconClickListener;
    public TopologyNodeItem device;

    public FullDetailsIconListEpoxyController(FullDetailsCallback callback) {
        iconClickListener = callback;
    }

    public void reloadData(TopologyNodeItem device, List<DeviceIcon> data) {
        // The device is stored before the data because building the models reads it.
        this.device = device;
        setData(data);
    }

    @Override
    public void buildModels(List<DeviceIcon> icons) {
        // Null data builds no models, so the list stays empty.
        if (icons == null) {
            return;
        }
        // Ids are list positions, so keeping the icon order keeps the ids stable across rebuilds.
        int i = 0;
        for (final DeviceIcon icon : icons) {
            // id(long) sets the model id, addTo(controller) adds the model to this controller
            new FullDetailsIconListModel()
                    .id((long) i)
                    .setIconResourceId(icon.getIconResId())
                    .setIconSelected(device.getLastSeenText().equals(icon.getName()))
                    .setClickListener(v -> iconClickListener.onIconSelected(icon))
                    .addTo(this);
            i++;
        }
    }
}
