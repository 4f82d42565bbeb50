/*
 * Connects a WelcomeConnectView to the views inside a source view. The constructor looks up each
 * view by id, stores three of them on the target's fields and puts click listeners on three of
 * them. unbind undoes this and can run once per binding. The clickable views are kept in this
 * binding's own fields so unbind can still reach them after it has cleared the target's fields.
 */
package com.dorvovex.internetbox.views.welcome;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.EditTextWithError;
import com.weldenor.commonutilityandroid.view.ClickableTextView;

import app.ui.welcome.ConnectHelpClickListener;
import app.ui.welcome.ConnectLoginClickListener;
import app.ui.welcome.ConnectSetupClickListener;

public class WelcomeConnectView_ViewBinding implements Unbinder {
  public WelcomeConnectView target;

  public View loginButtonView;

  public View setupNewBoxButton;

  public View helpLinkText;

  public WelcomeConnectView_ViewBinding(final WelcomeConnectView target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this view, so a missing
    // login_button fails with a message saying which binding broke.
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onLoginClicked'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", Button.class);
    // The view is also stored here because unbind nulls target.loginButton before it removes the
    // click listener.
    loginButtonView = view;
    // Each listener gets both this binding and the target. The view holds both until unbind clears
    // the listener.
    view.setOnClickListener(new ConnectLoginClickListener(this, target));
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.password_input, "field 'passwordInput'", EditTextWithError.class);
    target.welcomeTitle = Utils.findRequiredViewAsType(source, R.id.welcome_title, "field 'welcomeTitle'", ClickableTextView.class);
    view = Utils.findRequiredView(source, R.id.setup_new_internet_box_button, "method 'onSetupNewInternetBoxClicked'");
    setupNewBoxButton = view;
    view.setOnClickListener(new ConnectSetupClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.help_link_text, "method 'onHelpLinkClicked'");
    helpLinkText = view;
    view.setOnClickListener(new ConnectHelpClickListener(this, target));
  }

  @Override
  public void unbind() {
    WelcomeConnectView target = this.target;
    // A second call finds target already null and throws instead of nulling fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginButton = null;
    target.passwordInput = null;
    target.welcomeTitle = null;

    // Clearing the listeners stops the views from keeping the binding and target reachable after
    // unbind.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    setupNewBoxButton.setOnClickListener(null);
    setupNewBoxButton = null;
    helpLinkText.setOnClickListener(null);
    helpLinkText = null;
  }
}
