/*
 * Shows the support settings page as the only page of a tab layout, with swiping disabled and no
 * title. The binding from inflateYourself supplies both the tab strip linked in onCreateView and
 * the pager returned by setupTabViewPager.
 */
package ui.tabs;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.view.tabs.AbstractTabViewSingleChildLayout;
import com.weldenor.commonutilityandroid.view.tabs.TabElement;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

import app.device.settings.SupportSettingsView;
import app.ui.binding.TabSupportBaseBinding;

public class HelpTabLayout extends AbstractTabViewSingleChildLayout {
    public TabSupportBaseBinding binding;

    @Override
    public void inflateYourself() {
        binding = TabSupportBaseBinding.inflate(layoutInflater, this, true);
        // This binding's variable is supportPresenter, not the viewModel used by the sibling tab
        // layouts.
        binding.setSupportPresenter(this);
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.setTabsFromPagerAdapter(binding.viewPager.getAdapter());
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public TabElement[] setupPages() {
        // This one page also passes false and the helpPageHeader id to TabElement's longer
        // constructor.
        return new TabElement[]{
                new TabElement(new SupportSettingsView(), R.string.Help, false, R.id.helpPageHeader)
        };
    }

    @Override
    public boolean setupPagingIsEnabled() {
        // With a single page, swiping is turned off.
        return false;
    }

    @Override
    public TabViewPager setupTabViewPager() {
        return binding.viewPager;
    }


}
