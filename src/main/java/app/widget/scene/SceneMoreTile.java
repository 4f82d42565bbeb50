/*
 * Final "see all" tile of the scene grid: it shows "+" followed by the inherited position with the
 * SeeAll title, hides the scene icon, and tags its click with showMore=true instead of an item id.
 */
package app.widget.scene;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.dorvovex.internetbox.R;

import app.ui.AppAccessor;
import app.widget.IndexedWidgetItem;

public class SceneMoreTile extends IndexedWidgetItem {

    public SceneMoreTile(int extra) {
        super(extra);
    }

    @Override
    public RemoteViews buildViews() {
        Application app = AppAccessor.getApp();
        RemoteViews views = new RemoteViews(app.getPackageName(), R.layout.widget_scene_tile);

        // Example: position 4 renders "+4".
        views.setTextViewText(R.id.view_widget_grid_more, "+" + position);
        views.setTextViewText(R.id.view_widget_grid_device_title, app.getText(R.string.SeeAll));

        // Flips the visibilities SceneDeviceTile sets on the shared layout, since RemoteViews keep
        // the layout's own defaults unless changed.
        views.setViewVisibility(R.id.view_widget_grid_more, View.VISIBLE);
        views.setViewVisibility(R.id.view_widget_grid_device_tile_icon, View.GONE);

        Intent intent = new Intent();
        intent.putExtra("showMore", true);
        views.setOnClickFillInIntent(R.id.tile, intent);

        return views;
    }
}
