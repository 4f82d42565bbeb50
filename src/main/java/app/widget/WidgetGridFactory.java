/*
 * Adapts a list of widget items to the collection-widget factory API for one widget id. Subclasses
 * fill items on refresh, and the framework reads getCount and getViewAt, where each item builds
 * its own RemoteViews. getMaxTileCount uses the widget's current maximum height and the tile
 * dimension resources to decide how many tiles a refresh should produce.
 */
package app.widget;

import android.appwidget.AppWidgetManager;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.app.BaseApplication;

import app.ui.MobileUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class WidgetGridFactory implements RemoteViewsService.RemoteViewsFactory {

    /**
     * Its order is the grid order, and getCount and getViewAt read it directly.
     */
    public List<WidgetItem> items = new ArrayList<>();

    public int appWidgetId;

    public WidgetGridFactory(int appWidgetId) {
        this.appWidgetId = appWidgetId;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        // Positions at or past the end yield null instead of throwing.
        if (position < items.size()) {
            return items.get(position).buildViews();
        } else {
            return null;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so the third tile always has id 2.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Number of tiles that fit in the widget's current size, at most 15.
     */
    public int getMaxTileCount() {
        final BaseApplication app = AppHolder.getApp();
        int maxHeight = AppWidgetManager.getInstance(app).getAppWidgetOptions(appWidgetId)
                .getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
        maxHeight = (int) MobileUtils.dpToPx(maxHeight, app);
        int headerHeight = AppHolder.getDimensionPixelSize(R.dimen.widget_header_height);
        int gridTopMargin = AppHolder.getDimensionPixelSize(R.dimen.widget_devices_grid_margin_top);
        int gridBottomMargin = AppHolder.getDimensionPixelSize(R.dimen.widget_devices_grid_margin_bottom);
        double tileSize = AppHolder.getDimensionPixelSize(R.dimen.widget_grid_tile_size);
        double spacing = AppHolder.getDimensionPixelSize(R.dimen.widget_grid_tile_horizontal_spacing);

        int columnCount = AppHolder.getInteger(R.integer.widget_column_count);
        // At four columns or fewer, the column count is recomputed from the widget's minimum
        // width. For example, width 330 with tile 100 and spacing 10 gives 330 / 110 = 3 columns.
        if (columnCount <= 4) {
            int minWidth = AppWidgetManager.getInstance(app).getAppWidgetInfo(appWidgetId).minWidth;
            columnCount = (int) (minWidth / (tileSize + spacing));
        }

        // One spacing is added before dividing because n rows take n tiles plus n - 1 gaps. For
        // example, max 600, spacing 10, header 100 and margins 20 and 20 with tile 100 give 470 /
        // 110 = 4.27, so 4 rows.
        double rowCountAsDouble = (maxHeight + spacing - headerHeight - gridTopMargin - gridBottomMargin) / (tileSize + spacing);
        int rowCount = (int) rowCountAsDouble;
        // a row that almost fits is counted as a full row
        if (rowCountAsDouble - (double) rowCount > 0.93) {
            rowCount = rowCount + 1;
        }
        int tileCount = rowCount * columnCount;
        // Zero rows still yields one row of tiles, and more than 15 is cut to 15.
        if (tileCount == 0) {
            tileCount = columnCount;
        } else if (tileCount > 15) {
            tileCount = 15;
        }
        return tileCount;
    }
}
