/*
 * Tabbed list presenter with a thumbnail tab followed by a detail tab; shuffle, waiting and sort
 * order depend on DLNA and location.
 */
package com.dorvovex.internetbox.presenter;

import com.dorvovex.internetbox.adapters.DetailItemsAdapter;
import com.dorvovex.internetbox.adapters.ThumbsAdapter;

public abstract class ThumbsListPresenter extends SimpleMediaListWithTabsPresenter {

  @Override
  protected boolean isWaitingForData() {
    // Waits for data whenever shuffle is allowed.
    return isShuffleAllowed() || super.isWaitingForData();
  }

  @Override
  protected String getSortCriteria() {
    // DLNA without a location sorts descending by dc:date.
    return !usesLocation() && controller.isDlnaSource() ? "-dc:date" : super.getSortCriteria();
  }

  @Override
  public boolean isShuffleAllowed() {
    // Shuffle is off only for DLNA without a location.
    return usesLocation() || !controller.isDlnaSource();
  }

  @Override
  public void createTabs() {
    // Adapter order sets the tab order.
    adapters.add(getThumbsAdapter());
    adapters.add(getDetailAdapter());
  }

  public abstract DetailItemsAdapter getDetailAdapter();

  public abstract ThumbsAdapter getThumbsAdapter();


  @Override
  public boolean isTabSwipeable() {
    return true;
  }
}
