/*
 * Fills the loading dialog's description text and OK button from the inflated layout by id when
 * ButterKnife.bind runs in onCreateView, and nulls both on unbind.
 */
package com.dorvovex.internetbox.ngti.internal.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class DialogLoadingView_ViewBinding implements Unbinder {
  public DialogLoadingView target;

  public DialogLoadingView_ViewBinding(DialogLoadingView target, View source) {
    this.target = target;

    target.dialogDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.dialog_loading_desc, "field 'dialogDescriptionTextView'", TextView.class);
    target.dialogOkButton = Utils.findRequiredViewAsType(source, R.id.dialog_loading_ok_button, "field 'dialogOkButton'", Button.class);
  }

  @Override
  public void unbind() {
    DialogLoadingView target = this.target;
    // A repeated unbind throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogDescriptionTextView = null;
    target.dialogOkButton = null;
  }
}
