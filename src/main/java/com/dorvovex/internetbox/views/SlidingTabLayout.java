/*
 * Shows a horizontally scrolling row of tabs that stays in step with a ViewPager. setViewPager
 * empties the strip, puts its own InternalPageListener on the pager and builds one tab per page
 * through populateTabStrip. InternalPageListener passes each scroll to tabStrip's indicator,
 * scrolls this view to keep the active tab in sight and then forwards the event to the optional
 * pageChangeListener. TabClickListener moves the pager to the tapped tab. The tab style, drawable
 * provider, distribution flag and content descriptions are read only while tabs are built, so they
 * must be set before setViewPager to take effect.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorvovex.internetbox.R;
import app.schedule.TabIndicatorView;

public class SlidingTabLayout extends HorizontalScrollView {
    /**
     * Allows complete control over the colors drawn in the tab layout. Set with
     * {@link #setCustomTabColorizer(TabColorizer)}.
     */
    public interface TabColorizer {

        /**
         * @return return the color of the indicator used when {@code position} is selected.
         */
        int getIndicatorColor(int position);
    }

    public interface TabDrawableProvider {

        /**
         * @return return the drawable for tab on given position.
         */
        Drawable getTabDrawable(int position);
    }

    /**
     * In dp. The constructor converts it to pixels, for example 24 × density 2.0 = 48 px.
     */
    private static final int TITLE_OFFSET_DIPS = 24;

    /**
     * Pixels subtracted from a tab's left edge in scrollToTab, so that much of the strip stays
     * visible to the left of the selected tab.
     */
    public int scrollOffset;

    /**
     * 0 means no custom tab layout, and populateTabStrip then builds default text or icon tabs.
     */
    public int tabLayoutResId;
    /**
     * Id of the TextView inside the custom tab layout that receives the page title.
     */
    public int tabTitleResId;

    /**
     * Holds one child per page in page order; child index equals page index, and the scroll and
     * click code relies on that.
     */
    public final TabIndicatorView tabStrip;

    public ViewPager viewPager;
    /**
     * Outside listener that receives every pager event after this view has handled it. This is
     * needed because setViewPager replaces the pager's own listener.
     */
    public ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * When true, each tab gets width 0 and weight 1, so all tabs share the strip width equally.
     */
    public boolean distributeEvenly;

    public TabDrawableProvider drawableProvider;

    /**
     * Optional accessibility text keyed by page index, applied only when tabs are built.
     */
    public SparseArray<String> tabContentDescriptions = new SparseArray<>();

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attributes are read before tabStrip exists; only fields are set here, and they are used
        // later by populateTabStrip.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout);
            // Attribute indexes 0, 1 and 2 follow the order of R.styleable.SlidingTabLayout. The
            // defaults are the current field values: false and 0.
            setDistributeEvenly(a.getBoolean(0, distributeEvenly));
            setTabStyle(a.getResourceId(1, tabLayoutResId),
                    a.getResourceId(2, tabTitleResId));
            a.recycle();
        }

        // Disable the Scroll Bar
        setHorizontalScrollBarEnabled(false);

        // Make sure that the Tab Strips fills this View
        setFillViewport(true);

        // Converts the dp offset into pixels for the current screen density.
        scrollOffset = (int) (TITLE_OFFSET_DIPS * getResources().getDisplayMetrics().density);

        tabStrip = new TabIndicatorView(context);
        // A HorizontalScrollView holds one child, so all tabs live inside this strip.
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        tabStrip.setCustomTabColorizer(tabColorizer);
    }

    /**
     * Set whether the Tab Strip should fill up the control so that each text item is
     * equal width.
     */
    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    /**
     * Set the {@link ViewPager.OnPageChangeListener} to be notified of which Page is currently selected.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    /**
     * Set the colors which should be used to indicate the selected tab.
     */
    public void setSelectedIndicatorColors(int... colors) {
        tabStrip.setSelectedIndicatorColors(colors);
    }

    public void setTabDrawableProvider(TabDrawableProvider provider) {
        this.drawableProvider = provider;
    }

    /**
     * Only records the ids; already built tabs are unchanged until populateTabStrip runs again.
     */
    public void setTabStyle(@LayoutRes int layoutResId, @IdRes int titleResId) {
        this.tabLayoutResId = layoutResId;
        this.tabTitleResId = titleResId;
    }

    /**
     * Sets the associated view pager and builds one tab for each of its pages.
     */
    public void setViewPager(ViewPager viewPager) {
        // Clears the tabs before the null check, so setViewPager(null) leaves an empty strip and
        // no pager.
        tabStrip.removeAllViews();

        this.viewPager = viewPager;
        if (viewPager != null) {
            // Replaces any listener already on the pager; outside code should register through
            // setOnPageChangeListener instead.
            viewPager.setOnPageChangeListener(new InternalPageListener());
            populateTabStrip();
        }
    }

    /**
     * Builds an icon tab whose minimum width is the screen width divided by the page count, for
     * example 1080 px / 4 pages = 270 px. It needs viewPager and its adapter set and a count above
     * 0; the call from populateTabStrip's loop meets these.
     */
    public ImageView createIconTabView(Context context) {
        ImageView imageView = new ImageView(context);
        // 16 dp padding on every side, for example 32 px at density 2.0.
        final int padding = (int) (16 * getResources().getDisplayMetrics().density);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        imageView.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / viewPager.getAdapter().getCount());
        return imageView;
    }


    /**
     * Builds a centred, bold, 12 sp, all-caps text tab with the theme's touch feedback background.
     * The text itself is filled in by populateTabStrip.
     */
    public TextView createDefaultTabView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TypedValue outValue = new TypedValue();
        // Resolves the theme attribute, following references, to get a drawable resource id for
        // the pressed-state background.
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        textView.setBackgroundResource(outValue.resourceId);
        textView.setAllCaps(true);

        final int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);

        return textView;
    }

    /**
     * For each page, uses the custom layout if tabLayoutResId is set; otherwise it uses an icon
     * tab when the page title is null and a text tab when it is not. It then finds the view that
     * receives the title and applies the weight, title, drawable, click listener and description
     * before adding the tab.
     */
    public final void populateTabStrip() {
        final PagerAdapter adapter = viewPager.getAdapter();
        final OnClickListener tabClickListener = new TabClickListener();

        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView = null;
            TextView tabTitleView = null;

            CharSequence title = adapter.getPageTitle(i);

            if (tabLayoutResId != 0) {
                // If there is a custom tab view layout id set, try and inflate
                tabView = LayoutInflater.from(getContext()).inflate(tabLayoutResId, tabStrip, false);
                // findViewById returns null when the layout lacks tabTitleResId; the check below
                // then falls back to the inflated root if that root is itself a TextView.
                tabTitleView = (TextView) tabView.findViewById(tabTitleResId);
            }

            if (tabView == null) {

                // An icon tab is chosen only when there is no custom layout and the title is null;
                // drawableProvider must be set for this path.
                if (title == null) {

                    ImageView img = createIconTabView(getContext());
                    img.setImageDrawable(drawableProvider.getTabDrawable(i));

                    tabView = img;
                } else {
                    TextView tv = createDefaultTabView(getContext());
                    tabView = tv;
                }
            }

            // isInstance also accepts TextView subclasses, such as buttons.
            if (tabTitleView == null && TextView.class.isInstance(tabView)) {
                tabTitleView = (TextView) tabView;
            }

            if (distributeEvenly) {
                // Default tabs carry LinearLayout.LayoutParams; a custom layout gets the params
                // that tabStrip generates when inflated with it as parent.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                lp.width = 0;
                lp.weight = 1;
            }

            if (tabTitleView != null) {
                // A null title in a custom layout leaves that TextView's text empty.
                tabTitleView.setText(title);
            }

            // Puts the drawable at the start of the title text; icon tabs have no title view, so
            // their drawable is applied only once.
            if (drawableProvider != null && tabTitleView != null) {
                Drawable drawable = drawableProvider.getTabDrawable(i);
                tabTitleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }

            tabView.setOnClickListener(tabClickListener);

            String desc = tabContentDescriptions.get(i, null);
            if (desc != null) {
                tabView.setContentDescription(desc);
            }

            tabStrip.addView(tabView);
            // Marks only the current page's tab as selected; onPageSelected keeps this in step
            // afterwards.
            if (i == viewPager.getCurrentItem()) {
                tabView.setSelected(true);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (viewPager != null) {
            // Scrolls to the current tab once attached, with no partial offset.
            scrollToTab(viewPager.getCurrentItem(), 0);
        }
    }

    /**
     * Scrolls so the tab's left edge plus positionOffset, minus scrollOffset, is at the left. For
     * example, a tab at left 400 with offset 0 and scrollOffset 48 gives scrollTo(352). The first
     * tab at offset 0 gives 0, and HorizontalScrollView clamps values outside its scroll range.
     */
    public final void scrollToTab(int tabIndex, int positionOffset) {
        final int tabStripChildCount = tabStrip.getChildCount();
        // Ignores indexes outside the current tab range, including any call before tabs exist.
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }

        View selectedChild = tabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            int targetScrollX = selectedChild.getLeft() + positionOffset;

            if (tabIndex > 0 || positionOffset > 0) {
                // If we're not at the first child and are mid-scroll, make sure we obey the offset
                targetScrollX -= scrollOffset;
            }

            scrollTo(targetScrollX, 0);
        }
    }

    private class InternalPageListener implements ViewPager.OnPageChangeListener {
        /**
         * The last scroll state reported by the pager; onPageSelected reads it.
         */
        public int scrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int tabStripChildCount = tabStrip.getChildCount();
            if ((tabStripChildCount == 0) || (position < 0) || (position >= tabStripChildCount)) {
                return;
            }

            tabStrip.onViewPagerPageChanged(position, positionOffset);

            View selectedTitle = tabStrip.getChildAt(position);
            // Converts the page fraction into pixels of the current tab's width. For example, 0.5
            // × a 200 px tab = 100 px further right.
            int extraOffset = (selectedTitle != null) ? (int) (positionOffset * selectedTitle.getWidth()) : 0;
            scrollToTab(position, extraOffset);

            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;

            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // During a drag or settle, onPageScrolled already moves the indicator and the scroll.
            // Only a selection reported while idle needs both done here.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.onViewPagerPageChanged(position, 0f);
                scrollToTab(position, 0);
            }

            // Sets the selected state on every tab, so exactly the tab at position stays selected.
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                tabStrip.getChildAt(i).setSelected(position == i);
            }
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }
    }

    private class TabClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // Finds the tapped view by identity; a view not in the strip changes nothing.
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                if (v == tabStrip.getChildAt(i)) {
                    viewPager.setCurrentItem(i);
                    return;
                }
            }
        }
    }
}
