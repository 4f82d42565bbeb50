/*
 * Extends the base binding. After the base has wired the message, title and progress views, it
 * finds the two QBeeEditText fields, the login button and the forgot link. It casts the last two
 * and attaches click listeners to them. unbind clears its own fields and listeners, then calls
 * super.unbind to clear the base fields.
 */
package com.dorvovex.internetbox.activities.camera.qbee;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.QBeeEditText;

import app.camera.qbee.handlers.LoginButtonClickListener;
import app.camera.qbee.handlers.LoginForgotPasswordClickListener;

public class QBeeLoginActivity_ViewBinding extends BaseQBeeLoginActivity_ViewBinding {
    /**
     * Kept apart from the base target because that field is typed BaseQBeeLoginActivity and is
     * cleared by the base unbind.
     */
    public QBeeLoginActivity loginTarget;

    public View loginButtonView;

    public View forgotPasswordView;

    public QBeeLoginActivity_ViewBinding(QBeeLoginActivity target, View source) {
        super(target, source);

        this.loginTarget = target;

        View view;
        target.username_tv = Utils.findRequiredViewAsType(source, R.id.login_name, "field 'username_tv'", QBeeEditText.class);
        target.password_tv = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'password_tv'", QBeeEditText.class);
        // One view serves both as the login_bt field and as the click source.
        view = Utils.findRequiredView(source, R.id.log_btn, "field 'login_bt' and method 'onLoginBtnClick'");
        // castView throws if the view is not a Button.
        target.login_bt = Utils.castView(view, R.id.log_btn, "field 'login_bt'", Button.class);
        loginButtonView = view;
        view.setOnClickListener(new LoginButtonClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.forgot_password, "field 'forgot_bt' and method 'onForgotPasswordBtnClick'");
        target.forgot_bt = Utils.castView(view, R.id.forgot_password, "field 'forgot_bt'", TextView.class);
        forgotPasswordView = view;
        view.setOnClickListener(new LoginForgotPasswordClickListener(this, target));
    }

    @Override
    public void unbind() {
        QBeeLoginActivity target = this.loginTarget;
        // This check guards a repeated unbind before the base's own check is reached.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.loginTarget = null;

        target.username_tv = null;
        target.password_tv = null;
        target.login_bt = null;
        target.forgot_bt = null;

        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        forgotPasswordView.setOnClickListener(null);
        forgotPasswordView = null;

        // Runs last, so the base fields are cleared after this class's fields and listeners.
        super.unbind();
    }
}
