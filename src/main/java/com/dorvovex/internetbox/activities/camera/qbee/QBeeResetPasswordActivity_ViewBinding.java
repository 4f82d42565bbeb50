/*
 * Connects QBeeResetPasswordActivity to its layout. The constructor looks up the message, input
 * and confirm views in source, stores them in the activity's public fields and attaches a
 * ResetPasswordClickListener to the confirm button. unbind reverses this once, clearing the fields
 * and the click listener, and throws if called a second time.
 */
package com.dorvovex.internetbox.activities.camera.qbee;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.QBeeEditText;

import app.camera.qbee.handlers.ResetPasswordClickListener;

public class QBeeResetPasswordActivity_ViewBinding implements Unbinder {
  public QBeeResetPasswordActivity target;

  public View confirmView;

  public QBeeResetPasswordActivity_ViewBinding(final QBeeResetPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.message_tv = Utils.findRequiredViewAsType(source, R.id.message, "field 'message_tv'", TextView.class);
    target.user_tv = Utils.findRequiredViewAsType(source, R.id.usernameOrEmail, "field 'user_tv'", QBeeEditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirm_bt' and method 'onResetPasswordBtnClick'");
    target.confirm_bt = Utils.castView(view, R.id.confirm_btn, "field 'confirm_bt'", Button.class);
    // The same view is also kept here so that unbind can detach its listener after the activity's
    // field has been cleared.
    confirmView = view;
    view.setOnClickListener(new ResetPasswordClickListener(this, target));
  }

  @Override
  public void unbind() {
    QBeeResetPasswordActivity target = this.target;
    // this.target is nulled right after this check, so a repeated unbind fails here before
    // touching any views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message_tv = null;
    target.user_tv = null;
    target.confirm_bt = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
