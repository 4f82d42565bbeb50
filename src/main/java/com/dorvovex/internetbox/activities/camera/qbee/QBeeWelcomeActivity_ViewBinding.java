/*
 * Binds the welcome screen's logIn and signUp views to their click listeners after the base
 * binding runs; no views are stored in the activity. unbind detaches both listeners, then lets the
 * superclass clear its part, and throws on a second call.
 */
package com.dorvovex.internetbox.activities.camera.qbee;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import app.camera.qbee.handlers.WelcomeLoginClickListener;
import app.camera.qbee.handlers.WelcomeSignupClickListener;

public class QBeeWelcomeActivity_ViewBinding extends BaseQBeeLoginActivity_ViewBinding {
  public QBeeWelcomeActivity target;

  public View loginView;

  public View signUpView;

  public QBeeWelcomeActivity_ViewBinding(final QBeeWelcomeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.logIn, "method 'onLoginBtnClick'");
    loginView = view;
    view.setOnClickListener(new WelcomeLoginClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.signUp, "method 'onSignupBtnClick'");
    signUpView = view;
    view.setOnClickListener(new WelcomeSignupClickListener(this, target));
  }

  @Override
  public void unbind() {
    QBeeWelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else is what makes a repeated unbind fail at the check above.
    this.target = null;

    loginView.setOnClickListener(null);
    loginView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;

    super.unbind();
  }
}
