/*
 * Base for grid tiles: holds the id, cell size and drag flag that TileManager reads and sets, and
 * starts a drag on long press when allowed.
 */
package com.weldenor.gridlayouttiles.tileengine;

import android.view.View;

import com.weldenor.commonutilityandroid.tiles.TileSize;

public abstract class Tile implements View.OnLongClickListener{

	protected String id;
	
	protected TileSize size;
	
	protected boolean isDraggable;
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public TileSize getSize() {
		return size;
	}

	public void setSize(TileSize size) {
		this.size = size;
	}
	
	public boolean isDraggable() {
		return isDraggable;
	}

	public void setDraggable(boolean isDraggable) {
		this.isDraggable = isDraggable;
	}

	abstract public View getRootView();
	
	/**
	 * Returns false when not draggable so the long press is not consumed; the view passed as local
	 * state is what TileManager reads when the drag starts.
	 */
	public boolean onLongClick(View v) {
		if(isDraggable){
			View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
			v.startDrag(null, shadowBuilder, v, 0);
			return true;
		}else return false;
	}
	
}
