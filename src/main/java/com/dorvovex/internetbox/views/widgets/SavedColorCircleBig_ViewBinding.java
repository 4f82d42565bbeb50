/*
 * ButterKnife binding for SavedColorCircleBig: it sets pencilImage from the view with id
 * iv_pencil, and unbind clears it, throwing on a second call.
 */
package com.dorvovex.internetbox.views.widgets;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class SavedColorCircleBig_ViewBinding implements Unbinder {
    public SavedColorCircleBig target;

    public SavedColorCircleBig_ViewBinding(SavedColorCircleBig target, View source) {
        this.target = target;

        target.pencilImage = Utils.findRequiredView(source, R.id.iv_pencil, "field 'pencilImage'");
    }

    @Override
    public void unbind() {
        SavedColorCircleBig target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pencilImage = null;
    }
}
