/*
 * Widget grid tile for one scene. The constructor copies the scene's id, name and icon and records
 * whether every known target device is online. buildViews turns that snapshot into RemoteViews:
 * title, scene icon, a warning overlay when a device is offline, and a fill-in intent carrying the
 * scene id as "itemId".
 */
package app.widget.scene;

import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.dorvovex.internetbox.R;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import app.automation.scene.Scene;
import app.ui.AppAccessor;
import app.ui.CommandUtils;
import app.ui.RulesUtils;
import app.widget.WidgetItem;

import java.util.Map;

public class SceneDeviceTile extends WidgetItem {
    public String deviceId;
    public String title;
    public String icon;
    public boolean online;

    public SceneDeviceTile(Scene scene) {
        this.deviceId = scene.getSceneId();
        this.title = scene.getName();
        this.icon = scene.getIcon();

        // Computed once, so a later change in device status shows only when the factory builds a
        // new tile on its next onDataSetChanged.
        online = allCommandsOnline(scene);
    }

    @Override
    public RemoteViews buildViews() {
        RemoteViews views = new RemoteViews(AppAccessor.getApp().getPackageName(),
                R.layout.widget_scene_tile);

        views.setTextViewText(R.id.view_widget_grid_device_title, title);

        // The layout is shared with SceneMoreTile, so its "+N" counter is hidden and the icon
        // shown explicitly.
        views.setViewVisibility(R.id.view_widget_grid_more, View.GONE);
        views.setViewVisibility(R.id.view_widget_grid_device_tile_icon, View.VISIBLE);

        views.setImageViewResource(R.id.view_widget_grid_device_tile_icon,
                RulesUtils.getIconResId(icon));

        if(online) {
            views.setViewVisibility(R.id.view_widget_grid_warning_background, View.GONE);
            views.setViewVisibility(R.id.view_widget_grid_warning_icon, View.GONE);
        } else {
            views.setViewVisibility(R.id.view_widget_grid_warning_background, View.VISIBLE);
            views.setViewVisibility(R.id.view_widget_grid_warning_icon, View.VISIBLE);

            views.setImageViewResource(R.id.view_widget_grid_warning_background,
                    R.drawable.zeplin_grid_warning_background_rounded);
            views.setImageViewResource(R.id.view_widget_grid_warning_icon,
                    R.drawable.icon_home_warning);
        }

        // A fill-in intent only adds extras; RemoteViews merges them into the collection's pending
        // intent template when the tile is tapped.
        Intent intent = new Intent();
        intent.putExtra("itemId", deviceId);
        views.setOnClickFillInIntent(R.id.tile, intent);

        return views;
    }

    /**
     * Returns false at the first offline target; devices findDevice cannot resolve are treated as
     * online, and a scene without commands yields true. Example: targets A online and B offline
     * gives false.
     */
    public final boolean allCommandsOnline(Scene scene) {
        // Commands grouped by the id of the device they target
        Map<String, ?> groupedCmds = CommandUtils.groupByTargetId(scene.getCommands());
        for(String targetId : groupedCmds.keySet()) {
            Device device = AppAccessor.getNetworkService().findDevice(targetId);
            if (device != null && !device.isOnline()) return false;
        }

        return true;
    }
}
