/*
 * Keys for tile content; TileContentFactory handles QBEE_CAMERA, the only value.
 */
package com.dorvovex.internetbox.views.tiles;

public enum TileID {

    QBEE_CAMERA


}
