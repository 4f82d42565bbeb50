/*
 * Shows the device name in a row whose container forwards taps to the listener given on the model.
 * bind sets the text and attaches the listener. unbind removes it so a recycled row does not call
 * back into the previous model. A null listener leaves the row without a click action.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;
import android.widget.TextView;

import com.dorvovex.internetbox.R;

import app.devicedetails.rows.ButterKnifeEpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class NameModel extends EpoxyModelWithHolder<NameModel.NameHolder> {
    public String name;

    public View.OnClickListener onNameClickListener;

    @Override
    public void unbind(NameModel.NameHolder holder) {
        holder.nameMainView.setOnClickListener(null);
    }

    @Override
    public void bind(NameModel.NameHolder holder) {
        holder.name.setText(name);
        holder.nameMainView.setOnClickListener(onNameClickListener);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.row_device_details_name;
    }

    public static class NameHolder extends ButterKnifeEpoxyModel {
        public View nameMainView;

        public TextView name;
    }
}
