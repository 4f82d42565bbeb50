/*
 * Binds the change-password label and the password field, and attaches to the field a
 * PasswordTextWatcher built from this binding and the dialog. The field's view and the watcher are
 * kept so that unbind can remove exactly that watcher before dropping both. unbind also sets the
 * dialog's two fields back to null and throws if run twice.
 */
package com.dorvovex.internetbox.dialog;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import app.dialogs.PasswordTextWatcher;

public class LoginDialog_ViewBinding implements Unbinder {
  public LoginDialog target;

  public View passwordView;

  public TextWatcher passwordWatcher;

  public LoginDialog_ViewBinding(LoginDialog target, View source) {
    this.target = target;

    target.changePassword = Utils.findRequiredViewAsType(source, R.id.login_dialog_change_password, "field 'changePassword'", TextView.class);
    View view;
    // The field is found as a plain View and then cast, so one reference serves both the dialog
    // field and the watcher registration.
    view = Utils.findRequiredView(source, R.id.login_dialog_password, "field 'passwordEdit' and method 'handlePasswordEditTextChanged'");
    target.passwordEdit = Utils.castView(view, R.id.login_dialog_password, "field 'passwordEdit'", EditText.class);
    passwordView = view;
    passwordWatcher = new PasswordTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(passwordWatcher);
  }

  @Override
  public void unbind() {
    LoginDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changePassword = null;
    target.passwordEdit = null;

    ((TextView) passwordView).removeTextChangedListener(passwordWatcher);
    passwordWatcher = null;
    passwordView = null;
  }
}
