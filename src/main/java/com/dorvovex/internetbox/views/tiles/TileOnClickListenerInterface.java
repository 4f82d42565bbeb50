package com.dorvovex.internetbox.views.tiles;

import android.view.View;

/**
 * Callbacks that a tile owner implements for taps, parameterised actions and long presses.
 */
public interface TileOnClickListenerInterface {

    void onTileClicked(CustomTile tile, View expandable);
    void onTileAction(CustomTile tile, String action_param);
    boolean onTileLongClicked(CustomTile tile, View view);
}
