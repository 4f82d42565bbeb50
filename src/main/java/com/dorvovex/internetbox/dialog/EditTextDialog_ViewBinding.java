/*
 * Finds the dialog's two description TextViews and its EditText by id in the given view and stores
 * them on the dialog. Each lookup fails if the view is missing or has the wrong type. unbind sets
 * the three fields back to null and throws if called a second time.
 */
package com.dorvovex.internetbox.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class EditTextDialog_ViewBinding implements Unbinder {
  public EditTextDialog target;

  public EditTextDialog_ViewBinding(EditTextDialog target, View source) {
    this.target = target;

    target.etLongDescription = Utils.findRequiredViewAsType(source, R.id.dialog_long_description, "field 'etLongDescription'", TextView.class);
    target.etShortDescription = Utils.findRequiredViewAsType(source, R.id.dialog_edit_text_description, "field 'etShortDescription'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.dialog_edit_text, "field 'editText'", EditText.class);
  }

  @Override
  public void unbind() {
    EditTextDialog target = this.target;
    // target is cleared before the fields are, so a repeated call hits this throw instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLongDescription = null;
    target.etShortDescription = null;
    target.editText = null;
  }
}
