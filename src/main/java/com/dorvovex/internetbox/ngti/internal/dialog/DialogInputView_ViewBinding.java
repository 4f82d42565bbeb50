/*
 * Connects the input dialog's title, edit field, save and cancel views to the layout by id when
 * ButterKnife.bind runs, and clears all four on unbind.
 */
package com.dorvovex.internetbox.ngti.internal.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class DialogInputView_ViewBinding implements Unbinder {
  public DialogInputView target;

  public DialogInputView_ViewBinding(DialogInputView target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is absent or the view is not of the
    // requested type; save and cancel are plain TextViews, not Buttons.
    target.dialogTitleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_input_title, "field 'dialogTitleTextView'", TextView.class);
    target.dialogEditText = Utils.findRequiredViewAsType(source, R.id.dialog_input_text, "field 'dialogEditText'", EditText.class);
    target.dialogSave = Utils.findRequiredViewAsType(source, R.id.dialog_input_save, "field 'dialogSave'", TextView.class);
    target.dialogCancel = Utils.findRequiredViewAsType(source, R.id.dialog_input_cancel, "field 'dialogCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogInputView target = this.target;
    // Only one unbind is allowed; the first clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitleTextView = null;
    target.dialogEditText = null;
    target.dialogSave = null;
    target.dialogCancel = null;
  }
}
