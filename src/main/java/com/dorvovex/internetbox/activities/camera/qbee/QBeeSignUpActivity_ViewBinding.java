/*
 * Extends the base login binding for QBeeSignUpActivity. The superclass binds the shared views
 * first. The constructor then fills the three input fields and the terms message, and wires the
 * terms message and the log_btn view to their click listeners. unbind clears this class's fields
 * and listeners before delegating to the superclass, and throws if the bindings were already
 * cleared.
 */
package com.dorvovex.internetbox.activities.camera.qbee;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.QBeeEditText;

import app.camera.qbee.handlers.SignUpConfirmClickListener;
import app.camera.qbee.handlers.SignUpLoginClickListener;

public class QBeeSignUpActivity_ViewBinding extends BaseQBeeLoginActivity_ViewBinding {
  public QBeeSignUpActivity target;

  /**
   * Kept only so that unbind can remove the listener; the button itself is not stored in the
   * activity.
   */
  public View loginButtonView;

  public View confirmMessageView;

  public QBeeSignUpActivity_ViewBinding(final QBeeSignUpActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.username_tv = Utils.findRequiredViewAsType(source, R.id.signup_username, "field 'username_tv'", QBeeEditText.class);
    target.password_tv = Utils.findRequiredViewAsType(source, R.id.signup_password, "field 'password_tv'", QBeeEditText.class);
    target.email_tv = Utils.findRequiredViewAsType(source, R.id.signup_email, "field 'email_tv'", QBeeEditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_message, "field 'confirmMessage' and method 'onConfirmMessageClick'");
    target.confirmMessage = Utils.castView(view, R.id.confirm_message, "field 'confirmMessage'", TextView.class);
    confirmMessageView = view;
    view.setOnClickListener(new SignUpConfirmClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.log_btn, "method 'onLoginBtnClick'");
    loginButtonView = view;
    view.setOnClickListener(new SignUpLoginClickListener(this, target));
  }

  @Override
  public void unbind() {
    QBeeSignUpActivity target = this.target;
    // this.target is nulled right after this check, so a second unbind throws here before touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username_tv = null;
    target.password_tv = null;
    target.email_tv = null;
    target.confirmMessage = null;

    confirmMessageView.setOnClickListener(null);
    confirmMessageView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;

    // The superclass is unbound last, after this class's own fields and listeners are released.
    super.unbind();
  }
}
