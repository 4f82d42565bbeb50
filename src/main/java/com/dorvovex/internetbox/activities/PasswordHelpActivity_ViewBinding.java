/*
 * Wires the set-new-password button of a PasswordHelpActivity view to a click listener that is
 * given this binding and the activity, and detaches it in unbind. The constructor needs the button
 * id to be in the view, and a second unbind throws.
 */
package com.dorvovex.internetbox.activities;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import app.ui.listeners.PasswordHelpNewPasswordClickListener;

public class PasswordHelpActivity_ViewBinding implements Unbinder {
    private PasswordHelpActivity target;

    private View newPasswordButton;

    public PasswordHelpActivity_ViewBinding(final PasswordHelpActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.set_new_password_button, "method 'onNewPasswordClicked'");
        newPasswordButton = view;
        view.setOnClickListener(new PasswordHelpNewPasswordClickListener(this,target));
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the listener drops the button's link to a listener that holds the activity.
        newPasswordButton.setOnClickListener(null);
        newPasswordButton = null;
    }
}
