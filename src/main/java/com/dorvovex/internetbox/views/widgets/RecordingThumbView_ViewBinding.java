/*
 * ButterKnife binding for RecordingThumbView: it fills imageView and overlay from the inflated
 * layout, and unbind clears them again, throwing if it is called twice.
 */
package com.dorvovex.internetbox.views.widgets;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class RecordingThumbView_ViewBinding implements Unbinder {

    public RecordingThumbView target;

    public RecordingThumbView_ViewBinding(RecordingThumbView target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
        // overlay is only shown or hidden, so it is looked up as a plain View with no type check.
        target.overlay = Utils.findRequiredView(source, R.id.overlay, "field 'overlay'");
    }

    @Override
    public void unbind() {
        RecordingThumbView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.overlay = null;
    }

}
