package core.app.main.ui.list.recycler.holder;

import androidx.viewpager.widget.ViewPager;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHDordatixLive;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHDordatixLive_ViewBinding;

/**
 * The page-change listener the Dordatix sensor row's binding adds to its pager: each selected page goes to
 * the holder's viewPagerOnPageChange. Scrolling itself is of no interest to the row.
 */
public class NetatmoPageChangeListener implements ViewPager.OnPageChangeListener {

    public final VHDordatixLive_ViewBinding binding;
    public final VHDordatixLive target;

    public NetatmoPageChangeListener(VHDordatixLive_ViewBinding binding, VHDordatixLive target) {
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
