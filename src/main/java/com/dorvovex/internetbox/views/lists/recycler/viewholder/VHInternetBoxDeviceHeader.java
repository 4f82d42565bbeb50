/*
 * Shows a section title in the device list. The row is created with create, and bindView casts the
 * item to a header item and sets its title text.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.listitems.devices.DeviceListHeaderItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class VHInternetBoxDeviceHeader extends AbstractRecyclerItemView {

    public TextView titleView;

    public VHInternetBoxDeviceHeader(View view) {
        super(view);
    }

    /**
     * Inflates against the parent for layout params without attaching, leaving attachment to the
     * list.
     */
    public static VHInternetBoxDeviceHeader create(ViewGroup parent) {
        final View view = AppHolder.getLayoutInflater().inflate(R.layout.list_item_device_header, parent, false);
        return new VHInternetBoxDeviceHeader(view);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        // Any item that is not a DeviceListHeaderItem fails this cast with ClassCastException.
        final DeviceListHeaderItem headerItem = (DeviceListHeaderItem) item;
        bindHeaderItem(headerItem);
    }

    public final void bindHeaderItem(DeviceListHeaderItem headerItem) {
        titleView.setText(headerItem.getTitle());
    }

}
