/*
 * Base for a tile holding an id, a TileSize and a drag flag. It exposes its view through
 * getRootView and acts as its own long-click listener, so a long press can start a drag.
 */
package com.weldenor.commonutilityandroid.tiles;

import android.view.View;

public abstract class Tile implements View.OnLongClickListener {

    public String id;
    public TileSize size;
    public boolean isDraggable;

    public String getId() {
        return id;
    }

    public TileSize getSize() {
        return size;
    }

    public boolean isDefaultTileSize() {
        // equals is called on the default, so a null size gives false instead of throwing.
        return TileSize.getDefault().equals(size);
    }

    public boolean isDraggable() {
        return isDraggable;
    }

    @Override
    public boolean onLongClick(View v) {
        boolean isDragging = isDraggable();
        if (isDragging) {
            // The dragged view is passed as local state, and no clip data is sent.
            v.startDrag(null, new View.DragShadowBuilder(v), v, 0);
        }
        // Consumes the long click only when the tile is draggable, whatever startDrag returned.
        return isDragging;
    }

    public void setDraggable(boolean draggable) {
        isDraggable = draggable;
    }

    /**
     * Set tile id.
     *
     * @param id Tile id.
     */
    public void setId(String id) {
        this.id = id;
    }

    public abstract View getRootView();

    /**
     * Sets the same padding on all sides of the tile's root view.
     *
     * @param padding Padding value.
     */
    public void setPadding(int padding) {
        // Calls getRootView on every call, so the subclass must already return a non-null view.
        getRootView().setPadding(padding, padding, padding, padding);
    }

    public void setSize(TileSize size) {
        this.size = size;
    }
}
