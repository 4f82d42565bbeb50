/*
 * ButterKnife binder for DialogView. The constructor assigns five views from the inflated layout
 * to the fragment's public fields, and unbind sets them back to null.
 */
package com.dorvovex.internetbox.ngti.internal.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class DialogView_ViewBinding implements Unbinder {
  public DialogView target;

  public DialogView_ViewBinding(DialogView target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view's type differs. The quoted field name
    // appears in that error.
    target.dialogTitleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitleTextView'", TextView.class);
    target.dialogTitleImageView = Utils.findRequiredViewAsType(source, R.id.dialog_title_image, "field 'dialogTitleImageView'", ImageView.class);
    target.dialogDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.dialog_desc, "field 'dialogDescriptionTextView'", TextView.class);
    target.dialogOkButton = Utils.findRequiredViewAsType(source, R.id.dialog_ok_button, "field 'dialogOkButton'", Button.class);
    target.dialogCancelButton = Utils.findRequiredViewAsType(source, R.id.dialog_cancel_button, "field 'dialogCancelButton'", Button.class);
  }

  @Override public void unbind() {
    DialogView target = this.target;
    // A second unbind throws, because the first one cleared target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitleTextView = null;
    target.dialogTitleImageView = null;
    target.dialogDescriptionTextView = null;
    target.dialogOkButton = null;
    target.dialogCancelButton = null;
  }
}
