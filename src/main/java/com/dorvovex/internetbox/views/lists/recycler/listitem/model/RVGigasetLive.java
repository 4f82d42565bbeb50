/*
 * List row that shows one device. Once a device is set, tapping the row opens that device's
 * control screen without a transition. The device is pushed to the holder in updateHolder, and the
 * click listener is attached after the full base binding.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import android.view.View;

import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHGigasetLive;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset;

public class RVGigasetLive extends BaseRecyclerViewItem {

    private DeviceGigaset gigaset;

    public RVGigasetLive(ListItemContent content) {
        super(content);
        viewType = RecyclerViewListItemType.TYPE_GIGASET_LIVE;
    }

    public void setGigaset(DeviceGigaset gigaset) {
        this.gigaset = gigaset;
    }

    @Override
    public void onBindViewHolder(VHBase vhBase) {
        super.onBindViewHolder(vhBase);
        // With no device set, this row attaches no click listener.
        if (gigaset != null) {
            vhBase.setClickListener(view -> openGigasetLive(view));
        }
    }

    private void openGigasetLive(View view) {
        NavigationController.getInstance().openDeviceControlNoTransition(gigaset);
    }

    /********************
     * UPDATE ITEM
     ********************/

    @Override
    protected void updateHolder(VHBase vhBase) {
        VHGigasetLive vh = (VHGigasetLive) vhBase;
        if (vh != null) {
            // The device may be null here; it is passed to the holder as is.
            vh.bindDevice(gigaset);
        }
    }

}
