/*
 * Builds the view holders for a grid whose device tiles may be checkable, chosen per view type.
 * The checkable flag is fixed at construction and passed to every device holder this adapter
 * creates. So one adapter instance gives all of its device tiles the same mode.
 */
package com.dorvovex.internetbox.views.grids.adapters;

import android.view.ViewGroup;

import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.views.grids.viewholders.HomeSeparatorView;
import com.dorvovex.internetbox.views.grids.viewholders.VHCheckableHomeDevice;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeFooter;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeHeader;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import java.util.ArrayList;

public class HomeCheckableGridAdapter extends AbstractRecyclerAdapter {

    /**
     * Set once in the constructor; switching between checkable and plain tiles needs a new
     * adapter.
     */
    private final boolean checkable;

    public HomeCheckableGridAdapter(ArrayList<AbstractRecyclerItem> data, boolean checkable) {
        super(data);
        this.checkable = checkable;
    }

    @Override
    public AbstractRecyclerItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (HomeViewType.values()[viewType]) {
            case Header:
                return VHHomeHeader.create(parent);
            case Device:
                return VHCheckableHomeDevice.createCheckableHolder(parent, checkable);
            case Footer:
                return VHHomeFooter.create(parent);
            // Every type other than Header, Device and Footer, for example Button or Option,
            // renders as a separator.
            default:
                return HomeSeparatorView.create(parent);
        }
    }
}
