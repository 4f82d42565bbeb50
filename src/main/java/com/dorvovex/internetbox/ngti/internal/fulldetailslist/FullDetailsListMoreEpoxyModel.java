/*
 * Epoxy row with a title, a text and a click handler on the whole row, set from detailsTitle,
 * detailsText and clickListener.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvovex.internetbox.R;

import app.devicedetails.rows.ButterKnifeEpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class FullDetailsListMoreEpoxyModel extends EpoxyModelWithHolder<FullDetailsListMoreEpoxyModel.FullDetailsMore> {

    public String detailsTitle;
    public String detailsText;
    public View.OnClickListener clickListener;

    @Override
    public void unbind(FullDetailsMore holder) {
        // Removing the listener keeps a recycled row from calling this model's handler once the
        // row shows a different model.
        holder.rowView.setOnClickListener(null);
    }

    @Override
    public void bind(FullDetailsMore holder) {
        holder.rowView.setOnClickListener(clickListener);
        // Null strings show as empty text.
        holder.detailsTitleView.setText(detailsTitle);
        holder.detailsTextView.setText(detailsText);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.row_full_details_list_more;
    }

    public static class FullDetailsMore extends ButterKnifeEpoxyModel {

        public ConstraintLayout rowView;
        public TextView detailsTitleView;
        public TextView detailsTextView;
    }
}
