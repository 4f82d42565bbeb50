/*
 * Sets VHListItemImageHolder.imageView from image_holder and clears it again in unbind().
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHListItemImageHolder_ViewBinding implements Unbinder {
    public VHListItemImageHolder target;

    public VHListItemImageHolder_ViewBinding(VHListItemImageHolder target, View source) {
        this.target = target;

        // Throws if image_holder is missing or is not an ImageView.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_holder, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        VHListItemImageHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first, so a repeat unbind() hits the check above.
        this.target = null;

        target.imageView = null;
    }
}
