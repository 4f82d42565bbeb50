/*
 * Builds a full-screen, title-less screen whose GridLayout, inside a ScrollView, is filled with
 * fourteen colored tiles through a TileManager. The manager is configured in a fixed order:
 * draggability at construction, then two columns, then margins measured from the display, then
 * animated swapping. Only after that are the tiles handed over, which lays them out in one pass.
 * Each tile is a one-cell or two-by-two SimpleTile whose id also becomes its view tag.
 */
package com.weldenor.gridlayouttiles;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.ScrollView;

import com.weldenor.gridlayouttiles.tile.SimpleTile;
import com.weldenor.gridlayouttiles.tileengine.Tile;
import com.weldenor.gridlayouttiles.tileengine.TileManager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity{
	
	private GridLayout grid;
	private ScrollView scroll;
	private TileManager manager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Window features must be requested before setContentView, which is why the title and
		// fullscreen setup comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_layout);
		grid = (GridLayout)findViewById(R.id.grid);
		scroll = (ScrollView)findViewById(R.id.scroll);
		
		manager = new TileManager(grid, scroll, true);
		// The column count has to be set before setTileMargins, which throws while it is unset and
		// divides the display width by it.
		manager.setColumnNumber(2);
		// With 6 px margins and two columns, each cell is (display width - 18) / 2 px wide.
		manager.setTileMargins(getWindowManager(), 6);
		// With animations on, tiles swap while the pointer hovers during a drag, and the drop
		// event itself changes nothing.
		manager.setAnimations(true);
		// Ids must differ, because the manager maps a dragged view back to the first tile whose id
		// equals its tag.
		List<Tile> tiles = new ArrayList<Tile>();
		tiles.add(new SimpleTile("tile1", "SMALL Tile1", getResources().getColor(R.color.hulu_green), SimpleTile.SMALL, grid, getLayoutInflater()));
		tiles.add(new SimpleTile("tile2", "Small Tile1", getResources().getColor(R.color.youtube_red), SimpleTile.SMALL, grid, getLayoutInflater()));
		tiles.add(new SimpleTile("tile3", "Small Tile2", getResources().getColor(R.color.fox_blue), SimpleTile.SMALL, grid, getLayoutInflater()));
		tiles.add(new SimpleTile("tile4", "Small Tile3", getResources().getColor(R.color.favourites_pink), SimpleTile.BIG, grid, getLayoutInflater()));
		tiles.add(new SimpleTile("tile5", "SMALL Tile2", getResources().getColor(R.color.playlists_yellow), SimpleTile.SMALL, grid, getLayoutInflater()));
		tiles.add(new SimpleTile("tile6", "Small Tile4", getResources().getColor(R.color.videos_violet), SimpleTile.SMALL, grid, getLayoutInflater()));
		tiles.add(new SimpleTile("tile7", "Small Tile5", getResources().getColor(R.color.radio_brown), SimpleTile.BIG, grid, getLayoutInflater()));
		tiles.add(new SimpleTile("tile8", "SMALL Tile3", getResources().getColor(R.color.hulu_green), SimpleTile.SMALL, grid, getLayoutInflater()));
		tiles.add(new SimpleTile("tile9", "Small Tile6", getResources().getColor(R.color.youtube_red), SimpleTile.BIG, grid, getLayoutInflater()));
		tiles.add(new SimpleTile("tile10", "Small Tile7", getResources().getColor(R.color.fox_blue), SimpleTile.SMALL, grid, getLayoutInflater()));
		tiles.add(new SimpleTile("tile11", "Small Tile8", getResources().getColor(R.color.favourites_pink), SimpleTile.SMALL, grid, getLayoutInflater()));
		tiles.add(new SimpleTile("tile12", "SMALL Tile4", getResources().getColor(R.color.playlists_yellow), SimpleTile.SMALL, grid, getLayoutInflater()));
		tiles.add(new SimpleTile("tile13", "Small Tile9", getResources().getColor(R.color.videos_violet), SimpleTile.SMALL, grid, getLayoutInflater()));
		tiles.add(new SimpleTile("tile14", "Small Tile10", getResources().getColor(R.color.radio_brown), SimpleTile.SMALL, grid, getLayoutInflater()));
		manager.addTiles(tiles);
	}
}
