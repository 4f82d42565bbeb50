package app.dialogs;

import android.text.Editable;
import android.text.TextWatcher;

import com.dorvovex.internetbox.dialog.ValidatingEditTextDialog;
import com.dorvovex.internetbox.dialog.ValidatingEditTextDialog_ViewBinding;

/**
 * Watches the dialog's text field and hands each finished change to the dialog's
 * handleTextChangedListener. The dialog is fixed at construction.
 */
public class EditTextWatcher implements TextWatcher {
  public final ValidatingEditTextDialog_ViewBinding binding;
  public final ValidatingEditTextDialog target;

  public EditTextWatcher(ValidatingEditTextDialog_ViewBinding binding, ValidatingEditTextDialog target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable text) {
    target.handleTextChangedListener(text);
  }
}
