/*
 * Builds the phone tab: a tab strip over a view pager with four pages, from RecentTabView,
 * ContactsTabView, VoipNumberPadView and VoipSettingsView. Paging is always on, and each resume
 * records a navigation event before the base class resumes. Instances come from the static
 * factory, wrapped in a BaseRequiredView.
 */
package com.dorvovex.internetbox.tabs.newdesign;

import com.dorvovex.internetbox.databinding.TabMainPhoneBinding;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.tabs.newdesign.phone.ContactsTabView;
import com.dorvovex.internetbox.tabs.newdesign.phone.RecentTabView;
import com.dorvovex.internetbox.views.voip.VoipNumberPadView;
import com.dorvovex.internetbox.views.voip.VoipSettingsView;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.view.tabs.AbstractTabViewSingleChildLayout;
import com.weldenor.commonutilityandroid.view.tabs.TabElement;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

public class PhoneTabView extends AbstractTabViewSingleChildLayout {

    private TabMainPhoneBinding binding;

    public static BaseRequiredView createPhoneTabView() {
        return new BaseRequiredView(new PhoneTabView());
    }

    @Override
    protected void inflateYourself() {
        // binding is null until this runs; onCreateView and setupTabViewPager both dereference it.
        binding = TabMainPhoneBinding.inflate(layoutInflater, this, true /* attach */);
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
        // Array order is the tab order; the first three pages come from static factories, while
        // the settings page is constructed directly.
        return new TabElement[]{
                new TabElement(RecentTabView.createRecentTabView(), 2131886741),
                new TabElement(ContactsTabView.createContactsTabView(), 2131886347),
                new TabElement(VoipNumberPadView.createView(), 2131887190),
                new TabElement(new VoipSettingsView(), 2131887589),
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
