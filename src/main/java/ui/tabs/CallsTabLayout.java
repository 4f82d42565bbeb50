/*
 * Builds the calls screen as a tab layout with history, contacts, number-pad and settings pages
 * that can be swiped between. inflateYourself creates the binding that onCreateView and
 * setupTabViewPager both read, so it must run before them. onResume records a navigation event
 * each time the screen resumes.
 */
package ui.tabs;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.voip.VoipNumberPadView;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.view.tabs.AbstractTabViewSingleChildLayout;
import com.weldenor.commonutilityandroid.view.tabs.TabElement;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

import app.devices.tabs.ContactsTabsView;
import app.devices.tabs.HistoryTabsView;
import app.ui.binding.TabMainPhoneBinding;
import app.ui.content.VoipSettingsView;

public class CallsTabLayout extends AbstractTabViewSingleChildLayout {
    public TabMainPhoneBinding binding;

    public static BaseRequiredView create() {
        return new BaseRequiredView(new CallsTabLayout());
    }

    @Override
    public void inflateYourself() {
        binding = TabMainPhoneBinding.inflate(layoutInflater, this, true);
        binding.setViewModel(this);
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        // After the superclass setup, the tab strip is linked to the pager and its tabs are filled
        // from the pager's adapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.setTabsFromPagerAdapter(binding.viewPager.getAdapter());
    }

    @Override
    public void onResume() {
        // Navigation is tracked before the superclass resume logic runs.
        TrackingHelper.trackNavigation();
        super.onResume();
    }

    @Override
    public TabElement[] setupPages() {
        // Array order is the tab order: index 0 is history and index 3 is settings. Each
        // TabElement pairs a page view with a string resource for its title.
        return new TabElement[]{
                new TabElement(HistoryTabsView.createView(), R.string.History),
                new TabElement(ContactsTabsView.createView(), R.string.Contacts),
                new TabElement(VoipNumberPadView.createView(), R.string.NumberPad),
                new TabElement(new VoipSettingsView(), R.string.Settings),
        };
    }

    @Override
    public boolean setupPagingIsEnabled() {
        // Swiping between the four pages is allowed.
        return true;
    }

    @Override
    public TabViewPager setupTabViewPager() {
        return binding.viewPager;
    }
}
