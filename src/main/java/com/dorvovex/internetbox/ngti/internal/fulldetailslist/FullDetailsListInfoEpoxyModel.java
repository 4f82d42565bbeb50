package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.widget.TextView;

import com.dorvovex.internetbox.R;

import app.devicedetails.rows.ButterKnifeEpoxyModel;
import d.c.a.B;

/**
 * Row with a title and a text; it binds no listener, so there is nothing to reset.
 */
public abstract class FullDetailsListInfoEpoxyModel extends B<FullDetailsListInfoEpoxyModel.FullDetailsInfo> {

    public String title;
    public String text;

    @Override
    public void e(FullDetailsInfo holder) {
    }

    @Override
    public void a(FullDetailsInfo holder) {
        holder.detailsTitleView.setText(title);
        holder.detailsTextView.setText(text);
    }

    @Override
    public int a() {
        return R.layout.row_full_details_list_info;
    }

    public static class FullDetailsInfo extends ButterKnifeEpoxyModel {

        public TextView detailsTitleView;
        public TextView detailsTextView;
    }
}
