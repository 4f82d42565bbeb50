/*
 * Looks up the troubleshooting child of the source view as a TroubleshootingView, stores it in the
 * holder's field, and clears it in unbind. A second unbind finds target null and throws
 * IllegalStateException.
 */
package com.dorvovex.internetbox.views.welcome;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class TroubleshootingHolder_ViewBinding implements Unbinder {
  public TroubleshootingHolder target;

  public TroubleshootingHolder_ViewBinding(TroubleshootingHolder target, View source) {
    this.target = target;

    target.troubleshootingView = Utils.findRequiredViewAsType(source, R.id.troubleshooting, "field 'troubleshootingView'", TroubleshootingView.class);
  }

  @Override
  public void unbind() {
    TroubleshootingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.troubleshootingView = null;
  }
}
