/*
 * Fills the confirmation dialog's three view fields from the inflated layout by id when
 * ButterKnife.bind runs, and clears them again on unbind.
 */
package com.dorvovex.internetbox.ngti.internal.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class DialogConfirmationView_ViewBinding implements Unbinder {
  public DialogConfirmationView target;

  public DialogConfirmationView_ViewBinding(DialogConfirmationView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, naming the field in
    // the message.
    target.dialogDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.dialog_confirm_desc, "field 'dialogDescriptionTextView'", TextView.class);
    target.dialogButton1 = Utils.findRequiredViewAsType(source, R.id.dialog_confirm_button1, "field 'dialogButton1'", Button.class);
    target.dialogButton2 = Utils.findRequiredViewAsType(source, R.id.dialog_confirm_button2, "field 'dialogButton2'", Button.class);
  }

  @Override
  public void unbind() {
    DialogConfirmationView target = this.target;
    // Only one unbind is allowed: the first call nulls target, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogDescriptionTextView = null;
    target.dialogButton1 = null;
    target.dialogButton2 = null;
  }
}
