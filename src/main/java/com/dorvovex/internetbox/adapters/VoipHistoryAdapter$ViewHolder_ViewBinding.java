/*
 * Wires the five views of a call history row into the row holder: the name, type and time labels,
 * the call icon and the selection checkbox. Each is looked up by id as a required view of the
 * expected type. On unbind the same five fields are set back to null, so the holder no longer
 * references the row's views.
 */
package com.dorvovex.internetbox.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VoipHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public VoipHistoryAdapter.ViewHolder target;

  public VoipHistoryAdapter$ViewHolder_ViewBinding(VoipHistoryAdapter.ViewHolder target,
      View source) {
    // Held so unbind can reach the holder later; it doubles as the marker for whether unbind
    // already ran.
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.call_name, "field 'name'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.call_type, "field 'type'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.call_time, "field 'time'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.phone_image, "field 'image'", ImageView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.voip_listview_checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    VoipHistoryAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.type = null;
    target.time = null;
    target.image = null;
    target.checkbox = null;
  }
}
