/*
 * Connects DialogPictureView's six view fields to views in an inflated layout, and later clears
 * them. The constructor looks up each view by id in source through ButterKnife's Utils, which
 * fails if a view is missing or of another type. unbind() nulls every field and the stored target.
 * A second unbind() throws.
 */
package nl.symevan.homengti.internal.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class DialogPictureView_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind() can reach the fields. Null marks the binding as already cleared.
   */
  private DialogPictureView target;

  public DialogPictureView_ViewBinding(DialogPictureView target, View source) {
    this.target = target;

    target.dialogTitleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_picture_title, "field 'dialogTitleTextView'", TextView.class);
    target.dialogDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.dialog_picture_desc, "field 'dialogDescriptionTextView'", TextView.class);
    target.dialogOkButton = Utils.findRequiredViewAsType(source, R.id.dialog_picture_ok_button, "field 'dialogOkButton'", Button.class);
    target.dialogAction2Button = Utils.findRequiredViewAsType(source, R.id.dialog_picture_action2_button, "field 'dialogAction2Button'", Button.class);
    target.dialogCancelButton = Utils.findRequiredViewAsType(source, R.id.dialog_picture_cancel_button, "field 'dialogCancelButton'", Button.class);
    target.dialogImageView = Utils.findRequiredViewAsType(source, R.id.dialog_picture_image, "field 'dialogImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    DialogPictureView target = this.target;
    // The state check comes before any field is touched, so a repeated unbind() changes nothing
    // and fails immediately.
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
