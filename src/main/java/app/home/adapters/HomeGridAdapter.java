/*
 * Creates the view holders for the home grid's item types and forwards window attach and detach
 * events to each holder. The view type number is read as an ordinal of HomeViewType: for example,
 * the ordinal of Scene produces a VHHomeSceneView. A number outside the enum's range throws
 * ArrayIndexOutOfBoundsException before the switch is reached. Item data and binding are handled
 * by AbstractRecyclerAdapter.
 */
package app.home.adapters;

import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.views.grids.viewholders.HomeButtonGroupView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeEmptySpaceView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeOptionView;
import com.dorvovex.internetbox.views.grids.viewholders.VHBaseHomeDevice;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeButton;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeHeader;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeSceneView;
import com.dorvovex.internetbox.views.grids.viewholders.VHRecognizedDevices;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import app.home.device.viewholders.HomeSeparatorViewHolder;

import java.util.ArrayList;

public class HomeGridAdapter extends AbstractRecyclerAdapter {

    public HomeGridAdapter(ArrayList<AbstractRecyclerItem> data) {
        super(data);
    }

    @Override
    public void onViewAttachedToWindow(AbstractRecyclerItemView holder) {
        // The holder's own attach hook runs before the superclass handler, so the holder reacts
        // first.
        holder.onViewAttached();
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(AbstractRecyclerItemView holder) {
        // The detach hook likewise runs before the superclass handler.
        holder.onViewDetached();
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public AbstractRecyclerItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (HomeViewType.values()[viewType]) {
            case Header: return VHHomeHeader.create(parent);
            case Device: return VHBaseHomeDevice.createHolder(parent);
            // The scene holder is built with both of its extra arguments null.
            case Scene: return VHHomeSceneView.create(parent, null, null);
            case Button: return VHHomeButton.create(parent);
            // Uses the same holder class as Button but inflates the grey button layout.
            case ButtonGrey: return VHHomeButton.createWithLayout(parent, R.layout.view_home_grid_button_grey);
            case Option: return HomeOptionView.create(parent);
            case Separator: return HomeSeparatorViewHolder.create(parent);
            case ButtonGroup: return HomeButtonGroupView.create(parent);
            case NotAddedDevices: return VHRecognizedDevices.create(parent);
            // Every HomeViewType value not listed above gets an empty-space holder.
            default: return HomeEmptySpaceView.create(parent);
        }
    }

}
