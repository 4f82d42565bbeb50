/*
 * Builds the support tab as one RecyclerListSupport page in the tab layout and view pager from its
 * binding, with paging off and a null title. Unlike the home, internet, live and phone tabs, it
 * has no static factory that wraps it in a BaseRequiredView.
 */
package com.dorvovex.internetbox.tabs.newdesign;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.databinding.TabMainSupportBinding;
import com.dorvovex.internetbox.views.lists.recycler.RecyclerListSupport;
import com.weldenor.commonutilityandroid.view.tabs.AbstractTabViewSingleChildLayout;
import com.weldenor.commonutilityandroid.view.tabs.TabElement;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

public class SupportTabView extends AbstractTabViewSingleChildLayout {

    private TabMainSupportBinding binding;

    @Override
    protected void inflateYourself() {
        // binding is null until this runs; onCreateView and setupTabViewPager both dereference it.
        binding = TabMainSupportBinding.inflate(layoutInflater, this, true /* attach */);
        binding.setTabView(this);
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        // Linked after super.onCreateView(), then the strip's tabs are rebuilt from the pager's
        // adapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.setTabsFromPagerAdapter(binding.viewPager.getAdapter());
    }

    @Override
    protected TabElement[] setupPages() {
        // The single page passes false and R.id.helpPageHeader as its extra arguments.
        return new TabElement[]{
                new TabElement(new RecyclerListSupport(), 2131886740, false, R.id.helpPageHeader)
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
