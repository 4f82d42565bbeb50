/*
 * Binds a VHRoomItem to its inflated view. It fills tvName and ivIcon and installs click listeners
 * on the edit and delete containers, keeping those two views so that unbind can detach the
 * listeners and clear the holder's fields. The holder's swipeLayout is not set here.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import app.camera.events.RoomEditClickListener;
import app.camera.events.RoomDeleteClickListener;

public class VHRoomItem_ViewBinding implements Unbinder {
  public VHRoomItem target;

  public View editView;

  public View deleteView;

  public VHRoomItem_ViewBinding(final VHRoomItem target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.room_name_label, "field 'tvName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.list_item_icon, "field 'ivIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_edit, "method 'onEditButtonClick'");
    editView = view;
    // The string argument only labels a lookup failure; each listener is built with both this
    // binding and the holder.
    view.setOnClickListener(new RoomEditClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.fl_delete, "method 'onDeleteButtonClick'");
    deleteView = view;
    view.setOnClickListener(new RoomDeleteClickListener(this, target));
  }

  @Override
  public void unbind() {
    VHRoomItem target = this.target;
    // Calling unbind a second time throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivIcon = null;

    editView.setOnClickListener(null);
    editView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
