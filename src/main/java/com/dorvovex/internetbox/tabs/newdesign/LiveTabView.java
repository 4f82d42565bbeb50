/*
 * Builds the live tab as a single RecyclerListLive page inside the tab layout and view pager from
 * its binding. Paging is off and getTitle() returns null, and unlike the home, internet and phone
 * tabs, no navigation event is tracked on resume.
 */
package com.dorvovex.internetbox.tabs.newdesign;

import com.dorvovex.internetbox.databinding.TabMainLiveBinding;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.lists.recycler.RecyclerListLive;
import com.weldenor.commonutilityandroid.view.tabs.AbstractTabViewSingleChildLayout;
import com.weldenor.commonutilityandroid.view.tabs.TabElement;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

public class LiveTabView extends AbstractTabViewSingleChildLayout {

    private TabMainLiveBinding binding;

    public static BaseRequiredView createLiveTabView() {
        return new BaseRequiredView(new LiveTabView());
    }

    @Override
    protected void inflateYourself() {
        // binding must be set here, since onCreateView and setupTabViewPager dereference it.
        binding = TabMainLiveBinding.inflate(layoutInflater, this, true /* attach */);
        binding.setTabView(this);
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        // Runs after super.onCreateView(), then rebuilds the strip's tabs from the pager's
        // adapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.setTabsFromPagerAdapter(binding.viewPager.getAdapter());
    }

    @Override
    protected TabElement[] setupPages() {
        // A single page whose third argument is false, the opposite of the internet tab's pages.
        return new TabElement[]{
                new TabElement(new RecyclerListLive(), 2131886902, false)
        };
    }

    @Override
    protected TabViewPager setupTabViewPager() {
        return binding.viewPager;
    }

    @Override
    protected String getTitle() {
        // No title is given; the base class receives null.
        return null;
    }

    @Override
    protected boolean setupPagingIsEnabled() {
        return false;
    }
}
