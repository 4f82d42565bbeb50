/*
 * Binds DialogProgressView's text and progress bar fields to views found by id in an inflated
 * layout, failing if either is missing or of another type. unbind() nulls both fields and its
 * target, and throws if called again. After unbinding, the view's progress accessors fall back to
 * their null checks.
 */
package nl.symevan.homengti.internal.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class DialogProgressView_ViewBinding implements Unbinder {
  private DialogProgressView target;

  public DialogProgressView_ViewBinding(DialogProgressView target, View source) {
    this.target = target;

    target.dialogDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.dialog_progress_text, "field 'dialogDescriptionTextView'", TextView.class);
    target.dialogProgressBar = Utils.findRequiredViewAsType(source, R.id.dialog_progress_progressbar, "field 'dialogProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DialogProgressView target = this.target;
    // Throws before touching any field when the binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogDescriptionTextView = null;
    target.dialogProgressBar = null;
  }
}
