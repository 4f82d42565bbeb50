/*
 * Draws a row of page dots with left and right arrows that step a selected index around in a loop.
 * The dot size comes from the widget's own height, so dots can be built only after layout:
 * setupView schedules measureAndRebuild 50 ms later and adds a global layout listener, and
 * rebuildDots does nothing while the height or the item count is zero. selectedIndex, itemCount
 * and dotSize are shared by the navigation methods, rebuildDots and updateDotStates. Arrow moves
 * notify the listener, while setCurrentSelectedItemIndex does not.
 */
package com.dorvovex.internetbox.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;

import app.camera.feed.DotsLayoutListener;

public class WidgetDotsIndicator extends ConstraintLayout {
	public View root;

	public interface ItemSelectedListener {
		void onItemSelected(int index);
	}

	public View topLine;
	public ViewGroup dotsContainer;
	public View leftArrow;
	public View rightArrow;

	/**
	 * Index into the dots; it is not range-checked against itemCount.
	 */
	public int selectedIndex;
	public int itemCount;
	/**
	 * Height in pixels taken by measureAndRebuild; 0 means the widget has not been measured yet.
	 */
	public int dotSize = 0;
	public ItemSelectedListener itemSelectedListener;

	public WidgetDotsIndicator(Context context) {
		super(context);
		setupView();
	}

	public WidgetDotsIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupView();
	}

	public WidgetDotsIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setupView();
	}

	public void previousItemToTheLeft() {
		// Wraps around: with 4 items, index 0 goes to 3.
		if (selectedIndex == 0) {
			selectedIndex = itemCount - 1;
		} else {
			selectedIndex--;
		}
		updateDotStates();
		notifyItemSelected();
	}

	public void nextItemToTheRight() {
		// With 4 items, index 3 goes back to 0.
		if (selectedIndex == itemCount-1) {
			selectedIndex = 0;
		} else {
			selectedIndex++;
		}
		updateDotStates();
		notifyItemSelected();
	}

	public void setCurrentSelectedItemIndex(int index) {
		selectedIndex = index;
		updateDotStates();
	}

	/**
	 * GONE removes an arrow from the layout, while setArrowsInvisibility uses INVISIBLE and keeps
	 * its space.
	 */
	public void setArrowsVisibility(boolean left, boolean right) {
		leftArrow.setVisibility(left ? View.VISIBLE : View.GONE);
		rightArrow.setVisibility(right ? View.VISIBLE : View.GONE);
	}

	public void setArrowsInvisibility(boolean left, boolean right) {
		leftArrow.setVisibility(left ? View.VISIBLE : View.INVISIBLE);
		rightArrow.setVisibility(right ? View.VISIBLE : View.INVISIBLE);
	}

	public void setAllArrowsVisible(boolean visible) {
		setArrowsVisibility(visible, visible);
	}

	public void setItemSelectedListener(ItemSelectedListener listener) {
		this.itemSelectedListener = listener;
	}

	private View getInflatedView() {
		// The dot is inflated without a parent and then added, so the layout params read below are
		// the ones dotsContainer assigned.
		final View dotView = inflate(getContext(), R.layout.dot_ico, null);
		dotsContainer.addView(dotView);

		final MarginLayoutParams params = (MarginLayoutParams) dotView.getLayoutParams();
		// The dot fills the container's inner height: a 60 px tall widget with 10 px top and
		// bottom padding gives 40 px dots.
		final int size = dotSize - dotsContainer.getPaddingTop() - dotsContainer.getPaddingBottom();
		params.width = params.height = size;
		// Leaves a 20 px gap after each dot; rebuildDots sets this to 0 on the last one.
		params.rightMargin = 20;

		return dotView;
	}

	public final void addLayoutListener() {
		getViewTreeObserver().addOnGlobalLayoutListener(new DotsLayoutListener(this));
	}

	public final void rebuildDots() {
		// Old dots are removed first so a rebuild never duplicates them.
		dotsContainer.removeAllViews();

		if (itemCount > 0 && dotSize > 0) {
			View dotView = null;
			// Each call adds one dot, and only the last one is kept so its margin can be reset.
			for (int i = 0; i < itemCount; i++) {
				dotView = getInflatedView();
			}

			((MarginLayoutParams) dotView.getLayoutParams()).rightMargin = 0;
			// Applies the selected and unselected look to the new dots.
			updateDotStates();
		}
	}
	public static void refreshDots(WidgetDotsIndicator dotsIndicator){
		dotsIndicator.measureAndRebuild();
	}

	public final void notifyItemSelected() {
		if (itemSelectedListener != null) {
			itemSelectedListener.onItemSelected(selectedIndex);
		}
	}

	public final void setupView() {
		root = inflate(getContext(), R.layout.widget_dots_indicator_layout, this);
		ButterKnife.bind(this, root);

		// Height is 0 during construction, so measuring is put off until after the view has had a
		// chance to be laid out.
		postDelayed(this::measureAndRebuild, 50);

		addLayoutListener();
	}

	public final void updateDotStates() {
		final int childCount = dotsContainer.getChildCount();
		// There is nothing to style until dots exist.
		if (childCount == 0 || dotSize == 0) return;

		for (int i=0; i<childCount; i++) {
			final View dotView = dotsContainer.getChildAt(i);
			// Unselected dots are drawn at half size and half opacity, the selected one at full
			// size.
			if (i != selectedIndex) {
				dotView.setScaleX(0.5f);
				dotView.setScaleY(0.5f);
				dotView.setAlpha(0.5f);
			} else {
				dotView.setScaleX(1f);
				dotView.setScaleY(1f);
				dotView.setAlpha(1f);
			}
		}
	}

	public void setTopLineVisible(boolean visible) {
		topLine.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public final void measureAndRebuild() {
		// Height is read again on every call, so calling this after a resize rebuilds the dots at
		// the new size.
		dotSize = getHeight();
		rebuildDots();
	}

	/**
	 * Rebuilds at once but keeps selectedIndex, so the earlier selection stays highlighted if that
	 * index still exists.
	 */
	public void setItemsCountAndShowSelectedItemIfAvailable(int numberOfItems) {
		itemCount = numberOfItems;
		rebuildDots();
	}
}
