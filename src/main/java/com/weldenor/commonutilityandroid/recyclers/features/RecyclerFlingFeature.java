/*
 * Snaps a horizontal LinearLayoutManager RecyclerView so an item sits centred on screen, both when
 * a fling is reported and when scrolling stops. Both methods measure the first and last visible
 * views against the device screen width and scroll by one of two distances: scrolling by left
 * centres the last visible view, scrolling by -right centres the first.
 */
package com.weldenor.commonutilityandroid.recyclers.features;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerFlingFeature {

  /**
   * For flings with absolute dx under 1000: if the last view starts right of screen centre, centre
   * the first view; else if the first view ends left of centre, centre the last; otherwise the
   * sign of dx decides. Faster flings centre the last view when dx is positive and the first
   * otherwise. Always returns true.
   */
  public boolean fling(int dx, int dy, RecyclerView recyclerView) {
    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    // Uses the full display width rather than the RecyclerView's width, so centring assumes the
    // list spans the screen.
    int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    // Requires at least one visible item, since both views are dereferenced without a null check.
    View lastView = linearLayoutManager.findViewByPosition(linearLayoutManager.findLastVisibleItemPosition());
    View firstView = linearLayoutManager.findViewByPosition(linearLayoutManager.findFirstVisibleItemPosition());

    int halfOfLastItem = (screenWidth - lastView.getWidth()) / 2;
    int halfOfFirstItem = (screenWidth - firstView.getWidth()) / 2;
    int leftOfView = halfOfFirstItem + firstView.getWidth();

    int viewOneRightPosition = lastView.getLeft();
    int viewTwoRightPosition = firstView.getRight();

    // Example: screen 1080, item width 800, margin (1080-800)/2 = 140. A first view ending at 300
    // gives right = 140+800-300 = 640, and scrolling by -640 moves its right edge to 940, centring
    // it.
    int left = viewOneRightPosition - halfOfLastItem;
    int right = leftOfView - viewTwoRightPosition;

    if (Math.abs(dx) < 1000) {
      if (viewOneRightPosition > screenWidth / 2) {
        recyclerView.smoothScrollBy(-right, 0);
      } else if (viewTwoRightPosition < screenWidth / 2) {
        recyclerView.smoothScrollBy(left, 0);
      } else {
        if (dx > 0) {
          recyclerView.smoothScrollBy(-right, 0);
        } else {
          recyclerView.smoothScrollBy(left, 0);
        }
      }
    } else {
      if (dx > 0) {
        recyclerView.smoothScrollBy(left, 0);
      } else {
        recyclerView.smoothScrollBy(-right, 0);
      }
      return true;
    }
    return true;
  }

  /**
   * Runs only on IDLE and applies the same two checks as a slow fling, but with no direction
   * fallback, so when neither holds nothing scrolls.
   */
  public void onScrollStateChanged(int newState, RecyclerView recyclerView) {
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
      int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
      View lastView = linearLayoutManager.findViewByPosition(linearLayoutManager.findLastVisibleItemPosition());
      View firstView = linearLayoutManager.findViewByPosition(linearLayoutManager.findFirstVisibleItemPosition());

      int halfOfLastItem = (screenWidth - lastView.getWidth()) / 2;
      int halfOfFirstItem = (screenWidth - firstView.getWidth()) / 2;
      int leftOfView = halfOfFirstItem + firstView.getWidth();

      int viewOneRightPosition = lastView.getLeft();
      int viewTwoRightPosition = firstView.getRight();

      int left = viewOneRightPosition - halfOfLastItem;
      int right = leftOfView - viewTwoRightPosition;

      if (viewOneRightPosition > screenWidth / 2) {
        recyclerView.smoothScrollBy(-right, 0);
      } else if (viewTwoRightPosition < screenWidth / 2) {
        recyclerView.smoothScrollBy(left, 0);
      }
    }
  }
}
