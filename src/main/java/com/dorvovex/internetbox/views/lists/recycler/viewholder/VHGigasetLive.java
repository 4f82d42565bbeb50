/*
 * Recycler view holder for a Gigaset base station: it shows the station name and current intrusion
 * mode, and lets the user pick one of four modes by tapping an icon. bindDevice stores the device,
 * draws its current mode and wires each icon. updateIntrusionMode paints the active icon and the
 * mode text. A tap updates the view first, then sends the mode to the device and records an
 * analytics action, so the highlight changes before the mode is sent.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset;


public class VHGigasetLive extends VHBase {

    public TextView tvGigasetName;
    public TextView tvCurrentMode;
    public ImageView ivHomeMode;
    public ImageView ivAwayMode;
    public ImageView ivNightMode;
    public ImageView ivCustomMode;
    public DeviceGigaset gigaset;

    public VHGigasetLive(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.rv_list_item_live_gigaset, inflater, parent);
    }

    /**
     * A null device clears the gigaset field but leaves the name, mode and click listeners from
     * any earlier bind in place. Each listener captures the device parameter, not the field, so a
     * tap acts on the device from the bind that set it; binding a non-null device replaces all
     * four listeners.
     */
    public void bindDevice(DeviceGigaset device) {
        gigaset = device;
        if (device != null) {
            tvGigasetName.setText(device.getName());
            updateIntrusionMode(device.getIntrusionMode());

            ivHomeMode.setOnClickListener(v -> {
                updateIntrusionMode(DeviceGigaset.IntrusionMode.HOME);
                device.sendCurrentIntrusionMode(DeviceGigaset.IntrusionMode.HOME);
                TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_GigasetBaseStationRule_HomeMode));
            });

            ivAwayMode.setOnClickListener(v -> {
                updateIntrusionMode(DeviceGigaset.IntrusionMode.AWAY);
                device.sendCurrentIntrusionMode(DeviceGigaset.IntrusionMode.AWAY);
                TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_GigasetBaseStationRule_AwayMode));
            });

            ivNightMode.setOnClickListener(v -> {
                updateIntrusionMode(DeviceGigaset.IntrusionMode.NIGHT);
                device.sendCurrentIntrusionMode(DeviceGigaset.IntrusionMode.NIGHT);
                TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_GigasetBaseStationRule_NightMode));
            });

            ivCustomMode.setOnClickListener(v -> {
                updateIntrusionMode(DeviceGigaset.IntrusionMode.CUSTOM);
                device.sendCurrentIntrusionMode(DeviceGigaset.IntrusionMode.CUSTOM);
                TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_GigasetBaseStationRule_CustomMode));
            });
        }
    }

    /**
     * Example: AWAY turns all four icons black, then tints only ivAwayMode jade green and shows
     * the away mode text. Any mode other than these four, if one is passed, leaves every icon
     * black and the mode text unchanged.
     */
    public final void updateIntrusionMode(DeviceGigaset.IntrusionMode intrusionMode) {
        // Reset all mode icons, then highlight the active one
        ivHomeMode.setColorFilter(AppHolder.getColor(R.color.black));
        ivAwayMode.setColorFilter(AppHolder.getColor(R.color.black));
        ivNightMode.setColorFilter(AppHolder.getColor(R.color.black));
        ivCustomMode.setColorFilter(AppHolder.getColor(R.color.black));

        switch (intrusionMode) {
            case HOME:
                tvCurrentMode.setText(AppHolder.getString(R.string.GigasetHomeMode));
                ivHomeMode.setColorFilter(AppHolder.getColor(R.color.jade_green));
                break;
            case NIGHT:
                tvCurrentMode.setText(AppHolder.getString(R.string.GigasetNightMode));
                ivNightMode.setColorFilter(AppHolder.getColor(R.color.jade_green));
                break;
            case AWAY:
                tvCurrentMode.setText(AppHolder.getString(R.string.GigasetAwayMode));
                ivAwayMode.setColorFilter(AppHolder.getColor(R.color.jade_green));
                break;
            case CUSTOM:
                tvCurrentMode.setText(AppHolder.getString(R.string.GigasetCustomMode));
                ivCustomMode.setColorFilter(AppHolder.getColor(R.color.jade_green));
                break;
        }
    }

}
