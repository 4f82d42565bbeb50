/*
 * Fills VHListItemIcon.imageView from view_list_item_icon_image and makes that same view the click
 * target. unbind() reverses both.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import app.camera.events.IconClickListener;

public class VHListItemIcon_ViewBinding implements Unbinder {
    public VHListItemIcon target;

    public View iconClickView;

    public VHListItemIcon_ViewBinding(VHListItemIcon target, View source) {
        this.target = target;

        // One lookup serves both the field and the click handler, so castView only checks the type
        // of the view already found.
        View view = Utils.findRequiredView(source, R.id.view_list_item_icon_image, "field 'imageView' and method 'onIconClick'");
        target.imageView = Utils.castView(view, R.id.view_list_item_icon_image, "field 'imageView'", ImageView.class);
        iconClickView = view;
        view.setOnClickListener(new IconClickListener(this, target));
    }

    @Override
    public void unbind() {
        VHListItemIcon target = this.target;
        // A second unbind() throws here, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;

        iconClickView.setOnClickListener(null);
        iconClickView = null;
    }
}
