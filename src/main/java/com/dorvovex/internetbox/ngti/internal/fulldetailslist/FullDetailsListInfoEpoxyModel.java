/*
 * Epoxy row showing a title and a text string in the two views of its FullDetailsInfo holder.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.widget.TextView;

import com.dorvovex.internetbox.R;

import app.devicedetails.rows.ButterKnifeEpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class FullDetailsListInfoEpoxyModel extends EpoxyModelWithHolder<FullDetailsListInfoEpoxyModel.FullDetailsInfo> {

    public String title;
    public String text;

    /**
     * Left empty because bind sets only text, which the next bind replaces, and there is no
     * listener to detach.
     */
    @Override
    public void unbind(FullDetailsInfo holder) {
    }

    @Override
    public void bind(FullDetailsInfo holder) {
        holder.detailsTitleView.setText(title);
        holder.detailsTextView.setText(text);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.row_full_details_list_info;
    }

    public static class FullDetailsInfo extends ButterKnifeEpoxyModel {

        public TextView detailsTitleView;
        public TextView detailsTextView;
    }
}
