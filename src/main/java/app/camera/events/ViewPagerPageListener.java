/*
 * One instance serves one live-feed row. That row receives only the index of the page that has
 * just been selected, and the rest of the pager's callbacks are left as no-ops.
 */
package app.camera.events;

import androidx.viewpager.widget.ViewPager;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraLiveFeed;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraLiveFeed_ViewBinding;

/**
 * Forwards the live-feed pager's page selection to viewPagerOnPageChange; scrolling and state
 * changes are not bound.
 */
public class ViewPagerPageListener implements ViewPager.OnPageChangeListener {

    final public VHCameraLiveFeed_ViewBinding binding;
    final public VHCameraLiveFeed             feed;

    public ViewPagerPageListener(VHCameraLiveFeed_ViewBinding binding, VHCameraLiveFeed feed) {
        this.binding = binding;
        this.feed    = feed;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // position is the zero-based index of the page the pager has just made current, passed on
        // unchanged.
        feed.viewPagerOnPageChange(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
