/*
 * Finds the username and email option views of QBeeForgotPasswordActivity as required views and
 * attaches click listeners that receive this binding and the target. unbind detaches the listeners
 * and drops the view references.
 */
package com.dorvovex.internetbox.activities.camera.qbee;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import app.camera.qbee.handlers.ForgotPasswordEmailClickListener;
import app.camera.qbee.handlers.ForgotPasswordUsernameClickListener;

public class QBeeForgotPasswordActivity_ViewBinding implements Unbinder {
    public QBeeForgotPasswordActivity target;

    public View usernameFieldView;
    public View emailFieldView;

    public QBeeForgotPasswordActivity_ViewBinding(QBeeForgotPasswordActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the bound method and is used in the error when the view is
        // missing.
        view = Utils.findRequiredView(source, R.id.username_field, "method 'resetByUsername'");
        usernameFieldView = view;
        view.setOnClickListener(new ForgotPasswordUsernameClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.email_field, "method 'resetByEmail'");
        emailFieldView = view;
        view.setOnClickListener(new ForgotPasswordEmailClickListener(this, target));
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is nulled the first time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Removing the listeners drops their references to the activity.
        usernameFieldView.setOnClickListener(null);
        usernameFieldView = null;
        emailFieldView.setOnClickListener(null);
        emailFieldView = null;
    }
}
