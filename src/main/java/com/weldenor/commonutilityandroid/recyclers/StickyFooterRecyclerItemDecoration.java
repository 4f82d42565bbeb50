package com.weldenor.commonutilityandroid.recyclers;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Pushes the last adapter item down so it rests at the bottom when the content is shorter than the
 * RecyclerView.
 */
public class StickyFooterRecyclerItemDecoration extends RecyclerView.ItemDecoration {
  public static final int OFF_SCREEN_OFFSET = 5000;
  public int itemVerticalSpace;
  public boolean withoutPadding;

  public StickyFooterRecyclerItemDecoration() {}

  public StickyFooterRecyclerItemDecoration(int itemVerticalSpace) {this.itemVerticalSpace = itemVerticalSpace;}

  public StickyFooterRecyclerItemDecoration(boolean withoutPadding) {this.withoutPadding = withoutPadding;}

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    RecyclerView.Adapter recyclerView = parent.getAdapter();
    int totalItemCount = recyclerView.getItemCount();

    // footer view has been laid out or stale
    if (isFooter(parent, view, totalItemCount)) {
      // A footer with zero height has not been measured yet. It is parked off screen and the
      // adapter is refreshed so offsets are computed again.
      if (view.getHeight() == 0 && state.didStructureChange()) // stale
        hideFooterAndUpdate(outRect, view, parent);
      else // footer laid out
        outRect.set(0, calculateTopOffset(parent, view, totalItemCount), 0, 0);
    }
  }

  private void hideFooterAndUpdate(Rect outRect, View view, final RecyclerView parent) {
    outRect.set(0, OFF_SCREEN_OFFSET, 0, 0);
    // post this to the UI queue
    view.post(new Runnable() {
      @Override
      public void run() {
        parent.getAdapter().notifyDataSetChanged();
      }
    });
  }

  private boolean isFooter(RecyclerView parent, View view, int count) {
    int pos = parent.getChildAdapterPosition(view);
    return pos == count - 1;
  }

  private int calculateTopOffset(RecyclerView parent, View view, int count) {
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    //calculate offset
    int topOffset;
    // Example: parent 1000, visible content with footer 600, bottom margin 10, padding 20 gives
    // 370. Content taller than the parent clamps to 0.
    topOffset = parent.getHeight() - visibleChildsHeightWithFooter(parent, view, count) - params.bottomMargin -
        (withoutPadding ? 0 : view.getPaddingBottom() + view.getPaddingTop());

    topOffset = topOffset > 0 ? topOffset : 0;
    return topOffset;
  }

  private int visibleChildsHeightWithFooter(RecyclerView parent, View footerView, int count) {
    int childCount = parent.getChildCount();
    childCount = Math.min(childCount, count);

    //the footer view is now the last visible item, but footer view & bottom margin height should
    //be substracted since only visible items + decoration is considered in this calculation
    int footerViewHeight = footerView.getHeight() + itemVerticalSpace;

    // With only the footer attached, only its own height counts. Otherwise the bottom of the child
    // just before the footer is added.
    if (childCount > 1) {
      int lastVisibleElementIndex = childCount - 2; // we start at 0 and footer view is visible so minus two
      View view = parent.getChildAt(lastVisibleElementIndex);
      if (view != null)
        return footerViewHeight + view.getBottom();
    }
    return footerViewHeight;
  }
}
