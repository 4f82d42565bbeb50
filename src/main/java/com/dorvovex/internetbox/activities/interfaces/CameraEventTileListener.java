/*
 * Callback for a click on a camera event tile, identified by list position.
 */
package com.dorvovex.internetbox.activities.interfaces;

public interface CameraEventTileListener {
    void onTileClick(int position);
}
