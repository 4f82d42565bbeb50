/*
 * Epoxy row with a title and an on/off Switch; its state comes from checked, and its changes go to
 * checkedListener.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.dorvovex.internetbox.R;

import app.devicedetails.rows.ButterKnifeEpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class FullDetailsListSwitchEpoxyModel extends EpoxyModelWithHolder<FullDetailsListSwitchEpoxyModel.FullDetailsSwitch> {

    public String title;
    public boolean checked;

    public CompoundButton.OnCheckedChangeListener checkedListener;

    @Override
    public void unbind(FullDetailsSwitch holder) {
        // Clearing the listener means a recycled switch no longer reports changes to this model's
        // listener.
        holder.toggleView.setOnCheckedChangeListener(null);
    }

    @Override
    public void bind(FullDetailsSwitch holder) {
        holder.titleView.setText(title);
        // The checked state is set before the listener is attached, and unbind has already cleared
        // the old one, so restoring the state reports no change to any listener.
        holder.toggleView.setChecked(checked);
        holder.toggleView.setOnCheckedChangeListener(checkedListener);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.row_full_details_list_switch;
    }

    public static class FullDetailsSwitch extends ButterKnifeEpoxyModel {

        public TextView titleView;
        public Switch toggleView;
    }
}
