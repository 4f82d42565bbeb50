/*
 * Identifies the tile kinds TileFactory can build.
 */
package app.ui.palette;

public enum TileId {
    QBEE_CAMERA
}
