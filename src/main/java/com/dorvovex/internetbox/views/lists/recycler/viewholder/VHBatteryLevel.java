/*
 * Row holder that shows a battery label, built by formatting a string resource with the item's
 * parameter and coloured by the item's label colour.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.camera.events.ListItemViewHolder;
import app.home.sections.ListItemContent;

public class VHBatteryLevel extends ListItemViewHolder {

    public TextView tvLabel;

    public VHBatteryLevel(LayoutInflater inflater, ViewGroup container) {
        super(R.layout.battery_level, inflater, container);
    }

    @Override
    public void bind(ListItemContent item) {
        // The item's parameter fills the resource's format placeholder. String.format throws if
        // the placeholder does not fit the parameter's type.
        String batteryLabel = String.format(AppHolder.getString(R.string.BatteryDeviceSettingsLabel), item.getParameter());
        tvLabel.setText(batteryLabel);
        // A colour id of 0 means unset and falls back to black.
        tvLabel.setTextColor(AppHolder.getColor((item.getLabelColorId() == 0) ? R.color.black : item.getLabelColorId()));
    }
}
