/*
 * Receives actions, clicks and long clicks from a tile, with the view involved.
 */
package app.ui.palette;

import android.view.View;

import com.dorvovex.internetbox.views.tiles.CustomTile;

public interface TileListener {
    void onTileAction(CustomTile customTile, String str);

    void onTileClick(CustomTile customTile, View view);

    /**
     * Returns whether the long click was consumed.
     */
    boolean onTileLongClick(CustomTile customTile, View view);
}
