/*
 * Finds the required icon view of a device icon row and casts it into the holder's iconView. The
 * same view is kept as the click source and given an IconClickListener that carries both this
 * binding and the holder. unbind clears the field, detaches the listener and drops the view, and
 * throws if run twice.
 */
package com.dorvovex.internetbox.adapters.viewholders;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import deviceicon.IconClickListener;

public class VHDeviceIcon_ViewBinding implements Unbinder {
  public VHDeviceIcon target;

  public View iconClickView;

  public VHDeviceIcon_ViewBinding(VHDeviceIcon target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so they always refer to the same
    // view.
    view = Utils.findRequiredView(source, R.id.icon, "field 'iconView' and method 'onIconClicked'");
    target.iconView = Utils.castView(view, R.id.icon, "field 'iconView'", ImageView.class);
    // Kept so unbind can later remove the listener from the same view.
    iconClickView = view;
    view.setOnClickListener(new IconClickListener(this, target));
  }

  @Override
  public void unbind() {
    VHDeviceIcon target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconView = null;

    iconClickView.setOnClickListener(null);
    iconClickView = null;
  }
}
