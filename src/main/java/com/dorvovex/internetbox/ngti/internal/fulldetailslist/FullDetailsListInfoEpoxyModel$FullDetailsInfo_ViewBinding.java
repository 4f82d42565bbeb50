/*
 * Fills the title and text views of the FullDetailsInfo holder from the info row layout and clears
 * them on unbind, which works once and then throws.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class FullDetailsListInfoEpoxyModel$FullDetailsInfo_ViewBinding implements Unbinder {

    public FullDetailsListInfoEpoxyModel.FullDetailsInfo target;

    public FullDetailsListInfoEpoxyModel$FullDetailsInfo_ViewBinding(FullDetailsListInfoEpoxyModel.FullDetailsInfo target,
                                                                     View source) {
        this.target = target;

        // The text id is the same one the device type header binding uses, so both row layouts
        // must define full_details_info_text.
        target.detailsTitleView = Utils.findRequiredViewAsType(source, R.id.full_details_info_title, "field 'detailsTitleView'", TextView.class);
        target.detailsTextView = Utils.findRequiredViewAsType(source, R.id.full_details_info_text, "field 'detailsTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        FullDetailsListInfoEpoxyModel.FullDetailsInfo target = this.target;
        // The check runs before target is nulled, so only the first unbind clears the fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.detailsTitleView = null;
            target.detailsTextView = null;
        }
    }
}
