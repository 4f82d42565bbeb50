/*
 * Attaches the device row's label, description, extra line, icon and arrow to the holder's fields.
 * It also sets a click listener on the whole row. unbind releases the fields and detaches that
 * listener.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import app.camera.events.DeviceClickListener;

public class VHInternetBoxDevice_ViewBinding implements Unbinder {
  public VHInternetBoxDevice target;

  /**
   * Kept so unbind can remove the click listener from the same row view.
   */
  public View rowView;

  public VHInternetBoxDevice_ViewBinding(VHInternetBoxDevice target, View source) {
    this.target = target;

    target.labelView = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'labelView'", TextView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.list_item_description, "field 'descriptionView'", TextView.class);
    target.additionalDescriptionView = Utils.findRequiredViewAsType(source, R.id.list_item_description_additional, "field 'additionalDescriptionView'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.list_item_icon, "field 'iconView'", ImageView.class);
    target.arrowView = Utils.findRequiredViewAsType(source, R.id.list_item_arrow, "field 'arrowView'", ImageView.class);
    // The lookup message names onDeviceClicked as the method the row's click is tied to. The
    // listener receives both this binding and the holder.
    rowView = Utils.findRequiredView(source, R.id.list_item_row, "method 'onDeviceClicked'");
    rowView.setOnClickListener(new DeviceClickListener(this, target));
  }

  @Override
  public void unbind() {
    VHInternetBoxDevice target = this.target;
    // Calling unbind a second time throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelView = null;
    target.descriptionView = null;
    target.additionalDescriptionView = null;
    target.iconView = null;
    target.arrowView = null;

    // The listener is detached before the reference is dropped, so the row no longer holds the
    // listener that points back to the holder.
    rowView.setOnClickListener(null);
    rowView = null;
  }
}
