/*
 * Epoxy model for a device row drawn in the offline style. Bind pushes the click listener, icon
 * resource, title and unpaired flag into the holder's views. Unbind removes the listener and the
 * icon, so a recycled view keeps neither.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.devicedetails.rows.ButterKnifeEpoxyModel;

public abstract class FullDeviceListOfflineEpoxyModel extends EpoxyModelWithHolder<FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder> {

    public String title;

    public boolean unpaired;

    public int deviceIconResId;

    public View.OnClickListener clickListener;

    @Override
    public void unbind(FullDeviceOfflineHolder holder) {
        holder.rowView.setOnClickListener(null);
        // Title and unpaired icon are not reset here; the next bind overwrites both.
        holder.deviceIconView.setImageDrawable(null);
    }

    @Override
    public void bind(FullDeviceOfflineHolder holder) {
        holder.rowView.setOnClickListener(clickListener);
        holder.deviceIconView.setImageResource(deviceIconResId);
        holder.deviceTitleView.setText(title);
        // The unpaired icon is shown only when the unpaired field is set.
        holder.iconUnpaired.setVisibility(unpaired ? View.VISIBLE : View.GONE);
    }

    /**
     * Its views are assigned by the matching view binding and nulled by that binding's unbind.
     */
    public static class FullDeviceOfflineHolder extends ButterKnifeEpoxyModel {
        public ConstraintLayout rowView;

        public ImageView deviceIconView;

        public ImageView iconUnpaired;

        public TextView deviceTitleView;

    }
}
