/*
 * Epoxy model for a full device info row that uses the info-row layout. Bind copies each display
 * field into the holder and sets the visibility of the sub icon, subtitle, chevron, connection
 * icon and unpaired icon. Unbind clears the click listener and the three image views, so a
 * recycled row keeps no stale listener or image.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvovex.internetbox.R;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.devicedetails.rows.ButterKnifeEpoxyModel;

public abstract class FullDeviceListRowEpoxyModel extends EpoxyModelWithHolder<FullDeviceListRowEpoxyModel.FullDeviceInfoRow> {

    public String title;

    public String subtitle;

    public boolean unpaired;

    public int deviceIconResId;

    public int subIconResId;

    public int connectionIconResId;

    public int extraResId;

    public boolean subIconVisible;

    public boolean subtitleVisible;

    public boolean connectionVisible;

    public boolean chevronVisible;

    public View.OnClickListener clickListener;

    @Override
    public void bind(FullDeviceInfoRow holder) {
        holder.rowView.setOnClickListener(clickListener);
        holder.deviceIconView.setImageResource(deviceIconResId);
        holder.deviceSubIconView.setImageResource(subIconResId);
        holder.deviceSubIconView.setVisibility(subIconVisible ? View.VISIBLE: View.GONE);
        holder.deviceTitleView.setText(title);
        holder.deviceSubTitleView.setText(subtitle);
        holder.deviceSubTitleView.setVisibility(subtitleVisible ? View.VISIBLE: View.GONE);
        holder.deviceConnectionView.setImageResource(connectionIconResId);
        // INVISIBLE rather than GONE keeps the chevron's space in the layout even when it is
        // hidden.
        holder.deviceChevronView.setVisibility(chevronVisible ? View.VISIBLE: View.INVISIBLE);
        // Unpaired wins over connectionVisible: an unpaired row always hides the connection icon
        // and shows the unpaired marker. For example, unpaired=true with connectionVisible=true
        // still shows no connection icon.
        if (unpaired) {
            holder.deviceConnectionView.setVisibility(View.GONE);
            holder.iconUnpaired.setVisibility(View.VISIBLE);
        } else {
            holder.deviceConnectionView.setVisibility(connectionVisible ? View.VISIBLE: View.GONE);
            holder.iconUnpaired.setVisibility(View.GONE);
        }
    }

    @Override
    public void unbind(FullDeviceInfoRow holder) {
        // The text views are left alone, because the next bind overwrites title and subtitle.
        holder.rowView.setOnClickListener(null);
        holder.deviceIconView.setImageDrawable(null);
        holder.deviceSubIconView.setImageDrawable(null);
        holder.deviceConnectionView.setImageDrawable(null);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.row_full_device_list_info;
    }

    /**
     * Its fields are filled by the matching view binding and nulled by that binding's unbind.
     */
    public static class FullDeviceInfoRow extends ButterKnifeEpoxyModel {
        public ConstraintLayout rowView;

        public ImageView deviceIconView;

        public ImageView deviceSubIconView;

        public TextView deviceTitleView;

        public TextView deviceSubTitleView;

        public ImageView deviceConnectionView;

        public ImageView deviceChevronView;

        public ImageView iconUnpaired;
    }
}
