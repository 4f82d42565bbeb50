/*
 * Shows a ViewPager of tabs, each holding its own list or grid. The tab count and labels come from
 * titles. showDlnaBrowsing loads titles and images, then setupViewPager creates an empty binding
 * list and the pager, so titles must be set first. The pager's TabPagerAdapter inflates each page
 * on demand, binds it to the presenter's adapter for that index, and stores the binding at the
 * same index. getAdapterView then returns the current page's binding, so the inherited scrolling,
 * selection and quick-scroll code acts on the visible tab.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.ThumbsAdapter;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.schedule.AdapterBinding;
import app.adapters.FileListAdapter;
import app.browse.PagedBrowserFragment;
import app.ui.MediaUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleMediaListWithTabsView extends SimpleMediaListView implements SlidingTabLayout.TabDrawableProvider, PagedBrowserFragment.PagedBrowserView {

    public ViewPager viewPager;
    /**
     * One binding per tab index, filled as pages are instantiated. destroyItem does not remove
     * entries, so a destroyed page's binding stays in the list.
     */
    public List<AdapterBinding> adapterViewWrappers;

    public int[] titles;
    public int[] images;
    public boolean gridEnabled;

    public SimpleMediaListWithTabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleMediaListWithTabsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public class TabPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

        @Override
        public int getCount() {
            return getTitleIds(SimpleMediaListWithTabsView.this).length;
        }

        @Override
        public Object instantiateItem(ViewGroup collection, int position) {
            LayoutInflater inflater = AppHolder.getLayoutInflater();

            // The page is inflated without attaching, then added to the collection explicitly. The
            // returned view itself is the page key checked in isViewFromObject.
            View tabView = inflater.inflate(getTabLayout(position), collection, false);

            bindTabView(SimpleMediaListWithTabsView.this, tabView, position);

            collection.addView(tabView);

            return tabView;
        }

        @Override
        public void destroyItem(ViewGroup collection, int position, Object view) {
            collection.removeView((View) view);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getContext().getString(getTitleIds(SimpleMediaListWithTabsView.this)[position]);
        }

    }

    public static int[] getTitleIds(SimpleMediaListWithTabsView view) {
        return view.titles;
    }

    public static void bindTabView(SimpleMediaListWithTabsView view, View tabView, int position) {
        view.bindTab(tabView, position);
    }

    public int getTabLayout(int position) {
        return isGridTab(position) ? R.layout.grid_tab : R.layout.list_tab;
    }

    public final boolean isGridTab(int position) {
        // Only the first tab can be a grid, and only when paging is enabled, because gridEnabled
        // comes from isPagingEnabled.
        return gridEnabled && position == 0;
    }

    @Override
    public AdapterView getAdapterView() {
        AdapterBinding wrapper = getAdapterViewWrapper();
        return wrapper != null ? wrapper.getAdapterView() : null;
    }

    @Override
    public AdapterBinding getAdapterViewWrapper() {
        // Returns null before setupViewPager, and also when the current page has no binding yet.
        // For example, on page 2 with only pages 0 and 1 bound, the result is null.
        if (viewPager == null) {
            return null;
        }

        int position = viewPager.getCurrentItem();

        return adapterViewWrappers != null && position < adapterViewWrappers.size() ? adapterViewWrappers.get(position) : null;
    }

    public abstract int[] getTitles();
    public abstract int[] getImages();

    public final AdapterBinding createTabWrapper(View view, int position) {
        boolean gridTab = isGridTab(position);
        int containerId = gridTab ? R.id.gridview : android.R.id.list;

        AdapterView adapterView = (AdapterView) view.findViewById(containerId);
        // The presenter must be a PagedBrowserFragment that supplies one adapter per tab. It also
        // serves as every tab's click listener.
        FileListAdapter adapter = ((PagedBrowserFragment) presenter).getAdapterAt(position);
        adapterView.setAdapter(adapter);
        adapterView.setOnItemClickListener(presenter);

        if (gridTab) {
            GridView gridView = (GridView) adapterView;

            // A grid tab's adapter must be a ThumbsAdapter, which supplies the column count. The
            // column width comes from the thumbnail size.
            gridView.setColumnWidth(adapter.getThumbSize());
            gridView.setNumColumns(((ThumbsAdapter) adapter).getColumnCount());
        } else {
            ListView listView = (ListView) adapterView;
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            listView.setTextFilterEnabled(true);
        }

        AdapterBinding wrapper = new AdapterBinding(adapterView, adapter);

        return wrapper;
    }

    public final void bindTab(View view, int position) {
        AdapterBinding wrapper = createTabWrapper(view, position);

        setTabWrapper(wrapper, position);

        // The quick scroll is rebound after each page is bound, so it follows the newly bound
        // binding.
        bindQuickScroll();
    }

    public void setTabWrapper(AdapterBinding wrapper, int position) {
        int count = adapterViewWrappers.size();

        // A position past the end fills every gap with the same binding. For example, with size 1
        // and position 3, indices 1, 2 and 3 all receive this binding. When pages 1 and 2 are
        // later instantiated, they replace their entries through set.
        if (position < count) {
            adapterViewWrappers.set(position, wrapper);
        } else {
            while (position >= count) {

                adapterViewWrappers.add(wrapper);

                count++;
            }
        }
    }

    @Override
    public int getCurrentIndex() {
        return viewPager.getCurrentItem();
    }

    @Override
    public int getSize() {
        return titles.length;
    }

    @Override
    public Drawable getTabDrawable(int tabIndex) {
        return MediaUtils.createSelectorDrawable(images[tabIndex]);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_media_tab_list;
    }

    @Override
    public void showDlnaReady() {
        super.showDlnaReady();
    }

    @Override
    public void showDlnaBrowsing() {
        super.showDlnaBrowsing();
        loadTabData();
        setupViewPager((PagedBrowserFragment) presenter,
                ((PagedBrowserFragment) presenter).isPagingEnabled());
    }

    public void loadTabData() {
        titles = getTitles();
        images = getImages();
    }

    public void setupViewPager(ViewPager.OnPageChangeListener listener, boolean pagingEnabled) {
        this.gridEnabled = pagingEnabled;

        // The list starts empty, with capacity for one binding per title.
        adapterViewWrappers = new ArrayList<>(titles.length);

        viewPager = MediaUtils.setupViewPager(this, new TabPagerAdapter(), listener, this, true);
    }

}
