/*
 * Base for two-page tabs whose page views, button titles and analytics labels come from
 * subclasses, with a two-button segmented group in place of a tab strip. Checking a button moves
 * the pager, and setCurrentPage re-checks the matching button, so the group and the page stay in
 * step. Paging is turned off.
 */
package com.dorvovex.internetbox.tabs.newdesign;

import android.widget.RadioGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.databinding.ViewSecondTabBinding;
import com.weldenor.commonutilityandroid.view.tabs.AbstractTabViewSingleChildLayout;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;
import com.weldenor.commonutilityandroid.view.tabs.TabElement;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

public abstract class SecondTabView extends AbstractTabViewSingleChildLayout {

    private ViewSecondTabBinding binding;

    @Override
    protected void inflateYourself() {
        binding = ViewSecondTabBinding.inflate(layoutInflater, this, true /* attach */);
        binding.setTabView(this);
        // Must follow the binding assignment because it reads binding.segmentedGroup; it checks
        // the button for getCurrentPageIndex().
        updateCheckedButton();
    }

    @Override
    protected TabElement[] setupPages() {
        // Index 0 is tab 1 and index 1 is tab 2; onButtonChecked and updateCheckedButton both rely
        // on this order.
        return new TabElement[]{
                new TabElement(getTab1View(), getButton1Text()),
                new TabElement(getTab2View(), getButton2Text())
        };
    }

    @Override
    protected TabViewPager setupTabViewPager() {
        return binding.viewpager;
    }

    protected abstract AbstractViewSingleChildLayout getTab1View();

    protected abstract AbstractViewSingleChildLayout getTab2View();

    public abstract int getButton1Text();

    public abstract int getButton2Text();

    public abstract String getButton1AnalyticsText();

    public abstract String getButton2AnalyticsText();

    /**
     * Matches a RadioGroup check-change callback: button1 selects page 0, button2 selects page 1,
     * and any other id is ignored.
     */
    public void onButtonChecked(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.button1:
                setCurrentPage(0);
                break;
            case R.id.button2:
                setCurrentPage(1);
                break;
        }
    }

    @Override
    public void setCurrentPage(int item) {
        super.setCurrentPage(item);
        // The inflated guard keeps updateCheckedButton from reading binding before inflateYourself
        // has set it.
        if (inflated) updateCheckedButton();
    }

    private void updateCheckedButton() {
        // Only index 0 maps to button1; every other index checks button2, for example 1 gives
        // button2.
        binding.segmentedGroup.check(getCurrentPageIndex() == 0 ? R.id.button1 : R.id.button2);
    }

    @Override
    protected boolean setupPagingIsEnabled() {
        return false;
    }
}
