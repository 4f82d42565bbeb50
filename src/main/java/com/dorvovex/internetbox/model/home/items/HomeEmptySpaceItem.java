/*
 * Spacer row for the home list, configured as small, with a custom size, or with a divider; each
 * constructor sets only one of these and leaves the others false or zero.
 */
package com.dorvovex.internetbox.model.home.items;

import com.weldenor.commonutilityandroid.app.AppHolder;

public class HomeEmptySpaceItem extends AbstractHomeItem {
    public boolean isSmall;

    public int customSize;

    public boolean showDivider;

    public HomeEmptySpaceItem() {
        super(HomeViewType.EmptySpace);
    }

    public HomeEmptySpaceItem(boolean isSmall) {
        super(HomeViewType.EmptySpace);
        this.isSmall = isSmall;
    }

    public HomeEmptySpaceItem(int customSize) {
        super(HomeViewType.EmptySpace);
        // The argument goes through AppHolder.getDimension and the result is cast to int, so any
        // fraction is dropped.
        this.customSize = (int) AppHolder.getDimension(customSize);
    }

    public int getCustomSize() {
        return customSize;
    }

    public boolean isSmall() {
        return isSmall;
    }

    public static HomeEmptySpaceItem createWithDivider() {
        HomeEmptySpaceItem item = new HomeEmptySpaceItem();
        item.showDivider = true;
        return item;
    }

    public boolean isShowDivider() {
        return showDivider;
    }
}
