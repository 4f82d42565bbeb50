/*
 * Creates the view holder for each row of the add-devices grid, chosen by view type. The base
 * adapter owns the item list passed in. onCreateViewHolder reads the integer view type as an
 * ordinal of HomeViewType and returns a holder from that type's factory. Each listed type has its
 * own holder.
 */
package com.dorvovex.internetbox.views.grids.adapters;

import android.view.ViewGroup;

import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.views.grids.viewholders.HomeDeviceNewView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeEmptySpaceView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeHeaderLargeView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeOptionView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeSearchDeviceView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeSeparatorView;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeButton;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeHeader;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeHeaderSmall;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import java.util.ArrayList;

public class HomeAddDevicesGridAdapter extends AbstractRecyclerAdapter {
    public HomeAddDevicesGridAdapter(ArrayList<AbstractRecyclerItem> data) {
        super(data);
    }

    @Override
    public AbstractRecyclerItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is used as an index into HomeViewType.values(), so it must lie between 0 and
        // the number of constants minus one, or the lookup throws ArrayIndexOutOfBoundsException.
        switch (HomeViewType.values()[viewType]) {
            case HeaderSmall:
                return VHHomeHeaderSmall.create(parent);
            case Header:
                return VHHomeHeader.create(parent);
            case HeaderLarge:
                return HomeHeaderLargeView.create(parent);
            case Device:
                return HomeDeviceNewView.create(parent);
            case Option:
                return HomeOptionView.create(parent);
            case SearchDevice:
                return HomeSearchDeviceView.create(parent);
            case Button:
                return VHHomeButton.create(parent);
            case Separator:
                return HomeSeparatorView.create(parent);
            // Any constant not listed above, such as Footer or Scene, lands here and renders as
            // empty space instead of failing.
            default:
                return HomeEmptySpaceView.create(parent);
        }
    }
}
