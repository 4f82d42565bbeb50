/*
 * Turns one scene into a grid tile for a home-screen widget. The constructor copies the scene's
 * id, name and icon and works out once whether the scene can run. createRemoteViews later draws
 * the tile only from those copied fields. A scene is unavailable when a cached device it sends
 * commands to is offline, and such tiles get a warning badge.
 */
package com.dorvovex.internetbox.widget.scenes;

import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.CommandUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.RulesUtils;
import com.dorvovex.internetbox.widget.AbstractWidgetItem;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.scenes.Scene;

import java.util.Map;

public class SceneWidgetItem extends AbstractWidgetItem {

    public String sceneName;
    public String sceneId;
    public String iconName;
    /**
     * Worked out only at construction from the device cache, so it does not follow later online
     * changes until the item is built again.
     */
    public boolean available;

    public SceneWidgetItem(Scene scene) {
        sceneId = scene.getId();
        sceneName = scene.getName();
        iconName = scene.getIcon();
        available = isAvailable(scene);
    }

    @Override
    public RemoteViews createRemoteViews() {
        RemoteViews views = new RemoteViews(IBAppHolder.getApplication().getPackageName(), R.layout.widget_grid_item);

        views.setTextViewText(R.id.view_widget_grid_device_title, sceneName);

        // Hides the "+N" counter and shows the icon, the reverse of what the show-more tile sets
        // on this shared layout.
        views.setViewVisibility(R.id.view_widget_grid_more, View.GONE);
        views.setViewVisibility(R.id.view_widget_grid_device_tile_icon, View.VISIBLE);

        views.setImageViewResource(R.id.view_widget_grid_device_tile_icon, RulesUtils.getIconResource(iconName));

        // Both warning views are set in each branch, so either state fully defines the badge.
        if (available) {
            views.setViewVisibility(R.id.view_widget_grid_warning_background, View.GONE);
            views.setViewVisibility(R.id.view_widget_grid_warning_icon, View.GONE);
        } else {
            views.setViewVisibility(R.id.view_widget_grid_warning_background, View.VISIBLE);
            views.setViewVisibility(R.id.view_widget_grid_warning_icon, View.VISIBLE);

            views.setImageViewResource(R.id.view_widget_grid_warning_background, R.drawable.warning_background_dark);
            views.setImageViewResource(R.id.view_widget_grid_warning_icon, R.drawable.warning);
        }

        Intent intent = new Intent();
        intent.putExtra("itemId", sceneId);

        views.setOnClickFillInIntent(R.id.tile, intent);

        return views;
    }

    private boolean isAvailable(Scene scene) {
        // Commands are grouped by device id and only the keys are used, so a device with several
        // commands is checked once.
        Map<String, ?> deviceCommands = CommandUtils.getCommandsByDevice(scene.getCommands());

        for (String deviceId : deviceCommands.keySet()) {
            Device device = IBAppHolder.getDataCache().getDevice(deviceId);

            // A device missing from the cache does not make the scene unavailable; only a cached
            // offline device does. For example, devices A (offline) and B (unknown) return false
            // at A, and a scene with no commands returns true.
            if (device != null && !device.isOnline()) {
                return false;
            }
        }

        return true;
    }
}
