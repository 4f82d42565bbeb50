/*
 * Binds the wizard's baseScreenContainer field to the wizard_base FrameLayout found under source.
 * unbind clears that field so the container is no longer referenced from the wizard.
 */
package com.dorvovex.internetbox.views.welcome;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class WelcomeIBInstallationWizard_ViewBinding implements Unbinder {
  public WelcomeIBInstallationWizard target;

  public WelcomeIBInstallationWizard_ViewBinding(WelcomeIBInstallationWizard target, View source) {
    this.target = target;

    target.baseScreenContainer = Utils.findRequiredViewAsType(source, R.id.wizard_base, "field 'baseScreenContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WelcomeIBInstallationWizard target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseScreenContainer = null;
  }
}
