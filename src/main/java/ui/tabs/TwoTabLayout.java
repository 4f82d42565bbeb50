/*
 * Base for two-page layouts whose pages are switched by a segmented radio group rather than by
 * swiping. Subclasses supply each page's view and button text, and setupPages turns them into two
 * tabs. A checked button calls setCurrentPage, and setCurrentPage re-checks the matching button
 * once the layout is inflated, keeping group and pager in step.
 */
package ui.tabs;

import android.widget.RadioGroup;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.view.tabs.AbstractTabViewSingleChildLayout;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;
import com.weldenor.commonutilityandroid.view.tabs.TabElement;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

import app.ui.binding.SecondTabBinding;

public abstract class TwoTabLayout extends AbstractTabViewSingleChildLayout {

    public SecondTabBinding binding;

    public void onRadioGroupChecked(RadioGroup group, int checkedId) {
        // Button ids other than button1 and button2 leave the page unchanged.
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
    public void inflateYourself() {
        binding = SecondTabBinding.inflate(layoutInflater, this, true);
        binding.setViewModel(this);
        // The group is checked right after binding, so the current page's button shows on first
        // display.
        updateCheckedButton();
    }

    @Override
    public boolean setupPagingIsEnabled() {
        return false;
    }

    @Override
    public void setCurrentPage(int index) {
        super.setCurrentPage(index);
        // The inflated guard keeps this from touching binding before inflateYourself has created
        // it.
        if (inflated) updateCheckedButton();
    }

    @Override
    public void setCurrentPage(int index, boolean smoothScroll) {
        super.setCurrentPage(index, smoothScroll);
        // The page set by the tab navigation (TabPageNavigator) checks its button too.
        if (inflated) updateCheckedButton();
    }

    @Override
    public TabElement[] setupPages() {
        // Page 0 comes from the first view and text pair and page 1 from the second, matching
        // button1 and button2.
        return new TabElement[]{
                new TabElement(getTab1View(), getButton1Text()),
                new TabElement(getTab2View(), getButton2Text())
        };
    }

    public abstract AbstractViewSingleChildLayout getTab1View();

    public abstract int getButton1Text();

    public abstract String getButton1AnalyticsText();

    public abstract AbstractViewSingleChildLayout getTab2View();

    public abstract int getButton2Text();

    public abstract String getButton2AnalyticsText();

    @Override
    public TabViewPager setupTabViewPager() {
        return binding.viewPager;
    }

    public final void updateCheckedButton() {
        // Any index other than 0 checks button2, so index 1 or higher maps to the second button.
        binding.segmentedGroup.check(getCurrentPageIndex() == 0 ? R.id.button1 : R.id.button2);
    }
}
