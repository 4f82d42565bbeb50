/*
 * Fills the device grid on each data refresh: favourite devices come first, then other toggleable
 * devices, up to the number of tiles the widget's size allows. Both selections walk the device map
 * in its own iteration order, so favourites appear in map order rather than in the order of the
 * saved list. When the grid is at its 15-tile cap and the pending count exceeds 15, a see-all tile
 * is appended with the overflow count.
 */
package app.widget.grid;

import android.app.Application;
import android.widget.RemoteViews;

import com.dorvovex.internetbox.R;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import app.data.AppDataManager;
import app.device.util.DeviceUtils;
import app.home.icons.RoomUtils;
import app.ui.AppAccessor;
import app.widget.WidgetGridFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DevicesWidgetFactory extends WidgetGridFactory {

    public DevicesWidgetFactory(int appWidgetId) {
        super(appWidgetId);
    }

    @Override
    public void onDataSetChanged() {
        final Map<String, Device> deviceMap = RoomUtils.getDevicesById();
        final int maxTileCount = getMaxTileCount();
        final List<String> favourites = AppDataManager.getInstance().getFavourites("devicesWidgetFavourites");

        final List<Device> favouritesDevices = selectFavourites(deviceMap, maxTileCount, favourites);

        final List<Device> remainingDevices =
                selectRemaining(deviceMap, maxTileCount, favourites, favouritesDevices.size());

        // Selections are computed before clearing, so items is emptied and refilled in one step.
        items.clear();

        for (final Device device : favouritesDevices) {
            items.add(new DeviceWidgetItem(device));
        }

        for (final Device device : remainingDevices) {
            items.add(new DeviceWidgetItem(device));
        }

        // Only a full 15-tile grid gets the see-all tile, so the item count can reach 16. For
        // example, 22 pending devices add a tile reading +7.
        if (maxTileCount == 15) {
            final int pendingCount = DeviceUtils.getPendingCount();
            if (pendingCount > 15) {
                items.add(new MoreTilesWidgetItem(pendingCount - 15));
            }
        }
    }

    public final List<Device> selectFavourites(
            Map<String, Device> deviceMap,
            int maxTileCount,
            List<String> favourites
    ) {
        final List<Device> selectedDevices = new ArrayList<>();
        // This counts list entries, so the loop can stop once every favourite has been seen,
        // whether or not it was selectable. Duplicate ids keep the count from reaching zero, and
        // the loop then runs to the end of the map.
        int remainingFavourites = favourites.size();
        if (remainingFavourites > 0) {
            for (final Device device : deviceMap.values()) {
                if (selectedDevices.size() >= maxTileCount) {
                    break;
                }
                final String deviceId = device.getId();
                if (favourites.contains(deviceId)) {
                    if (isSelectable(device)) {
                        selectedDevices.add(device);
                    }
                    remainingFavourites--;
                    if (remainingFavourites == 0) {
                        break;
                    }
                }
            }
        }

        return selectedDevices;
    }

    public final List<Device> selectRemaining(Map<String, Device> deviceMap,
                                              int maxTileCount,
                                              List<String> favourites,
                                              int selectedDevices) {
        final List<Device> remainingDevices = new ArrayList<>();
        for (final Device device : deviceMap.values()) {
            // The cap counts favourites already chosen, so a maximum of 12 with 5 favourites
            // leaves room for 7 more.
            if (remainingDevices.size() + selectedDevices >= maxTileCount) {
                break;
            }
            // Favourite ids are excluded so no device appears twice.
            if (isSelectable(device) && !favourites.contains(device.getId())) {
                remainingDevices.add(device);
            }
        }

        return remainingDevices;
    }

    public final boolean isSelectable(Device device) {
        // Only devices that are available and have toggling enabled get a tile.
        return DeviceUtils.isAvailable(device, true) && device.isToggleEnabled();
    }

    @Override
    public RemoteViews getLoadingView() {
        final Application app = AppAccessor.getApp();
        return new RemoteViews(app.getPackageName(), R.layout.view_widget_grid_device_tile_loading);
    }
}
