/*
 * Refreshes Syladex tiles on the home grid when a group master changes. The device of each added
 * item is observed, and a notification from a master Syladex asks the adapter to redraw every
 * other tracked item with a payload. Nothing is redrawn until an adapter is set.
 */
package com.dorvovex.internetbox.utils.devices;

import com.dorvovex.internetbox.model.home.items.HomeDeviceSyladexItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSyladex;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class SyladexDevicesGridHelper implements Observer {

    private AbstractRecyclerAdapter adapter;

    List<HomeDeviceSyladexItem> items = new ArrayList<>();

    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof DeviceSyladex) {
            DeviceSyladex syladex = (DeviceSyladex)o;
            if (syladex.isMaster()) {
                for (HomeDeviceSyladexItem item : items) {
                    if (!item.getDevice().getId().equals(syladex.getId())) {
                        if (adapter != null) {
                            adapter.notifyItemByReferenceWithPayload(item);
                        }
                    }
                }
            }
        }
    }

    public void setAdapter(AbstractRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Registers the observer before storing the item; adding the same item twice puts it in the
     * list twice.
     */
    public void addItem(HomeDeviceSyladexItem item) {
        item.getDevice().addObserver(this);
        items.add(item);
    }
}
