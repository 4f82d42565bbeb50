/*
 * Maps each home list item's view type to the view holder that displays it, while the item list is
 * handed to AbstractRecyclerAdapter through the constructor. When the list needs a new row holder
 * it calls onCreateViewHolder with a view type, which is turned back into a HomeViewType constant
 * and sent to that type's create factory.
 */
package app.home.recycler.adapters;

import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.views.grids.viewholders.HomeButtonGroupView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeEmptySpaceView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeSwitchView;
import com.dorvovex.internetbox.views.grids.viewholders.VHDeviceAction;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeButton;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeFooter;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeHeader;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import app.home.device.viewholders.HomeSeparatorViewHolder;

import java.util.List;

public class HomeItemAdapter extends AbstractRecyclerAdapter {

    /**
     * The list goes straight to the superclass; this subclass keeps no fields of its own.
     */
    public HomeItemAdapter(List<AbstractRecyclerItem> homeRecyclerItems) {
        super(homeRecyclerItems);
    }

    @Override
    public AbstractRecyclerItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        AbstractRecyclerItemView view;

        // viewType is the ordinal of the item's HomeViewType
        switch (HomeViewType.values()[viewType]) {
            case Header:
                view = VHHomeHeader.create(parent);
                break;
            case Device:
                view = VHDeviceAction.create(parent);
                break;
            case Button:
                view = VHHomeButton.create(parent);
                break;
            case ButtonGrey:
                // The grey button uses the same holder class as the plain button; only the layout
                // resource it is created with differs.
                view = VHHomeButton.createWithLayout(parent, R.layout.view_home_grid_button_grey);
                break;
            case EmptySpace:
                view = HomeEmptySpaceView.create(parent);
                break;
            case Footer:
                view = VHHomeFooter.create(parent);
                break;
            case Switch:
                view = HomeSwitchView.create(parent);
                break;
            case ButtonGroup:
                view = HomeButtonGroupView.create(parent);
                break;
            default:
                // Any HomeViewType constant without its own case gets a separator holder, so every
                // valid ordinal yields a view.
                view = HomeSeparatorViewHolder.create(parent);
                break;
        }

        return view;
    }
}
