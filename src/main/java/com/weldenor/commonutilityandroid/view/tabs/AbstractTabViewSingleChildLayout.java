package com.weldenor.commonutilityandroid.view.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.weldenor.commonutilityandroid.analytics.AnalyticsActivityInterface;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.LocaleUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * <h1>Abstract layout which holds a {@link TabViewPager} </h1>
 * <h3>
 * This class is used in conjunction with the {@link AbstractViewSingleChildLayout}, {@link TabViewPager} and the
 * {@link TabElement} classes.</h3>
 */
public abstract class AbstractTabViewSingleChildLayout extends AbstractViewSingleChildLayout {


    /**
     * This is a array of {@link TabElement} that is instantiated in
     * {@link AbstractTabViewSingleChildLayout#setupPages()}.
     */
    public TabElement[] pages;

    /**
     * This is the adapter used for the {@link TabViewPager}
     */
    public TabPagerAdapter myViewPagerAdapter;

    /**
     * This is the {@link TabViewPager} that has to be initialized at the
     * {@link AbstractTabViewSingleChildLayout#setupTabViewPager()}
     */
    public TabViewPager viewPager;

    /**
     * Holds the position of the selected page in case its {@link AbstractViewSingleChildLayout}
     * is not initialized yet, otherwise -1.
     */
    public int selectedNotInitializedPosition = -1;

    /**
     * Holds the position of the page to be shown when the {@link TabViewPager} is set up.
     */
    public int currentPosition;

    /**
     * This value holds the last position for the {@link TabViewPager}.
     * This value is needed in order to notify the previously selected page that it is now unselected.
     */
    public int lastPosition;

    /**
     * Just a default constructor.
     */
    public AbstractTabViewSingleChildLayout() {
        // Uses the current activity from AppHolder as the context.
        super(AppHolder.getCurrentActivity());
    }

    public AbstractTabViewSingleChildLayout(Context context) {
        super(context);
    }

    public AbstractTabViewSingleChildLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractTabViewSingleChildLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private class TabPagerAdapter extends PagerAdapter {
        private ArrayList<AbstractViewSingleChildLayout> views;
        private LayoutInflater layoutInflater;

        TabPagerAdapter(int numberOfViews) {
            layoutInflater = LayoutInflater.from(getContext());
            // Filled with numberOfViews nulls so set(position) works for pages created in any
            // order. A page not yet instantiated reads as null.
            this.views = new ArrayList<>(Arrays.asList(new AbstractViewSingleChildLayout[numberOfViews]));
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final TabElement item = pages[position];
            final View v = item.getLayout();
            // v is not yet in the container, so its root is the top of the item's own hierarchy.
            // That root must be an AbstractViewSingleChildLayout or the cast throws.
            AbstractViewSingleChildLayout layout = (AbstractViewSingleChildLayout) v.getRootView();
            addAutomatedTestingId(layout, item.getAutomatedTestTabId());
            views.set(position, layout);
            container.addView(v);

            // A selection made before this page existed is delivered now. The marker is cleared
            // first so onPageSelected fires only once.
            if (selectedNotInitializedPosition != -1) {
                if (position == selectedNotInitializedPosition) {
                    selectedNotInitializedPosition = -1;
                    layout.onPageSelected();
                }
            }

            return v;
        }

        private void addAutomatedTestingId(View view, Integer tabId) {
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself, so that view is also the key object.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pages[position].getTitle();
        }

        public AbstractViewSingleChildLayout getPage(int position) {
            // Positions past the list give null; slots for pages not yet instantiated also hold
            // null.
            if (position < views.size()) {
                return views.get(position);
            } else {
                return null;
            }
        }

        public AbstractViewSingleChildLayout getCurrentPage() {
            if (viewPager.getCurrentItem() < views.size()) {
                return views.get(viewPager.getCurrentItem());
            } else {
                return null;
            }
        }
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        pages = setupPages();

        // The adapter is kept if onCreateView runs again, so its stored pages survive. Its list
        // size is fixed by pages.length at first creation.
        if (myViewPagerAdapter == null) {
            myViewPagerAdapter = new TabPagerAdapter(pages.length);
        }
        viewPager = setupTabViewPager();
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.setPagingEnabled(setupPagingIsEnabled());
        // Set before the listener is added, so this initial selection does not reach the listener.
        viewPager.setCurrentItem(currentPosition);
        lastPosition = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                // lastPosition still holds the previous page here, so it must be notified before
                // the field is overwritten.
                AbstractViewSingleChildLayout viewSingleChildLayout = getPage(lastPosition);
                if (viewSingleChildLayout != null) {
                    viewSingleChildLayout.onPageUnselected();
                }

                lastPosition = position;

                onViewPageSelected();
                // Posted so tracking runs from the message queue after this callback returns and
                // the new page has been notified. Outside an analytics activity nothing is tracked.
                if (AppHolder.getCurrentActivity() instanceof AnalyticsActivityInterface)
                    post(TrackingHelper::trackNavigation);
            }
        });

    }

    /**
     * This method is called from the page change listener of the {@link TabViewPager}
     * so each time when a new page is selected the current page can be notified and respond accordingly
     */
    private void onViewPageSelected() {
        AbstractViewSingleChildLayout singleChildLayout = getCurrentPage();
        if (singleChildLayout != null) {
            // The page exists, so any pending selection is consumed.
            selectedNotInitializedPosition = -1;
            singleChildLayout.onPageSelected();
        } else if (viewPager != null) {
            // The page is not instantiated yet; instantiateItem calls onPageSelected when it is
            // created.
            selectedNotInitializedPosition = viewPager.getCurrentItem();
        }
    }

    public void setCurrentPage(int position) {
        // Stored so onCreateView can apply it if the pager does not exist yet.
        currentPosition = position;
        if (viewPager != null)
            viewPager.setCurrentItem(position, true);
    }

    public void setCurrentPage(int position, boolean smoothScroll) {
        currentPosition = position;
        if (viewPager != null) {
            if (smoothScroll) {
                // ViewPager's single-argument form animates only once the pager has been laid out.
                viewPager.setCurrentItem(position);
            } else {
                viewPager.setCurrentItem(position, false);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Only the current page is forwarded onResume; other pages receive nothing.
        AbstractViewSingleChildLayout singleChildLayout = getCurrentPage();

        if (singleChildLayout != null) {
            singleChildLayout.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the current page is paused, matching onResume.
        AbstractViewSingleChildLayout singleChildLayout = getCurrentPage();

        if (singleChildLayout != null) {
            singleChildLayout.onPause();
        }
    }

    /**
     * @return the {@link TabElement} array which will be used in the Adapter
     * @see TabElement
     */
    protected abstract TabElement[] setupPages();

    /**
     * This method is invoked from {@link #onCreateView()}.
     * It needs to initialize and return the {@link TabViewPager}.
     */
    protected abstract TabViewPager setupTabViewPager();

    /**
     * By calling this method one can define if the ViewPager can be scrolled (swiped away).
     *
     * @return true if user can swipe between screens or false if not.
     */
    protected abstract boolean setupPagingIsEnabled();

    public void onPageSelected() {
        super.onPageSelected();
        onViewPageSelected();
    }

    public void onPageUnselected() {
        super.onPageUnselected();
        // lastPosition changes only in the page change listener.
        AbstractViewSingleChildLayout viewSingleChildLayout = getPage(lastPosition);
        if (viewSingleChildLayout != null)
            viewSingleChildLayout.onPageUnselected();
    }

    public AbstractViewSingleChildLayout getCurrentPage() {
        return myViewPagerAdapter != null ? myViewPagerAdapter.getCurrentPage() : null;
    }

    @Override
    public void onInternetConnectionChanged() {
        super.onInternetConnectionChanged();
        AbstractViewSingleChildLayout singleChildLayout = getCurrentPage();
        if (singleChildLayout != null) {
            singleChildLayout.onInternetConnectionChanged();
        }
    }


    public int getCurrentPageIndex() {
        // Before the pager exists, the stored target position is returned.
        return viewPager != null ? viewPager.getCurrentItem() : currentPosition;
    }

    /**
     * Get the absolute item of the viewpager. This can help when you only have a peek of the next
     * or of the previous screen.
     *
     * @param relative the relative position at the current item
     * @return a absolute value which represents a new item index
     */
    public int getItem(int relative) {
        // Needs onCreateView to have run, since viewPager is null before. No bounds check: the
        // current item 2 with relative 1 gives 3 even past the last page.
        return viewPager.getCurrentItem() + relative;
    }

    public AbstractViewSingleChildLayout getPage(int position) {
        return myViewPagerAdapter != null ? myViewPagerAdapter.getPage(position) : null;
    }

    @Override
    public String getPath() {

        AbstractViewSingleChildLayout layout = getCurrentPage();
        if (layout != null) {
            String extra = layout.getPath();
            if (extra != null) {
                String title = getDefaultTitle();
                // Example: title "Shop" and child path "Cart" give "Shop/Cart".
                return title != null ? title + "/" + extra : extra;
            }
        }
        return getDefaultTitle();
    }

    private String getDefaultTitle() {
        if (viewPager != null && pages != null) {
            // Pages hidden from analytics, or with title resource 0, report no title.
            if (!pages[viewPager.getCurrentItem()].getVisibleByAnalytics()) {
                return null;
            }

            int analyticsTitleResId = pages[viewPager.getCurrentItem()].getTitleResId();
            if (analyticsTitleResId == 0) {
                return null;
            }
            // Example: title "Settings" and extra path "Account" give "Settings/Account".
            if (pages[viewPager.getCurrentItem()].getLayout() instanceof ExtraPathAnalyticsInterface) {
                ExtraPathAnalyticsInterface analyticsViewLayout = (ExtraPathAnalyticsInterface)
                        pages[viewPager.getCurrentItem()].getLayout();
                if (analyticsViewLayout.getExtraPath() != null)
                    return LocaleUtils.getDefaultString(analyticsTitleResId) + "/" + analyticsViewLayout.getExtraPath();
            }
            return LocaleUtils.getDefaultString(analyticsTitleResId);
        }
        return null;
    }

    @Override
    protected String getTitle() {
        if (viewPager != null && pages != null) {
            return pages[viewPager.getCurrentItem()].getTitle();
        }
        return null;
    }

}
