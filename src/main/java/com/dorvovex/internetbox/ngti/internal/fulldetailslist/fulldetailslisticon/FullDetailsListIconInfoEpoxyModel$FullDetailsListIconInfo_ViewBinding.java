/*
 * Fills the two view fields of a FullDetailsListIconInfo holder from an inflated row and empties
 * them again on unbind. The constructor looks up the row's ConstraintLayout and its ImageView by
 * id, and bind in FullDetailsListIconInfoEpoxyModel then uses both fields, so they must be set
 * before that model binds.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist.fulldetailslisticon;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class FullDetailsListIconInfoEpoxyModel$FullDetailsListIconInfo_ViewBinding implements Unbinder {
    public FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo target;

    public FullDetailsListIconInfoEpoxyModel$FullDetailsListIconInfo_ViewBinding(FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type, so a row layout
        // without both views fails at binding time.
        target.rowView = Utils.findRequiredViewAsType(source, R.id.full_details_icon_info, "field 'rowView'", ConstraintLayout.class);
        target.iconImageView = Utils.findRequiredViewAsType(source, R.id.full_details_icon_info_image, "field 'iconImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is dropped before its fields are cleared, so any later unbind call throws
            // instead of running twice.
            this.target = null;

            target.rowView = null;
            target.iconImageView = null;
        }
    }
}
