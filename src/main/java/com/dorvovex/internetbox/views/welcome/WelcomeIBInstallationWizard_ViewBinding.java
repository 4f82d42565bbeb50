package com.dorvovex.internetbox.views.welcome;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class WelcomeIBInstallationWizard_ViewBinding implements Unbinder {
  public WelcomeIBInstallationWizard target;

  public WelcomeIBInstallationWizard_ViewBinding(WelcomeIBInstallationWizard target,
      View source) {
    this.target = target;

    // Throws if the source has no view with this id, or if it is not a FrameLayout. The quoted
    // name goes into that message.
    target.baseScreenContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'baseScreenContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WelcomeIBInstallationWizard target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseScreenContainer = null;
  }
}
