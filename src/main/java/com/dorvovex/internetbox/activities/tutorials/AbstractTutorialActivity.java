/*
 * Base for multi-page tutorial screens: a subclass supplies the page layout resources and the
 * activity to open afterwards. onCreate loads the layouts, draws the page indicator and attaches a
 * private PagerAdapter that inflates one page per layout. Page changes redraw the indicator,
 * rebind the views and relabel the buttons. The next button advances one page, or ends the
 * tutorial after the last page, and skip ends it at once. pageLayouts is shared by the adapter,
 * the indicator and the button logic, so it must be set before any of them runs.
 */
package com.dorvovex.internetbox.activities.tutorials;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.ui.NavigationUtils;

public abstract class AbstractTutorialActivity extends BaseActivity {

    public ViewPager viewPager;
    public LinearLayout dotsLayout;
    public Button btnNext;
    public Button btnSkip;

    public int[] pageLayouts;
    public Unbinder bindings;
    /**
     * When false, viewPagerOnPageChange still redraws dots and rebinds but leaves the button text
     * and skip visibility untouched.
     */
    public boolean labelsEnabled = true;

    public abstract int[] getPageLayouts();

    public abstract Class<? extends AppCompatActivity> getNextActivity();

    private class PageAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages are inflated without attaching, then added by hand. The view itself is
            // returned as the page key, which isViewFromObject compares by identity and
            // destroyItem removes.
            View view = inflaterOf(AbstractTutorialActivity.this).
                    inflate(pageLayouts[position], container, false);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return pageLayouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }
    }

    public static LayoutInflater inflaterOf(AbstractTutorialActivity activity) {
        return activity.layoutInflater;
    }

    public void finishTutorial() {
        // getNextActivity is called again for navigation, so it should return the same class on
        // both calls.
        if (getNextActivity() == null) {
            finish();
        } else {
            NavigationUtils.changeActivityAndFinish(getNextActivity());
        }
    }

    public void btnNextOnClick() {
        // current is the page after the one shown. With three layouts, a click on page 2 gives 3,
        // which is not below 3, so the tutorial ends instead of moving.
        int current = offsetPosition(1);
        if (current < pageLayouts.length) {
            // move to next screen
            viewPager.setCurrentItem(current);
        } else {
            finishTutorial();
        }
    }

    public void btnSkipOnClick() {
        finishTutorial();
    }

    public int offsetPosition(int offset) {
        return viewPager.getCurrentItem() + offset;
    }

    /**
     * Rebuilds every dot on each call: all dots get the faded colour, then the current page's dot
     * gets the full colour. With three pages and currentPage 1, the middle dot is highlighted. The
     * length check keeps an empty array from indexing dot 0, and currentPage must be below the
     * page count.
     */
    public final void updateDots(int currentPage) {
        TextView[] dots = new TextView[pageLayouts.length];
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(AppHolder.getColor(R.color.main_blue_color_opacity50));
            dotsLayout.addView(dots[i]);
        }

        if (dots.length > 0) {
            dots[currentPage].setTextColor(AppHolder.getColor(R.color.main_blue_color));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tutorial_main);
        pageLayouts = getPageLayouts();
        // The indicator is drawn for page 0 before the adapter is attached, and viewPager and
        // dotsLayout must already be assigned here.
        updateDots(0);
        PageAdapter myViewPagerAdapter = new PageAdapter();
        viewPager.setAdapter(myViewPagerAdapter);
    }

    public void viewPagerOnPageChange(int position) {
        updateDots(position);
        // The previous binding is released before rebinding, since each ButterKnife.bind returns a
        // new Unbinder and an Unbinder throws if unbound twice.
        if (bindings != null) {
            bindings.unbind();
        }
        bindings = ButterKnife.bind(this);
        if (!labelsEnabled) {
            return;
        }
        // The last page shows the start label and hides skip, and every other page shows Next with
        // skip visible.
        if (position == pageLayouts.length - 1) {
            btnNext.setText(getString(R.string.start));
            btnSkip.setVisibility(View.GONE);
        } else {
            btnNext.setText(getString(R.string.Next));
            btnSkip.setVisibility(View.VISIBLE);
        }
    }
}
