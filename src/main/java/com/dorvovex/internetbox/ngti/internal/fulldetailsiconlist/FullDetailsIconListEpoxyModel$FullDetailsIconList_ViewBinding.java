/*
 * Binds the icon row holder to its layout. The constructor looks up the required image view by id
 * and stores it on the holder, and unbind clears that reference again. Unbind can run only once
 * per binding: a second call throws because target is already null.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class FullDetailsIconListEpoxyModel$FullDetailsIconList_ViewBinding implements Unbinder {

    public FullDetailsIconListEpoxyModel.FullDetailsIconList target;

    public FullDetailsIconListEpoxyModel$FullDetailsIconList_ViewBinding(FullDetailsIconListEpoxyModel.FullDetailsIconList target,
            View source) {
        this.target = target;
        target.iconImageView = Utils.findRequiredViewAsType(source, R.id.full_icon_list, "field 'iconImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        FullDetailsIconListEpoxyModel.FullDetailsIconList target = this.target;
        // The check runs before target is nulled, so only the first unbind clears the field.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.iconImageView = null;
        }
    }
}
