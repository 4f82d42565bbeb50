/*
 * Creates rows for a list of Internet Box devices, mapping each InternetBoxDeviceViewType ordinal
 * to either a header row or a device row. onCreateViewHolder forwards to createItemView, and the
 * item list goes unchanged to AbstractRecyclerAdapter.
 */
package com.dorvovex.internetbox.views.lists.recycler.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.model.listitems.devices.InternetBoxDeviceViewType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHInternetBoxDevice;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHInternetBoxDeviceHeader;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import java.util.List;

public class InternetBoxDevicesListAdapter extends AbstractRecyclerAdapter {

    public InternetBoxDevicesListAdapter(List<AbstractRecyclerItem> listItems) {
        super(listItems);
    }

    public AbstractRecyclerItemView createItemView(ViewGroup parent, int viewType) {

        // viewType indexes InternetBoxDeviceViewType.values(), so it must be a valid ordinal or
        // ArrayIndexOutOfBoundsException is thrown before the switch runs.
        InternetBoxDeviceViewType customerCenterViewType = InternetBoxDeviceViewType.values()[viewType];
        switch (customerCenterViewType) {

            case Header:
                return VHInternetBoxDeviceHeader.create(parent);

            case Device:
                return VHInternetBoxDevice.create(parent);

            // Any type other than Header yields a device row, so a type without its own case shows
            // as a device rather than as a separator.
            default:
                return VHInternetBoxDevice.create(parent);

        }

    }

    @Override
    public AbstractRecyclerItemView onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemView(viewGroup,viewType);
    }
}
