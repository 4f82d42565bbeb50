/*
 * Connects a FullDetailsListIconBottom holder to its image view and later releases it. The
 * constructor stores the holder as target and looks up the view by R.id.full_icon_bottom. unbind
 * clears both the target and the field. A second unbind finds the target already null and throws.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist.fulldetailslisticon;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class FullDetailsListIconBottomEpoxyModel$FullDetailsListIconBottom_ViewBinding implements Unbinder {
    private FullDetailsListIconBottomEpoxyModel.FullDetailsListIconBottom target;

    public FullDetailsListIconBottomEpoxyModel$FullDetailsListIconBottom_ViewBinding(FullDetailsListIconBottomEpoxyModel.FullDetailsListIconBottom fullDetailsListIconBottom, View view) {
        this.target = fullDetailsListIconBottom;
        // The optional lookup leaves iconImageView null instead of throwing when the layout has no
        // view with this id.
        fullDetailsListIconBottom.iconImageView = Utils.findOptionalViewAsType(view, R.id.full_icon_bottom, "field 'iconImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        FullDetailsListIconBottomEpoxyModel.FullDetailsListIconBottom fullDetailsListIconBottom = this.target;
        if (fullDetailsListIconBottom != null) {
            this.target = null;
            fullDetailsListIconBottom.iconImageView = null;
            return;
        }
        // Reached only when unbind has already run once for this binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
