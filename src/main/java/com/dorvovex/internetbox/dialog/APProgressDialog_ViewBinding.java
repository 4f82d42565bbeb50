/*
 * Finds the dialog's progress bar by id in the given view, stores it on the dialog and clears it
 * again on unbind. The lookup fails if the view is missing or is not a ProgressBar, and a second
 * unbind throws because target is already null.
 */
package com.dorvovex.internetbox.dialog;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class APProgressDialog_ViewBinding implements Unbinder {
  public APProgressDialog target;

  public APProgressDialog_ViewBinding(APProgressDialog target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_dialog_progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    APProgressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
  }
}
