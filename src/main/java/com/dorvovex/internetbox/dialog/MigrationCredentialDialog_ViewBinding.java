/*
 * Binds the two inputs and the accept and decline buttons of the credential dialog, and gives each
 * button a click listener built from this binding and the dialog. The button views are kept in
 * acceptView and declineView so that unbind can detach those listeners. unbind also sets the four
 * dialog fields back to null and throws if called twice.
 */
package com.dorvovex.internetbox.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.EditTextWithError;

import app.dialogs.MigrationCredentialAcceptListener;
import app.dialogs.MigrationCredentialDeclineListener;

public class MigrationCredentialDialog_ViewBinding implements Unbinder {
  public MigrationCredentialDialog target;

  public View acceptView;

  public View declineView;

  public MigrationCredentialDialog_ViewBinding(MigrationCredentialDialog target, View source) {
    this.target = target;

    target.emailInput = Utils.findRequiredViewAsType(source, R.id.email_input, "field 'emailInput'", EditTextWithError.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.password_input, "field 'passwordInput'", EditTextWithError.class);
    View view;
    // Each button is found as a View, cast for its dialog field, and then given its click
    // listener.
    view = Utils.findRequiredView(source, R.id.button_first_accept, "field 'acceptButton' and method 'onAcceptButtonClicked'");
    target.acceptButton = Utils.castView(view, R.id.button_first_accept, "field 'acceptButton'", Button.class);
    acceptView = view;
    view.setOnClickListener(new MigrationCredentialAcceptListener(this, target));
    view = Utils.findRequiredView(source, R.id.button_cancel, "field 'declineButton' and method 'onDeclineButtonClicked'");
    target.declineButton = Utils.castView(view, R.id.button_cancel, "field 'declineButton'", Button.class);
    declineView = view;
    view.setOnClickListener(new MigrationCredentialDeclineListener(this, target));
  }

  @Override
  public void unbind() {
    MigrationCredentialDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailInput = null;
    target.passwordInput = null;
    target.acceptButton = null;
    target.declineButton = null;

    // Clearing the listeners drops their references to this binding and the dialog.
    acceptView.setOnClickListener(null);
    acceptView = null;
    declineView.setOnClickListener(null);
    declineView = null;
  }
}
