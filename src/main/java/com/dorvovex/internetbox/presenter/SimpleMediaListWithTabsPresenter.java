/*
 * Tabbed variant in which each tab has its own adapter, and getAdapter returns the adapter of the
 * tab the UI currently shows. When DLNA paths become ready, the adapter list is rebuilt empty,
 * createTabs is called, and the tab that matches viewType is selected through onPageSelected.
 */
package com.dorvovex.internetbox.presenter;

import androidx.viewpager.widget.ViewPager;

import com.dorvovex.internetbox.adapters.SimpleMediaListAdapter;
import app.dlna.DlnaMediaManager;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleMediaListWithTabsPresenter extends SimpleMediaListPresenter implements ViewPager.OnPageChangeListener
{
    protected List<SimpleMediaListAdapter> adapters;

    public interface SimpleMediaListWithTabsUI extends SimpleMediaListUI
    {
        int getCurrentIndex();
        int getSize();
    }

    @Override
    public SimpleMediaListAdapter getAdapter()
    {
        return getAdapterAt(((SimpleMediaListWithTabsUI) ui).getCurrentIndex());
    }

    public SimpleMediaListAdapter getAdapterAt(int index)
    {
        // Returns null when the list does not exist yet or the index is past its end, so
        // getAdapter gives null before any tabs are added.
        return adapters != null && adapters.size() > index ? adapters.get(index) : null;
    }

    @Override
    protected void onDlnaPathsReady()
    {
        super.onDlnaPathsReady();

        // The size only sets the capacity; getAdapterAt returns null for every index until
        // something adds adapters.
        adapters = new ArrayList<>(((SimpleMediaListWithTabsUI) ui).getSize());
        createTabs();
        selectCurrentTab();
    }

    public void selectCurrentTab()
    {
        var position = getTabIndex(viewType);
        onPageSelected(position);
    }

    public abstract void createTabs();
    protected abstract int getTabIndex(DlnaMediaManager.BrowseCategory viewType);

    @Override
    public void onPageScrollStateChanged(int arg0)
    {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2)
    {
    }

    public boolean isTabSwipeable()
    {
        return false;
    }
}
