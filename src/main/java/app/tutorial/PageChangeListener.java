package app.tutorial;

import androidx.viewpager.widget.ViewPager;

import com.dorvovex.internetbox.activities.tutorials.AbstractTutorialActivity;
import com.dorvovex.internetbox.activities.tutorials.AbstractTutorialActivity_ViewBinding;

/**
 * Forwards each selected page to the activity's page-change handler; scrolling is ignored. The
 * binding keeps this instance to remove it again on unbind.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final AbstractTutorialActivity_ViewBinding binding;
    public final AbstractTutorialActivity activity;

    public PageChangeListener(AbstractTutorialActivity_ViewBinding binding, AbstractTutorialActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.viewPagerOnPageChange(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
