/*
 * Epoxy row showing a title and subtitle, with a click listener on the whole row. Its three fields
 * are set before bind, and the views come from the FullDetailsDeviceType binding.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.BaseEpoxyHolder;

public abstract class FullDetailsListDeviceTypeEpoxyModel extends EpoxyModelWithHolder<FullDetailsListDeviceTypeEpoxyModel.FullDetailsDeviceType> {

    View.OnClickListener rowClickListener;

    String titleText;

    String subtitleText;

    @Override
    public void bind(FullDetailsDeviceType holder) {

        // A null rowClickListener clears any listener left on a recycled row.
        holder.rowView.setOnClickListener(rowClickListener);
        holder.titleTextView.setText(titleText);
        holder.subtitleTextView.setText(subtitleText);
    }

    @Override
    public void unbind(FullDetailsDeviceType holder) {
        // Removing the listener on unbind means a recycled row's view neither fires this model's
        // listener nor keeps a reference to it.
        holder.rowView.setOnClickListener(null);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.full_details_list_device_type;
    }

    static class FullDetailsDeviceType extends BaseEpoxyHolder {
        @BindView(R.id.full_details_device_type)
        ConstraintLayout rowView;
        @BindView(R.id.full_details_device_type_title)
        TextView titleTextView;
        @BindView(R.id.full_details_device_type_subtitle)
        TextView subtitleTextView;
    }
}
