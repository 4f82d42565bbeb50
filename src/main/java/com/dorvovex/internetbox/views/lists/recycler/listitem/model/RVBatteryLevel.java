/*
 * List row that shows a camera's battery level and keeps it current. setDevice registers this row
 * as an Observer on the camera, and update moves each notification to the UI thread. Only a
 * "state:battery" notification copies the camera's battery value into the content and notifies the
 * container. clear removes the observer, so it must be called when the row is discarded to stop
 * further updates.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBatteryLevel;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.CommonCamera;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import java.util.Observable;
import java.util.Observer;

public class RVBatteryLevel extends BaseRecyclerViewItem implements Observer {

    protected CommonCamera camera;

    private Integer battery;

    public RVBatteryLevel(ListItemContent content) {
        super(content);
        viewType = RecyclerViewListItemType.TYPE_BATTERY_LEVEL;
    }

    /********************
     * DEVICE
     ********************/

    public void setDevice(Device camera) {
        // A Device that is not a CommonCamera throws ClassCastException here. A null argument is
        // allowed and only detaches the old camera.
        CommonCamera newCamera = (CommonCamera) camera;
        // The old camera is unregistered first so one row never listens to two cameras.
        if (this.camera != null) {
            this.camera.deleteObserver(this);
        }
        this.camera = newCamera;
        if (this.camera != null) {
            this.camera.addObserver(this);
            // Reads the current value at once instead of waiting for the next notification.
            updateBatteryLevel();
        }
    }

    @Override
    public void clear() {
        super.clear();
        if (this.camera != null) {
            this.camera.deleteObserver(this);
        }
    }

    /********************
     * OBSERVABLE
     ********************/

    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof CommonCamera) {
            AppHolder.runOnUiThread(() -> onStateChanged(arg));
        }
    }

    private void onStateChanged(Object arg) {
        if ("state:battery".equals(arg)) {
            updateBatteryLevel();
        }
    }

    private void updateBatteryLevel() {
        if (camera == null) {
            return;
        }

        // A null battery keeps the previous parameter, but the container is still notified.
        // getContent() must be non-null here.
        boolean isBatteryInitialized = camera.getBattery() != null;
        if (isBatteryInitialized) {
            battery = camera.getBattery();
            getContent().setParameter(battery);
        }

        refreshItemOnListWithPayload();
    }

    /********************
     * UPDATE ITEM
     ********************/

    @Override
    protected void updateHolder(VHBase vhBase) {
        VHBatteryLevel vh = (VHBatteryLevel) vhBase;
        if (vh != null) {
            vh.bind(getContent());
        }
    }

}
