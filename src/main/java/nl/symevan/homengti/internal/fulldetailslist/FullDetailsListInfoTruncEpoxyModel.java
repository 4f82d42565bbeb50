/*
 * Reuses the plain info-row binding, then limits the details text to a single line that ends in an
 * ellipsis when it is too long.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.text.TextUtils;

public abstract class FullDetailsListInfoTruncEpoxyModel extends FullDetailsListInfoEpoxyModel {
    @Override
    public void bind(FullDetailsInfo details) {
        super.bind(details);
        details.detailsTextView.setSingleLine(true);
        details.detailsTextView.setEllipsize(TextUtils.TruncateAt.END);
        details.detailsTextView.setMaxLines(1);
    }
}
