/*
 * Base for Syladex list items that reports the SyladexViewType ordinal as the view type.
 */
package com.dorvovex.internetbox.model.home.items;

import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;

/**
 * Syladex rows always span one column, whatever the small-tiles setting.
 */
public abstract class AbstractSyladexItem extends AbstractRecyclerItem {
    public SyladexViewType viewType;

    public AbstractSyladexItem(SyladexViewType viewType) {
        this.viewType = viewType;
    }

    /**
     * Because the view id is an ordinal, reordering the SyladexViewType constants renumbers the
     * views.
     */
    @Override
    public int getViewType() {
        return viewType.ordinal();
    }

    @Override
    public int getSizeInColumns() {
        return 1;
    }
}
