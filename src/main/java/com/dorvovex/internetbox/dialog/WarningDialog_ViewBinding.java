/*
 * Finds the warning dialog's header text, header image, description and three ExButtons in the
 * source view and stores them in the target's fields. unbind sets them back to null. The required
 * lookups throw if an id is missing or the view has another type, so the layout must contain all
 * six.
 */
package com.dorvovex.internetbox.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.view.extended.ExButton;

public class WarningDialog_ViewBinding implements Unbinder {
  public WarningDialog target;

  public WarningDialog_ViewBinding(WarningDialog target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'headerImage'", ImageView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.acceptFirstBtn = Utils.findRequiredViewAsType(source, R.id.button_first_accept, "field 'acceptFirstBtn'", ExButton.class);
    target.acceptSecondBtn = Utils.findRequiredViewAsType(source, R.id.button_second_accept, "field 'acceptSecondBtn'", ExButton.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'cancelBtn'", ExButton.class);
  }

  @Override
  public void unbind() {
    WarningDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // target is cleared before the fields, so a second unbind reaches the exception branch.
      this.target = null;

      target.header = null;
      target.headerImage = null;
      target.description = null;
      target.acceptFirstBtn = null;
      target.acceptSecondBtn = null;
      target.cancelBtn = null;
    }
  }
}
