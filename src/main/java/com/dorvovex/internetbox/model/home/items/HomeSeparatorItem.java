/*
 * Separator row for the home list, fixed at two columns even when small-tiles mode would give
 * three.
 */
package com.dorvovex.internetbox.model.home.items;

public class HomeSeparatorItem extends AbstractHomeItem {

    public static final int COLUMNS_SIZE = 2;

    public HomeSeparatorItem() {
        super(HomeViewType.Separator);
    }

    @Override
    public int getSizeInColumns() {
        return COLUMNS_SIZE;
    }
}
