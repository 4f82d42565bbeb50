/*
 * Attaches the text row's label and edit field to the holder's fields. It gives the field a click
 * listener and a text watcher, each built with this binding and the holder. unbind detaches both
 * and drops the references.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import app.camera.events.EditTextWatcher;
import app.camera.events.EnterTextClickListener;

public class VHListItemEnterText_ViewBinding implements Unbinder {
  public VHListItemEnterText target;

  public View editTextView;
  public TextWatcher textWatcher;

  public VHListItemEnterText_ViewBinding(VHListItemEnterText target, View source) {
    this.target = target;

    target.labelView = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'labelView'", TextView.class);
    // The field is found once as a plain View and kept so unbind can detach its listeners. The
    // message lists the field and both methods tied to it.
    editTextView = Utils.findRequiredView(source, R.id.list_item_enter_text, "field 'editText', method 'handleClickEditText', and method 'handleTextNameChanged'");
    // The same view is cast to EditText for the holder and fails with the quoted name if it is
    // another type.
    target.editText = Utils.castView(editTextView, R.id.list_item_enter_text, "field 'editText'", EditText.class);
    editTextView.setOnClickListener(new EnterTextClickListener(this, target));
    // The watcher is kept in a field because removeTextChangedListener needs the same instance
    // that was added.
    textWatcher = new EditTextWatcher(this, target);
    ((TextView) editTextView).addTextChangedListener(textWatcher);
  }

  @Override
  public void unbind() {
    VHListItemEnterText target = this.target;
    // Calling unbind a second time throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelView = null;
    target.editText = null;

    // Both listeners are detached before the view reference is dropped; otherwise the view would
    // keep calling into the released holder.
    editTextView.setOnClickListener(null);
    ((TextView) editTextView).removeTextChangedListener(textWatcher);
    textWatcher = null;

    editTextView = null;
  }
}
