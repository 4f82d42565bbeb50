/*
 * Binds the helper-message text view of a clarification trouble-row holder to its view in the
 * inflated layout, and clears that field on unbind.
 */
package com.dorvovex.internetbox.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class ClarificationGridViewAdapter$ClarificationTroubleView_ViewBinding implements Unbinder {
  public ClarificationGridViewAdapter.ClarificationTroubleView target;

  public ClarificationGridViewAdapter$ClarificationTroubleView_ViewBinding(
      ClarificationGridViewAdapter.ClarificationTroubleView target, View source) {
    this.target = target;

    target.troubleshootingMsg = Utils.findRequiredViewAsType(source, R.id.clarification_helper_msg, "field 'troubleshootingMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    ClarificationGridViewAdapter.ClarificationTroubleView target = this.target;
    // Because target is nulled before the fields are cleared, a second call to unbind throws
    // rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.troubleshootingMsg = null;
  }
}
