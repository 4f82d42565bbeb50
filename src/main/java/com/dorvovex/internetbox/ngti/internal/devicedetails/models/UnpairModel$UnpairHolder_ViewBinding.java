/*
 * Looks up the required unpair button in the row view and stores it on the holder, then clears
 * that reference again when unbind is called.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class UnpairModel$UnpairHolder_ViewBinding implements Unbinder {
  public UnpairModel.UnpairHolder target;

  public UnpairModel$UnpairHolder_ViewBinding(UnpairModel.UnpairHolder target, View source) {
    this.target = target;

    target.unpairButton = Utils.findRequiredViewAsType(source, R.id.device_details_unpair_button, "field 'unpairButton'", Button.class);
  }

  @Override
  public void unbind() {
    UnpairModel.UnpairHolder target = this.target;
    // Nulling target first makes any second unbind throw instead of clearing the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unpairButton = null;
  }
}
