/*
 * Finds the header title text view in the row and assigns it to the holder. Unbind clears it, and
 * calling unbind a second time throws because the target reference was dropped on the first call.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class HeaderModel$HeaderHolder_ViewBinding implements Unbinder {
  public HeaderModel.HeaderHolder target;

  public HeaderModel$HeaderHolder_ViewBinding(HeaderModel.HeaderHolder target, View source) {
    this.target = target;

    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.device_details_header_title, "field 'headerTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HeaderModel.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
  }
}
