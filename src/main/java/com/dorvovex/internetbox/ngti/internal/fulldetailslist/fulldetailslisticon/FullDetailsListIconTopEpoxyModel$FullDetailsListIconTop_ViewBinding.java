/*
 * Connects a FullDetailsListIconTop holder to its row layout and later releases it. The
 * constructor stores the holder and looks up R.id.full_icon_top as a ConstraintLayout. unbind
 * nulls both the target and rowView. Calling unbind a second time throws.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist.fulldetailslisticon;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class FullDetailsListIconTopEpoxyModel$FullDetailsListIconTop_ViewBinding implements Unbinder {
    private FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop target;

    public FullDetailsListIconTopEpoxyModel$FullDetailsListIconTop_ViewBinding(FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop fullDetailsListIconTop, View view) {
        this.target = fullDetailsListIconTop;
        // If the layout has no view with this id, rowView is left null rather than an exception
        // being thrown.
        fullDetailsListIconTop.rowView = Utils.findOptionalViewAsType(view, R.id.full_icon_top, "field 'rowView'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop fullDetailsListIconTop = this.target;
        if (fullDetailsListIconTop != null) {
            this.target = null;
            fullDetailsListIconTop.rowView = null;
            return;
        }
        // Reached only on a repeated unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
