/*
 * Binds the validating dialog's two description TextViews and its EditText from a source view into
 * the target's fields, and attaches a text watcher to the EditText. unbind reverses this. It may
 * run only once, after the constructor.
 */
package com.dorvovex.internetbox.dialog;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import app.dialogs.EditTextWatcher;

public class ValidatingEditTextDialog_ViewBinding implements Unbinder {
  public ValidatingEditTextDialog target;

  public View editTextView;

  public TextWatcher editTextTextWatcher;

  public ValidatingEditTextDialog_ViewBinding(ValidatingEditTextDialog target, View source) {
    this.target = target;

    View view;
    target.etLongDescription = Utils.findRequiredViewAsType(source, R.id.dialog_long_description, "field 'etLongDescription'", TextView.class);
    target.etShortDescription = Utils.findRequiredViewAsType(source, R.id.dialog_edit_text_description, "field 'etShortDescription'", TextView.class);
    // The same view is looked up once and used twice: it is cast into target.editText and also
    // kept in editTextView, so the listener can be removed later.
    view = Utils.findRequiredView(source, R.id.dialog_edit_text, "field 'editText' and method 'handleTextChangedListener'");
    target.editText = Utils.castView(view, R.id.dialog_edit_text, "field 'editText'", EditText.class);
    // The view and watcher are kept in fields so that unbind removes the exact watcher instance
    // added here.
    editTextView = view;
    editTextTextWatcher = new EditTextWatcher(this,target);
    ((TextView) view).addTextChangedListener(editTextTextWatcher);
  }

  @Override
  public void unbind() {
    ValidatingEditTextDialog target = this.target;
    // The first unbind sets target to null, so any later call throws instead of clearing fields
    // twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;

      target.etLongDescription = null;
      target.etShortDescription = null;
      target.editText = null;

      ((TextView) editTextView).removeTextChangedListener(editTextTextWatcher);
      editTextTextWatcher = null;
      editTextView = null;
    }
  }
}
