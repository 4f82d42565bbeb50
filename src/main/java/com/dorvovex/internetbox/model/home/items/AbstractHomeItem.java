/*
 * Base for home-list items: each item carries a HomeViewType whose ordinal is used as its recycler
 * view type.
 */
package com.dorvovex.internetbox.model.home.items;

import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;

import app.data.AppDataManager;

public abstract class AbstractHomeItem extends AbstractRecyclerItem {
    public HomeViewType viewType;

    public AbstractHomeItem(HomeViewType viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getViewType() {
        return viewType.ordinal();
    }

    @Override
    public int getSizeInColumns() {
        // The setting is read on every call, so changing small-tiles mode changes the span without
        // rebuilding items.
        if (AppDataManager.getInstance().isSmartHomeTilesSmallMode()) {
            return 3;
        }
        return 2;
    }
}
