/*
 * Describes one Epoxy row that holds an unpair button, drawn from row_device_details_unpair. Bind
 * hands the caller-set clickListener to the button and unbind removes it, so a recycled holder
 * keeps no listener from an earlier model.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;
import android.widget.Button;

import app.devicedetails.rows.ButterKnifeEpoxyModel;

import com.dorvovex.internetbox.R;

import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class UnpairModel extends EpoxyModelWithHolder<UnpairModel.UnpairHolder> {

    // *****************************
    // Parameters
    // *****************************

    public View.OnClickListener clickListener;

    // *****************************
    // Binding
    // *****************************

    // Detaches the click listener from the row
    @Override
    public void unbind(UnpairHolder holder) {

        holder.unpairButton.setOnClickListener(null);
    }

    // Attaches the click listener to the row
    @Override
    public void bind(UnpairHolder holder) {

        // clickListener is read at bind time, so it must be set before the row is bound; a null
        // value leaves the button with no listener.
        holder.unpairButton.setOnClickListener(clickListener);
    }

    // Layout of the row
    @Override
    public int getDefaultLayout() {

        return R.layout.row_device_details_unpair;
    }

    // *****************************
    // ViewHolder
    // *****************************

    public static class UnpairHolder extends ButterKnifeEpoxyModel {

        public Button unpairButton;
    }
}
