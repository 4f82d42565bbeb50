/*
 * Binds VHCameraDayBrief's snapshot image and hooks clicks on R.id.event_parent to a
 * CameraBriefClickListener built with this binding and the holder. Unbind clears the image
 * reference and removes that listener.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import app.camera.events.CameraBriefClickListener;

public class VHCameraDayBrief_ViewBinding implements Unbinder {
    public VHCameraDayBrief target;

    /**
     * Kept only so unbind can remove the click listener. The holder never receives this view.
     */
    public View eventParentView;

    public VHCameraDayBrief_ViewBinding(VHCameraDayBrief target, View source) {
        this.target = target;

        target.snapshot = Utils.findRequiredViewAsType(source, R.id.snapshot, "field 'snapshot'", ImageView.class);
        // Throws if source has no R.id.event_parent view.
        eventParentView = Utils.findRequiredView(source, R.id.event_parent, "method 'onEventClick'");
        eventParentView.setOnClickListener(new CameraBriefClickListener(this, target));
    }

    @Override
    public void unbind() {
        VHCameraDayBrief target = this.target;
        if (target == null) {
            // A repeated unbind throws IllegalStateException.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.snapshot = null;

        // Removing the listener drops the listener object built with this binding and the holder.
        eventParentView.setOnClickListener(null);
        eventParentView = null;
    }
}
