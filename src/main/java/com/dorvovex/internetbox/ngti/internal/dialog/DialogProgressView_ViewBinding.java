/*
 * ButterKnife binder for DialogProgressView. The constructor fills the description and
 * progress-bar fields from the inflated layout, and unbind sets them back to null.
 */
package com.dorvovex.internetbox.ngti.internal.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class DialogProgressView_ViewBinding implements Unbinder {
  public DialogProgressView target;

  public DialogProgressView_ViewBinding(DialogProgressView target, View source) {
    this.target = target;

    // Throws if either id is absent or the found view has a different type, naming the field in
    // the message.
    target.dialogDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.dialog_progress_text, "field 'dialogDescriptionTextView'", TextView.class);
    target.dialogProgressBar = Utils.findRequiredViewAsType(source, R.id.dialog_progress_progressbar, "field 'dialogProgressBar'", ProgressBar.class);
  }

  @Override public void unbind() {
    DialogProgressView target = this.target;
    // Refuses a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogDescriptionTextView = null;
    target.dialogProgressBar = null;
  }
}
