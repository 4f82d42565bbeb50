/*
 * Binds the clickable "more" row. The constructor stores the row's ConstraintLayout and its title
 * and text views on the FullDetailsMore holder, and unbind nulls all three.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class FullDetailsListMoreEpoxyModel$FullDetailsMore_ViewBinding implements Unbinder {

    public FullDetailsListMoreEpoxyModel.FullDetailsMore target;

    public FullDetailsListMoreEpoxyModel$FullDetailsMore_ViewBinding(FullDetailsListMoreEpoxyModel.FullDetailsMore target,
                                                                    View source) {
        this.target = target;

        // rowView is the whole row container; FullDetailsListMoreEpoxyModel attaches its click
        // listener here rather than to the text views.
        target.rowView = Utils.findRequiredViewAsType(source, R.id.full_details_more, "field 'rowView'", ConstraintLayout.class);
        target.detailsTitleView = Utils.findRequiredViewAsType(source, R.id.full_details_more_title, "field 'detailsTitleView'", TextView.class);
        target.detailsTextView = Utils.findRequiredViewAsType(source, R.id.full_details_more_text, "field 'detailsTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        FullDetailsListMoreEpoxyModel.FullDetailsMore target = this.target;
        // Unbinding twice throws, because the first call has already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.rowView = null;
            target.detailsTitleView = null;
            target.detailsTextView = null;
        }
    }
}
