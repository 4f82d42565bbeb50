/*
 * Builds the row views for a home-style device list: each integer view type is turned back into a
 * HomeViewType constant and mapped to that constant's view holder factory. Item storage, binding
 * and view-type reporting come from AbstractRecyclerAdapter; this class only supplies the holder
 * creation step.
 */
package com.dorvovex.internetbox.views.lists.recycler.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.views.grids.viewholders.HomeButtonGroupView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeEmptySpaceView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeSeparatorView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeSwitchView;
import com.dorvovex.internetbox.views.grids.viewholders.VHDeviceAction;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeButton;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeFooter;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeHeader;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import java.util.List;

/**
 * The item list goes straight to the superclass, which holds it.
 */
public class ActionDevicesListAdapter extends AbstractRecyclerAdapter {
    public ActionDevicesListAdapter(List<AbstractRecyclerItem> items) {
        super(items);
    }

    @NonNull
    @Override
    public AbstractRecyclerItemView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    /**
     * The viewType integer is used as an index into HomeViewType.values(), so it must be an
     * ordinal of that enum, and reordering the enum constants changes which holder a given integer
     * produces; a value outside the range throws ArrayIndexOutOfBoundsException.
     */
    public AbstractRecyclerItemView createItemView(ViewGroup parent, int viewType) {
        final HomeViewType homeViewType = HomeViewType.values()[viewType];
        switch (homeViewType) {
            case Header:
                return VHHomeHeader.create(parent);
            case Device:
                return VHDeviceAction.create(parent);
            case Button:
                return VHHomeButton.create(parent);
            // The grey button shares the VHHomeButton holder class and differs only in the layout
            // it inflates.
            case ButtonGrey:
                // resource id of the grey button variant
                return VHHomeButton.createWithLayout(parent, R.layout.view_home_button_grey);
            case EmptySpace:
                return HomeEmptySpaceView.create(parent);
            case Footer:
                return VHHomeFooter.create(parent);
            case Switch:
                return HomeSwitchView.create(parent);
            case ButtonGroup:
                return HomeButtonGroupView.create(parent);
            // Any HomeViewType constant without its own case, Separator included, gets a separator
            // view.
            default:
                return HomeSeparatorView.create(parent);
        }
    }
}
