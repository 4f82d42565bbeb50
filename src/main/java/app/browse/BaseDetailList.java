/*
 * Abstract paged browser that shows one listing as a thumbnail page and then a detail page, and
 * picks its sort key and alphabet track from folder view and device registration.
 */
package app.browse;

import com.dorvovex.internetbox.adapters.DetailItemsAdapter;
import com.dorvovex.internetbox.adapters.ThumbsAdapter;

public abstract class BaseDetailList extends PagedBrowserFragment {

  @Override
  public String getTitleSortKey() {
    // A registered device outside folder view sorts by the date key; every other case uses the
    // inherited key.
    return !isFolderView() &&
      controller.isDeviceRegistered() ?
      "-dc:date" : super.getTitleSortKey();
  }

  @Override
  public boolean isTrackingEnabled() {
    return isFolderView() || !controller.isDeviceRegistered();
  }

  @Override
  public boolean isPagingEnabled() {
    return true;
  }

  public abstract ThumbsAdapter createThumbsAdapter();

  @Override
  public boolean canShowAlphabetTrack() {
    return isTrackingEnabled() || super.canShowAlphabetTrack();
  }

  public abstract DetailItemsAdapter createDetailAdapter();

  @Override
  public void initPages() {
    pages.add(createThumbsAdapter());
    pages.add(createDetailAdapter());
  }
}
