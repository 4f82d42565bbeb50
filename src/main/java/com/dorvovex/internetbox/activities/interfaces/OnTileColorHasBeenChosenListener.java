/*
 * Callback that receives the TileColor chosen by the user.
 */
package com.dorvovex.internetbox.activities.interfaces;

import com.dorvovex.internetbox.views.tiles.TileColor;

public interface OnTileColorHasBeenChosenListener {
    void onTileColorChosen(TileColor tileColor);
}
