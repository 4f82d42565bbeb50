/*
 * Shows an InternetBoxDevice as a non-clickable information row: a description line with local IP
 * and MAC address, and a second line with the getAPIP value that appears only when that value is
 * non-empty. getView reuses or inflates internet_box_device_list_item and rebuilds both texts from
 * string resources and device getters on every call.
 */
package com.dorvovex.internetboxsettingslibrary.model.listitems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetboxsettingslibrary.interfaces.BaseListItem;
import com.dorvovex.internetboxsettingslibrary.model.InternetBoxDevice;

public class InternetBoxListItem implements BaseListItem {

    private InternetBoxDevice device;

    public InternetBoxListItem(InternetBoxDevice device) {
        this.device = device;
    }

    public View getView(View recycleView, ViewGroup parentView, Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (recycleView == null) {
            recycleView = inflater.inflate(R.layout.internet_box_device_list_item, parentView, false);
        }

        StringBuilder builder = new StringBuilder();
        String ipAddressTitle = context.getString(R.string.device_list_ip_address);
        String ipAddress = this.device.getLocalIP();
        String separator = context.getString(R.string.device_list_description_separator);
        String macAddressTitle = context.getString(R.string.device_list_mac_address);
        String macAddress = this.device.getMacAddress();

        // Unlike EthernetDeviceListItem, the IP is appended without any check, so with labels L1,
        // S, L2, IP i and MAC m the text is always "L1 i S L2 m".
        builder.append(ipAddressTitle).append(" ").append(ipAddress).append(" ").append(separator).append(" ").append(macAddressTitle).append(" ").append(macAddress);

        TextView tv = (TextView) recycleView.findViewById(R.id.device_list_item_description);
        tv.setText(builder.toString());

        tv = (TextView) recycleView.findViewById(R.id.device_list_item_ap_ip);

        // An empty getAPIP value hides the line with GONE, removing its space. Otherwise a fresh
        // builder gives, for example, "T x" for the central_storage_ip title T and address x, and
        // the line is made visible again in case a recycled row had hidden it.
        if (!this.device.getAPIP().isEmpty()) {
            builder = new StringBuilder();
            builder.append(context.getString(R.string.central_storage_ip)).append(" ").append(this.device.getAPIP());
            tv.setText(builder.toString());
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }

        return recycleView;
    }

    public boolean isEnabled() {
        return false;
    }

    @Override
    public int getType() {
        return 4;
    }

}
