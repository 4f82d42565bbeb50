/*
 * Info row model that, after the base bind, limits its text view to one line and cuts overly long
 * text with an ellipsis at the end.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.text.TextUtils;

public abstract class FullDetailsListInfoTruncEpoxyModel extends FullDetailsListInfoEpoxyModel {

    @Override
    public void bind(FullDetailsListInfoEpoxyModel.FullDetailsInfo holder) {
        super.bind(holder);

        holder.detailsTextView.setSingleLine(true);
        holder.detailsTextView.setEllipsize(TextUtils.TruncateAt.END);
        holder.detailsTextView.setMaxLines(1);
    }
}
