/*
 * Builds the extra grid tile that says how many scenes did not fit. It uses the same layout as a
 * scene tile, but shows a "+N" counter and a caption in place of an icon.
 */
package com.dorvovex.internetbox.widget.scenes;

import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.widget.ShowMoreWidgetItem;

public class SceneShowMoreWidgetItem extends ShowMoreWidgetItem {

    public SceneShowMoreWidgetItem(int more) {
        super(more);
    }

    @Override
    public RemoteViews createRemoteViews() {

        InternetBoxApplication context = IBAppHolder.getApplication();

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_grid_item);

        // The factory passes the overflow here, so 20 scenes with a limit of 15 shows "+5".
        views.setTextViewText(R.id.view_widget_grid_more, "+" + count);
        views.setTextViewText(R.id.view_widget_grid_device_title, context.getText(R.string.WidgetShowAllScenes));

        views.setViewVisibility(R.id.view_widget_grid_more, View.VISIBLE);
        // Both views get an explicit visibility because scene tiles share this layout and set the
        // opposite values.
        views.setViewVisibility(R.id.view_widget_grid_device_tile_icon, View.GONE);

        Intent intent = new Intent();
        intent.putExtra("showMore", true);

        // The fill-in carries "showMore" instead of "itemId", which lets the click handler tell
        // this tile apart from a scene tile.
        views.setOnClickFillInIntent(R.id.tile, intent);

        return views;
    }
}
