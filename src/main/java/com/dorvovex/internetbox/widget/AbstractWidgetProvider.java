/*
 * Builds and pushes RemoteViews for a home-screen widget whose main area is a grid filled by
 * GridWidgetService. updateWidget does a full update: it sets the header title, the loading text
 * and the settings icon, then bindGrid attaches the remote adapter, the item-click template and
 * padding derived from the widget's width. showMessage and showLoading apply partial updates to
 * the same layout and then mark the grid data as changed so the collection reloads.
 * sendActionBroadcast sends an explicit action to a provider class, whose onReceive routes it.
 */
package com.dorvovex.internetbox.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import app.ui.AppAccessor;
import app.ui.MobileUtils;
import app.widget.WidgetType;

public abstract class AbstractWidgetProvider extends AppWidgetProvider {

    /**
     * Shows a text in place of the grid. setEmptyView makes the message view visible whenever the
     * grid's adapter has no items. The settings button is given a null click intent in this
     * update.
     */
    public void showMessage(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, int messageResId) {
        Log.d(this, "<ENCODED>Zz8xN/aS5lJPZzISYVUzi/Yt6juMXeQ+e+hiPfldoOCtbv6siYjvTMJqxy5Gl4r8</ENCODED>",
                context.getText(messageResId));

        RemoteViews views = new RemoteViews(context.getPackageName(),
                R.layout.view_widget_devices);
        views.setEmptyView(R.id.widget_grid, R.id.message);
        views.setTextViewText(R.id.message, context.getText(messageResId));
        views.setOnClickPendingIntent(R.id.settings_button, null);
        pushPartialUpdate(appWidgetManager, appWidgetIds, views);
        // Asks the grid's RemoteViewsFactory to reload its data, so the grid and its empty view
        // match the new state.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.widget_grid);
    }

    /**
     * Unlike showMessage, this does not set the empty view, and it points the settings button at
     * favouritesClass.
     */
    public void showLoading(Context context, AppWidgetManager appWidgetManager,
                            int[] appWidgetIds, Class<?> favouritesClass) {
        Log.d(this, "<ENCODED>aqSNeqZG5pMDJRKhXbx5PoD+T/ZIlLADLGMxlLcW4LA=</ENCODED>");

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.view_widget_devices);
        views.setTextViewText(R.id.message, context.getText(R.string.Loading));

        setSettingsClickIntent(context, views, favouritesClass);
        pushPartialUpdate(appWidgetManager, appWidgetIds, views);
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.widget_grid);
    }

    public void updateWidgets(Context context, AppWidgetManager appWidgetManager,
                              int[] appWidgetIds, WidgetType widgetType,
                              Class<?> favouritesClass) {
        Log.d(this, "<ENCODED>CJ8sh7PAe0avPY2vh7+G2at7TdUAHc7oiukS/87BqYQ=</ENCODED>");
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId, widgetType, favouritesClass);
        }
    }

    /**
     * updateAppWidget replaces the widget's whole view tree, so every piece the layout needs is
     * set here. The message starts as the loading text and stays visible through the empty view
     * until the grid has items.
     */
    public void updateWidget(Context context, AppWidgetManager appWidgetManager,
                             int appWidgetId, WidgetType widgetType, Class<?> favouritesClass) {
        Log.d(this, "<ENCODED>VSUESCMYiVhZctTF4VhF5D176WZYcP+cwaH5YH9bDTCPVdSMZixkg7hRjQAc5fVw</ENCODED>",
                appWidgetId);

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.view_widget_devices);
        views.setEmptyView(R.id.widget_grid, R.id.message);
        setHeaderTitle(context, widgetType, views);
        setLoadingText(context, views);
        views.setImageViewResource(R.id.settings_button, R.drawable.icon_home_settings);

        bindGrid(context, views, appWidgetId, widgetType, favouritesClass);
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    public final void setLoadingText(Context context, RemoteViews views) {
        views.setTextViewText(R.id.message, context.getText(R.string.Loading));
    }

    public final void setHeaderTitle(Context context, WidgetType widgetType, RemoteViews views) {
        views.setTextViewText(R.id.headerTitle, getWidgetTitle(context, widgetType));
    }

    /**
     * Any type other than SCENES_WIDGET, including DEVICES_WIDGET, gets the devices name. A null
     * widgetType throws NullPointerException from the enum switch.
     */
    public final String getWidgetTitle(Context context, WidgetType widgetType) {
        String widgetTitle = null;
        switch (widgetType) {
            case SCENES_WIDGET:
                widgetTitle = context.getString(R.string.ScenesWidgetName);
                break;
            case DEVICES_WIDGET:
            default:
                widgetTitle = context.getString(R.string.DevicesWidgetName);
        }
        return widgetTitle;
    }

    /**
     * A partial update changes only the views touched in `views` and keeps everything else from
     * the last full update.
     */
    public void pushPartialUpdate(AppWidgetManager appWidgetManager, int[] appWidgetIds, RemoteViews views) {
        appWidgetManager.partiallyUpdateAppWidget(appWidgetIds, views);
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent per target class, because
     * PendingIntents are matched by intent equality, which ignores extras.
     */
    public void setSettingsClickIntent(Context context, RemoteViews views, Class<?> favouritesClass) {
        Intent intent = new Intent(context, favouritesClass);
        PendingIntent pi = PendingIntent.getActivity(context, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.settings_button, pi);
    }

    /**
     * Uses the widget's reported minimum width to size the grid, so the result depends on the
     * options the launcher has stored for appWidgetId.
     */
    public void bindGrid(Context context, RemoteViews remoteViews,
                         int appWidgetId, WidgetType widgetType, Class<?> favouritesClass) {
        Intent intent = createGridServiceIntent(context, appWidgetId, widgetType);
        remoteViews.setRemoteAdapter(R.id.widget_grid, intent);

        PendingIntent itemClickPendingIntent = createItemClickIntent(context, favouritesClass);
        remoteViews.setPendingIntentTemplate(R.id.widget_grid, itemClickPendingIntent);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);
        // The option is in dp, and getInt returns 0 when it is absent, which leads to zero tiles
        // below.
        int minWidthDp = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        int minWidthPx = (int) MobileUtils.dpToPx(minWidthDp, context);

        double tileSizePx = AppHolder.getDimensionPixelSize(R.dimen.widget_grid_tile_size);
        double minTileSpacingSizePx = AppHolder.getDimensionPixelSize(
                R.dimen.widget_grid_tile_horizontal_spacing);

        // Center the grid by splitting the unused width evenly between both sides
        double tileAndSpacingSizePx = tileSizePx + minTileSpacingSizePx;
        // Example: minWidthPx 1000, tile 200, spacing 40 gives 240 per slot, so maxNumOfTiles is 4
        // (1000/240 = 4.16), widgetWidthPx is 960, content is 4*200 + 3*40 = 920, and the padding
        // is (960 - 920) / 2 = 20. Algebraically the difference is always one spacing, so the
        // padding comes out as half the spacing.
        int maxNumOfTiles = (int) (minWidthPx / tileAndSpacingSizePx);
        int widgetWidthPx = (int) (tileAndSpacingSizePx * maxNumOfTiles);

        double gridContentWidthPx = maxNumOfTiles * tileSizePx
                + (maxNumOfTiles - 1) * minTileSpacingSizePx;
        // The cast applies to the difference before the division, so the halving is integer
        // division and truncates (a spacing of 41 gives 20).
        int horizontalPadding = (int) (widgetWidthPx - gridContentWidthPx) / 2;

        remoteViews.setViewPadding(R.id.device_grid_container_layout,
                horizontalPadding, 0, horizontalPadding, 0);
    }

    /**
     * The widget-specific data URI makes each widget's intent distinct under intent equality.
     * RemoteViewsService keeps one factory per distinct intent, so without it, widgets would share
     * a factory.
     */
    public Intent createGridServiceIntent(Context context, int appWidgetId, WidgetType widgetType) {
        Intent intent = new Intent(context, GridWidgetService.class);
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME) + "widgetId:" + appWidgetId));
        // GridWidgetService reads these extras back. The name() string must match a WidgetType
        // constant for valueOf there.
        intent.putExtra("widgetType", widgetType.name());
        intent.putExtra("widgetId", appWidgetId);
        return intent;
    }

    /**
     * Template for all grid items. The platform merges each item's fill-in intent onto it, and the
     * result is delivered as a broadcast to favouritesClass with the widgetItemClicked action.
     */
    public PendingIntent createItemClickIntent(Context context, Class<?> favouritesClass) {
        Intent itemClickIntent = new Intent(context, favouritesClass);
        itemClickIntent.setAction("com.dorvovex.internetbox.widgetItemClicked");
        itemClickIntent.setData(Uri.parse(itemClickIntent.toUri(Intent.URI_INTENT_SCHEME)));
        return PendingIntent.getBroadcast(context, 0, itemClickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Uses the application object from AppAccessor as the context, so callers need no Context of
     * their own.
     */
    public static void sendActionBroadcast(String actionString, Class<?> widgetProviderClass) {
        Intent intent = new Intent(AppAccessor.getApp(), widgetProviderClass);
        intent.setAction(actionString);
        AppAccessor.getApp().sendBroadcast(intent);
    }
}
