/*
 * Maps each HomeViewType ordinal to a view holder for the home item list. It covers three header
 * sizes, device tiles, options, device search, buttons and separators. It keeps no state beyond
 * what AbstractRecyclerAdapter holds, and binding is left to that base class.
 */
package app.home.adapters;

import android.view.ViewGroup;

import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.views.grids.viewholders.HomeEmptySpaceView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeOptionView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeSearchDeviceView;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeButton;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeHeader;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeHeaderSmall;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import app.home.device.viewholders.HomeDeviceTileViewHolder;
import app.home.device.viewholders.HomeHeaderViewHolder;
import app.home.device.viewholders.HomeSeparatorViewHolder;

import java.util.ArrayList;

public class HomeItemAdapter extends AbstractRecyclerAdapter {

    public HomeItemAdapter(ArrayList<AbstractRecyclerItem> data) {
        super(data);
    }

    @Override
    public AbstractRecyclerItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType must be a valid HomeViewType ordinal, because the array lookup throws for
        // anything outside the enum's range.
        switch (HomeViewType.values()[viewType]) {
            case HeaderSmall: return VHHomeHeaderSmall.create(parent);
            case Header: return VHHomeHeader.create(parent);
            // HeaderLarge uses HomeHeaderViewHolder rather than the VH header classes used for the
            // two smaller sizes.
            case HeaderLarge: return HomeHeaderViewHolder.create(parent);
            // Device rows here are tiles, not the grid or checkable device holders used by the
            // other adapters.
            case Device: return HomeDeviceTileViewHolder.createHolder(parent);
            case Option: return HomeOptionView.create(parent);
            case SearchDevice: return HomeSearchDeviceView.create(parent);
            case Button: return VHHomeButton.create(parent);
            case Separator: return HomeSeparatorViewHolder.create(parent);
            // Types not listed here, such as Scene or ButtonGroup, fall back to an empty-space
            // holder.
            default: return HomeEmptySpaceView.create(parent);
        }
    }

}
