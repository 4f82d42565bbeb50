/*
 * Fills the grouping dialog's button and radio group from the inflated layout by id when
 * ButterKnife.bind runs in onCreateView, and nulls both on unbind.
 */
package com.dorvovex.internetbox.ngti.internal.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class DialogGroupingView_ViewBinding implements Unbinder {
  public DialogGroupingView target;

  public DialogGroupingView_ViewBinding(DialogGroupingView target, View source) {
    this.target = target;

    target.dialogButton = Utils.findRequiredViewAsType(source, R.id.dialog_grouping_button, "field 'dialogButton'", Button.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.dialog_grouping_radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    DialogGroupingView target = this.target;
    // A second unbind throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogButton = null;
    target.radioGroup = null;
  }
}
