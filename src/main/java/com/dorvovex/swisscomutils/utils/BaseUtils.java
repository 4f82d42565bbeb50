package com.dorvovex.swisscomutils.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.ScrollView;

import com.dorvovex.swisscomutils.R;
import com.dorvovex.swisscomutils.model.TileContent;
import com.dorvovex.swisscomutils.views.CustomTile;
import com.weldenor.gridlayouttiles.tileengine.Tile;
import com.weldenor.gridlayouttiles.tileengine.TileManager;

import org.apache.http.client.HttpClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Utilities of the older screens: the app's version name and a direct HTTP client, built by the
 * common BaseUtils.
 */
public class BaseUtils extends com.weldenor.commonutilityandroid.utils.BaseUtils {

    /**
     * The installed version name, or null when the package cannot be found.
     */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * A client with the given connect and read timeout in milliseconds, without the
     * "Expect: 100-continue" handshake.
     */
    public static HttpClient getHttpClient(int timeout) {
        return getHttpClient(timeout, false);
    }

    /**
     * Fills the grid with one small tile per content, in order, columnCount (two or more) across
     * the screen's width. The clicked tile's view carries its content id as tag.
     */
    public static void setupTiles(TileContent[] contents, LayoutInflater inflater, GridLayout grid, ScrollView scroll,
                                  WindowManager windowManager, int columnCount, View.OnClickListener clickListener) {
        TileManager manager = new TileManager(grid, scroll);
        manager.setColumnNumber(columnCount);
        manager.setTileMargins(windowManager, grid.getResources().getDimensionPixelSize(R.dimen.column_space));
        List<Tile> tiles = new ArrayList<Tile>();
        for (TileContent content : contents) {
            tiles.add(new CustomTile(content, CustomTile.SMALL, grid, inflater, clickListener));
        }
        manager.addTiles(tiles);
    }
}
