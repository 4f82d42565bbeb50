/*
 * Builds the home tab: a tab strip over a view pager holding a devices grid, a scenes list and a
 * rules list, with the strip linked to the pager once the base class has created its view. When
 * Utils.isAppDataFlagSet() returns true, paging is turned off and every tab except the devices
 * grid is disabled and recoloured, so the other tabs cannot be tapped. Instances come from the
 * static factory, which wraps each one in a BaseRequiredView.
 */
package com.dorvovex.internetbox.tabs.newdesign;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.databinding.TabMainHomeBinding;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.utils.Utils;
import com.dorvovex.internetbox.views.grids.HomeDevicesGridView;
import com.dorvovex.internetbox.views.lists.HomeRulesListView;
import com.dorvovex.internetbox.views.lists.HomeScenesListView;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.tabs.AbstractTabViewSingleChildLayout;
import com.weldenor.commonutilityandroid.view.tabs.TabElement;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

public class HomeTabView extends AbstractTabViewSingleChildLayout {

    private TabMainHomeBinding binding;

    public static BaseRequiredView createHomeTabView() {
        return new BaseRequiredView(new HomeTabView());
    }

    @Override
    protected void inflateYourself() {
        // binding stays null until this runs, and onCreateView and setupTabViewPager both
        // dereference it.
        binding = TabMainHomeBinding.inflate(layoutInflater, this, true /* attach */);
        binding.setHomeTabView(this);
    }

    @Override
    protected TabElement[] setupPages() {
        return new TabElement[]{
                new TabElement(new HomeDevicesGridView(), R.string.pages_title_home_devices_grid),
                new TabElement(new HomeScenesListView(), R.string.pages_title_home_scenes_list),
                new TabElement(new HomeRulesListView(), R.string.pages_title_home_rules_list),
        };
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        // The strip is linked only after super.onCreateView(), then its tabs are rebuilt from
        // whatever adapter the pager holds at that point.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.setTabsFromPagerAdapter(binding.viewPager.getAdapter());
        if (Utils.isAppDataFlagSet()) {
            // Tab i is read as child i of the strip's first child, so this relies on the strip
            // keeping the same order as the array from setupPages().
            ViewGroup tabStrip = (ViewGroup) binding.tabLayout.getChildAt(0);
            // setupPages() is called again only to read titles, which builds a fresh set of page
            // views that are never shown.
            TabElement[] tabPages = setupPages();
            for (int i = 0; i < tabPages.length; i++) {
                // The devices grid is matched by its title resource, not by position, so it stays
                // enabled wherever it sits; with the current order, indexes 1 and 2 are disabled.
                if (tabPages[i].getTitleResId() == R.string.pages_title_home_devices_grid) {
                    continue;
                }
                View disabledTab = tabStrip.getChildAt(i);
                disabledTab.setEnabled(false);
                if (disabledTab instanceof ViewGroup) {
                    ViewGroup container = (ViewGroup) disabledTab;
                    // Only a tab with exactly two children is recoloured, taking its second child
                    // as the title; a tab with any other layout is still disabled but keeps its
                    // colour.
                    if (container.getChildCount() == 2) {
                        View title = container.getChildAt(1);
                        if (title instanceof TextView) {
                            ((TextView) title).setTextColor(AppHolder.getColor(R.color.home_tab_create_view_color));
                        }
                    }
                }
            }
            // Redraws the strip so the disabled state and new colours show.
            tabStrip.invalidate();
        }
    }

    @Override
    public void onResume() {
        TrackingHelper.trackNavigation();
        super.onResume();
    }

    @Override
    protected TabViewPager setupTabViewPager() {
        return binding.viewPager;
    }

    @Override
    protected boolean setupPagingIsEnabled() {
        // The inverse of the same flag that disables the non-device tabs, so paging is off exactly
        // when those tabs are disabled.
        return !Utils.isAppDataFlagSet();
    }
}
