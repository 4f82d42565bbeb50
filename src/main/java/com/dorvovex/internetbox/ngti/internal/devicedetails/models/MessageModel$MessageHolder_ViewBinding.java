/*
 * Binds the card title, message text and top bar of a message card onto the holder, and clears
 * them on unbind. The constructor fails at once when an id is missing or the view has another
 * type. A repeated unbind throws because target is already null.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class MessageModel$MessageHolder_ViewBinding implements Unbinder {
  public MessageModel.MessageHolder target;

  public MessageModel$MessageHolder_ViewBinding(MessageModel.MessageHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.card_title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.card_message, "field 'message'", TextView.class);
    target.bar = Utils.findRequiredView(source, R.id.card_topbar, "field 'bar'");
  }

  @Override
  public void unbind() {
    MessageModel.MessageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.message = null;
    target.bar = null;
  }
}
