/*
 * Connects DialogView's title text, title image, description and its OK and cancel buttons to
 * views in the inflated layout by id, and nulls them in unbind(). The constructor needs all five
 * ids to be present in source, or binding fails.
 */
package nl.symevan.homengti.internal.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class DialogView_ViewBinding implements Unbinder {
  /**
   * Becomes null after the first unbind(); a second call then throws.
   */
  private DialogView target;

  /**
   * Each lookup fails when its id is missing or the view has another type, so the layout must
   * contain all five views.
   */
  public DialogView_ViewBinding(DialogView target, View source) {
    this.target = target;

    target.dialogTitleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitleTextView'", TextView.class);
    target.dialogTitleImageView = Utils.findRequiredViewAsType(source, R.id.dialog_title_image, "field 'dialogTitleImageView'", ImageView.class);
    target.dialogDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.dialog_desc, "field 'dialogDescriptionTextView'", TextView.class);
    target.dialogOkButton = Utils.findRequiredViewAsType(source, R.id.dialog_ok_button, "field 'dialogOkButton'", Button.class);
    target.dialogCancelButton = Utils.findRequiredViewAsType(source, R.id.dialog_cancel_button, "field 'dialogCancelButton'", Button.class);
  }

  @Override
  public void unbind() {
    // Copying to a local first lets the field be cleared before the view references are released.
    DialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitleTextView = null;
    target.dialogTitleImageView = null;
    target.dialogDescriptionTextView = null;
    target.dialogOkButton = null;
    target.dialogCancelButton = null;
  }
}
