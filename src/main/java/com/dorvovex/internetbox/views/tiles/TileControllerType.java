package com.dorvovex.internetbox.views.tiles;

/**
 * The controller that drives a tile's content.
 */
public enum TileControllerType {
    QBEE
}
