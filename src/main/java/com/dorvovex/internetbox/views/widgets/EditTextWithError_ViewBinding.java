/*
 * Assigns the four child views of EditTextWithError from required ids in its inflated layout: the
 * input, the title, the error container and the error text. The error container is bound as a
 * plain View because only its visibility is used. unbind nulls all four once and throws if called
 * again.
 */
package com.dorvovex.internetbox.views.widgets;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class EditTextWithError_ViewBinding implements Unbinder {
  public EditTextWithError target;

  public EditTextWithError_ViewBinding(EditTextWithError target, View source) {
    this.target = target;

    target.input = Utils.findRequiredViewAsType(source, R.id.custom_edit_text_with_error_input, "field 'input'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.custom_edit_text_with_error_title, "field 'title'", TextView.class);
    target.error = Utils.findRequiredView(source, R.id.custom_edit_text_with_error_error, "field 'error'");
    target.errorText = Utils.findRequiredViewAsType(source, R.id.custom_edit_text_with_error_error_text, "field 'errorText'", TextView.class);
  }

  @Override
  public void unbind() {
    EditTextWithError target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input = null;
    target.title = null;
    target.error = null;
    target.errorText = null;
  }
}
