/*
 * Turns one EthernetDevice into a clickable device row with its active icon, its name, a one-line
 * description of IP and MAC address, and an optional bottom divider. getView reuses a passed-in
 * view or inflates device_list_item_settings, and rebuilds the description from string resources
 * and device data on every call. getDevice returns the wrapped device.
 */
package com.dorvovex.internetboxsettingslibrary.model.listitems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetboxsettingslibrary.interfaces.BaseListItem;
import com.dorvovex.internetboxsettingslibrary.model.EthernetDevice;

public class EthernetDeviceListItem implements BaseListItem {
    EthernetDevice device;
    boolean showDivider;

    public EthernetDeviceListItem(EthernetDevice device, boolean showDivider) {
        this.device = device;
        this.showDivider = showDivider;
    }

    public View getView(View recycleView, ViewGroup parentView, Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (recycleView == null) {
            recycleView = inflater.inflate(R.layout.device_list_item_settings, parentView, false);
        }
        ImageView iv = (ImageView) recycleView.findViewById(R.id.device_list_item_icon);
        iv.setImageResource(device.getActiveIconID());

        TextView tv = (TextView) recycleView.findViewById(R.id.device_list_item_name);
        tv.setText(device.getName());

        // Only the first IP address is shown. With labels L1, S, L2, address a and MAC m the text
        // is "L1 a S L2 m"; with an empty address list it becomes "L1 S L2 m", the label followed
        // directly by the separator.
        StringBuilder builder = new StringBuilder();
        builder.append(context.getString(R.string.device_list_ip_address));
        builder.append(" ");
        if (!device.getIpAddresses().isEmpty()) {
            builder.append(device.getIpAddresses().get(0));
            builder.append(" ");
        }
        builder.append(context.getString(R.string.device_list_description_separator));
        builder.append(" ");
        builder.append(context.getString(R.string.device_list_mac_address));
        builder.append(" ");
        builder.append(device.getMacAdress());

        tv = (TextView) recycleView.findViewById(R.id.device_list_item_description);
        tv.setText(builder.toString());

        // Both branches set visibility so a recycled row does not keep another item's divider
        // state.
        if (showDivider) {
            recycleView.findViewById(R.id.list_item_divider).setVisibility(View.VISIBLE);
        } else {
            recycleView.findViewById(R.id.list_item_divider).setVisibility(View.GONE);
        }
        return recycleView;
    }

    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getType() {
        return 1;
    }

    public EthernetDevice getDevice() {
        return device;
    }

}
