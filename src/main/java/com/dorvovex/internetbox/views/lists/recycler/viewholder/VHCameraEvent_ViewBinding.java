/*
 * Binds the selector, title, snapshot and camera icon views of a VHCameraEvent row into its
 * fields. It makes the event_parent view clickable through an EventClickListener that holds this
 * binding and the holder. unbind() may be called only once; it nulls the holder's four fields and
 * removes the click listener.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import app.camera.events.EventClickListener;

public class VHCameraEvent_ViewBinding implements Unbinder {
  public VHCameraEvent target;

  /**
   * The clickable parent view is not a holder field; it is kept here only so unbind() can remove
   * its listener.
   */
  public View eventParentView;

  public VHCameraEvent_ViewBinding(VHCameraEvent target, View source) {
    this.target = target;

    target.itemSelector = Utils.findRequiredView(source, R.id.item_selector, "field 'itemSelector'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.snapshot = Utils.findRequiredViewAsType(source, R.id.snapshot, "field 'snapshot'", ImageView.class);
    target.cameraIcon = Utils.findRequiredViewAsType(source, R.id.camera_icon, "field 'cameraIcon'", ImageView.class);
    View view;
    // The four typed field lookups run first, so a layout missing any of them fails before a
    // listener is attached.
    view = Utils.findRequiredView(source, R.id.event_parent, "method 'onEventClick'");
    eventParentView = view;
    view.setOnClickListener(new EventClickListener(this, target));
  }

  @Override
  public void unbind() {
    VHCameraEvent target = this.target;
    // The field is read into a local and nulled straight after this check, so a repeated unbind()
    // stops here instead of clearing the holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSelector = null;
    target.title = null;
    target.snapshot = null;
    target.cameraIcon = null;

    eventParentView.setOnClickListener(null);
    eventParentView = null;
  }
}
