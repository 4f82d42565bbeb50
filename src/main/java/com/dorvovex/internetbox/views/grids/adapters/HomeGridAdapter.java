/*
 * Serves the main home grid by creating a holder for each HomeViewType and passing window attach
 * and detach events on to the holders. Creation picks the holder from the view type's ordinal. The
 * attach and detach overrides let each holder react when it enters or leaves the window before the
 * base adapter handles the same event.
 */
package com.dorvovex.internetbox.views.grids.adapters;

import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.views.grids.viewholders.HomeButtonGroupView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeEmptySpaceView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeOptionView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeSeparatorView;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeButton;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeDevice;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeHeader;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeSceneView;
import com.dorvovex.internetbox.views.grids.viewholders.VHRecognizedDevices;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import java.util.ArrayList;

public class HomeGridAdapter extends AbstractRecyclerAdapter {
    public HomeGridAdapter(ArrayList<AbstractRecyclerItem> data) {
        super(data);
    }

    @Override
    public AbstractRecyclerItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType must be a valid HomeViewType ordinal, or the values() lookup throws.
        switch (HomeViewType.values()[viewType]) {
            case Header:
                return VHHomeHeader.create(parent);
            case Device:
                return VHHomeDevice.create(parent);
            case Scene:
                return VHHomeSceneView.create(parent,null,null);
            case Button:
                return VHHomeButton.create(parent);
            // ButtonGrey reuses the plain button holder and differs only in the dark drawable
            // background.
            case ButtonGrey:
                return VHHomeButton.createWithBackground(parent, R.drawable.xml_button_dark);
            case Option:
                return HomeOptionView.create(parent);
            case Separator:
                return HomeSeparatorView.create(parent);
            case ButtonGroup:
                return HomeButtonGroupView.create(parent);
            case NotAddedDevices:
                return VHRecognizedDevices.create(parent);
            // Types not listed, such as Footer or SearchDevice, become empty space.
            default:
                return HomeEmptySpaceView.create(parent);
        }
    }


    @Override
    public void onViewDetachedFromWindow(AbstractRecyclerItemView view) {
        // The holder is told first, then the base adapter runs its own detach handling; attach
        // below uses the same order.
        view.onViewDetached();
        super.onViewDetachedFromWindow(view);
    }

    @Override
    public void onViewAttachedToWindow(AbstractRecyclerItemView view) {
        view.onViewAttached();
        super.onViewAttachedToWindow(view);
    }
}
