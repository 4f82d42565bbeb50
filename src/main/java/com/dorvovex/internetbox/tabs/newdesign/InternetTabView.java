/*
 * Builds the internet tab: a tab strip over a view pager holding a RecyclerListInternetBox page
 * and a RecyclerListFiles page. Paging between them is always on, and each resume records a
 * navigation event before the base class resumes. Instances come from the static factory, wrapped
 * in a BaseRequiredView.
 */
package com.dorvovex.internetbox.tabs.newdesign;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.databinding.TabMainInternetBinding;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.lists.recycler.RecyclerListFiles;
import com.dorvovex.internetbox.views.lists.recycler.RecyclerListInternetBox;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.view.tabs.AbstractTabViewSingleChildLayout;
import com.weldenor.commonutilityandroid.view.tabs.TabElement;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

public class InternetTabView extends AbstractTabViewSingleChildLayout {

    private TabMainInternetBinding binding;

    public static BaseRequiredView createInternetTabView() {
        return new BaseRequiredView(new InternetTabView());
    }

    @Override
    protected void inflateYourself() {
        // binding is null until this runs; onCreateView and setupTabViewPager both dereference it.
        binding = TabMainInternetBinding.inflate(layoutInflater, this, true /* attach */);
        binding.setTabView(this);
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        // Done after super.onCreateView(); the strip's tabs are then rebuilt from the pager's
        // current adapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.setTabsFromPagerAdapter(binding.viewPager.getAdapter());
    }

    @Override
    protected TabElement[] setupPages() {
        // Array order is the page order; unlike the home tab's two-argument pages, each page here
        // also passes true and its own R.id value.
        return new TabElement[]{
                new TabElement(RecyclerListInternetBox.createView(), 2131886868, true, R.id.internetPageInternetBoxTab),
                new TabElement(RecyclerListFiles.createRequiredView(), 2131886615, true, R.id.internetPageFilesTab),
        };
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
        return true;
    }
}
