/*
 * Builds the home screen as a tab layout with devices, scenes and rules pages. Swiping between
 * them is allowed only while MediaUtils reports media as disabled. The binding made in
 * inflateYourself is read by onCreateView, to link tabs and pager, and by setupTabViewPager, so
 * inflation must come first.
 */
package ui.tabs;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.grids.HomeDevicesGridView;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.view.tabs.AbstractTabViewSingleChildLayout;
import com.weldenor.commonutilityandroid.view.tabs.TabElement;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

import app.home.sections.RulesListView;
import app.home.sections.ScenesListView;
import app.ui.MediaUtils;
import app.ui.binding.TabMainHomeBinding;

public class HomeTabLayout extends AbstractTabViewSingleChildLayout {
    public TabMainHomeBinding binding;

    public static BaseRequiredView create() {
        return new BaseRequiredView(new HomeTabLayout());
    }

    @Override
    public void inflateYourself() {
        binding = TabMainHomeBinding.inflate(layoutInflater, this, true);
        binding.setViewModel(this);
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        // The tab strip is wired to the pager only after the superclass has created the view.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.setTabsFromPagerAdapter(binding.viewPager.getAdapter());
    }

    @Override
    public void onResume() {
        // A navigation event is recorded before the superclass resumes.
        TrackingHelper.trackNavigation();
        super.onResume();
    }

    @Override
    public TabElement[] setupPages() {
        // Array order fixes the tab order: devices first, then scenes, then rules.
        return new TabElement[]{
                new TabElement(new HomeDevicesGridView(), R.string.main_menu_devices),
                new TabElement(new ScenesListView(), R.string.HomeScenes),
                new TabElement(new RulesListView(), R.string.HomeRules)
        };
    }

    @Override
    public boolean setupPagingIsEnabled() {
        // Inverted: while MediaUtils.isEnabled() returns true, paging is off.
        return !MediaUtils.isEnabled();
    }

    @Override
    public TabViewPager setupTabViewPager() {
        return binding.viewPager;
    }
}
