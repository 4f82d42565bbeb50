/*
 * Row holder for a swipeable live camera feed: a TabViewPager of camera pages, a dots indicator
 * with arrows, and a bottom separator. The pager and the dots drive each other. Tapping a dot
 * calls onItemSelected, which scrolls the pager. Page changes reach viewPagerOnPageChange through
 * the ViewPagerPageListener that VHCameraLiveFeed_ViewBinding registers for it; that method logs
 * an analytics action and forwards the position to the PageChangeListener. isAdapterSet() tells
 * callers whether setPagerAdapter has already run.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.WidgetDotsIndicator;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

import app.adapters.CameraFeedPagerAdapter;
import app.camera.events.ListItemViewHolder;

public class VHCameraLiveFeed extends ListItemViewHolder implements WidgetDotsIndicator.ItemSelectedListener {

    public LinearLayout container;
    public TabViewPager viewPager;
    public WidgetDotsIndicator widgetDotsIndicator;
    public View separator;

    /**
     * Optional; while it is null, page changes are neither tracked nor forwarded.
     */
    public PageChangeListener pageChangeListener;
    /**
     * Set to true by setPagerAdapter and cleared nowhere in this class, so it records that an
     * adapter was installed at least once.
     */
    public boolean adapterSet;

    public VHCameraLiveFeed(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.rv_list_item_live_feed, inflater, parent);
    }

    public void setPageChangeListener(PageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    public boolean isAdapterSet() {
        return adapterSet;
    }

    public void setSeparatorVisible(boolean visible) {
        separator.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void viewPagerOnPageChange(int position) {
        // Tracking and forwarding happen together: without a listener, no analytics action is sent
        // either.
        if (pageChangeListener != null) {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_ChangeCamera));
            pageChangeListener.onPageSelected(position);
        }
    }

    public void setPagerAdapter(CameraFeedPagerAdapter cameraFeedPagerAdapter) {
        adapterSet = true;
        // The pager gets the adapter first, and then the adapter gets a reference back to the
        // pager.
        viewPager.setAdapter(cameraFeedPagerAdapter);
        cameraFeedPagerAdapter.setViewPager(viewPager);
    }

    public void setDotsVisible(boolean visible) {
        // Hiding the dots also hides the indicator's top line, so no stray divider remains.
        widgetDotsIndicator.setTopLineVisible(visible);
        widgetDotsIndicator.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setDotsState(int itemsCount, int currentIndex) {
        widgetDotsIndicator.setItemsCountAndShowSelectedItemIfAvailable(itemsCount);
        widgetDotsIndicator.setCurrentSelectedItemIndex(currentIndex);
        // The holder registers itself on every call, so dot taps scroll this holder's own pager.
        widgetDotsIndicator.setItemSelectedListener(this);

        // Arrows appear only where there is a page to move to. With 3 items, index 0 shows only
        // the right arrow, index 1 shows both and index 2 shows only the left; with 0 or 1 item,
        // both are hidden.
        if (itemsCount <= 1) {
            widgetDotsIndicator.setAllArrowsVisible(false);
        } else {
            boolean isLeftArrowVisible = currentIndex != 0;
            boolean isRightArrowVisible = currentIndex != itemsCount - 1;
            widgetDotsIndicator.setArrowsVisibility(isLeftArrowVisible, isRightArrowVisible);
        }
    }

    @Override
    public void setItemVisible(boolean itemVisible) {
        super.setItemVisible(itemVisible);
        // Besides the superclass state, the container goes GONE so a hidden feed takes no space.
        container.setVisibility(itemVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemSelected(int index) {
        // Scrolls smoothly; the resulting page change reaches the pager's page listeners just as a
        // swipe would.
        viewPager.setCurrentItem(index, true);
    }

    public interface PageChangeListener {
        void onPageSelected(int position);
    }
}
