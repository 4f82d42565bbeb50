/*
 * Info row model that, after the parent bind, limits the details text to one line and cuts any
 * overflow with a trailing ellipsis.
 */
package app.details.ui;

import android.text.TextUtils;

import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListInfoEpoxyModel;

public abstract class SingleLineInfoEpoxyModel extends FullDetailsListInfoEpoxyModel {
    @Override
    public void bind(FullDetailsInfo holder) {
        super.bind(holder);

        holder.detailsTextView.setSingleLine(true);
        holder.detailsTextView.setEllipsize(TextUtils.TruncateAt.END);
        holder.detailsTextView.setMaxLines(1);
    }
}
