/*
 * Keeps the Syladex home-list rows refreshed together: addItem registers this observer on a row's
 * device and stores the row, and when an observed master DeviceSyladex notifies, every other
 * stored row is re-notified through the adapter with a payload. Nothing is refreshed until
 * setAdapter has been called.
 */
package app.device.util;

import com.dorvovex.internetbox.model.home.items.HomeDeviceSyladexItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSyladex;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Refreshes the other Syladex rows when a master speaker changes.
 */
public class SyladexItemObserver implements Observer {
    public List<HomeDeviceSyladexItem> items = new ArrayList<>();
    public AbstractRecyclerAdapter adapter;

    public void setAdapter(AbstractRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof DeviceSyladex) {
            DeviceSyladex device = (DeviceSyladex) o;

            if (device.isMaster()) {
                for (HomeDeviceSyladexItem item : items) {
                    // The row of the changed device itself is skipped.
                    if (!item.getDevice().getId().equals(device.getId()) && adapter != null) {
                        adapter.notifyItemByReferenceWithPayload(item);
                    }
                }
            }
        }
    }

    public void addItem(HomeDeviceSyladexItem device) {
        device.getDevice().addObserver(this);
        items.add(device);
    }
}
