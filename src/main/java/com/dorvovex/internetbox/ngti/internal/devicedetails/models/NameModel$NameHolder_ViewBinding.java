/*
 * Looks up the row's name container, which takes taps, and the name text view, and stores both on
 * the holder. Unbind clears them, and calling it again throws because target was set to null the
 * first time.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class NameModel$NameHolder_ViewBinding implements Unbinder {
  public NameModel.NameHolder target;

  public NameModel$NameHolder_ViewBinding(NameModel.NameHolder target, View source) {
    this.target = target;

    target.nameMainView = Utils.findRequiredView(source, R.id.device_details_name, "field 'nameMainView'");
    target.name = Utils.findRequiredViewAsType(source, R.id.device_details_name_text, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    NameModel.NameHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameMainView = null;
    target.name = null;
  }
}
