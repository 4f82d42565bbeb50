package core.app.main.ui.list.recycler.holder;

import androidx.viewpager.widget.ViewPager;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHQbeeLiveFeed;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHQbeeLiveFeed_ViewBinding;

/**
 * The page-change listener the camera live-feed row's binding adds to its pager: each selected page goes to
 * the holder's viewPagerOnPageChange. Scrolling itself is of no interest to the row.
 */
public class LiveFeedPageChangeListener implements ViewPager.OnPageChangeListener {

    public final VHQbeeLiveFeed_ViewBinding binding;
    public final VHQbeeLiveFeed target;

    public LiveFeedPageChangeListener(VHQbeeLiveFeed_ViewBinding binding, VHQbeeLiveFeed target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void onPageSelected(int position) {
        target.viewPagerOnPageChange(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
