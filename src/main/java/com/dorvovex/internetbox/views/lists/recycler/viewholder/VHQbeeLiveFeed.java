/*
 * Recycler view holder for a swipeable pager of camera feeds with a dots indicator.
 * viewPagerOnPageChange records an analytics action and forwards the page position to the
 * OnPageSelectedListener. onItemSelected, the indicator's callback, moves the pager to the chosen
 * page with animation. setPageIndicator redraws the dots and arrows and registers this holder as
 * the indicator's listener on every call.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.WidgetDotsIndicator;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

import com.dorvovex.internetbox.adapters.CameraFeedAdapter;

public class VHQbeeLiveFeed extends VHBase implements WidgetDotsIndicator.ItemSelectedListener {
    public TabViewPager viewPager;
    public WidgetDotsIndicator widgetDotsIndicator;
    /**
     * Set only in setAdapter and never cleared, so callers can use it to bind the adapter once
     * per holder.
     */
    public boolean adapterSet;
    public OnPageSelectedListener pageChangeListener;

    public VHQbeeLiveFeed(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.rv_list_item_live_feed, inflater, parent);
    }

    public void setPageIndicatorListener(OnPageSelectedListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    public boolean isAdapterSet() {
        return adapterSet;
    }

    /**
     * Both the analytics action and the forward are skipped while no listener is set, so page
     * changes before setPageIndicatorListener go untracked.
     */
    public void viewPagerOnPageChange(int position) {
        if (pageChangeListener != null) {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_ChangeCamera));
            pageChangeListener.onPageSelected(position);
        }
    }

    /**
     * Here the pager receives the adapter before the adapter is given the pager.
     */
    public void setAdapter(CameraFeedAdapter adapter) {
        adapterSet = true;
        viewPager.setAdapter(adapter);
        adapter.setViewPager(viewPager);
    }

    public void setPagerVisible(boolean visible) {
        widgetDotsIndicator.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override public void onItemSelected(int position) {
        viewPager.setCurrentItem(position, true);
    }

    /**
     * Example: count 4 at index 0 hides the previous arrow and shows next, and index 3 shows
     * previous and hides next; a count of 0 or 1 hides both arrows.
     */
    public void setPageIndicator(int count, int index) {
        widgetDotsIndicator.setItemsCountAndShowSelectedItemIfAvailable(count);
        widgetDotsIndicator.setCurrentSelectedItemIndex(index);
        widgetDotsIndicator.setItemSelectedListener(this);

        if (count <= 1) {
            widgetDotsIndicator.setAllArrowsVisible(false);
        } else {
            // Hide the arrow pointing past the first or last item
            boolean isPreviousVisible = index != 0;
            boolean isNextVisible = index != count - 1;
            widgetDotsIndicator.setArrowsVisibility(isPreviousVisible, isNextVisible);
        }
    }

    public interface OnPageSelectedListener {
        void onPageSelected(int position);
    }
}
