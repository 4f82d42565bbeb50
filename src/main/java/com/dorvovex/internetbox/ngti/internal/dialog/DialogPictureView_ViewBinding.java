/*
 * ButterKnife binder for DialogPictureView. ButterKnife.bind finds it by the _ViewBinding suffix.
 * The constructor looks up six views by id in the inflated layout and assigns them to the
 * fragment's public fields, and unbind clears them again.
 */
package com.dorvovex.internetbox.ngti.internal.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class DialogPictureView_ViewBinding implements Unbinder {
  public DialogPictureView target;

  public DialogPictureView_ViewBinding(DialogPictureView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type. The quoted
    // field name goes into that error message.
    target.dialogTitleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_picture_title, "field 'dialogTitleTextView'", TextView.class);
    target.dialogDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.dialog_picture_desc, "field 'dialogDescriptionTextView'", TextView.class);
    target.dialogOkButton = Utils.findRequiredViewAsType(source, R.id.dialog_picture_ok_button, "field 'dialogOkButton'", Button.class);
    target.dialogAction2Button = Utils.findRequiredViewAsType(source, R.id.dialog_picture_action2_button, "field 'dialogAction2Button'", Button.class);
    target.dialogCancelButton = Utils.findRequiredViewAsType(source, R.id.dialog_picture_cancel_button, "field 'dialogCancelButton'", Button.class);
    target.dialogImageView = Utils.findRequiredViewAsType(source, R.id.dialog_picture_image, "field 'dialogImageView'", ImageView.class);
  }

  @Override public void unbind() {
    DialogPictureView target = this.target;
    // Clearing target first marks the binder as spent, so a second unbind throws instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitleTextView = null;
    target.dialogDescriptionTextView = null;
    target.dialogOkButton = null;
    target.dialogAction2Button = null;
    target.dialogCancelButton = null;
    target.dialogImageView = null;
  }
}
