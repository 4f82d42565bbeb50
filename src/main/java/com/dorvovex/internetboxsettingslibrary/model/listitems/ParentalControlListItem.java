/*
 * Displays one device's parental-control entry, which pairs an EthernetDevice with its
 * WLANScheduleModel. getView reuses or inflates parental_control_list_item and, when the entry and
 * its device exist, sets the device icon, a connection icon, the name and an on/off state. Active
 * devices get active icons and the grey_name colour, inactive ones grey_light_settings. With a
 * null entry or a null device the layout is returned without any binding.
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
import com.dorvovex.internetboxsettingslibrary.interfaces.WLANScheduleModel;
import com.dorvovex.internetboxsettingslibrary.model.ConnectionType;
import com.dorvovex.internetboxsettingslibrary.model.EthernetDevice;

import java.util.Map;

public class ParentalControlListItem implements BaseListItem {
    Map.Entry<EthernetDevice, WLANScheduleModel> parentalControlEntry;

    public ParentalControlListItem(Map.Entry<EthernetDevice, WLANScheduleModel> entry) {
        this.parentalControlEntry = entry;
    }

    public View getView(View recycleView, ViewGroup parentView, Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (recycleView == null) {
            recycleView = inflater.inflate(R.layout.parental_control_list_item, parentView, false);
        }

        // Read once so the check below covers both a missing entry and an entry whose key is null.
        EthernetDevice device = this.parentalControlEntry != null ? this.parentalControlEntry.getKey() : null;

        if (this.parentalControlEntry != null && device != null) {
            ImageView iv = (ImageView) recycleView.findViewById(R.id.parental_control_item_icon);
            if (device.isActive()) {
                iv.setImageResource(device.getActiveIconID());
            } else {
                iv.setImageResource(device.getIconID());
            }

            iv = (ImageView) recycleView.findViewById(R.id.parental_control_connection_icon);

            // The four branches cover the type and activity pairs; for example, an inactive wifi
            // device, or any interface type other than wifi and ethernet, falls to the last branch
            // and shows the plain wlan icon.
            if (device.getInterfaceType() == ConnectionType.wifi && device.isActive()) {
                iv.setImageResource(R.drawable.wlan_active);
            } else if (device.getInterfaceType() == ConnectionType.ethernet && device.isActive()) {
                iv.setImageResource(R.drawable.ethernet_active);
            } else if (device.getInterfaceType() == ConnectionType.ethernet && !device.isActive()) {
                iv.setImageResource(R.drawable.ethernet);
            } else {
                iv.setImageResource(R.drawable.wlan);
            }

            TextView tv = (TextView) recycleView.findViewById(R.id.parental_control_item_name);
            tv.setText(device.getName());

            if (device.isActive()) {
                tv.setTextColor(context.getResources().getColor(R.color.grey_name));
            } else {
                tv.setTextColor(context.getResources().getColor(R.color.grey_light_settings));
            }

            tv = (TextView) recycleView.findViewById(R.id.parental_control_item_state);

            // The state text depends only on the schedule value: true from isSchedulerEnabled
            // shows on_cap in green and false shows off_cap in red, whatever the device's
            // activity.
            if (this.parentalControlEntry.getValue().isSchedulerEnabled()) {
                tv.setText(R.string.on_cap);
                tv.setTextColor(context.getResources().getColor(R.color.green));
            } else {
                tv.setText(R.string.off_cap);
                tv.setTextColor(context.getResources().getColor(R.color.red));
            }
        }

        return recycleView;
    }

    public int getType() {
        return 1;
    }

    public boolean isEnabled() {
        return true;
    }

}
