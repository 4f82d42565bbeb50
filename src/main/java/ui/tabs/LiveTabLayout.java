/*
 * Hosts a single HomeController page inside a tab layout, with paging off and a null title. The
 * controller is built from getContext() whenever setupPages runs, so a context must be available
 * by then. onCreateView links the tab strip to the pager from the binding that inflateYourself
 * creates.
 */
package ui.tabs;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.weldenor.commonutilityandroid.view.tabs.AbstractTabViewSingleChildLayout;
import com.weldenor.commonutilityandroid.view.tabs.TabElement;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

import app.home.cards.HomeController;
import app.ui.binding.TabMainLiveBinding;

public class LiveTabLayout extends AbstractTabViewSingleChildLayout {
    public TabMainLiveBinding binding;

    public static BaseRequiredView create() {
        return new BaseRequiredView(new LiveTabLayout());
    }

    @Override
    public void inflateYourself() {
        binding = TabMainLiveBinding.inflate(layoutInflater, this, true);
        binding.setViewModel(this);
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.setTabsFromPagerAdapter(binding.viewPager.getAdapter());
    }

    @Override
    public String getTitle() {
        // A null title, as in HelpTabLayout.
        return null;
    }

    @Override
    public TabElement[] setupPages() {
        // The single page is passed with false, using TabElement's three-argument constructor.
        return new TabElement[]{
                new TabElement(new HomeController(getContext()), R.string.Live, false)
        };
    }

    @Override
    public boolean setupPagingIsEnabled() {
        // With one page there is nothing to swipe to.
        return false;
    }

    @Override
    public TabViewPager setupTabViewPager() {
        return binding.viewPager;
    }
}
