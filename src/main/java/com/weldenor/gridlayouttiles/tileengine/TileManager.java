/*
 * Keeps an ordered list of tiles and rebuilds a GridLayout from it, placing each tile in the first
 * free cells and sizing it from display width, column count, margin and aspect ratio. As the
 * grid's drag listener it hides the dragged tile and scrolls the enclosing ScrollView near its
 * edges. It reorders the list either on drop or, with animations on, whenever the pointer enters
 * another tile, sliding that tile into the vacated slot before redrawing. List order is the only
 * layout state: children are recreated from it on every redraw. setColumnNumber must precede
 * setTileMargins, and both must precede adding tiles.
 */
package com.weldenor.gridlayouttiles.tileengine;

import android.graphics.Point;
import android.util.SparseArray;
import android.view.Display;
import android.view.DragEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridLayout;
import android.widget.ScrollView;

import com.weldenor.commonutilityandroid.tiles.TileDropDirection;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TileManager implements View.OnDragListener{

	private List<Tile> tiles; 
	private GridLayout layout;
	private ScrollView scroll;
	protected boolean isDraggable;
	protected boolean isAnimations;
	private Tile draggedTile;
	/**
	 * Duration in milliseconds of the swap animation.
	 */
	public static int animT = 150;
	private double tileWidth;
	private double tileHeight;
	/**
	 * Tile height as a fraction of width; 0.75 makes a 400 px wide cell 300 px high.
	 */
	private double customTileAspectRatio = 0.75;
	private double tileMargin;
	private int columnCount;
	/**
	 * y of the first location event of the current drag, -1 while no drag is in progress.
	 */
	private double dragOrigin;
	private int displayHeight;
	/**
	 * Fraction of the scroll view's visible height at the top and bottom where a drag scrolls.
	 */
	private static final double SCROLL_ACTIVE_AREA = 0.1;
	private static final int SCROLL_STEP = 50;
	/**
	 * List index the dragged tile currently occupies; hovering over the tile at this index
	 * triggers nothing.
	 */
	protected int lastIndex = -1;
	private String id;

	/**
	 * Leaves isDraggable false, so tiles added through this manager do not start drags.
	 */
	public TileManager(GridLayout layout, ScrollView scroll){
		this.layout = layout;
		this.scroll = scroll;
		layout.setOnDragListener(this);
		tiles = new ArrayList<Tile>();
		dragOrigin = -1;
		columnCount = -1;
		isAnimations = false;
	}

	public TileManager(GridLayout layout, ScrollView scroll, boolean isDraggable){
		this.layout = layout;
		this.scroll = scroll;
		layout.setOnDragListener(this);
		tiles = new ArrayList<Tile>();
		dragOrigin = -1;
		columnCount = -1;
		this.isDraggable = isDraggable;		
	}
	
	public TileManager(GridLayout layout, ScrollView scroll, boolean isDraggable, double customAspectRatio){
		this(layout, scroll, isDraggable);
		this.customTileAspectRatio = customAspectRatio;
	}

	public void addTiles(List<Tile> tiles){
		for(Tile tile : tiles){
			// Tiles copy the manager's drag flag at insertion; a later setDraggable on the manager
			// does not reach tiles already added.
			tile.setDraggable(isDraggable);
			this.tiles.add(tile);
		}
		redrawViews();
	}
	
	public void addTile(Tile tile, boolean redraw){
		tile.setDraggable(isDraggable);
		tiles.add(tile);
		// Passing false lets callers add several tiles and draw once.
		if(redraw)redrawViews();
	}
	
	public void removeTile(Tile tile, boolean redraw){
		tiles.remove(tile);
		if(redraw)redrawViews();
	}
	
	public void setID(String id) {
		this.id = id;
	}

	public void setAnimations(boolean isAnimations) {
		this.isAnimations = isAnimations;
	}
	
	public void setAspectRatio(double aspectRatio){
		this.customTileAspectRatio = aspectRatio;
	}

	public void setTileMargins(WindowManager manager, int margin){
		tileMargin = margin;
		if(columnCount==-1)throw new InvalidParameterException("Set the column count first");			
		// One margin per gap plus both outer edges: with two columns and 6 px, 18 px come off, so
		// a 1080 px wide display gives 531 px cells, 398.25 px high at ratio 0.75.
		double widthMargins = margin*(columnCount+1);
		Display display = manager.getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		displayHeight = size.y;
		tileWidth =(size.x-widthMargins)/(double)columnCount;
		// Computed only here, so a later setAspectRatio takes effect only after this is called
		// again.
		tileHeight = tileWidth*customTileAspectRatio;
		// Half a margin of padding plus each tile's half-margin makes the outer edges a full
		// margin, equal to the gaps between tiles.
		layout.setPadding(margin/2, margin/2, margin/2, margin/2);
	}

	public void setColumnNumber(int width){
		if(width<2)throw new IllegalArgumentException("The number of columns must be an integer no lesser than 2");
		columnCount = width;
		layout.setColumnCount(width);
	}

	public void setDraggable(boolean isDraggable){
		this.isDraggable = isDraggable;
	}

	public boolean onDrag(View v, DragEvent event) {
		switch(event.getAction()){
		case DragEvent.ACTION_DRAG_STARTED: 
			// The local state is the view the tile passed to startDrag; its tag is the tile id.
			View draggedView = (View)event.getLocalState();
			String tag = (String)draggedView.getTag();
			draggedTile = findTileByTag(tag);
			// INVISIBLE keeps the tile's space in the grid, so the other tiles do not shift.
			draggedTile.getRootView().setVisibility(View.INVISIBLE);
			lastIndex = findTileIndex(draggedTile);
			break;
		case DragEvent.ACTION_DRAG_ENDED: 
			// Only a drag that began with a tile is reset here.
			if(draggedTile != null){
				draggedTile.getRootView().setVisibility(View.VISIBLE);
				draggedTile = null;
				dragOrigin = -1;
			}
			break;
		case DragEvent.ACTION_DRAG_ENTERED: break;
		case DragEvent.ACTION_DRAG_EXITED: break;
		case DragEvent.ACTION_DROP: 
			// With animations on, the list was already reordered while hovering, so only the
			// non-animated mode swaps on drop.
			if(!isAnimations && draggedTile != null){
				// The result is a child index, used as a list index because redrawViews adds
				// children in list order.
				int target = findTileIndexByCoor(event.getX(), event.getY());
				if(target>-1 && target!=lastIndex){
					dropTileSwap(draggedTile, tiles.get(target));
					redrawViews();
				}
			}
			break;
		case DragEvent.ACTION_DRAG_LOCATION: 
			double x = event.getX();
			double y = event.getY();
			if(dragOrigin == -1) dragOrigin = y;
			scroll(y);
			if(isAnimations){
				checkAnimationOnPoint(x,y);
			}
			break;
		}	
		// Returning true, above all for DRAG_STARTED, keeps this listener receiving the rest of
		// the drag's events.
		return true;
	}

	private void checkAnimationOnPoint(double x, double y) {
		int target = findTileIndexByCoor(x,y);
		if(target>-1 && target!=lastIndex){
			Tile swappedTile = tiles.get(target);
			animateTileSwap(draggedTile, swappedTile);
		}
	}

	/**
	 * Animates tile swapping
	 * @param draggedTile
	 * @param swappedTile
	 */
	protected void animateTileSwap(Tile draggedTile, Tile swappedTile){
		// Indices are taken before the list swap, so they still name the two views' current grid
		// slots.
		final int dragedIndex = findTileIndex(draggedTile);
		final int swappedIndex = findTileIndex(swappedTile);
		if(swappedIndex != dragedIndex){
			if(draggedTile != null && swappedTile != null){
				// The list is reordered at once, but the views keep their places until redrawViews
				// runs at the animation's end.
				dropTileSwap(draggedTile, swappedTile);
			}
			int index = layout.indexOfChild(swappedTile.getRootView());
			final View v = layout.getChildAt(index);
			Point swappedPoint = getCoorFromIndex(swappedIndex);
			Point draggedPoint = getCoorFromIndex(dragedIndex);
			// Offsets are relative to v's own position: the first is zero when v's child index
			// equals its list index, the second points to the dragged tile's slot, so v slides
			// into the vacated cell.
			Point swappedOffset = new Point(swappedPoint.x-v.getLeft(), swappedPoint.y-v.getTop());
			Point draggedOffset = new Point(draggedPoint.x-v.getLeft(), draggedPoint.y-v.getTop());
			// The dragged tile's view is invisible, so only a visible neighbour is animated.
			if(v.getVisibility()==View.VISIBLE){
				TranslateAnimation translate = new TranslateAnimation(Animation.ABSOLUTE,
						swappedOffset.x, Animation.ABSOLUTE, draggedOffset.x,
						Animation.ABSOLUTE, swappedOffset.y,
						Animation.ABSOLUTE, draggedOffset.y);
				translate.setDuration(animT);
				translate.setFillEnabled(true);
				// Fill-after holds v at the target slot until the redraw rebuilds the layout, so
				// it does not jump back.
				translate.setFillAfter(true);
				v.clearAnimation();
				v.startAnimation(translate);
				translate.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
						// After the swap the dragged tile sits at swappedIndex, so hovering there
						// does not retrigger.
						lastIndex = swappedIndex;
					}
					@Override
					public void onAnimationRepeat(Animation animation) {}
					@Override
					public void onAnimationEnd(Animation animation) {
						v.clearAnimation();
						redrawViews();
					}
				});
			}
		}
	}
	/**
	 * Swaps the positions of two tiles in the list
	 * @param draggedTile
	 * @param swappedTile
	 */
	private void dropTileSwap(Tile draggedTile, Tile swappedTile){
		// indexOf compares with equals; a tile missing from the list yields -1, on which
		// Collections.swap throws IndexOutOfBoundsException.
		int draggedPosition = tiles.indexOf(draggedTile);
		int swapedPosition = tiles.indexOf(swappedTile);
		Collections.swap(tiles, draggedPosition, swapedPosition);
	}

	/**
	 * @param droppedTile
	 * @param direction
	 * @param dropRow
	 * @param dropCol
	 */
	@SuppressWarnings("all")
	private void dropTileOnPosition(Tile droppedTile, TileDropDirection direction, int dropRow, int dropCol){

	}

	/**
	 * Scrolls the layout if a tile is dragged close to the top or bottom
	 * @param touchY
	 */
	private void scroll(double touchY) {
		// Viewport y. On a 1920 px high scroll view, drags below 1728 scroll down and above 192
		// scroll up, 50 px per event.
		double scroolY = touchY-scroll.getScrollY();
		int viewHeight = scroll.getHeight();
		if(scroolY>viewHeight*(1-SCROLL_ACTIVE_AREA)){
			scroll.scrollBy(0, SCROLL_STEP);
		}else if(scroolY<viewHeight*SCROLL_ACTIVE_AREA){
			scroll.scrollBy(0, -SCROLL_STEP);
		}
	}

	/**
	 * Removes all views from layout and draws them again basing on the list
	 */
	public void redrawViews(){
		// Every child is removed first because a view that still has a parent cannot be added
		// again with new span parameters.
		layout.removeAllViews();
		layout.refreshDrawableState();
		int tileRow = 0;
		int tileCol = 0;
		int margin = (int)(tileMargin/2);
		// Occupancy model: one sparse map per column from row to the id of the tile covering that
		// cell; an absent row reads as null, meaning free.
		SparseArray<SparseArray<String>> tileModel = new SparseArray<SparseArray<String>>();
		for(int i=0; i<columnCount;i++){
			tileModel.put(i, new SparseArray<String>());
		}
		for(Tile tile : tiles){
			// Drops any fill-after offset left by a swap animation, which would otherwise persist
			// on the re-added view.
			if(tile.getRootView().getAnimation()!=null){
				tile.getRootView().setAnimation(null);
			}
			GridLayout.LayoutParams params = (GridLayout.LayoutParams)
					tile.getRootView().getLayoutParams();
			if(params == null){
				params = new GridLayout.LayoutParams();
			}
			params.setMargins(margin, margin, margin, margin);

			int tileColWidth = tile.getSize().getWidth();
			int tileRowHeight = tile.getSize().getHeight();

			// A span of n cells also covers the n-1 gaps inside it: a BIG tile with 531 px cells
			// and 6 px margins is 2*531+6 = 1068 px wide.
			params.width = (int)(tileColWidth*tileWidth+(tileColWidth-1)*tileMargin);
			params.height = (int)(tileRowHeight*tileHeight+(tileRowHeight-1)*(tileMargin));
			Point currentLocation = new Point(tileCol, tileRow);
			currentLocation = whereWillTileFit(tileModel, tile, currentLocation);
			// A tile wider than the grid comes back as (-1, -1) and is left out of the layout
			// while staying in the list.
			if(currentLocation.x!=-1 && currentLocation.y!=-1){
				params.rowSpec = GridLayout.spec(currentLocation.y, tile.getSize().getHeight());
				params.columnSpec = GridLayout.spec(currentLocation.x, tile.getSize().getWidth());
				// Setting next free cell seekers
				tileCol = currentLocation.x+tile.getSize().getWidth();
				if(tileCol>=columnCount){
					tileCol=0;
					tileRow++;
				}
				layout.addView(tile.getRootView(), params);
			}
		}
	}

	/**
	 * Finds the first free place for the tile starting from the given location
	 * and marks its cells as taken in the model
	 * @param tileModel
	 * @param tile
	 * @param currentLocation
	 * @return the tile's location, or (-1, -1) if the tile is wider than the grid
	 */
	private Point whereWillTileFit(SparseArray<SparseArray<String>> tileModel, Tile tile, Point currentLocation){
		int width = tile.getSize().getWidth();
		int height = tile.getSize().getHeight();
		// Rows are unbounded, so for any tile no wider than the grid the loop ends at the first
		// all-free block; currentLocation is changed in place and returned.
		if(width<=columnCount){
			while(true){
				// With two columns, a BIG tile asked to start at (1, 1) has one column left, so
				// the search moves to (0, 2), finds (0,2), (0,3), (1,2) and (1,3) free, and marks
				// them.
				if(columnCount-currentLocation.x < width){
					currentLocation.y++;
					currentLocation.x = 0;
				}
				boolean willFit = true;
				for(int w=0; w<width && willFit; w++){
					for(int h=0; h<height; h++){
						Object o = tileModel.get(currentLocation.x+w)
								.get(currentLocation.y+h);
						if(o!=null){
							willFit = false;
							break;
						}
					}
				}
				if(willFit){
					for(int w=0; w<width; w++){
						for(int h=0; h<height; h++){
							tileModel.get(currentLocation.x+w)
							.put(currentLocation.y+h, tile.getId());
						}
					}
					return currentLocation;
				}
				// Not a fit: step one column right, wrapping to the next row.
				currentLocation.x++;
				if(currentLocation.x>=columnCount){
					currentLocation.y++;
					currentLocation.x = 0;
				}
			}
		}
		return new Point(-1,-1);
	}

	@SuppressWarnings("all")
	private SparseArray<SparseArray<String>> createGridModel() {
		SparseArray<SparseArray<String>> model = new SparseArray<SparseArray<String>>();
		for(int i=0; i<columnCount; i++){
			model.put(i, new SparseArray<String>());
		}
		// Replays placement for every tile from (0, 0) into a fresh model.
		for(Tile tile : tiles){
			whereWillTileFit(model, tile, new Point(0, 0));
		}
		return model;
	}

	/**
	 * 
	 * @param tag Tile's root tag, must be equal to Tile's id
	 * @return Tile with specified id and root tag
	 */
	private Tile findTileByTag(String tag){
		// Stays null when no tile's id equals the tag.
		Tile foundTile = null;
		for(Tile tile : tiles){
			if(tile.getId().equals(tag)){
				foundTile = tile;
				break;
			}
		}
		return foundTile;
	}
	
	private int findTileIndex(Tile tile){
		int target = -1;
		for(int i=0; i<tiles.size(); i++){
			// Matches by id, not identity, so the first tile with an equal id wins; ids must be
			// non-null.
			if(tile.id.equals(tiles.get(i).id)){
				target = i;
				break;
			}
		}
		return target;
	}
	
	private int findTileIndexByCoor(double x, double y) {
		int target = -1;
		for(int i=0; i<layout.getChildCount(); i++){
			View v = layout.getChildAt(i);
			int yStart = v.getTop();
			int yEnd = v.getBottom();
			int xStart = v.getLeft();
			int xEnd = v.getRight();
			// Strict bounds, so points on a tile's edge or in the margin between tiles give -1;
			// child bounds and drag positions are both in the grid's own coordinates.
			if(y<yEnd && y>yStart && x>xStart && x<xEnd){
				target = i;
				break;
			}
		}		
		return target;
	}

	protected Point getCoorFromIndex(int index){
		// Top-left of the child at index in grid coordinates, or null when no child has that
		// index.
		View v = layout.getChildAt(index);
		if(v!=null) return new Point(v.getLeft(), v.getTop());
		else return null;
	}

}
