/*
 * Shows a camera's battery level as a list row and keeps it current by observing the bound
 * CommonCamera. bindDevice swaps the observed camera and pulls the level once. Later
 * "state:battery" notifications re-run refreshBattery on the UI thread, which copies the level
 * into the content parameter that updateHolder binds. clear must be called to stop observing.
 */
package app.home.listitem;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBatteryLevel;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.CommonCamera;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import app.home.sections.ListItemContent;
import app.home.recycler.adapters.HomeListItemType;
import app.camera.events.ListItemViewHolder;

import java.util.Observable;
import java.util.Observer;

public class BatteryLevelItem extends ListItem implements Observer {

    public CommonCamera camera;

    public BatteryLevelItem(ListItemContent content) {
        super(content);
        this.viewType = HomeListItemType.TYPE_BATTERY_LEVEL;
    }

    /**
     * The device must be a CommonCamera or null. The old camera is detached first, so the item
     * observes at most one camera, and null leaves it observing none.
     */
    public void bindDevice(Device device) {
        CommonCamera next = (CommonCamera) device;
        if (this.camera != null) {
            this.camera.deleteObserver(this);
        }
        this.camera = next;
        if (this.camera != null) {
            this.camera.addObserver(this);
            refreshBattery();
        }
    }

    @Override
    public void clear() {
        if (this.camera != null) {
            this.camera.deleteObserver(this);
        }
    }

    @Override
    public void update(Observable observable, final Object change) {
        if (observable instanceof CommonCamera) {
            // Notifications may arrive on any thread, so the check and the refresh run on the UI
            // thread; any other change value is ignored.
            AppHolder.runOnUiThread(() -> {
                if ("state:battery".equals(change)) {
                    refreshBattery();
                }
            });
        }
    }

    @Override
    public void updateHolder(ListItemViewHolder holder) {
        VHBatteryLevel batteryLevelViewHolder = (VHBatteryLevel) holder;
        if (batteryLevelViewHolder != null) {
            batteryLevelViewHolder.bind(getContent());
        }
    }

    public final void refreshBattery() {
        if (camera == null) return;
        // A null battery keeps the previous parameter, but the row is still redrawn.
        if (this.camera.getBattery() != null) {
            getContent().setParameter(this.camera.getBattery());
        }

        refreshItemOnListWithPayload();
    }

}
