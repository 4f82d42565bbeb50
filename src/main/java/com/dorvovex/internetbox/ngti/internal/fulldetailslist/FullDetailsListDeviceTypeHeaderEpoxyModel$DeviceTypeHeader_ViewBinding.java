/*
 * Looks up the header's required image and text views in the row layout and stores them on the
 * DeviceTypeHeader holder; unbind drops both references.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class FullDetailsListDeviceTypeHeaderEpoxyModel$DeviceTypeHeader_ViewBinding implements Unbinder {

    public FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader target;

    public FullDetailsListDeviceTypeHeaderEpoxyModel$DeviceTypeHeader_ViewBinding(FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader target,
                                                                                  View source) {
        this.target = target;
        // Both lookups fail if the layout lacks the id, so the holder never holds a null view
        // after construction.
        target.detailsImageView = Utils.findRequiredViewAsType(source, R.id.full_details_info_image, "field 'detailsImageView'", ImageView.class);
        target.detailsTextView = Utils.findRequiredViewAsType(source, R.id.full_details_info_text, "field 'detailsTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader target = this.target;
        // The throw ends the method, so no else branch is needed. A second unbind fails here
        // instead of clearing already-null fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.detailsImageView = null;
        target.detailsTextView = null;
    }
}
