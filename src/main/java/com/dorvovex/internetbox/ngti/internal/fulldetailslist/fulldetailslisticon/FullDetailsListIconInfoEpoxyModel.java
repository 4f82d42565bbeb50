/*
 * Describes one Epoxy row that shows an icon and reacts to taps, inflated from
 * row_full_details_list_icon_info. bind puts iconResId into the image view and attaches
 * clickListener to the row view, and unbind removes that listener. The holder's view fields are
 * filled by the matching _ViewBinding class.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist.fulldetailslisticon;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.R;

import app.devicedetails.rows.ButterKnifeEpoxyModel;

public abstract class FullDetailsListIconInfoEpoxyModel extends EpoxyModelWithHolder<FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo> {

    public View.OnClickListener clickListener;
    public int iconResId;

    @Override
    public void unbind(FullDetailsListIconInfo holder) {
        // Removing the listener keeps a recycled row from calling the previous model's handler.
        holder.rowView.setOnClickListener(null);
    }

    @Override
    public void bind(FullDetailsListIconInfo holder) {
        holder.rowView.setOnClickListener(clickListener);
        holder.iconImageView.setImageResource(iconResId);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.row_full_details_list_icon_info;
    }


    public static class FullDetailsListIconInfo extends ButterKnifeEpoxyModel {

        public ConstraintLayout rowView;

        public ImageView iconImageView;

    }
}
