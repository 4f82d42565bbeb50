/*
 * Lays out a list of Tile objects in a GridLayout inside a ScrollView and lets the user reorder
 * them by drag and drop. Callers set the column count, then the margins (which derive tile pixel
 * sizes from the screen width and aspect ratio), then add tiles. redrawViews clears the grid and
 * re-places every tile's root view, in list order, into the first free block of cells in an
 * occupancy model. The manager is the grid's drag listener: during a drag it auto-scrolls near the
 * edges and, with animations on, slides the tile under the pointer and swaps list positions; with
 * animations off the swap happens on drop.
 */
package com.weldenor.commonutilityandroid.tiles;

import android.graphics.Point;
import android.os.Handler;
import android.util.SparseArray;
import android.view.Display;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridLayout;
import android.widget.ScrollView;

import com.weldenor.commonutilityandroid.log.Log;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * the TileManager is responsible for displaying tiles on the dashboard, deleting, adding, editing and moving
 * them
 */
public class TileManager implements View.OnDragListener {
	/**
	 * Duration in milliseconds of every swap TranslateAnimation.
	 */
	public static final int animT = 200;

	// Drag auto-scroll constants
	public static final double SCROLL_ACTIVE_AREA = 0.1;
	/**
	 * Pixels scrolled per drag-location event while the pointer is inside the edge band that
	 * SCROLL_ACTIVE_AREA defines as a fraction of the scroll view height.
	 */
	public static final int SCROLL_STEP = 50;

	/**
	 * Created on the constructing thread; it clears isAnimate 10 ms after a swap animation ends.
	 */
	public final Handler handler;

	/**
	 * List order is the placement order used by redrawViews and the index space used by every
	 * swap; getTiles returns this same list.
	 */
	public List<Tile> tiles;
	public final GridLayout layout;
	public final ScrollView scroll;

	public boolean isDraggable;
	public boolean isScalable;

	/**
	 * -1 means no drag is in progress; set to the first Y of a drag and reset when the drag ends.
	 */
	public double dragOrigin;
	/**
	 * Pixel size of a one-cell tile, computed by setTileMargins; tileMargin is the gap between
	 * neighbouring cells.
	 */
	public double tileWidth, tileHeight, tileMargin;
	public double customTileAspectRatio = 3.0 / 4.0;
	/**
	 * Stays -1 until setColumnNumber, and setTileMargins throws while it is -1.
	 */
	public int columnCount;
	/**
	 * Screen height in pixels from setTileMargins, used by the edge test in scroll(top, bottom,
	 * height).
	 */
	public int displayHeight;
	public Tile draggedTile;
	/**
	 * Layout child index under the pointer when a swap animation was last triggered, so hovering
	 * over the same cell does not trigger again.
	 */
	public int currentIndexDraw = 0;
	public TileDropListener listener;

	/**
	 * Both are set only in scalable mode by setTileMargins.
	 */
	public int bigMargin;
	public int padding;
	/**
	 * isAnimations chooses animated swaps during the drag over a swap on drop; isAnimate is true
	 * while a swap animation runs and blocks new ones.
	 */
	public boolean isAnimations;
	public boolean isAnimate;

	/**
	 * Instantiates a new Tile manager.
	 *
	 * @param layout the layout
	 * @param scroll the scroll
	 */
	public TileManager(GridLayout layout, ScrollView scroll) {
		// Delegates with isDraggable false; isAnimations is already false by default.
		this(layout, scroll, false);
		isAnimations = false;
	}

	/**
	 * Instantiates a new tile manager.
	 *
	 * @param layout      the layout
	 * @param scroll      the scroll
	 * @param isDraggable The tile is draggable or not
	 */
	public TileManager(GridLayout layout, ScrollView scroll, boolean isDraggable) {
		this(layout, scroll, isDraggable, false);
	}

	/**
	 * Instantiates a new tile manager.
	 *
	 * @param layout      the layout
	 * @param scroll      the scroll
	 * @param isDraggable The tile is draggable or not
	 * @param isScalable  The tile is scalable or not.
	 */
	public TileManager(GridLayout layout, ScrollView scroll, boolean isDraggable, boolean isScalable) {
		super();
		this.handler = new Handler();
		this.layout = layout;
		this.scroll = scroll;
		// Routes drag events over the grid to onDrag.
		this.layout.setOnDragListener(this);
		this.tiles = new ArrayList<>();
		this.dragOrigin = -1;
		this.columnCount = -1;
		this.isDraggable = isDraggable;
		this.isScalable = isScalable;
	}


	/**
	 * Instantiates a new tile manager.
	 *
	 * @param layout                the layout
	 * @param scroll                the scroll
	 * @param customTileAspectRatio the custom tile aspect ratio
	 */
	public TileManager(GridLayout layout, ScrollView scroll, boolean isDraggable, double customTileAspectRatio) {
		// isScalable is false along this path; the ratio is height over width.
		this(layout, scroll, isDraggable);
		this.customTileAspectRatio = customTileAspectRatio;
	}

	/**
	 * Instantiates a new Tile manager.
	 *
	 * @param layout                the layout
	 * @param scroll                the scroll
	 * @param isDraggable           the is draggable
	 * @param customTileAspectRatio the custom tile aspect ratio
	 * @param listener              the listener
	 */
	public TileManager(GridLayout layout, ScrollView scroll, boolean isDraggable, double customTileAspectRatio, TileDropListener listener) {
		this(layout, scroll, isDraggable, customTileAspectRatio);
		this.listener = listener;
	}

	/**
	 * Scrolls by one tile height when a view drifts off screen. padding is added to the top and
	 * then compared against padding, so the upward scroll fires only when the view's top is above
	 * the visible top. Example: tileMargin 8, bigMargin 0, scrollY 0, displayHeight 1920, bottom
	 * 1900: bottomCoor 1884, no scroll.
	 */
	private void scroll(double top, double bottom, int height) {
		double topCoor = top - scroll.getScrollY();
		double bottomCoor = bottom - scroll.getScrollY();
		int padding = (int) (2 * tileMargin + 2 * bigMargin);

		topCoor += padding;
		bottomCoor -= padding;

		if (bottomCoor > displayHeight) {
			scroll.scrollBy(0, height);
		} else if (topCoor < padding) {
			scroll.scrollBy(0, -height);
		}
	}

	/**
	 * Auto-scrolls while dragging near an edge. dragCurrent is in layout coordinates, so the
	 * scroll offset is removed first. With a scroll view 2000 high, pointers below 200 or above
	 * 1800 scroll by 50px.
	 */
	private void scroll(double dragCurrent) {
		double currentOnScreen = dragCurrent - scroll.getScrollY();
		int viewHeight = scroll.getHeight();

		// Comparisons are strict, so a pointer exactly at 1800 in the example does not scroll.
		if (currentOnScreen > (viewHeight * (1 - SCROLL_ACTIVE_AREA))) {
			scroll.scrollBy(0, SCROLL_STEP);
		} else if (currentOnScreen < (viewHeight * SCROLL_ACTIVE_AREA)) {
			scroll.scrollBy(0, -SCROLL_STEP);
		}
	}

	/**
	 * The change test uses the layout child index, but the tile to animate comes from a list-based
	 * hit test; hovering over the dragged tile updates the index without animating.
	 */
	private void checkAnimationOnPoint(double x, double y) {
		int indexAt = findTileIndexByCoor(x, y);
		if (indexAt > -1 && currentIndexDraw > -1 && currentIndexDraw != indexAt) {
			currentIndexDraw = indexAt;

			Tile switchedTile = findTileByCoor(x, y);

			if (switchedTile != null && draggedTile != null && switchedTile != draggedTile) {
				isAnimate = true;
				animateTileSwap(draggedTile, switchedTile);
			}
		}
	}

	// *** Public API ***
	/**
	 * Add tile.
	 *
	 * @param tile   the tile
	 * @param redraw the redraw
	 */
	public synchronized void addTile(final Tile tile, boolean redraw) {
		// The draggable flag is copied when the tile is added; a later setDraggable does not reach
		// tiles already added.
		tile.setDraggable(isDraggable);
		tiles.add(tile);
		if (redraw) {
			redrawViews();
		}
	}

	/**
	 * Add tiles list.
	 *
	 * @param tiles the tiles
	 */
	public synchronized void addTiles(List<Tile> tiles) {
		// All tiles are appended before a single redraw.
		for (Tile tile : tiles) {
			tile.setDraggable(isDraggable);
			this.tiles.add(tile);
		}
		redrawViews();
	}

	/**
	 * Find tile by tag tile.
	 *
	 * @param tag the tag
	 * @return the tile
	 */
	public Tile findTileByTag(String tag) {
		// Linear search returning the first tile whose id equals the tag, or null.
		for (Tile tile : tiles) {
			if (tile.getId().equals(tag)) return tile;
		}
		return null;
	}

	public int getColumnCount() {
		return columnCount;
	}

	/**
	 * Gets coor from index.
	 *
	 * @param index the index
	 * @return the coor from index
	 */
	public Point getCoorFromIndex(int index) {
		// index is a GridLayout child index; returns null when no child exists there.
		View target = layout.getChildAt(index);
		if (target != null) {
			return new Point(target.getLeft(), target.getTop());
		}
		return null;
	}


	public List<Tile> getTiles() {
		return tiles;
	}

	@Override
	public boolean onDrag(final View view, final DragEvent event) {
		// Returning true for every action keeps the grid receiving the rest of the drag's events.
		int dragAction = event.getAction();

		switch (dragAction) {
			case DragEvent.ACTION_DRAG_STARTED:
				// The local state is expected to be the dragged view, tagged with its tile id;
				// hiding it leaves its cell visually empty during the drag.
				final View v = (View) event.getLocalState();
				if (v != null) {
					draggedTile = findTileByTag((String) v.getTag());
					if (draggedTile != null) {
						draggedTile.getRootView().setVisibility(View.INVISIBLE);
					}
				}
				break;
			case DragEvent.ACTION_DRAG_ENTERED:
				break;
			case DragEvent.ACTION_DRAG_EXITED:
				break;
			case DragEvent.ACTION_DROP:
				// With animations on the swap already happened during the drag, so the drop only
				// swaps in the non-animated mode.
				if (!isAnimations && draggedTile != null) {
					Tile target = findTileByCoor(event.getX(), event.getY());
					if (target != null && target != draggedTile) {
						dropTileSwap(draggedTile, target);
						redrawViews();
					}
				}
				break;
			case DragEvent.ACTION_DRAG_ENDED:
				// DRAG_ENDED arrives whether or not the drop landed on the grid, so visibility and
				// drag state are restored here before notifying the listener.
				if (draggedTile != null) {
					draggedTile.getRootView().setVisibility(View.VISIBLE);
					draggedTile = null;
					dragOrigin = -1;
					if (listener != null) {
						listener.onTileDropDone();
					}
				}
				break;
			case DragEvent.ACTION_DRAG_LOCATION:
				double dragCurrent = event.getX();
				double dragCurrentY = event.getY();
				if (dragOrigin == -1) {
					dragOrigin = dragCurrentY;
				}
				scroll(dragCurrentY);
				// The isAnimate gate keeps swap animations from overlapping.
				if (isAnimations && !isAnimate) checkAnimationOnPoint(dragCurrent, dragCurrentY);
				break;
		}

		return true;
	}

	/**
	 * Redraw dashboard widget.
	 */
	public synchronized void redrawViews() {
		layout.removeAllViews();
		layout.refreshDrawableState();

		// Margin on each side: half the gap, so two neighbours add up to tileMargin (8 gives 4
		// each); in scalable mode a negative bigMargin instead.
		int base = (int) (isScalable ? -bigMargin : tileMargin / 2);

		reorderTilesIfNeed();

		// Empty grid model, filled while the tiles are placed
		SparseArray<SparseArray<String>> gridModel = new SparseArray<>();
		// One row-keyed map per column whose values are the ids of the occupying tiles.
		for (int iCol = 0; iCol < columnCount; iCol++) {
			gridModel.put(iCol, new SparseArray<String>());
		}

		// Cursor after the previous tile; each search starts here, so free cells behind it are
		// never backfilled.
		int lastAviableX = 0;
		int lastAviableY = 0;

		for (Tile tile : tiles) {
			View widget = tile.getRootView();
			// Drops any fill-after transform left from a swap so the view shows at its new cell.
			if (widget.getAnimation() != null) widget.setAnimation(null);
			ViewGroup.LayoutParams layoutParams = tile.getRootView().getLayoutParams();

			GridLayout.LayoutParams popUpParams = (layoutParams != null && layoutParams instanceof GridLayout.LayoutParams) ? (GridLayout.LayoutParams) layoutParams : new GridLayout.LayoutParams();

			popUpParams.setMargins(base, base, base, base);
			int widthGrid = tile.getSize().getWidth();
			int heightGrid = tile.getSize().getHeight();

			// Spans include the gaps between covered cells: tileWidth 100, tileMargin 8, two cells
			// wide gives 208.
			popUpParams.width = (int) (tileWidth * widthGrid + (tileMargin) * (widthGrid - 1));
			popUpParams.height = (int) (tileHeight * heightGrid + (tileMargin) * (heightGrid - 1));

			// Where will this fit now
			Point p = whereWillTileFit(gridModel, tile, new Point(lastAviableX, lastAviableY));

			// Only a tile wider than the grid gets -1; it is left out of the layout.
			if (p.x == -1 || p.y == -1) {
				continue;
			}

			popUpParams.rowSpec = GridLayout.spec(p.y, tile.getSize().getHeight());
			popUpParams.columnSpec = GridLayout.spec(p.x, tile.getSize().getWidth());
			// Example with 2 columns: a one-wide tile at x 1 makes the cursor 2, which wraps to x
			// 0 on the next row. Tall tiles advance the row by one only, but their lower cells
			// stay marked in the model.
			lastAviableX = p.x + tile.getSize().getWidth();
			if (lastAviableX >= columnCount) {
				lastAviableY++;
				lastAviableX = 0;
			}

			if (isScalable) {
				tile.setPadding(padding);
			}

			// A view still attached elsewhere must be detached, since addView rejects a view that
			// already has a parent.
			ViewParent parent = widget.getParent();
			if (parent != null) {
				ViewGroup o = (ViewGroup) parent;
				o.removeView(widget);
			}

			layout.addView(widget, popUpParams);
		}
	}

	/**
	 * Remove all tiles.
	 */
	public void removeAllTiles() {
		// Both the list and the grid are emptied, so no redraw is needed.
		tiles.clear();
		layout.removeAllViews();
	}

	/**
	 * Remove tile.
	 *
	 * @param tile   the tile
	 * @param redraw the redraw
	 */
	public synchronized void removeTile(final Tile tile, boolean redraw) {
		// Without a redraw the remaining tiles keep their old cells.
		tiles.remove(tile);
		Log.i(this, "<ENCODED>PIJ/u1ffVCNMw3BZ0nkeb9dX/KbGUdfFryUGZ+7Q0qdSOe3YDd06a7Ed+0RFaIat</ENCODED>");
		layout.removeView(tile.getRootView());
		if (redraw) {
			redrawViews();
		}
	}

	/**
	 * Sets animations.
	 *
	 * @param animations the animations
	 */
	public void setAnimations(boolean animations) {
		isAnimations = animations;
	}

	/**
	 * Sets the aspect ratio for each tile. The default is 3/4 (height/width)
	 *
	 * @param ratio the ratio
	 */
	public void setAspectRatio(double ratio) {
		customTileAspectRatio = ratio;
	}

	/**
	 * Sets the number of columns in the dashboard
	 *
	 * @param columnNumber the column number
	 */
	public void setColumnNumber(int columnNumber) {
		if (columnNumber < 2) {
			throw new IllegalArgumentException("The number of columns must be an integer no lesser than 2");
		}
		this.columnCount = columnNumber;
		// Keeps the GridLayout's own column count in step with the model.
		this.layout.setColumnCount(columnNumber);
	}

	/**
	 * Sets draggable.
	 *
	 * @param draggable the draggable
	 */
	public void setDraggable(boolean draggable) {
		isDraggable = draggable;
	}

	/**
	 * Sets the margin size. the Aspect ratio has to be set before.
	 *
	 * @param windowManager the window manager
	 * @param padding       margin
	 */
	public void setTileMargins(WindowManager windowManager, int padding) {
		setTileMargins(windowManager, padding, 0);
	}

	/**
	 * Sets the margin size. the Aspect ratio has to be set before.
	 *
	 * @param windowManager the window manager
	 * @param margin        margin
	 * @param padding       padding of the root view
	 */
	public void setTileMargins(WindowManager windowManager, int margin, int padding) {
		// Stored before the column check, so it stays set even when the call throws.
		tileMargin = margin;

		if (columnCount == -1)
			throw new InvalidParameterException("Set the column count first");

		// Horizontal space not used by tiles. Example: screen 1080, 3 columns, margin 12, padding
		// 0: 48, so tileWidth (1080 - 48) / 3 = 344 and tileHeight 344 * 0.75 = 258.
		double calculatedWidth = 2 * padding + (columnCount + 1) * (margin);
		Display display = windowManager.getDefaultDisplay();
		Point screenSize = new Point();
		display.getSize(screenSize);
		displayHeight = screenSize.y;
		int margT = padding + margin / 2;
		if (isScalable) {
			//Padding insider.
			this.padding = 12 * margin;
			bigMargin = this.padding - margin / 2;

			tileWidth = (screenSize.x - calculatedWidth + tileMargin) / columnCount;
			margT += margin / 2;
			tileHeight = tileWidth * customTileAspectRatio + bigMargin * 2;
			tileWidth = tileWidth + bigMargin * 2;
		} else {
			tileWidth = (screenSize.x - calculatedWidth) / columnCount;
			tileHeight = tileWidth * customTileAspectRatio;
		}

		// Vertical padding is the horizontal one scaled by the aspect ratio.
		layout.setPadding(margT, (int) (margT * customTileAspectRatio), margT, (int) (margT * customTileAspectRatio));
	}


	// *** Animations handlers ***

	public void animateTwoWayTileSwap(final Tile draggedTile, final Tile swappedTile) {
		// Indices are positions in the tile list; equal indices mean the same tile.
		int dragInitialIndex = findTileIndex(draggedTile);
		int dropInitialIndex = findTileIndex(swappedTile);

		if (dropInitialIndex == dragInitialIndex) {
			return;
		}

		final View swappedView = layout.getChildAt(layout.indexOfChild(swappedTile.getRootView()));
		final View draggedView = layout.getChildAt(layout.indexOfChild(draggedTile.getRootView()));

		// animation1 slides the swapped view onto the dragged view's cell and animation2 does the
		// reverse.
		Point distanceBetween = new Point(draggedView.getLeft() - swappedView.getLeft(), draggedView.getTop() - swappedView.getTop());

		// During a drag the dragged view is INVISIBLE, so in that state this returns without
		// animating.
		if (swappedView.getVisibility() != View.VISIBLE || draggedView.getVisibility() != View.VISIBLE) {
			return;
		}

		TranslateAnimation animation1 = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE,
				distanceBetween.x, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, distanceBetween.y);

		TranslateAnimation animation2 = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE,
				-distanceBetween.x, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, -distanceBetween.y);

		animation1.setDuration(animT);
		animation2.setDuration(animT);

		// Fill-after holds the end position until the listener clears it and the redraw re-places
		// the views.
		animation1.setFillEnabled(true);
		animation2.setFillEnabled(true);

		animation1.setFillAfter(true);
		animation2.setFillAfter(true);
		swappedView.clearAnimation();
		draggedView.clearAnimation();
		swappedView.startAnimation(animation1);
		draggedView.startAnimation(animation2);

		animation2.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				// Keeps the swapped view on screen as it moves.
				scroll(swappedView.getTop(), swappedView.getBottom(), swappedView.getHeight());
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Order matters: clear transforms, swap in the list, redraw, then release
				// isAnimate after a short delay.
				draggedView.clearAnimation();
				swappedView.clearAnimation();
				dropTileSwap(draggedTile, swappedTile);
				redrawViews();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						isAnimate = false;
					}
				}, 10);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
	}

	public void animateTileSwap(final Tile draggedTile, final Tile swappedTile) {
		if (swappedTile == null || draggedTile == null) {
			return;
		}

		// Animates only the tile under the pointer; the hidden dragged view needs no animation.
		int dragInitialIndex = findTileIndex(draggedTile);
		int dropInitialIndex = findTileIndex(swappedTile);

		if (dropInitialIndex == dragInitialIndex) {
			return;
		}

		int childIndex = layout.indexOfChild(swappedTile.getRootView());
		final View draggedOnView = layout.getChildAt(childIndex);
		final Point childDestCoor = getCoorFromIndex(dropInitialIndex);
		final Point childSourceCoor = getCoorFromIndex(dragInitialIndex);

		// Offsets from the view's current position to the children at the drop and drag indices.
		// Example: view at (300, 0), drop child at (300, 0), drag child at (0, 0): the slide runs
		// from offset 0 to (-300, 0).
		final Point distanceReverse = new Point(childDestCoor.x - draggedOnView.getLeft(), childDestCoor.y - draggedOnView.getTop());
		final Point distance = new Point(childSourceCoor.x - draggedOnView.getLeft(), childSourceCoor.y - draggedOnView.getTop());

		if (draggedOnView.getVisibility() != View.VISIBLE) {
			return;
		}
		final TranslateAnimation animation1 = new TranslateAnimation(Animation.ABSOLUTE, distanceReverse.x,
				Animation.ABSOLUTE, distance.x, Animation.ABSOLUTE, distanceReverse.y, Animation.ABSOLUTE,
				distance.y);

		animation1.setDuration(animT);

		animation1.setFillEnabled(true);

		animation1.setFillAfter(true);

		draggedOnView.clearAnimation();

		draggedOnView.startAnimation(animation1);

		animation1.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				draggedOnView.clearAnimation();
				// The list swap and redraw make the slide's end position permanent.
				dropTileSwap(draggedTile, swappedTile);
				redrawViews();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						isAnimate = false;
					}
				}, 10);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
	}


	// *** Helpers ***

	private SparseArray<SparseArray<String>> createGridModel() {
		// Builds an occupancy model with every tile fitted from (0, 0) in list order, without the
		// running cursor redrawViews uses.
		SparseArray<SparseArray<String>> model = new SparseArray<>();
		for (int iCol = 0; iCol < columnCount; iCol++) {
			model.put(iCol, new SparseArray<String>());
		}

		for (Tile t : tiles) {
			// buffer is the same object as model, so each fit marks cells in the returned model.
			SparseArray<SparseArray<String>> buffer = model;
			whereWillTileFit(buffer, t, new Point(0, 0));
		}

		return model;
	}

	private void dropTileSwap(Tile draggedTile, Tile draggedOnTile) {
		// indexOf uses equals; both tiles must be in the list.
		int dragInitialIndex = tiles.indexOf(draggedTile);
		int dropInitialIndex = tiles.indexOf(draggedOnTile);
		Collections.swap(tiles, dragInitialIndex, dropInitialIndex);
	}

	private void dropTileOnPosition(Tile dragged, TileDropDirection direction, int nextPreferredColumn, int nextPreferredRow) {

	}

	/**
	 * When the tile at base ends a row, is not default-size and more tiles follow, the next
	 * default-size tile is swapped into base and the position is rechecked. Example, 2 columns, [A
	 * 1x1, B 2x1, C 1x1]: base 1 holds B, C is swapped in, giving [A, C, B]. The search stops when
	 * no default-size tile remains.
	 */
	private synchronized void reorderTilesIfNeed() {
		int base = 0;
		while (base < tiles.size()) {
			int end = base + 1;
			if (end % columnCount == 0 && !tiles.get(base).isDefaultTileSize() && end < tiles.size()) {
				int defaultSizeTilePosition = findNextDefaultSizeTile(end);
				if (defaultSizeTilePosition == -1) break;
				Collections.swap(tiles, defaultSizeTilePosition, base);
			} else {
				base = end;
			}
		}
	}

	private synchronized int findNextDefaultSizeTile(int nextPosition) {
		// First default-size tile at or after nextPosition, or -1.
		if (nextPosition >= tiles.size()) return -1;
		for (int i = nextPosition; i < tiles.size(); i++) {
			if (tiles.get(i).isDefaultTileSize()) return i;
		}
		return -1;
	}


	/**
	 * Strict bounds, so points on a view's edge or in the margins return -1.
	 */
	private int findTileIndexByCoor(double xCoor, double yCoor) {
		for (int i = 0; i < layout.getChildCount(); i++) {
			View view = layout.getChildAt(i);
			int topBound = view.getTop();
			int bottomBound = view.getBottom();
			int leftBound = view.getLeft();
			int rightBound = view.getRight();
			if (yCoor < bottomBound && yCoor > topBound && xCoor > leftBound && xCoor < rightBound) {
				return i;
			}
		}
		return -1;
	}

	private Tile findTileByCoor(double xCoor, double yCoor) {
		// Same strict test over root views in list order, returning the tile rather than a child
		// index.
		for (int i = 0; i < tiles.size(); i++) {
			Tile tile = tiles.get(i);
			View view = tile.getRootView();
			int topBound = view.getTop();
			int bottomBound = view.getBottom();
			int leftBound = view.getLeft();
			int rightBound = view.getRight();
			if (yCoor < bottomBound && yCoor > topBound && xCoor > leftBound && xCoor < rightBound) {
				return tile;
			}
		}
		return null;
	}

	private int findTileIndex(Tile tile) {
		for (int i = 0; i < tiles.size(); i++) {
			// Matches on the id field, not on object identity.
			if (tile.id.equals(tiles.get(i).id)) return i;
		}
		return -1;
	}

	/**
	 * Scans cells in row-major order from startingPos for the first block of width by height free
	 * cells, marks them with the tile id and returns startingPos itself, mutated. Rows are
	 * unbounded, so any tile no wider than the grid finds a spot.
	 */
	private Point whereWillTileFit(SparseArray<SparseArray<String>> model, Tile tile, Point startingPos) {
		int widthGrid = tile.getSize().getWidth();
		int heightGrid = tile.getSize().getHeight();

		if (widthGrid > this.columnCount) {
			return new Point(-1, -1);
		}

		while (true) {
			// Move to next line
			if (this.columnCount - startingPos.x < widthGrid) {
				startingPos.y++;
				startingPos.x = 0;
			}

			boolean canPutHere = true;
			for (int x = 0; x < widthGrid && canPutHere; x++) {
				for (int y = 0; y < heightGrid; y++) {
					// The width checks keep startingPos.x + x below columnCount, so the column map
					// always exists.
					if (model.get(startingPos.x + x).get(startingPos.y + y) != null) {
						canPutHere = false;
						break;
					}
				}
			}

			// If we can put the tile add it to the model and return
			if (canPutHere) {
				for (int x = 0; x < widthGrid; x++) {
					for (int y = 0; y < heightGrid; y++) {
						model.get(startingPos.x + x).put(startingPos.y + y, tile.getId());
					}
				}
				return startingPos;
			} else {
				startingPos.x++;
				if (startingPos.x >= this.columnCount) {
					startingPos.y++;
					startingPos.x = 0;
				}
			}
		}
	}
}
