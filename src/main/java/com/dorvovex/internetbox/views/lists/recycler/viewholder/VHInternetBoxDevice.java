/*
 * Shows one device in the device list: its icon, name, description and an optional extra line. The
 * arrow appears only for Ethernet devices. bindView stores the item's device, and onDeviceClicked
 * later reads that stored device. For an Ethernet device it opens the edit screen with the
 * device's name, MAC, IP lists and icon. A click on any other device does nothing.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.DeviceEditActivity;
import com.dorvovex.internetbox.model.Device;
import com.dorvovex.internetbox.model.EthernetDevice;
import com.dorvovex.internetbox.model.listitems.devices.DeviceListItem;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.navigation.BaseNavigationUtils;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import java.util.ArrayList;

public class VHInternetBoxDevice extends AbstractRecyclerItemView {

    /**
     * Set on each bind so the click handler acts on the device currently shown by this recycled
     * row.
     */
    public Device device;
    public TextView labelView;
    public TextView descriptionView;
    public TextView additionalDescriptionView;
    public ImageView iconView;
    public ImageView arrowView;

    public VHInternetBoxDevice(View view) {
        super(view);
    }

    /**
     * The view is inflated against the parent so it gets that parent's layout params, but with
     * attachToRoot false because the list attaches rows itself.
     */
    public static VHInternetBoxDevice create(ViewGroup parent) {
        final View view = AppHolder.getLayoutInflater().inflate(R.layout.list_item_device, parent, false);
        return new VHInternetBoxDevice(view);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        // The cast assumes the adapter routes only DeviceListItem here; any other item type throws
        // ClassCastException.
        final DeviceListItem listItem = (DeviceListItem) item;
        this.device = listItem.getDevice();
        bindItem(listItem);
    }

    public void onDeviceClicked() {
        // Only Ethernet devices lead anywhere, which matches the arrow shown in bindItem. Other
        // device types ignore the click.
        if (this.device instanceof EthernetDevice) {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SelectSingleEntity));
            final EthernetDevice ethernetDevice = (EthernetDevice) this.device;
            final Bundle extras = new Bundle();
            extras.putString("ARG_NAME", ethernetDevice.getName());
            extras.putString("ARG_MAC", ethernetDevice.getMacAddress());
            // The IPv4 and IPv6 lists are cast to ArrayList because Bundle stores only that
            // concrete type.
            extras.putStringArrayList("ARG_IP", (ArrayList<String>) ethernetDevice.getIpAddresses());
            extras.putStringArrayList("ARG_IPv6", (ArrayList<String>) ethernetDevice.getIPv6Addresses());
            extras.putInt("ARG_ICON", ethernetDevice.getIconID());

            BaseNavigationUtils.changeActivity(DeviceEditActivity.class, extras);

        }
    }

    public final void bindItem(DeviceListItem listItem) {
        iconView.setImageResource(listItem.getDevice().getIconID());
        labelView.setText(listItem.getName());
        descriptionView.setText(listItem.getDescription());

        // The arrow marks the same rows that onDeviceClicked acts on, so the two checks must stay
        // in step.
        final boolean isClickable = listItem.getDevice() instanceof EthernetDevice;
        arrowView.setVisibility(isClickable ? View.VISIBLE : View.GONE);

        final String additionalDescription = listItem.getAdditionalDescription();
        // TextUtils.isEmpty treats null and "" alike, so both hide the line. Both branches set
        // visibility because a recycled row may still show the previous item's text.
        if (!TextUtils.isEmpty(additionalDescription)) {
            additionalDescriptionView.setText(additionalDescription);
            additionalDescriptionView.setVisibility(View.VISIBLE);
        } else {
            additionalDescriptionView.setVisibility(View.GONE);
        }
    }

}
