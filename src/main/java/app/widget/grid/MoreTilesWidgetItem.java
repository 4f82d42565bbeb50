/*
 * Builds the see-all tile on the same layout as device tiles. It shows a plus-prefixed count and
 * the SeeAll string, and it hides the icon, the warning and lock badges and both background
 * layers. Its click fill-in intent carries showMore set to true instead of a device id.
 */
package app.widget.grid;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.widget.IndexedWidgetItem;

public class MoreTilesWidgetItem extends IndexedWidgetItem {

    /**
     * The inherited position holds the number of devices beyond the grid, so a value of 7 renders
     * as +7.
     */
    public MoreTilesWidgetItem(int position) {
        super(position);
    }

    @Override
    public RemoteViews buildViews() {
        final Application app = AppHolder.getApp();
        final RemoteViews remoteViews = new RemoteViews(app.getPackageName(), R.layout.view_widget_grid_device_tile);

        remoteViews.setTextViewText(R.id.view_widget_grid_more, "+" + position);
        remoteViews.setTextViewText(R.id.view_widget_grid_device_title, app.getText(R.string.SeeAll));
        remoteViews.setTextColor(R.id.view_widget_grid_device_title, AppHolder.getColor(R.color.black));
        remoteViews.setViewVisibility(R.id.view_widget_grid_more, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.view_widget_grid_device_tile_icon, View.GONE);
        remoteViews.setViewVisibility(R.id.view_widget_grid_warning_background, View.GONE);
        remoteViews.setViewVisibility(R.id.view_widget_grid_warning_icon, View.GONE);
        remoteViews.setViewVisibility(R.id.view_widget_grid_device_lock, View.GONE);
        remoteViews.setViewVisibility(R.id.back, View.GONE);
        remoteViews.setViewVisibility(R.id.front, View.GONE);

        final Intent fillInIntent = new Intent();
        fillInIntent.putExtra("showMore", true);
        remoteViews.setOnClickFillInIntent(R.id.tile, fillInIntent);

        return remoteViews;
    }
}
