package com.weldenor.commonutilityandroid.tiles;

/**
 * Told when a dragged tile has been dropped and the grid laid out again.
 */
public interface TileDropListener {

    void onTileDropDone();
}
