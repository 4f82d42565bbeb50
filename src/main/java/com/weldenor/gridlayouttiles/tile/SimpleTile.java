/*
 * Inflates a colored, labelled tile view and lets a long press start a drag, giving TileManager
 * the view, size and id it lays out and reorders.
 */
package com.weldenor.gridlayouttiles.tile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldenor.gridlayouttiles.R;
import com.weldenor.gridlayouttiles.tileengine.Tile;
import com.weldenor.commonutilityandroid.tiles.TileSize;

public class SimpleTile extends Tile implements View.OnLongClickListener, View.OnClickListener{

	private View rootView;
	private String label;
	
	/**
	 * Sizes in grid cells: SMALL fills one cell, BIG spans two columns and two rows.
	 */
	public static final TileSize SMALL = new TileSize(1, 1);
	public static final TileSize BIG = new TileSize(2, 2);
	
	public SimpleTile(String id, String label, int color, TileSize size, ViewGroup parent, LayoutInflater inflater){
		this.size = size;
		this.label = label;
		this.id = id;
		// Not attached here; TileManager adds the view later with its own layout params.
		rootView = inflater.inflate(R.layout.simple_tile, parent, false);
		// The tag must equal the id, since TileManager finds the dragged tile through it.
		rootView.setTag(id);
		rootView.setOnLongClickListener(this);
		rootView.findViewById(R.id.layout).setBackgroundColor(color);
		((TextView)rootView.findViewById(R.id.label)).setText(label);
	}
	
	@Override
	public View getRootView() {
		return rootView;
	}

	@Override
	public void onClick(View v) {
	}

	public boolean onLongClick(View v) {
		if(isDraggable){
			View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
			// The view goes as local state so the drag listener can read its tag.
			v.startDrag(null, shadowBuilder, v, 0);
			return true;
		}else return false;
	}

	public String getLabel() {
		return label;
	}

}
