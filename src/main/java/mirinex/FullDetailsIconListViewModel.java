/*
 * Holds state for the full-details icon list screen: the device icons, the item currently
 * selected, and a task run through a WifiConnector built around the device-type repository. The
 * selection starts as the screen's device and is replaced by whatever loadIcons delivers. Saved
 * selections and task state are watched through observers tied to a lifecycle owner.
 */
package mirinex;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.dorvovex.internetbox.ngti.NHClient;

import com.dorvovex.internetbox.ngti.internal.deviceIcon.DeviceIconTable;
import com.dorvovex.internetbox.ngti.internal.deviceIcon.DeviceIcon;
import app.devicedetails.TopologyNodeItem;
import app.symevan.internal.CachedValueRepository;
import app.symevan.internal.SerializableStore;
import app.symevan.internal.WifiConnector;

import java.util.List;

public class FullDetailsIconListViewModel extends ViewModel implements WifiConnector.ConnectorCallback {

    /**
     * Name passed with the store to CachedValueRepository.
     */
    public final String tag = "deviceIconItem";

    public final NHClient nhClient;
    public final WifiConnector taskController;
    public final CachedValueRepository<TopologyNodeItem> itemState;

    public TopologyNodeItem selectedIcon;

    public FullDetailsIconListViewModel(NHClient nhClient, DeviceTypeRepository taskController,
                                        SerializableStore<TopologyNodeItem> itemState, TopologyNodeItem icon) {
        this.nhClient = nhClient;
        this.selectedIcon = icon;
        this.taskController = new WifiConnector(taskController);
        this.itemState = new CachedValueRepository<>(itemState, tag);
    }

    public List<DeviceIcon> getIconItems(Context context) {
        return DeviceIconTable.buildDeviceIcons(context, nhClient);
    }

    public void loadIcons(Context context) {
        // The callback overwrites selectedIcon, so later loads start from the loaded item instead
        // of the initial device.
        itemState.load(context, selectedIcon, item -> selectedIcon = item);
    }

    public void cancelLoad() {
        taskController.cancel();
    }

    public String getLoadState() {
        // Returns the connector's SSID, not a ConnectState; observeLoadState delivers the state.
        return taskController.getSsid();
    }

    public void reset() {
        // Stops the item load before cancelling the connector task.
        itemState.cancelLoad();
        cancelLoad();
    }

    public void observeLoadState(LifecycleOwner owner, Observer<WifiConnector.ConnectState> action) {
        taskController.observe(owner, action);
    }

    public void selectIcon(Context context, TopologyNodeItem icon) {
        itemState.save(context, icon);
    }

    public void observeIcon(LifecycleOwner owner, Observer<TopologyNodeItem> action) {
        itemState.observe(owner, action);
    }

    public void startIconTask(TopologyNodeItem icon, String ssid) {
        taskController.connect(icon, ssid);
    }
}
