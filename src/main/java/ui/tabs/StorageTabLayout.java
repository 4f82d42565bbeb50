/*
 * Builds a two-page tab layout, with the WLAN overview under the Internet Box data title and
 * grouped settings under the files title, and swiping enabled. inflateYourself must run first,
 * since onCreateView and setupTabViewPager both read the binding it creates. onResume records a
 * navigation event before the superclass resumes.
 */
package ui.tabs;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.view.tabs.AbstractTabViewSingleChildLayout;
import com.weldenor.commonutilityandroid.view.tabs.TabElement;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

import app.device.settings.GroupedSettingsView;
import app.device.settings.WlanOverviewView;
import app.ui.binding.TabMainInternetBinding;

public class StorageTabLayout extends AbstractTabViewSingleChildLayout {
    public TabMainInternetBinding binding;

    public static BaseRequiredView create() {
        return new BaseRequiredView(new StorageTabLayout());
    }

    @Override
    public void inflateYourself() {
        binding = TabMainInternetBinding.inflate(layoutInflater, this, true);
        binding.setViewModel(this);
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        // The tab strip is linked to the pager only after the superclass has built the view.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.setTabsFromPagerAdapter(binding.viewPager.getAdapter());
    }

    @Override
    public void onResume() {
        TrackingHelper.trackNavigation();
        super.onResume();
    }

    @Override
    public TabElement[] setupPages() {
        // Both pages use the four-argument constructor with true and their own tab id resources,
        // internetPageInternetBoxTab and internetPageFilesTab.
        return new TabElement[]{
                new TabElement(WlanOverviewView.create(), R.string.InternetBoxData, true, R.id.internetPageInternetBoxTab),
                new TabElement(GroupedSettingsView.createView(), R.string.Files, true, R.id.internetPageFilesTab)
        };
    }

    @Override
    public TabViewPager setupTabViewPager() {
        return binding.viewPager;
    }

    @Override
    public boolean setupPagingIsEnabled() {
        // Swiping between the two pages is enabled.
        return true;
    }
}
